package com.evneren.amg4d.wallet

import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.fragment.app.FragmentActivity
import app.base.CommonDialogFragment
import app.manager.SessionManager
import app.wallet.WalletFragment
import com.evneren.amg4d.AppTest
import com.evneren.amg4d.R
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.server.response.UserCover
import com.evneren.amg4d.stubserver.Store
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

/** A pull-to-refresh gesture's end: the layout's refresh listener runs. */
fun pullToRefresh(layout: SwipeRefreshLayout) {
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** The message of the dialog [screen] shows, if any. */
fun dialogMessage(screen: FragmentActivity): String? = screen.supportFragmentManager.fragments
    .firstNotNullOfOrNull { (it as? CommonDialogFragment)?.modelData?.l()?.message }
