/*
 * Provides shared helpers for the settings area's Robolectric tests on top of AppTest. signIn
 * writes a user straight into the session manager taken from Koin, and main and settings open the
 * main activity and its settings tab. shown, confirm and row wait until a fragment, dialog button
 * or list row is really on screen before a test uses it. text() flattens a view tree into one
 * string, so a whole row can be compared in a single assertion.
 */
package com.evneren.amg4d.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.base.CommonDialogFragment
import app.manager.SessionManager
import app.settings.SettingsFragment
import app.ui.binding.SettingsBinding
import com.evneren.amg4d.AppTest
import com.evneren.amg4d.R
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.server.response.UserCover
import com.evneren.amg4d.stubserver.Store
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Sign-in, the main screen's settings tab, shown dialogs and list rows for the settings area's tests. */
abstract class SetTest : AppTest() {
    /**
     * The session manager is looked up in Koin's global context on every read, so it follows
     * whatever instance the app registered.
     */
    val session: SessionManager get() = GlobalContext.get().get()

    /**
     * Signs in without a login request by saving a UserCover whose default token is the one the
     * server issued for the demo phone; a null token is passed on as is.
     */
    fun signIn(token: String? = server.tokenFor(Store.DEMO_PHONE), selectPackage: Boolean = false) =
        session.saveUserCover(UserCover(token, "MYR", null, null, "demo", Store.DEMO_PHONE, selectPackage, false))

    fun main(): MainActivity = launch(Intent(app, MainActivity::class.java)) as MainActivity

    fun settings(main: MainActivity = main()): Pair<SettingsFragment, SettingsBinding> {
        main.binding.tabSettings.performClick()
        val page = shown(main.supportFragmentManager, SettingsFragment::class.java, null)
        return page to page.binding as SettingsBinding
    }

    /**
     * With a null tag the first fragment of the type is taken, otherwise the one under the tag.
     * The wait holds until that fragment has a view, so a fragment that is added but not yet
     * created is not returned. A tag that names a fragment of another type makes cast throw.
     */
    fun <T : Fragment> shown(fm: FragmentManager, type: Class<T>, tag: String? = type.simpleName): T {
        var found: T? = null
        waitFor(type.simpleName) {
            found = (if (tag == null) fm.fragments.firstOrNull { type.isInstance(it) } else fm.findFragmentByTag(tag))?.let { type.cast(it) }
            found?.view != null
        }
        // found is non-null here, because the wait above ends only when found has a view.
        return found!!
    }

    /**
     * Taps the positive button of the common dialog shown in fm, once that dialog has a view.
     */
    fun confirm(fm: FragmentManager) =
        shown(fm, CommonDialogFragment::class.java).requireView().findViewById<View>(R.id.dialogPositiveButton).performClick()

    val Activity.options: RecyclerView get() = findViewById(R.id.optionRecyclerView)

    /**
     * Each poll idles the main looper for 20 ms so that adapter updates and layout passes run, and
     * the wait ends once a view holder is bound at position i.
     */
    fun RecyclerView.row(i: Int): View {
        waitFor("row $i") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            findViewHolderForAdapterPosition(i) != null
        }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Text views give their text, view groups give their children's text joined by spaces and
     * trimmed, and other views give "", so a row with the texts "gold" and "Gold" reads "gold
     * Gold".
     */
    fun View.text(): String = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).joinToString(" ") { getChildAt(it).text() }.trim()
        else -> ""
    }
}
