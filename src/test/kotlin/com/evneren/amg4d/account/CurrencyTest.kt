/*
 * Covers picking a currency on CurrencyActivity, once as a guest coming from the splash and once
 * as a signed-in user coming from Settings. pick waits for the three currencies to load, then lays
 * the list out by hand and clicks one row. The guest's pick restarts straight into the custom
 * splash. The signed-in user's pick is saved at once but waits on a confirming dialog before
 * anything starts.
 */
package com.evneren.amg4d.account

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsFragment
import app.ui.binding.SettingsBinding
import com.evneren.amg4d.R
import com.evneren.amg4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.amg4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.amg4d.module.authenticate.ui.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choose currency. */
@RunWith(RobolectricTestRunner::class)
class CurrencyTest : AccountTest() {

    private fun pick(screen: CurrencyActivity, row: Int) {
        val list = screen.findViewById<RecyclerView>(R.id.itemList)
        // The list is measured and laid out at 1080 by 1920 by hand so that its rows exist as
        // children for getChildAt to return.
        waitFor("the currencies") { list.adapter!!.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(row).performClick()
    }

    @Test
    fun aGuestPicksACurrencyAndTheAppRestartsWithIt() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val screen = launch(nextStarted(splash)) as CurrencyActivity
        // Going by the assertions, row index 1 is SGD and index 2 is THB.
        pick(screen, 1)
        assertEquals(CustomSplashScreenActivity::class.java.name, nextStarted(screen).component?.className)
        assertEquals("SGD", session.getCurrencyCode())
    }

    @Test
    fun aSignedInUserConfirmsTheRestartFirst() {
        val main = openMain()
        signIn()
        tap(main.binding.tabSettings)
        tap((fragment<SettingsFragment>(main).binding as SettingsBinding).currencyLayout)
        val screen = launch(nextStarted(main)) as CurrencyActivity
        pick(screen, 2)
        val confirm = dialog(screen)
        // The new currency is already saved while the dialog is open, yet no activity starts until
        // its positive button is pressed.
        assertEquals("THB", session.getCurrencyCode())
        assertNull(shadowOf(screen).peekNextStartedActivity())
        confirm.view!!.findViewById<View>(R.id.dialogPositiveButton).performClick()
        assertEquals(CustomSplashScreenActivity::class.java.name, nextStarted(screen).component?.className)
    }
}
