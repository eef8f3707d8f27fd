package com.evneren.amg4d.account

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.CommonDialogFragment
import app.manager.SessionManager
import app.ui.binding.FormSpinnerBinding2
import com.evneren.amg4d.AppTest
import com.evneren.amg4d.R
import com.evneren.amg4d.common.view.CustomSpinnerEditText
import com.evneren.amg4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.server.response.UserCover
import com.evneren.amg4d.stubserver.Store
import login.LoginFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

val session: SessionManager get() = GlobalContext.get().get()

/**
 * The account tests' base: the click throttle of the screens runs on a test clock, so a tap waits
 * out the last one's window without the wall clock.
 */
abstract class AccountTest : AppTest() {
    val ticks = TestScheduler()

    @Before
    fun throttleClock() = RxJavaPlugins.setComputationSchedulerHandler { ticks }

    @After
    fun resetClock() = RxJavaPlugins.reset()

    fun tap(view: View) {
        ticks.advanceTimeBy(1, TimeUnit.SECONDS)
        view.performClick()
    }
}

const val PHONE = Store.DEMO_NUMBER

fun AppTest.chooseCurrency() = session.preference.save("""{"id":1,"currency":"MYR","mobile_code":"60"}""", "CURRENCY")

fun AppTest.signIn(phone: String = Store.DEMO_PHONE) {
    if (session.getCurrency() == null) chooseCurrency()
    session.saveUserCover(UserCover(server.tokenFor(phone), "MYR", null, null, server.user(phone)!!.username, phone, false, false))
}

/** The app from its launcher to Main. */
fun AppTest.openMain(): MainActivity {
    if (session.getCurrency() == null) chooseCurrency()
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
    val next = nextStarted(splash.get())
    // The system ends the splash that finished itself; alive, it would answer later app events.
    splash.pause().stop().destroy()
    return launch(next) as MainActivity
}

/** Main, then its drawer's log in: the login page and its form. */
fun AppTest.openLogin(): Pair<MainActivity, FormSpinnerBinding2> {
    val main = openMain()
    main.findViewById<View>(R.id.drawerLogin).performClick()
    return main to (fragment<LoginFragment>(main).binding as FormSpinnerBinding2)
}

inline fun <reified F : Fragment> AppTest.fragment(a: FragmentActivity): F {
    waitFor(F::class.java.simpleName) { a.supportFragmentManager.fragments.any { it is F && it.view != null } }
    return a.supportFragmentManager.fragments.first { it is F } as F
}

fun CustomSpinnerEditText.type(text: String) = editText.setText(text)

val CustomSpinnerEditText.extra: View get() = findViewById(R.id.cseExtraButton)

/** The visible text of a view tree. */
fun View.text(): String = when {
    visibility != View.VISIBLE -> ""
    this is TextView -> text.toString() + "\n"
    this is ViewGroup -> (0 until childCount).joinToString("") { getChildAt(it).text() }
    else -> ""
}

/** The common dialog [a] shows, once it shows one. */
fun AppTest.dialog(a: FragmentActivity): CommonDialogFragment {
    waitFor("a dialog") { a.supportFragmentManager.fragments.any { it is CommonDialogFragment && it.view != null } }
    return a.supportFragmentManager.fragments.last { it is CommonDialogFragment } as CommonDialogFragment
}
