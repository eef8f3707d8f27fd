/*
 * Checks where the launcher splash sends the app in four starting conditions: no saved currency, a
 * saved currency with the restart splash, a signed-in user, and an unreachable server. Each test
 * builds the splash through Robolectric and reads the next started intent with nextStarted. Some
 * also read the stub server's recorded requests to see which start-up calls ran.
 */
package com.evneren.amg4d

import android.Manifest
import android.view.View
import app.manager.SessionManager
import com.evneren.amg4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.amg4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.amg4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.amg4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.server.response.UserCover
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's start checks and where they lead. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun withoutCurrencyTheSplashAsksForNotificationsAndOpensTheCurrencyScreen() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // With no currency the splash goes to the currency screen, asks for POST_NOTIFICATIONS,
        // and calls both the version and master-data endpoints.
        assertEquals(CurrencyActivity::class.java.name, nextStarted(splash).component?.className)
        assertTrue(shadowOf(splash).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        assertTrue(server.requests().any { it.path.contains("api/app/version") })
        assertTrue(server.requests().any { it.path.contains("api/app/master-data") })
    }

    @Test
    fun withACurrencyTheRestartedSplashOpensMain() {
        // The currency is written as the same JSON that chooseCurrency saves under the CURRENCY
        // key, so the restart splash starts with a currency already chosen.
        app.getSharedPreferences("amg4d", 0).edit().putString("CURRENCY", """{"id":1,"currency":"MYR","mobile_code":"60"}""").commit()
        val splash = Robolectric.buildActivity(CustomSplashScreenActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component?.className)
    }

    @Test
    fun aSignedInUserGoesStraightOnWithoutTheChecks() {
        val session = GlobalContext.get().get<SessionManager>()
        // The last argument is true here, whereas signIn passes false, and this user is sent to
        // ChangePasswordActivity; the assertion after shows the version call is skipped entirely.
        session.saveUserCover(UserCover("token", "MYR", null, null, "demo", "60123456789", false, true))
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals(ChangePasswordActivity::class.java.name, nextStarted(splash).component?.className)
        assertTrue(server.requests().none { it.path.contains("api/app/version") })
    }

    @Test
    fun aFailedVersionCheckShowsTheErrorWithRetry() {
        // Stopping the server makes the version check fail, so the splash shows its error layout
        // instead of moving on.
        server.stop()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitFor("the error layout") { splash.errorLayout?.visibility == View.VISIBLE }
        // A new stub server starts on the stopped one's port, the one the app was already calling,
        // so retry can go through to the currency screen.
        server = com.evneren.amg4d.stubserver.StubServer.start(server.port)
        splash.retryButton!!.performClick()
        assertEquals(CurrencyActivity::class.java.name, nextStarted(splash).component?.className)
    }
}
