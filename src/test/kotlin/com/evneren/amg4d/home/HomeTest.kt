/*
 * Robolectric tests drive the lobby through the real splash screen and check its game menu, the
 * sign-in gate, the daily popups and the lottery results. openMain seeds the currency preference
 * and the notification permission, builds the splash, launches the activity the splash started and
 * waits until the menu is filled. menuEntry then finds a menu row by its shown title so that a
 * test can tap it. The server, signIn, launch, nextStarted and waitFor come from the BetAreaTest
 * base class. The popup test calls openMain twice, so the second launch sees what the first one
 * stored.
 */
package com.evneren.amg4d.home

import android.Manifest
import android.view.View
import android.widget.TextView
import app.backend.AnnouncementsFragment
import app.backend.BetTabsFragment
import checkin.WebDialog
import com.evneren.amg4d.R
import com.evneren.amg4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.amg4d.module.bet.ui.activity.BetOneActivity
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZonedDateTime

/** The lobby, its game menu, popups and lottery results. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : BetAreaTest() {

    /**
     * Returns the main activity together with the BetTabsFragment that sits in mainContainer,
     * after the game menu has items.
     */
    private fun openMain(): Pair<MainActivity, BetTabsFragment> {
        // commit() writes the currency JSON synchronously, so the value is already stored when the
        // splash activity is built on the next lines.
        app.getSharedPreferences("amg4d", 0).edit().putString("CURRENCY", """{"id":1,"currency":"MYR","mobile_code":"60"}""").commit()
        // With the notification permission granted here, the app sees it as already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(CustomSplashScreenActivity::class.java).setup().get()
        // The splash's started intent is launched as the next screen, and the cast fails the test
        // if that screen is not MainActivity.
        val main = launch(nextStarted(splash)) as MainActivity
        val home = main.supportFragmentManager.findFragmentById(R.id.mainContainer) as BetTabsFragment
        // The menu adapter is filled after launch, so the test polls instead of reading itemCount
        // at once.
        waitFor("the game menu") { home.rightAdapter.itemCount > 0 }
        return main to home
    }

    /**
     * Only children already laid out in secondList are searched, so an entry scrolled off screen
     * is not found, and first() throws NoSuchElementException when no title matches the resolved
     * string.
     */
    private fun menuEntry(home: BetTabsFragment, title: Int): View {
        val list = home.binding.secondList
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menuTitleText).text == home.getString(title) }
    }

    @Test
    fun theLobbyShowsTheGameMenuAndDigitOneOpensBetOne() {
        signIn()
        val (main, home) = openMain()
        assertEquals(8, home.rightAdapter.itemCount)
        assertEquals("demo", main.binding.drawerUserText.text.toString())
        // The balance is shown with a thousands separator, so 1000 appears as "1,000.00".
        waitFor("the balance") { main.binding.drawerBalanceText.text.contains("1,000.00") }
        menuEntry(home, R.string.digit1_tab_label).performClick()
        assertEquals(BetOneActivity::class.java.name, nextStarted(main).component?.className)
    }

    @Test
    fun aSignedOutUserIsAskedToLogInForBetsButNotForResults() {
        val (main, home) = openMain()
        menuEntry(home, R.string.result_title).performClick()
        // Results need no sign-in, so the tap opens the result web page through the "URL" extra.
        assertEquals(server.baseUrl + "web/result", nextStarted(main).getStringExtra("URL"))
        val fragments = main.supportFragmentManager
        // Two rounds check that going back and tapping again still pushes a single login page:
        // after each tap the back stack holds exactly one entry.
        repeat(2) {
            menuEntry(home, R.string.digit2_tab_label).performClick()
            waitFor("the login page") { fragments.findFragmentByTag(MainActivity.LOGIN_FRAGMENT) != null }
            assertEquals("one tap, one login page", 1, fragments.backStackEntryCount)
            main.onBackPressedDispatcher.onBackPressed()
            // Runs the pop from the back press now, so the wait below sees the lobby that follows
            // it.
            fragments.executePendingTransactions()
            // The lobby's view is rebuilt after the pop, so the wait needs a non-null view and a
            // refilled menu before the next tap.
            waitFor("the lobby again") { home.view != null && home.rightAdapter.itemCount > 0 }
        }
    }

    @Test
    fun theDailyPopupsShowUntilTheyAreHiddenForTheDay() {
        signIn()
        val (main, home) = openMain()
        val popups = home.childFragmentManager
        // For a signed-in user both the announcements popup and the web dialog must open as child
        // fragments of the lobby.
        waitFor("the popups") { popups.fragments.any { it is AnnouncementsFragment } && popups.fragments.any { it is WebDialog } }
        val announcements = popups.fragments.first { it is AnnouncementsFragment } as AnnouncementsFragment
        waitFor("the first page") { announcements.binding.root.findViewById<TextView>(R.id.announcementTitleText)?.text == "Welcome" }
        // Ticking each popup's checkbox hides that popup for the rest of the day.
        announcements.binding.checkBox.performClick()
        (popups.fragments.first { it is WebDialog } as WebDialog).binding.checkBox.performClick()
        main.finish()
        val (_, again) = openMain()
        // The test waits until the results pager has an adapter, so the lobby has loaded before
        // the check that no popup came back.
        waitFor("the results") { again.binding.viewPager.adapter != null }
        assertTrue(again.childFragmentManager.fragments.none { it is AnnouncementsFragment || it is WebDialog })
    }

    @Test
    fun theResultsShowOnePagePerProviderOfTheLastDraw() {
        // With the server clock at 10:00 on 2 May 2024 in the store's zone, the last draw is the
        // one of 1 May.
        server.clock = { ZonedDateTime.of(2024, 5, 2, 10, 0, 0, 0, Store.ZONE) }
        val (_, home) = openMain()
        // Five tabs, one for each provider's result page.
        waitFor("the result pages") { home.binding.tabLayout.tabCount == 5 }
        // The first page is compared with the stored result of the first provider for 1 May.
        val expected = server.draws.result(server.draws.providers[0], LocalDate.of(2024, 5, 1))
        val page = home.binding.viewPager
        waitFor("the first page") { page.findViewById<TextView>(R.id.lotteryNumber1Text)?.text == expected.first }
        assertEquals("2024-05-01", page.findViewById<TextView>(R.id.lotteryDateText).text.toString())
    }
}
