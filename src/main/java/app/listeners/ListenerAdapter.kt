/*
 * Bundles unrelated listener roles behind one class: each constructor fixes kind and fills the
 * untyped target and extra slots, and each callback casts those slots to the types its role needs.
 * The roles are: reacting to an instance-id token, clearing finished requests or tasks from shared
 * registries, and opening an identity-provider sign-in page. The others wrap a cache with hit and
 * miss tracking, trim long stack traces, write picked dates into bindings and fragments, route
 * analytics events and pass a view to a stored callback. Only onComplete and updateDate branch on
 * kind; the other callbacks assume the matching constructor filled the slots.
 */
package app.listeners

import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.ColorSpace
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import app.analytics.AnalyticsEventReceiver
import app.analytics.BreadcrumbEventReceiver
import app.analytics.ClxEventReceiver
import app.base.ClickHandler
import app.base.DateFormatter
import app.cache.CacheTracker
import app.cache.InputHandler
import app.cache.SizeLimitTrimmer
import app.collections.IndexedMap
import app.commission.ui.BonusCommissionListFragment
import app.commission.ui.ReferralListFragment
import app.compat.ContextHelper
import app.crash.StackTraceTrimmer
import app.deposit.receipt.HistoryFragment
import app.iid.InstanceIdInternal
import app.reactive.Consumer
import app.refs.ClosableRef
import app.selection.Selection
import app.selection.SelectionSource
import app.tasks.TaskRegistry
import app.ui.binding.NestedBinding
import app.ui.binding.PaymentPanelBinding
import app.ui.binding.SearchListBinding2
import com.google.android.gms.internal.firebase_auth_api.zzadk
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.internal.GenericIdpActivity
import com.google.firebase.iid.FirebaseInstanceId
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Multi-purpose listener; [kind] selects which behaviour the shared callbacks run.
 */
