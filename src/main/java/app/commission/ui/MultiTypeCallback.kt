/*
 * Combines many unrelated callback interfaces in one class, where the integer kind and the untyped
 * target given at construction pick the branch a method takes and what target is cast to. Each
 * method casts target to the type that branch expects, so a kind and target that don't match fail
 * with ClassCastException at call time. The methods cover date text updates, value consumers,
 * dialog results, refresh triggers, Gson object creation, value providers, settings response
 * parsing and Task continuations for tokens. The static helpers build Crashlytics request headers
 * and report parameters from app info and use no instance state.
 */
package app.commission.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.callback.HttpRequest
import app.callback.HttpResponse
import app.ui.binding.FragmentBinding
import appcheck.TokenResult
import com.evneren.amg4d.module.account.ui.activity.ProfileActivity
import com.evneren.amg4d.module.bet.ui.activity.BetOneActivity
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import common.DateCallback
import common.DateFormatter
import common.RefreshCallback
import component.ContextComponent
import dialog.ResultDialog
import dialog.ResultDialogFragment
import errors.DialogException
import events.EventConsumer
import input.BindingInput
import installations.InstallationId
import logging.Logger
import provider.ValueProvider
import recaptcha.RecaptchaTokenCall
import screens.RefreshableScreen
import settings.AppInfo
import state.FallbackHolder
import support.IndexedHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class MultiTypeCallback :
    DateCallback,
    ResultDialog.OnCompleteListener,
    EventConsumer,
    RefreshCallback,
    ValueProvider,
    Continuation<Any?, Any?>,
    com.google.gson.internal.j_2<Any?> {
    /**
     * Checked by accept, triggerRefresh, f, get and then; the URL constructor always sets it to
     * 16.
     */
    @JvmField
    val kind: Int

    /**
     * Holds a binding, holder, activity, class, type, Uri, token call or URL, depending on which
     * method the instance serves.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * A null url is rejected here, so parseSettingsResponse gets a URL to put in its log messages.
     */
    constructor(url: String?, input: BindingInput?) {
        kind = 16
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        target = url
    }

    private fun noOpOne() {}

    private fun noOpTwo() {}

    private fun noOpThree() {}

    /**
     * The shimmer is hidden before the text is set, so the loading placeholder gives way to the
     * date. For example, a date on the fifth of March shows as 2024-03-05 in yyyy-MM-dd form.
     */
    override fun updateDateText(date: Long) {
        (target as FragmentBinding).innerCommission.fromDateShimmer.visibility = View.GONE
        (target as FragmentBinding).innerCommission.fromDateTextView.text =
            DateFormatter.format(date, "yyyy-MM-dd")
    }

    /**
     * With kind 2, p1 is ignored and the holder goes back to its default value; every other kind
     * treats target as a one-argument function and passes p1 on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(p1: Any?) {
        when (kind) {
            2 -> {
                // on error, fall back to the initial value
                val holder = target as FallbackHolder
                holder.value = holder.defaultValue
            }

            else -> {
                (target as (Any?) -> Any?).invoke(p1)
            }
        }
    }

    override fun finishWithResult(
        bundle: Bundle?,
        error: DialogException?,
    ) {
        // If the fragment is detached, activity is null and no result is set. A null bundle
        // finishes with an intent with no extras; an error finishes with RESULT_CANCELED.
        val a = (target as ResultDialogFragment).activity
        if (a != null) {
            val intent = Intent().apply { putExtras(bundle ?: Bundle()) }
            a.setResult(if (error == null) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
            a.finish()
        }
    }

    /**
     * Kind 3 emits on a BetOneActivity and kind 4 on a RefreshableScreen; every other kind,
     * including 0, assumes a ProfileActivity.
     */
    override fun triggerRefresh() {
        when (kind) {
            3 -> (target as BetOneActivity).refreshTrigger.emit(Unit)
            4 -> (target as RefreshableScreen).refreshTrigger.emit(Unit)
            else -> (target as ProfileActivity).refreshTrigger.emit(Unit)
        }
    }

    /**
     * With kind 11, target is a class handed to the Gson helper, and any failure is rethrown as a
     * RuntimeException that keeps the cause. Other kinds build an empty EnumMap from a
     * parameterized type: EnumMap<Color, String> gives the key class Color. A raw EnumMap type, or
     * one whose key argument is a wildcard or type variable, throws Gson's j_2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun f(): Any? {
        when (kind) {
            11 -> {
                val type = target as Class<*>
                try {
                    return com.google.gson.internal.p_2.a.a(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e,
                    )
                }
            }

            else -> {
                val mapType = target as Type
                if (mapType !is ParameterizedType) {
                    throw com.google.gson.j_2("Invalid EnumMap type: " + mapType.toString())
                }
                val keyType = mapType.actualTypeArguments[0]
                if (keyType !is Class<*>) {
                    throw com.google.gson.j_2("Invalid EnumMap type: " + mapType.toString())
                }
                // The cast only satisfies EnumMap's type bound; the map is keyed by the actual class.
                return EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
            }
        }
    }

    override fun noOp() {}

    /**
     * With kind 5, target must itself be a MultiTypeCallback whose target is a Context, and each
     * call builds a new ContextComponent; every other kind returns target as it is.
     */
    override fun get(): Any? {
        return if (kind == 5) ContextComponent(
            (target as MultiTypeCallback).target as Context,
            BindingInput(),
            IndexedHandler(22),
        ) else target
    }

    /**
     * Statuses 200 through 203 count as success and their body is parsed as JSON. A body that
     * can't be parsed is logged and gives null. Any other status, such as 204 or 500, also gives
     * null, and its error is written to the Android log only when the logger allows ERROR level.
     */
    fun parseSettingsResponse(response: HttpResponse): JSONObject? {
        val url = target as String?
        val code: Int = response.code
        val logger = Logger.instance
        logger.debug("Settings response code was: $code")
        val requestSuccess = code == HttpURLConnection.HTTP_OK
                || code == HttpURLConnection.HTTP_CREATED
                || code == HttpURLConnection.HTTP_ACCEPTED
                || code == HttpURLConnection.HTTP_NOT_AUTHORITATIVE
        if (requestSuccess) {
            val body = response.body as String?
            return try {
                val jsonObj = JSONObject(body)
                jsonObj
            } catch (e: Exception) {
                logger.error("Failed to parse settings JSON from $url", e)
                logger.error("Settings response $body", null)
                null
            }
        }
        val message = "Settings request failed; (status: $code) from $url"
        if (logger.isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", message, null)
        }
        return null
    }

    /**
     * With kind 9, target is a Uri that is rebuilt either way. On success it gets a token
     * fragment, and on failure it comes back without one. Other kinds pass a token to the token
     * call and return whatever withToken returns.
     */
    override fun then(task: Task<Any?>): Any? {
        return if (kind == 9) {
            val uri = target as Uri
            uri.buildUpon().apply {
                if (task.isSuccessful) {
                    val result = task.result as TokenResult
                    if (result.error() != null) {
                        Log.w(
                            "RecaptchaActivity",
                            "Error getting App Check token; using placeholder token instead. Error: " + result.error()
                                .toString(),
                        )
                    }
                    // The token is added even when the result reports an error, which is only
                    // logged as a warning. Uri.Builder.fragment replaces any fragment the Uri
                    // already had.
                    fragment("fac=" + result.token())
                }
                else {
                    Log.e(
                        "RecaptchaActivity",
                        "Unexpected error getting App Check token: " + task.exception!!.message,
                    )
                }
            }.build()
        }
        else {
            val tokenCall = target as RecaptchaTokenCall
            if (!task.isSuccessful) {
                Log.e(
                    "RecaptchaCallWrapper",
                    "Failed to get Recaptcha token, error - ${
                        Preconditions.checkNotNull(
                            task.exception,
                        ).message
                    }\n\n Failing open with a fake token.",
                )
                // If the task failed, the token call gets this fixed string in place of a real
                // token.
                tokenCall.withToken("NO_RECAPTCHA")
            }
            else {
                tokenCall.withToken(task.result as String)
            }
        }
    }

    companion object {
        /**
         * The client type, client version and Accept headers are always set. The Google app id,
         * device model, OS build, OS display and installation id headers are added only when their
         * value is non-null. The installation id comes from casting the provider's fetchId result
         * to InstallationId.
         */
        @JvmStatic
        fun addCrashlyticsHeaders(
            httpRequest: HttpRequest,
            appData: AppInfo,
        ) {
            val googleAppId = appData.googleAppId
            if (googleAppId != null) {
                httpRequest.header("X-CRASHLYTICS-GOOGLE-APP-ID", googleAppId)
            }
            httpRequest.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            httpRequest.header("X-CRASHLYTICS-API-CLIENT-VERSION", "19.4.0")
            httpRequest.header("Accept", "application/json")
            val deviceModel = appData.deviceModel
            if (deviceModel != null) {
                httpRequest.header("X-CRASHLYTICS-DEVICE-MODEL", deviceModel)
            }
            val osBuildVersion = appData.osBuildVersion
            if (osBuildVersion != null) {
                httpRequest.header("X-CRASHLYTICS-OS-BUILD-VERSION", osBuildVersion)
            }
            val osDisplayVersion = appData.osDisplayVersion
            if (osDisplayVersion != null) {
                httpRequest.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", osDisplayVersion)
            }
            val installationId = (appData.installationIdProvider.fetchId() as InstallationId).id
            if (installationId != null) {
                httpRequest.header("X-CRASHLYTICS-INSTALLATION-ID", installationId)
            }
        }

        @JvmStatic
        fun createReportParams(appData: AppInfo): HashMap<String, String?> {
            val reportData: HashMap<String, String?> = HashMap()
            reportData["build_version"] = appData.buildVersion
            reportData["display_version"] = appData.displayVersion
            reportData["source"] = appData.source.toString()
            val instanceId = appData.instanceId
            if (!TextUtils.isEmpty(instanceId)) {
                reportData["instance"] = instanceId
            }
            return reportData
        }
    }
}
