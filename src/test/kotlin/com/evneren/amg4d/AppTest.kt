package com.evneren.amg4d

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.evneren.amg4d.stubserver.StubServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * Base of the app's tests: the stand-in server on a free loopback port with the app pointed at
 * it, the real Application (which starts Koin) from the manifest, and waits that let the
 * server's answers reach the main thread.
 */
abstract class AppTest {
    lateinit var server: StubServer

    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("amg4d.baseUrl", server.baseUrl)
    }

    @After
    fun stopServer() {
        stopKoin()
        server.stop()
        System.clearProperty("amg4d.baseUrl")
    }

    /** Runs the main looper until [condition] holds; fails after [timeoutMillis]. */
    fun waitFor(what: String, timeoutMillis: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The next screen [activity] started, once it has started one; the system's permission prompt is passed over. */
    fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        waitFor("${activity.javaClass.simpleName} to open a screen") {
            next = shadowOf(activity).nextStartedActivity?.takeIf { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS } ?: next
            next != null
        }
        return next!!
    }

    /** Launches the activity an intent names, the way the system would. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
            ?: throw AssertionError("no screen handles $intent")
        val type = Class.forName(component.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Draws [activity]'s window into a PNG under the build directory; returns the file. */
    fun screenshot(activity: Activity, name: String): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File(System.getProperty("screenshotDir", "target"), "$name.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
