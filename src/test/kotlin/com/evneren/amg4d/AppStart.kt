package com.evneren.amg4d

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app the way the launcher does, with the stand-in server, follows the screens it
 * opens until one stays, prints which screen that is and writes a screenshot of it. Run with the
 * README's start command (the name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity = launch(launcher.addCategory(Intent.CATEGORY_LAUNCHER))
        println("started: ${screen.javaClass.name}")
        while (true) {
            val end = System.currentTimeMillis() + 5_000
            var next: Intent? = null
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle()
                next = shadowOf(screen).nextStartedActivity
                // the system's permission dialog is no screen of the app
                if (next?.action == "android.content.pm.action.REQUEST_PERMISSIONS") next = null
                if (next == null) Thread.sleep(50)
            }
            if (next == null) break
            screen = launch(next)
            println("opened: ${screen.javaClass.name}")
        }
        println("screen reached: ${screen.javaClass.simpleName}")
        println("screenshot: ${screenshot(screen, "app_start")}")
    }
}
