package app.ui.consumers

import android.content.Intent
import app.base.BaseListFragment
import com.evneren.amg4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.amg4d.module.authenticate.ui.activity.CurrencyActivity
import io.reactivex.rxjava3.functions.Consumer

/** The splash screen's routes, under the two names the splash screens use. */
typealias SplashStateConsumer = SplashNavConsumer

/**
 * Where the splash screen goes when the start checks end elsewhere than Main: kind 0 to the
 * currency screen (no currency chosen yet), any other kind to change password (the server asks
 * for a new one). The splash screen closes behind it.
 */
class SplashNavConsumer(private val activity: BaseListFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        val next = if (kind == 0) CurrencyActivity::class.java else ChangePasswordActivity::class.java
        activity.startActivity(Intent(activity, next))
        activity.finish()
    }
}
