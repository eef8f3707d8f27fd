/*
 * Robolectric tests for the settings tab of the main screen: each row opens its screen, a guest
 * must log in, logout ends the session, the notification switch and cache clearing work, and the
 * language, icon and font size choices take effect. Tests open the tab through settings and follow
 * each started intent with nextStarted, so the intents are read in the order they were started.
 * The language, icon and font tests go on into the chosen screen, pick a row from its option list
 * and confirm, then check the saved value, the launcher components or the restarted activity. The
 * logout test also sets a Facebook access token so it can check that this token is cleared too.
 */
package com.evneren.amg4d.settings

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import com.evneren.amg4d.R
import com.evneren.amg4d.base.BaseWebViewModel
import com.evneren.amg4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.amg4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.amg4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.amg4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.amg4d.module.main.ui.activity.BlogActivity
import com.evneren.amg4d.module.main.ui.activity.ChangeDisplayFontSizeActivity
import com.evneren.amg4d.module.main.ui.activity.ChangeLanguageActivity
import com.evneren.amg4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.stubserver.Store
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The settings tab of the main screen and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : SetTest() {

    @Test
    fun eachRowOpensItsScreen() {
        signIn()
        val main = main()
        // The test waits until the session holds the home's link list, which loads after the main
        // screen starts, before any row is tapped.
        waitFor("the home's links") { session.getOtherList().isNotEmpty() }
        val (_, rows) = settings(main)
        listOf(
            rows.changePasswordLinearLayout to ChangePasswordActivity::class.java,
            rows.currencyLayout to CurrencyActivity::class.java,
            rows.changeLanguageLinearLayout to ChangeLanguageActivity::class.java,
            rows.changeAppIconLayout to CustomAppNameAndIconActivity::class.java,
            rows.changeDisplayLayout to ChangeDisplayFontSizeActivity::class.java,
            rows.blogLinearLayout to BlogActivity::class.java,
        ).forEach { (row, screen) ->
            row.performClick()
            // Each tap must start exactly the paired activity, and nextStarted reads the next
            // started intent, so the list order matches the tap order.
            assertEquals(screen.name, nextStarted(main).component?.className)
        }
        rows.privacyPolicyLinearLayout.performClick()
        // The privacy and terms rows pass their page as a BaseWebViewModel in the "OBJECT" extra,
        // not as a "URL" string.
        assertEquals(server.baseUrl + "web/privacy", nextStarted(main).getParcelableExtra<BaseWebViewModel>("OBJECT")!!.url)
        rows.termConditionLinearLayout.performClick()
        assertEquals(server.baseUrl + "web/terms", nextStarted(main).getParcelableExtra<BaseWebViewModel>("OBJECT")!!.url)
    }

    @Test
    fun aGuestIsAskedToLogInForChangePassword() {
        val main = main()
        settings(main).second.changePasswordLinearLayout.performClick()
        // A guest's tap on change password shows the login fragment in mainContainer instead of
        // starting the screen.
        waitFor("the login page") { main.supportFragmentManager.findFragmentById(R.id.mainContainer)?.javaClass?.name == MainActivity.LOGIN_FRAGMENT }
    }

    @Test
    fun aConfirmedLogoutEndsTheSessionOnTheServerAndHere() {
        val token = server.tokenFor(Store.DEMO_PHONE)!!
        signIn(token)
        // The Facebook SDK is initialised and given a current token, so the test can see logout
        // clear that token as well.
        FacebookSdk.sdkInitialize(app)
        AccessToken.setCurrentAccessToken(AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-user", null, null, null, null, null, null, null))
        val (page, rows) = settings()
        rows.logoutLinearLayout.performClick()
        confirm(page.childFragmentManager)
        // The logout counts as done only when the server has received the logout call and the
        // local user has been removed.
        waitFor("the logout") { server.lastRequest("api/auth/logout") != null && session.getUserCover() == null }
        // The server's session for the token must be gone as well.
        assertFalse(server.store.sessions.containsKey(token))
        assertEquals("the Facebook session ends too", null, AccessToken.getCurrentAccessToken())
    }

    @Test
    fun notificationSwitchAndClearCache() {
        val (_, rows) = settings()
        // The switch starts on, one tap turns it off, and the preference stores the string
        // "false".
        assertTrue(rows.settingSwitch.isChecked)
        rows.notificationLinearLayout.performClick()
        assertFalse(rows.settingSwitch.isChecked)
        assertEquals("false", session.preference.getString("NOTIFICATION"))
        // A file written to the cache directory must be deleted by clear cache, which also shows
        // the cache_cleared toast.
        val cached = File(app.cacheDir, "page.tmp").apply { writeText("x") }
        rows.clearCacheLinearLayout.performClick()
        assertFalse(cached.exists())
        assertEquals(app.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChosenLanguageIsSavedAndSentAfterTheRestart() {
        val main = main()
        settings(main).second.changeLanguageLinearLayout.performClick()
        val screen = launch(nextStarted(main)) as ChangeLanguageActivity
        assertEquals("English EN", screen.options.row(0).text())
        // The third option is chosen and confirmed, which saves "ms" as the language and restarts
        // at the custom splash screen.
        screen.options.row(2).performClick()
        screen.findViewById<View>(R.id.optionConfirmButton).performClick()
        val restart = nextStarted(screen)
        assertEquals(CustomSplashScreenActivity::class.java.name, restart.component?.className)
        assertEquals("ms", session.getLanguage())
        launch(restart)
        // After the restart, later server calls carry the saved language in the accept-language
        // header.
        waitFor("a call in the new language") { server.requests().lastOrNull()?.headers?.get("accept-language") == "ms" }
    }

    @Test
    fun aConfirmedAppIconSwitchesTheLauncherEntry() {
        val main = main()
        settings(main).second.changeAppIconLayout.performClick()
        val screen = launch(nextStarted(main)) as CustomAppNameAndIconActivity
        // Choosing the third icon and confirming switches the enabled launcher component.
        screen.options.row(2).performClick()
        confirm(screen.supportFragmentManager)
        val pm = app.packageManager
        waitFor("the camera launcher") {
            // The test polls until the camera launcher component is enabled, and then the default
            // splash launcher must be disabled.
            pm.getComponentEnabledSetting(ComponentName(app, "com.evneren.amg4d.CustomCameraLauncherActivity")) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            pm.getComponentEnabledSetting(ComponentName(app, SplashScreenActivity::class.java.name)))
    }

    @Test
    fun aLargerFontSizeRestartsTheAppWithIt() {
        val main = main()
        settings(main).second.changeDisplayLayout.performClick()
        val screen = launch(nextStarted(main)) as ChangeDisplayFontSizeActivity
        // The third size option, once confirmed, restarts the app, and the new activity has a font
        // scale of 1.15.
        screen.options.row(2).performClick()
        screen.findViewById<View>(R.id.optionConfirmButton).performClick()
        val restarted = launch(nextStarted(screen))
        assertEquals(1.15f, restarted.resources.configuration.fontScale)
    }
}
