package app.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a ViewPager2, added one by one before the adapter is set. ViewPager2 adds its
 * pages without a container, so each page is marked with [PAGE] in its arguments: a base
 * fragment that is also a DialogFragment reads it to stay a page instead of showing as a dialog.
 */
class AnnouncementsPagerAdapter : FragmentStateAdapter {

    private val fragments = ArrayList<Fragment>()

    constructor(fragment: Fragment) : super(fragment)

    constructor(activity: FragmentActivity) : super(activity)

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

    fun addFragment(fragment: Fragment) {
        fragment.arguments = (fragment.arguments ?: Bundle()).apply { putBoolean(PAGE, true) }
        fragments.add(fragment)
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    companion object {
        /** The argument that marks a fragment as a pager page. */
        const val PAGE = "PAGE"
    }
}
