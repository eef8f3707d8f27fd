package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a ViewPager2, each made by its factory when the pager first needs it. */
class PagesAdapter : FragmentStateAdapter {
    private val pages: List<() -> Fragment>

    constructor(activity: FragmentActivity, pages: List<() -> Fragment>) : super(activity) {
        this.pages = pages
    }

    constructor(fragment: Fragment, pages: List<() -> Fragment>) : super(fragment) {
        this.pages = pages
    }

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]()
}
