package app.dispatch

import androidx.viewpager2.widget.ViewPager2

/** ViewPager2.setCurrentItem under the name UiEventDispatcher 27 calls it by. */
fun ViewPager2.c(item: Int, smoothScroll: Boolean) = setCurrentItem(item, smoothScroll)

/** ViewPager2.registerOnPageChangeCallback under the name InputCommitDispatcher calls it by. */
fun ViewPager2.a(callback: ViewPager2.OnPageChangeCallback) = registerOnPageChangeCallback(callback)

/** TabLayoutMediator.attach under the name InputCommitDispatcher calls it by. */
fun com.google.android.material.tabs.TabLayoutMediator.a() = attach()
