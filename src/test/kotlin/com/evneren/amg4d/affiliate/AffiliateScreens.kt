/*
 * Sets up the signed-in main screen for the affiliate tests and gives them helpers to reach the
 * hub, its tabs and whatever they open. openMain stores a currency preference and a session
 * holding a stub-server token, then builds MainActivity; openHub then taps the affiliate tab and
 * waits for the hub. The list, view and date helpers poll with waitFor rather than assume the UI
 * is ready.
 */
package com.evneren.amg4d.affiliate

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.commission.ui.WalletTabsFragment
import app.manager.SessionManager
import com.evneren.amg4d.AppTest
import com.evneren.amg4d.R
import com.evneren.amg4d.common.model.Num
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.server.response.UserCover
import com.evneren.amg4d.stubserver.Store
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The demo user signed in on the main screen, with the affiliate hub and its pages at hand. */
@Config(qualifiers = "w411dp-h2000dp")
abstract class AffiliateScreens : AppTest() {
    /**
     * Set by openMain; hub and every page helper read it, so openMain or openHub must run first.
     */
    lateinit var main: MainActivity

    /**
     * Found by the fragment tag equal to WalletTabsFragment's class name; a missing fragment or a
     * different one under that tag fails the cast.
     */
    val hub get() = main.supportFragmentManager.findFragmentByTag("app.commission.ui.WalletTabsFragment") as WalletTabsFragment

    fun openMain() {
        // commit writes synchronously, so the preference is stored before the activity below is
        // built.
        app.getSharedPreferences("amg4d", 0).edit().putString("CURRENCY", """{"id":1,"currency":"MYR","mobile_code":"60"}""").commit()
        KoinJavaComponent.get<SessionManager>(SessionManager::class.java)
            .saveUserCover(UserCover(server.tokenFor(Store.DEMO_PHONE), "MYR", null, Num(1.0), "demo", Store.DEMO_PHONE, false, false))
        // setup drives the activity through create, start and resume, so its views exist when the
        // caller continues.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun openHub() {
        openMain()
        main.binding.tabAffiliate.performClick()
        waitFor("the hub") { main.supportFragmentManager.fragments.any { it is WalletTabsFragment } }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> tab(index: Int): T {
        hub.binding!!.tabLayout.getTabAt(index)!!.select()
        // Looks the page up by the tag f plus its index, which ViewPager2's FragmentStateAdapter
        // gives a page under default item ids, and waits until it is resumed. The unchecked cast
        // throws at the caller if T is wrong.
        waitFor("tab $index") { hub.childFragmentManager.findFragmentByTag("f$index")?.isResumed == true }
        return hub.childFragmentManager.findFragmentByTag("f$index") as T
    }

    inline fun <reified T : Fragment> Fragment.opened(): T {
        waitFor("${T::class.simpleName}") { childFragmentManager.fragments.any { it is T && it.isResumed } }
        // single throws if the page holds more than one fragment of type T.
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The first texts (titles) of the rows a list shows. */
    fun RecyclerView.titles(): List<String> = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.rowTitle)?.text?.toString() }

    /**
     * Only laid-out children count, not every adapter item, and rows without a rowSubtitle view
     * are skipped, so the result may be shorter than childCount.
     */
    fun RecyclerView.subtitles(): List<String> = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.rowSubtitle)?.text?.toString() }

    /** The texts a view shows, itself and all inside it. */
    fun View.texts(): List<String> = when {
        // A hidden view hides all its children too, so only visible text is collected, in
        // depth-first order.
        !isShown -> emptyList()
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        this is TextView -> listOf(text.toString())
        else -> emptyList()
    }

    /**
     * Throws if the row has no bound view holder.
     */
    fun RecyclerView.tap(row: Int) = findViewHolderForAdapterPosition(row)!!.itemView.performClick()

    /** Clicks a view again after the throttle window of its first click. */
    fun again(view: View) {
        // 600 milliseconds must outlast the click throttle window, or the second click may be
        // ignored.
        Thread.sleep(600)
        view.performClick()
    }

    fun pickDate(card: View, year: Int, month: Int, day: Int) {
        card.performClick()
        waitFor("the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from zero, so month 2 is passed as 1.
        picker.updateDate(year, month - 1, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the dialog to close so that the next pickDate does not take this picker as the
        // latest dialog.
        waitFor("the picked date") { !picker.isShowing }
    }
}
