package com.evneren.amg4d.wallet

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.base.CommonDialogFragment
import app.manager.SessionManager
import app.ui.binding.DialogBinding
import app.wallet.WalletFragment
import com.evneren.amg4d.AppTest
import com.evneren.amg4d.R
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.server.response.UserCover
import com.evneren.amg4d.stubserver.Store
import com.evneren.amg4d.stubserver.StubWithdrawal
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZonedDateTime
import org.koin.core.context.GlobalContext

/** Signs the demo user in the app's way: the chosen currency and a saved session. */
fun AppTest.signIn(): SessionManager {
    app.getSharedPreferences("amg4d", 0).edit().putString("CURRENCY", """{"id":1,"currency":"MYR","mobile_code":"60"}""").commit()
    return GlobalContext.get().get<SessionManager>().apply {
        saveUserCover(UserCover(server.tokenFor(Store.DEMO_PHONE), "MYR", null, null, "demo", Store.DEMO_PHONE, false, false))
    }
}

/** The main screen with its wallet tab tapped. */
fun AppTest.walletTab(): WalletFragment {
    val main = launch(Intent(app, MainActivity::class.java)) as MainActivity
    main.binding.tabWallet.performClick()
    var tab: WalletFragment? = null
    waitFor("the wallet tab") {
        tab = main.supportFragmentManager.findFragmentById(R.id.mainContainer) as? WalletFragment
        tab?.view != null
    }
    return tab!!
}

/** The page at [position] of [screen]'s pager, once shown. */
inline fun <reified F : Fragment> AppTest.page(screen: FragmentActivity, pager: ViewPager2, position: Int): F {
    pager.setCurrentItem(position, false)
    waitFor("page $position") { (screen.supportFragmentManager.findFragmentByTag("f$position") as F?)?.view != null }
    return screen.supportFragmentManager.findFragmentByTag("f$position") as F
}

/** A pull-to-refresh gesture's end: the layout's refresh listener runs. */
fun pullToRefresh(layout: SwipeRefreshLayout) {
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** The message dialog [screen] or one of its pages shows, if any. */
fun dialog(screen: FragmentActivity): CommonDialogFragment? = dialogIn(screen.supportFragmentManager)

private fun dialogIn(manager: FragmentManager): CommonDialogFragment? = manager.fragments
    .firstNotNullOfOrNull { it as? CommonDialogFragment ?: dialogIn(it.childFragmentManager) }

fun dialogMessage(screen: FragmentActivity): String? = dialog(screen)?.modelData?.value?.message

/** Taps the positive button of the dialog [screen] shows. */
fun confirmDialog(screen: FragmentActivity) = (dialog(screen)!!.binding as DialogBinding).positiveButton.performClick()

/** Every text [view] shows, its children's included, joined by spaces. */
fun texts(view: View): String = when (view) {
    is TextView -> view.text.toString()
    is ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
    else -> ""
}

/** A withdrawal of 100.00 to the demo user's bank, made on [day] (the server's clock moves there). */
fun AppTest.withdrawal(day: String, status: String = "pending"): StubWithdrawal = synchronized(server.store) {
    server.clock = { ZonedDateTime.of(LocalDate.parse(day).atTime(10, 0), Store.ZONE) }
    val user = server.user(Store.DEMO_PHONE)!!
    val amount = BigDecimal("100.00")
    StubWithdrawal(server.store.id(), user.id, amount, user.banks[0], status, server.clock()).also {
        server.store.withdrawals.add(it)
        server.store.book(user, "withdrawal", amount.negate(), "Withdrawal", status, it.id)
    }
}
