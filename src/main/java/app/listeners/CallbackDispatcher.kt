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
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.widget.ViewUtils
import app.account.AccountViewModel
import app.base.ClickHandler
import app.base.DateFormatter
import app.base.DialogCallback
import app.base.LoadState
import app.compat.ContextHelper
import app.dialogs.ConfirmViewModel
import app.graphics.InsetValues
import app.inject.InstanceFactory
import app.inject.ValueProvider
import app.media.ProgressViewModel
import app.reactive.Consumer
import app.reactive.Transformer
import app.referrer.ReferrerFetcher
import app.register.RegisterViewModel
import app.safety.CrashShield
import app.sdk.SdkState
import app.security.CheckTokenResult
import app.state.ValueHolder
import app.storage.EventSchemaStore
import app.tasks.ResultSupplier
import app.ui.binding.DateRangeBinding
import app.view.InsetsListener
import app.view.ViewHelper
import app.view.WindowInsetsWrapper
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.evneren.amg4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.amg4d.module.bet.ui.activity.BetOneActivity
import com.evneren.amg4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.amg4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.amg4d.module.wallet.ui.activity.WithdrawActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Multi-purpose callback; [kind] selects which behaviour the shared callbacks run.
 */
class CallbackDispatcher : Continuation<Any?, Any?>, ClickHandler, InstallReferrerStateListener,
    DialogCallback, Consumer, Transformer, ResultSupplier, InsetsListener, InstanceFactory {
    val kind: Int
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 14 leaves target null. Every other kind gets its own concurrent map.
            14 -> {}
            else -> this.target = ConcurrentHashMap<Any, Any>()
        }
    }

    constructor(client: InstallReferrerClient, callback: ReferrerFetcher.Companion.Callback) {
        this.kind = 2
        this.target = client
    }

    override fun supply(): Any? {
        return target
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Kind 5 keeps the latest value and kind 13 needs a Float. Every other kind ignores
            // the value and reports success.
            5 -> (target as ValueHolder).value = value
            13 -> {
                val progress = value as Float
                (target as ProgressViewModel).progress.emit(progress)
            }
            else -> (target as AccountViewModel).loadState.emit(LoadState.SUCCESS)
        }
    }

    override fun apply(value: Any?): Any? {
        // A null currentValue is not false, so empty text is rejected until the flag is explicitly
        // false.
        val text = value as String
        // Valid when filled in, or when the field is not required.
        return text.length > 0 || (target as RegisterViewModel).fieldRequired.currentValue() == false
    }

    /**
     * Offsets the action-mode view by the system insets, keeps the status guard view in step with
     * it, and may zero the top inset passed on to the content.
     */
    override fun onApplyInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        var result = windowInsets
        val originalTop = windowInsets.top()
        val delegate = target as AppCompatDelegateImpl
        val context = delegate.r
        var newTop = windowInsets.top()
        val showStatusGuard: Boolean
        val actionModeView = delegate.C
        // Only a view with margin layout params can be offset, and otherwise the guard is hidden.
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.C.layoutParams as ViewGroup.MarginLayoutParams
            var marginsChanged = true
            if (delegate.C.isShown) {
                // Both rects are allocated once and reused on every insets pass.
                if (delegate.k0 == null) {
                    delegate.k0 = Rect()
                    delegate.l0 = Rect()
                }
                val insetsRect = delegate.k0
                val localRect = delegate.l0
                insetsRect.set(windowInsets.left(), windowInsets.top(), windowInsets.right(), windowInsets.bottom())
                val subDecor = delegate.I
                if (Build.VERSION.SDK_INT >= 29) {
                    // insetsRect is rewritten in place and read back below as the insets left for
                    // the sub-decor.
                    ViewUtils.a_2.a(subDecor, insetsRect, localRect)
                } else {
                    // Older platforms expose computeFitSystemWindows only through reflection.
                    if (!ViewUtils.a) {
                        // The flag is set before the lookup, so a missing method is searched for
                        // only once.
                        ViewUtils.a = true
                        try {
                            val fitMethod = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows", Rect::class.java, Rect::class.java)
                            ViewUtils.b = fitMethod
                            if (!fitMethod.isAccessible) {
                                ViewUtils.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method: Method? = ViewUtils.b
                    // Without the method, insetsRect keeps the raw window insets.
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                val rootInsets = ViewHelper.RootInsets.getRootWindowInsets(delegate.I)
                // Missing root insets give the guard zero side margins.
                val rootLeft = if (rootInsets == null) 0 else rootInsets.left()
                val rootRight = if (rootInsets == null) 0 else rootInsets.right()
                val marginsUpdated: Boolean
                // Params are written back only when a margin really changed, which avoids a
                // needless relayout.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right) {
                    marginsUpdated = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsUpdated = true
                }
                // The guard is created once, only when a top inset exists. It starts hidden, spans
                // the width and is as tall as the action-mode top margin.
                if (top > 0 && delegate.K == null) {
                    delegate.K = View(context)
                    delegate.K.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    delegate.I.addView(delegate.K, -1, params)
                } else {
                    // An existing guard follows the current top margin and root side insets.
                    val existingGuard = delegate.K
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || guardParams.leftMargin != rootLeft ||
                            guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.K.layoutParams = guardParams
                        }
                    }
                }
                val statusGuard = delegate.K
                showStatusGuard = statusGuard != null
                // The colour is picked only when the guard is not already visible.
                if (showStatusGuard && statusGuard.visibility != View.VISIBLE) {
                    val guardView = delegate.K
                    // Light status bar flag picks the light guard colour.
                    guardView.setBackgroundColor(
                        if ((guardView.windowSystemUiVisibility and 0x2000) != 0)
                            ContextHelper.getColor(context, 2131034118)
                        else ContextHelper.getColor(context, 2131034117)
                    )
                }
                // Unless P is set, a shown guard takes the top inset, so the content below gets a
                // top of 0.
                if (!delegate.P && showStatusGuard) {
                    newTop = 0
                }
                marginsChanged = marginsUpdated
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
            } else {
                showStatusGuard = false
                marginsChanged = false
            }
            if (marginsChanged) {
                delegate.C.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        val guard = delegate.K
        if (guard != null) {
            // Guard visibility is refreshed on every pass, even without an action-mode view.
            guard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // Insets are rebuilt only when the top changed. For example, top 63 under a shown guard
        // becomes top 0 with left, right and bottom kept.
        if (originalTop != newTop) {
            val left = windowInsets.left()
            val right = windowInsets.right()
            val bottom = windowInsets.bottom()
            val sdk = Build.VERSION.SDK_INT
            val builder: WindowInsetsWrapper.Builder = if (sdk >= 30) {
                WindowInsetsWrapper.Api30Builder(windowInsets)
            } else if (sdk >= 29) {
                WindowInsetsWrapper.Api29Builder(windowInsets)
            } else {
                WindowInsetsWrapper.Api20Builder(windowInsets)
            }
            builder.setSystemWindowInsets(InsetValues.of(left, newTop, right, bottom))
            result = builder.build()
        }
        val platformInsets = result.toWindowInsets()
        if (platformInsets != null) {
            // If the view's own handling returns different insets, those become the result.
            val dispatched = ViewHelper.InsetsDispatch.onApplyWindowInsets(view, platformInsets)
            if (!dispatched.equals(platformInsets)) {
                result = WindowInsetsWrapper.toWrapper(view, dispatched)
            }
        }
        return result
    }

    override fun reset() {
        when (kind) {
            // Each kind confirms its own screen's dialog. Any kind not listed is treated as the
            // withdraw screen.
            4 -> (target as CurrencyActivity).dialogConfirmed.emit(Unit)
            8 -> (target as BetOneActivity).dialogConfirmed.emit(Unit)
            9 -> (target as CustomAppNameAndIconActivity).dialogConfirmed.emit(Unit)
            10 -> (target as ConfirmViewModel).dialogConfirmed.emit(Unit)
            16 -> (target as OrderDetailActivity).dialogConfirmed.emit(Unit)
            else -> (target as WithdrawActivity).dialogConfirmed.emit(Unit)
        }
    }

    override fun onDismiss() {
        // Nothing to do for any kind.
    }

    override fun get(): Any? {
        val context = (target as ValueProvider).get() as Context
        // A new store is built on each call with the current schema version and a fixed database
        // name.
        val version = EventSchemaStore.schemaVersion
        return EventSchemaStore(context, version, "com.google.android.datatransport.events")
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Does nothing while this object is marked as crashing.
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        if (responseCode == 0) {
            try {
                val response = try {
                    (target as InstallReferrerClient).installReferrer
                } catch (e: RemoteException) {
                    // A remote failure returns without marking the referrer as updated.
                    return
                }
                val referrerUrl = response.installReferrer
                // Only referrers coming from Facebook are stored.
                if (referrerUrl != null && (referrerUrl.contains("fb") || referrerUrl.contains("facebook"))) {
                    SdkState.applicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", referrerUrl).apply()
                }
                // The flag is set even when the referrer is null or was not stored.
                SdkState.applicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            } catch (t: Throwable) {
                CrashShield.handleThrowable(t, this)
            }
        } else {
            // Codes other than 0 and 2 leave is_referrer_updated untouched.
            if (responseCode != 2) {
                return
            }
            try {
                SdkState.applicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            } catch (t: Throwable) {
                CrashShield.handleThrowable(t, this)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            0 -> {
                // A null bundle counts as the service being unavailable.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // registration_id is preferred and unregistered is the fallback. "RST" maps to
                // INSTANCE_ID_RESET, another error becomes the message, and an empty reply is
                // SERVICE_NOT_AVAILABLE.
                var registrationId = result.getString("registration_id")
                if (registrationId == null) {
                    registrationId = result.getString("unregistered")
                    if (registrationId == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        val text = result.toString()
                        Log.w("FirebaseInstanceId", "Unexpected response: $text", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return registrationId
            }
            else -> {
                val base = target as Uri
                val builder = base.buildUpon()
                if (task.isSuccessful) {
                    val tokenResult = task.result as CheckTokenResult
                    // An App Check error is only logged, and the returned token is still appended.
                    if (tokenResult.error() != null) {
                        Log.w(
                            "GenericIdpActivity",
                            "Error getting App Check token; using placeholder token instead. Error: "
                                    + tokenResult.error().toString()
                        )
                    }
                    // The token goes in the fragment, so a base ending in /auth becomes
                    // /auth#fac=abc.
                    builder.fragment("fac=" + tokenResult.token())
                } else {
                    // A failed task returns the base URI without a fragment.
                    Log.e(
                        "GenericIdpActivity",
                        "Unexpected error getting App Check token: " + task.exception!!.message
                    )
                }
                return builder.build()
            }
        }
    }

    override fun updateDate(milliseconds: Long) {
        // Unlike the ListenerAdapter date handlers, this only updates the view and emits no state.
        val binding = target as DateRangeBinding
        binding.dateBinding.hintLabel.visibility = View.GONE
        binding.dateBinding.dateText.text = DateFormatter.format(milliseconds, "yyyy-MM-dd")
    }
}
