package app.backend

import androidx.viewpager2.widget.ViewPager2

/** Highlights the title of the announcement page the popup shows. */
class AnnouncementPageListener(private val fragment: AnnouncementsFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.adapterSubject.value?.selectedPosition = position
    }
}
