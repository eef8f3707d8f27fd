/*
 * Shows one tab page at a time in mainContainer, built by class name through the fragment factory,
 * and keeps currentTab and the tab bar colours in step with it. Tab clicks and drawer items go
 * through openTab or requireSignIn; a guest who asks for a signed-in page gets the login page
 * pushed onto the back stack instead. The drawer's user block is redrawn by showUser on create, on
 * resume, on logout and on balance or profile events from eventChannel. Drawer actions aimed at
 * the home page first switch to it and flush pending transactions so that the page can be found.
 */
package com.evneren.amg4d.module.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import app.backend.NavigationAction
import app.base.BaseListFragment
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.theme.ThemeColors
import app.ui.binding.ActivityMainBinding
import app.util.DateFormatter
import com.evneren.amg4d.R
import com.evneren.amg4d.module.account.ui.activity.ProfileActivity
import com.evneren.amg4d.module.bet.ui.activity.BetOneActivity
import com.evneren.amg4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.amg4d.module.bet.ui.activity.BetTwoActivity
import com.google.android.material.appbar.MaterialToolbar

/**
 * The main screen: the home (app.backend.BetTabsFragment), wallet, affiliate and settings tabs,
 * and a drawer with the user, the balance and the game shortcuts. The tabs' fragments belong to
 * other parts of the app and are hosted by class name. A signed-out user asked to sign in (for a
 * bet, the orders, the wallet or the referral pages) gets the login page.
 */
class MainActivity : BaseListFragment() {

    /**
     * Set in onCreate; its root is the DrawerLayout that the drawer calls open and close.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Stays -1 until openTab succeeds, so after a recreation that restored a page it holds no tab,
     * and homePage then builds a new home page over the restored one.
     */
    private var currentTab = -1

    override fun getScreenTitle(): String = getString(R.string.app_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentBinding(binding)
        // The toolbar's navigation icon opens the drawer here instead of closing the screen.
        findViewById<MaterialToolbar>(R.id.baseToolbar).setNavigationOnClickListener {
            binding.root.openDrawer(GravityCompat.START)
        }

        // The list order must match the TAB_* constants and TAB_FRAGMENTS, and the same list is
        // recoloured in openTab.
        listOf(binding.tabHome, binding.tabWallet, binding.tabAffiliate, binding.tabSettings).forEachIndexed { index, tab ->
            tab.setOnClickListener { openTab(index) }
        }
        drawerItem(binding.drawerBetOne) { openGame(Intent(this, BetOneActivity::class.java)) }
        drawerItem(binding.drawerBetTwo) { openGame(Intent(this, BetTwoActivity::class.java)) }
        drawerItem(binding.drawerBetThree) { openGame(Intent(this, BetThreeActivity::class.java)) }
        drawerItem(binding.drawerOrders) {
            // homePage may replace the current tab with home first; if the home page cannot be
            // found, nothing more happens.
            if (requireSignIn()) homePage()?.let { NavigationAction(it, 2).accept(Unit) }
        }
        drawerItem(binding.drawerPartners) { homePage()?.viewModel?.loadPartnerships() }
        drawerItem(binding.drawerUserText) {
            if (requireSignIn()) startActivity(Intent(this, ProfileActivity::class.java))
        }
        drawerItem(binding.drawerLogin) {
            // Posts UPDATE_HOME for other listeners, redraws the drawer as a guest and goes back
            // to home, the one tab besides settings that a guest may keep.
            if (isUserSignedIn) {
                sessionManager.logout()
                eventChannel.post(ActivityResultEvent(EventType.UPDATE_HOME))
                showUser()
                openTab(TAB_HOME)
            } else {
                showLogin()
            }
        }

        observe(eventChannel.events) { event ->
            when (event.type) {
                EventType.NAVIGATE_LOGIN -> showLogin()
                EventType.WALLET_BALANCE, EventType.UPDATE_PROFILE -> showUser()
                else -> {}
            }
        }

        showUser()
        // On recreation the fragment manager restores the last page itself, so home is opened only
        // on a fresh start.
        if (savedInstanceState == null) openTab(TAB_HOME)
    }

    override fun onResume() {
        super.onResume()
        // Redraws the drawer on every return, since another screen may have changed the balance or
        // the session.
        showUser()
    }