class ListenerAdapter : OnSuccessListener<Any?>,
    Continuation<Any?, Any?>, ClickHandler, OnCompleteListener<Any?>, Consumer, InputHandler, StackTraceTrimmer {
    /**
     * Set once per constructor; the dedicated constructors fix it to 4, 8, 10 or 14, while the
     * others take it from the caller.
     */
    val kind: Int
    var target: Any? = null
    var extra: Any? = null

    constructor(kind: Int) { this.kind = kind }

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    /**
     * The size is kept only when both dimensions are given: (640, 480) becomes a pair, while -1
     * for either one leaves extra null.
     */
    constructor(width: Int, height: Int, colorSpace: ColorSpace?) {
        this.kind = 4
        target = colorSpace
        this.extra = if (width != -1 && height != -1) kotlin.Pair(width, height) else null
    }

    /**
     * Each instance gets its own empty AtomicReference and IndexedMap, so no state is shared
     * between adapters built this way.
     */
    constructor() {
        kind = 10
        target = AtomicReference<Any?>()
        extra = IndexedMap<Any?, Any?>()
    }

    /**
     * The SizeLimitTrimmer(24) stored here is the fallback trimStackTrace uses when the supplied
     * trimmers leave a trace over 1024 frames.
     */
    constructor(trimmers: Array<StackTraceTrimmer>) {
        this.kind = 14
        this.target = trimmers
        this.extra = SizeLimitTrimmer(24)
    }

    /**
     * The list starts with one Selection built over the same source with the array {1}.
     */
    constructor(source: SelectionSource) {
        kind = 8
        target = source
        val list = ArrayList<Any?>()
        extra = list
        list.add(Selection(source, intArrayOf(1)))
    }

    override fun onSuccess(value: Any?) {
        val instanceId = target as FirebaseInstanceId
        val cachedToken = extra as com.google.firebase.iid.a_2.a_3?
        val token = (value as TokenResult).getToken()
        // Notify listeners only when the token differs from the cached one.
        if (cachedToken == null || token != cachedToken.a) {
            @Suppress("UNCHECKED_CAST")
            for (listener in instanceId.h as ArrayList<InstanceIdInternal.TokenChangeListener>) {
                listener.onTokenChanged(token)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val pending = target as PendingRequests
        val key = extra as Pair<*, *>
        // The removal runs under the PendingRequests monitor so it cannot interleave with other
        // code locking that object. The task is returned unchanged, so the next continuation sees
        // the same result.
        synchronized(pending) {
            (pending.requests as IndexedMap<*, *>).remove(key)
            return task
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            6 -> {
                val registry = target as TaskRegistry
                val source = extra as TaskCompletionSource<*>
                // The completed source is removed while holding registry.lock, which keeps the
                // removal atomic with respect to any other code that synchronizes on that lock.
                synchronized(registry.lock) {
                    registry.pendingTasks.remove(source)
                }
            }

            else -> {
                val activity = target as GenericIdpActivity
                val applicationId = extra as String
                val intent = Intent("android.intent.action.VIEW")
                // The method first checks that some activity can handle a VIEW intent. If none
                // can, it logs an error and passes the activity and application id to zzadk.zzb.
                if (activity.packageManager.resolveActivity(intent, 0) != null) {
                    val services: List<ResolveInfo>? = activity.packageManager.queryIntentServices(
                        Intent("android.support.customtabs.action.CustomTabsService"),
                        0
                    )
                    // A non-empty list of custom-tabs services selects the tab path; a null or
                    // empty list falls back to a plain browser intent.
                    if (services != null && services.isNotEmpty()) {
                        val u = Intent("android.intent.action.VIEW")
                        // A freshly built intent has no extras, so this branch always adds a null
                        // session binder before instant apps are enabled and share state 0 is set.
                        if (!u.hasExtra("android.support.customtabs.extra.SESSION")) {
                            val bundle = Bundle()
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
                            u.putExtras(bundle)
                        }
                        u.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                        u.putExtras(Bundle())
                        u.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.")
                        // The link is read from task.result, so this listener expects a task whose
                        // result is a Uri.
                        u.data = (task.result as Uri?)
                        ContextHelper.startActivity(activity, u, null)
                    } else {
                        val u = Intent("android.intent.action.VIEW", task.result as Uri?)
                        // The caller's application id is passed under the browser application-id
                        // extra key before the flags are added and the activity is started.
                        u.putExtra("com.android.browser.application_id", applicationId)
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.")
                        u.addFlags(1073741824)
                        u.addFlags(268435456)
                        activity.startActivity(u)
                    }
                } else {
                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
                    zzadk.zzb(activity, applicationId)
                }
            }
        }
    }

    override fun put(k: Any?, v: ClosableRef?): ClosableRef? {
        (extra as CacheTracker).onPut(k)
        return (target as InputHandler).put(k, v)
    }

    override fun get(k: Any?): ClosableRef? {
        val c = extra as CacheTracker
        val ref = (target as InputHandler).get(k)
        // A null from the delegate is reported as a miss and returned as null; any non-null ref is
        // reported as a hit and returned as is.
        if (ref == null) {
            c.onMiss(k)
            return ref
        }
        c.onHit(k)
        return ref
    }

    override fun trimStackTrace(oldTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 frames or fewer are returned untouched.
        if (oldTrace.size <= 1024) {
            return oldTrace
        }
        val trimmers = target as Array<StackTraceTrimmer>
        var dropped = oldTrace
        // Only the first trimmer is consulted, and it receives the original trace. For example, a
        // 3000-frame trace cut to 1500 is still over 1024 and goes on to the size-limit trimmer.
        for (i in 0 until 1) {
            val trimmer = trimmers[i]
            if (dropped.size <= 1024) break
            dropped = trimmer.trimStackTrace(oldTrace)
        }
        if (dropped.size > 1024) {
            return (extra as SizeLimitTrimmer).trimStackTrace(dropped)
        }
        return dropped
    }

    override fun updateDate(milliseconds: Long) {
        when (kind) {
            // Every branch hides the hint, shows the date in its binding and emits the same
            // yyyy-MM-dd text to its fragment. Kinds other than 2 and 3 use the payment panel and
            // emit to HistoryFragment.statusFilter.
            2 -> {
                val binding = target as NestedBinding
                binding.innerBinding.hintLabel.visibility = View.GONE
                binding.innerBinding.dateText.text = DateFormatter.format(milliseconds, "yyyy-MM-dd")
                (extra as BonusCommissionListFragment).toDateState.emit(
                    DateFormatter.formatMillis(milliseconds, "yyyy-MM-dd"))
            }
            3 -> {
                val binding = target as SearchListBinding2
                binding.headerBinding.hintLabel.visibility = View.GONE
                binding.headerBinding.dateText.text = DateFormatter.format(milliseconds, "yyyy-MM-dd")
                (extra as ReferralListFragment).toDateState.emit(
                    DateFormatter.formatMillis(milliseconds, "yyyy-MM-dd"))
            }
            else -> {
                val binding = target as PaymentPanelBinding
                binding.leftBinding.hintLabel.visibility = View.GONE
                binding.leftBinding.dateText.text = DateFormatter.format(milliseconds, "yyyy-MM-dd")
                (extra as HistoryFragment).statusFilter.emit(
                    DateFormatter.formatMillis(milliseconds, "yyyy-MM-dd"))
            }
        }
    }

    fun onMessageReceived(origin: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $origin, Extras: $extras"
        // The message string is always built, but it is written only when verbose logging is
        // enabled for the FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val logName = extras.getString("name")
        // Messages without a name are ignored. A missing params bundle is replaced by an empty
        // one, so the origin check and the receiver still get a bundle.
        if (logName != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events tagged with origin "clx" go to the first receiver, all others to the second.
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                target as ClxEventReceiver?
            } else {
                extra as BreadcrumbEventReceiver?
            }
            // If the chosen slot holds null, the event is dropped without any log.
            receiver?.onEvent(params, logName)
        }
    }

    override fun accept(_void: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = target as ((View) -> Unit)?
        callback?.invoke(extra as View)
    }
}
