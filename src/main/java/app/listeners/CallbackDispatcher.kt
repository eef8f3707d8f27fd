/*
 * Routes several UI and Rx callbacks through one object that keeps an integer kind and an untyped
 * target. Each callback casts target to the type it expects, so the caller must pair each kind
 * with a target of the matching class or the cast throws ClassCastException. accept and apply
 * ignore kind and treat target as an account or register view model. reset uses kind to choose
 * which screen or model gets a dialog-confirmed signal, and updateDate writes a formatted date
 * into a date-range binding.
 */
package app.listeners

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.ViewUtils
import app.account.AccountViewModel
import app.base.ClickHandler
import app.util.DateFormatter
import app.base.DialogCallback
import app.base.LoadState
import app.dialogs.ConfirmViewModel
import app.register.RegisterViewModel
import app.ui.binding.DateRangeBinding
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.evneren.amg4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.amg4d.module.bet.ui.activity.BetOneActivity
import com.evneren.amg4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.amg4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.amg4d.module.wallet.ui.activity.WithdrawActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Multi-purpose callback; [kind] selects which behaviour the shared callbacks run.
 */
class CallbackDispatcher : ClickHandler,
    DialogCallback, Consumer<Any?>, Function<Any?, Boolean> {
    /**
     * Set once in the constructor and never changed; only reset branches on it, and any kind other
     * than 4, 8, 9, 10 and 16 falls through to the withdraw screen.
     */
    val kind: Int
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Every kind ignores the value and reports success.
            else -> (target as AccountViewModel).loadState.onNext(LoadState.SUCCESS)
        }
    }

    override fun apply(value: Any?): Boolean {
        // The value is cast straight to String, so a null or non-string value throws. An empty
        // string is valid only when verifyOtpRequired holds false; a null there counts as required
        // and yields false.
        val text = value as String
        // Valid when filled in, or when the field is not required.
        return text.length > 0 || (target as RegisterViewModel).verifyOtpRequired.value == false
    }

    override fun reset() {
        when (kind) {
            // Each branch emits Unit on the target's dialogConfirmed subject; for example kind 8
            // signals BetOneActivity. A target of the wrong class for its kind throws before
            // anything is emitted.
            4 -> (target as CurrencyActivity).dialogConfirmed.onNext(Unit)
            8 -> (target as BetOneActivity).dialogConfirmed.onNext(Unit)
            9 -> (target as CustomAppNameAndIconActivity).dialogConfirmed.onNext(Unit)
            10 -> (target as ConfirmViewModel).dialogConfirmed.onNext(Unit)
            16 -> (target as OrderDetailActivity).dialogConfirmed.onNext(Unit)
            else -> (target as WithdrawActivity).dialogConfirmed.onNext(Unit)
        }
    }

    override fun onDismiss() {
        // Nothing to do for any kind.
    }

    override fun updateDate(milliseconds: Long) {
        val binding = target as DateRangeBinding
        // The hint is hidden and the date text is filled in the same call, so the placeholder and
        // the chosen date are not shown together.
        binding.dateBinding.hintLabel.visibility = View.GONE
        binding.dateBinding.dateText.text = DateFormatter.format(milliseconds, "yyyy-MM-dd")
    }
}