    /** Shows the tab [index] (TAB_HOME, TAB_WALLET, TAB_AFFILIATE or TAB_SETTINGS). */
    fun openTab(index: Int) {
        // Home and settings open for guests; for any other tab requireSignIn shows the login page
        // and the tab stays as it was.
        if (index != TAB_HOME && index != TAB_SETTINGS && !requireSignIn()) return
        // When instantiation fails, a toast has been shown and currentTab and the colours stay
        // unchanged.
        val fragment = instantiate(TAB_FRAGMENTS[index]) ?: return
        currentTab = index
        // commitAllowingStateLoss lets an event-driven switch run even after the state was saved;
        // that switch can then be lost on recreation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, fragment, TAB_FRAGMENTS[index])
            .commitAllowingStateLoss()
        listOf(binding.tabHome, binding.tabWallet, binding.tabAffiliate, binding.tabSettings).forEachIndexed { i, tab ->
            tab.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.digit_selected_background else R.color.text_amount_zero))
        }
    }

    /** Gives the chosen tab colours of the theme to the tab bar and the status bar. */
    fun updateTheme(colors: ThemeColors) {
        // A null background leaves the tab bar as it is, while the status bar colour is always
        // set.
        colors.background?.let { binding.tabBar.background = it }
        window.statusBarColor = colors.iconColor
    }

    /** The login page, over the current tab; back returns to the tab. */
    private fun showLogin() {
        binding.root.closeDrawers()
        val fragment = instantiate(LOGIN_FRAGMENT) ?: return
        // Unlike a tab switch, this goes on the back stack, so back pops it and brings back the
        // previous tab page with currentTab untouched.
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, fragment, LOGIN_FRAGMENT)
            .addToBackStack(LOGIN_FRAGMENT)
            .commitAllowingStateLoss()
    }

    private fun showUser() {
        // The user can be null while signed in; the name then shows empty and the balance as 0.0.
        val user = sessionManager.getUserCover()
        if (isUserSignedIn) {
            binding.drawerUserText.text = user?.username.orEmpty()
            binding.drawerBalanceText.text =
                DateFormatter.format(sessionManager.getCurrencyCode(), 14, user?.balance?.toDouble() ?: 0.0)
            binding.drawerLogin.setText(R.string.main_logout)
        } else {
            binding.drawerUserText.setText(R.string.main_guest)
            binding.drawerBalanceText.text = ""
            binding.drawerLogin.setText(R.string.main_login)
        }
    }

    private fun homePage(): app.backend.BetTabsFragment? {
        // executePendingTransactions makes openTab's commit take effect now; the cast gives null
        // if another page, such as the login page, is in the container.
        if (currentTab != TAB_HOME) openTab(TAB_HOME)
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.findFragmentById(R.id.mainContainer) as? app.backend.BetTabsFragment
    }

    private fun openGame(intent: Intent) {
        if (requireSignIn()) startActivity(intent)
    }

    /** True for a signed-in user; otherwise the login page opens. */
    private fun requireSignIn(): Boolean {
        if (isUserSignedIn) return true
        showLogin()
        return false
    }

    /**
     * Every drawer item closes the drawer before its action, so a login page or new tab is not
     * hidden behind it.
     */
    private fun drawerItem(item: TextView, action: () -> Unit) {
        item.setOnClickListener {
            binding.root.closeDrawers()
            action()
        }
    }

    /**
     * Only Fragment.InstantiationException is caught; any other failure propagates.
     */
    private fun instantiate(className: String): Fragment? = try {
        supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
    } catch (e: Fragment.InstantiationException) {
        Toast.makeText(this, R.string.main_page_unavailable, Toast.LENGTH_SHORT).show()
        null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes an open drawer first and leaves the page alone.
        if (binding.root.isDrawerOpen(GravityCompat.START)) {
            binding.root.closeDrawers()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Indexes into TAB_FRAGMENTS and into the tab bar's list in onCreate and openTab.
         */
        const val TAB_HOME = 0
        const val TAB_WALLET = 1
        const val TAB_AFFILIATE = 2
        const val TAB_SETTINGS = 3

        /** The tab pages, by tab index. */
        val TAB_FRAGMENTS = listOf(
            "app.backend.BetTabsFragment",
            "app.wallet.WalletFragment",
            "app.commission.ui.WalletTabsFragment",
            "app.settings.SettingsFragment",
        )

        const val LOGIN_FRAGMENT = "login.LoginFragment"
    }
}
