package com.evneren.amg4d.home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.CommonDialogFragment
import app.manager.SessionManager
import com.evneren.amg4d.AppTest
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.UserCover
import com.evneren.amg4d.stubserver.Store
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast
import java.time.ZonedDateTime

/** The home and bet screens' tests: a signed-in demo user on a draw day and the messages screens show. */
abstract class BetAreaTest : AppTest() {

    val session: SessionManager get() = GlobalContext.get().get()

    /** A draw day's morning, far enough ahead that the app's own clock sees its draws open too. */
    val drawDay: ZonedDateTime = ZonedDateTime.of(2099, 1, 7, 10, 0, 0, 0, Store.ZONE)

    fun signIn() {
        server.clock = { drawDay }
        app.getSharedPreferences("amg4d", 0).edit().putString("CURRENCY", """{"id":1,"currency":"MYR","mobile_code":"60"}""").commit()
        session.saveUserCover(UserCover(server.tokenFor(Store.DEMO_PHONE), "MYR", null, null, "demo", Store.DEMO_PHONE, false, false))
    }

    /** The message [activity] shows next, in its common dialog (then closed) or a toast. */
    fun message(activity: Activity): String {
        var text: String? = null
        waitFor("a message") {
            val dialog = (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is CommonDialogFragment }
            text = (dialog as CommonDialogFragment?)?.dialog?.findViewById<TextView>(R.id.dialogMessageText)?.text?.toString()
            dialog?.dialog?.findViewById<View>(R.id.dialogPositiveButton)?.performClick()
            text = text ?: ShadowToast.getTextOfLatestToast()
            text != null
        }
        ShadowToast.reset()
        return text!!
    }

    /** Presses the positive button of the common dialog [activity] shows. */
    fun confirmDialog(activity: FragmentActivity) {
        waitFor("the dialog") { activity.supportFragmentManager.fragments.any { it is CommonDialogFragment } }
        (activity.supportFragmentManager.fragments.first { it is CommonDialogFragment } as CommonDialogFragment)
            .requireDialog().findViewById<View>(R.id.dialogPositiveButton).performClick()
    }
}
