/*
 * Hosts five pages in a ViewPager2 kept in sync with a TabLayout. Each TabItem pairs a
 * string-resource title with a new fragment. The fragments are added to AnnouncementsPagerAdapter
 * in list order, and TabLayoutMediator hands the same list to TabConfigurator for the tabs. Page
 * and tab positions therefore match because both read that one list.
 */
package app.commission.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.base.AnnouncementsPagerAdapter
import app.base.BaseBindingFragment
import app.model.TabItem
import app.ui.binding.TabPagerBinding2
import app.ui.callbacks.TabConfigurator
import com.evneren.amg4d.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class WalletTabsFragment : BaseBindingFragment<TabPagerBinding2>() {

    /**
     * The tab layout and the pager are both required; missingId names whichever lookup failed
     * first.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding2 {
        val view = inflater.inflate(2131427454, container, false)
        var missingId = 2131231663
        val tabLayout: TabLayout? = ViewBindings.findChildViewById(view, 2131231663)
        if (tabLayout != null) {
            missingId = 2131231772
            val viewPager: ViewPager2? = ViewBindings.findChildViewById(view, 2131231772)
            if (viewPager != null) {
                return TabPagerBinding2(view as LinearLayout, tabLayout, viewPager)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pagerBinding = binding!!
        val viewPager = pagerBinding.viewPager
        val adapter = AnnouncementsPagerAdapter(this@WalletTabsFragment)
        val titles = arrayListOf(
            TabItem(title =getString(R.string.invite_title), fragment = InviteFragment()),
            TabItem(title = getString(R.string.myprofile_bank_efundable_commission_title), fragment = DateRangeFragment()),
            TabItem(title = getString(R.string.referral_title), fragment = ReferralListFragment()),
            TabItem(title = getString(R.string.invite_title2), fragment = ReferralListFragment2())
            ,TabItem(title = getString(R.string.home_commission), fragment = BonusCommissionListFragment())
        )
        // it.fragment!! throws for an item without a fragment; every item built above sets one.
        titles.forEach { adapter.addFragment(it.fragment!!) }

        viewPager.adapter = adapter

        val tabLayout = pagerBinding.tabLayout
        // attach() comes after the adapter is set, because TabLayoutMediator needs an adapter on
        // the pager to build its tabs.
        TabLayoutMediator(tabLayout, viewPager, TabConfigurator(1, titles)).attach()

        // Pages one position away stay created. With swiping off, the page changes through the
        // tabs instead.
        viewPager.offscreenPageLimit = 1
        viewPager.isUserInputEnabled = false

    }


}
