package app.settings.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.api.ApiService
import app.base.BaseViewModel
import app.base.LoadState
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.manager.SessionManager
import app.network.ServiceFactory
import app.settings.LauncherIcons
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.base.BaseWebViewModel
import com.evneren.amg4d.base.DialogMessageModel
import com.evneren.amg4d.server.response.AppVersionCover
import com.evneren.amg4d.server.response.Currency
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

/**
 * The settings page: what its rows show (language, version, currency, app icon, notifications)
 * and what a tap on each row leads to. Pages that need a signed-in user ask for the login first.
 */
class SettingsViewModel(
    application: Application,
    val sessionManager: SessionManager,
    val eventChannel: EventChannel,
) : BaseViewModel(application) {

    /** The activity that shows the page; its context answers the notification check. */
    val hostEvent: R6.a_2<Any> = LiveDataFactory.create()

    val onBackPressed = BackPressEvent()

    val language: R6.a_2<String> = LiveDataFactory.create()
    val versionName: R6.a_2<String> = LiveDataFactory.create()
    val currencyIcon: R6.a_2<Currency> = LiveDataFactory.create()

    /** The drawable of the launcher icon in use. */
    val appIcon: R6.a_2<Int> = LiveDataFactory.create()
    val notificationEnabled: R6.a_2<Boolean> = LiveDataFactory.create()

    val openHowToEarn: R6.b_2<Unit> = LiveDataFactory.createEvent()
    val openChangePassword: R6.b_2<Unit> = LiveDataFactory.createEvent()
    val showCurrency: R6.b_2<Unit> = LiveDataFactory.createEvent()
    val showLanguage: R6.b_2<Unit> = LiveDataFactory.createEvent()
    val openPrivacyPolicy: R6.b_2<BaseWebViewModel> = LiveDataFactory.createEvent()
    val openTermCondition: R6.b_2<BaseWebViewModel> = LiveDataFactory.createEvent()
    val openAboutUs: R6.b_2<BaseWebViewModel> = LiveDataFactory.createEvent()
    val openContactUs: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** The cache was emptied. */
    val clearCache: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** A newer version than this one is out. */
    val versionUpdate: R6.b_2<AppVersionCover> = LiveDataFactory.createEvent()
    val openTroubleshootNotification: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** Asks the page to confirm the logout. */
    val logout: R6.b_2<Unit> = LiveDataFactory.createEvent()
    val openBlog: R6.b_2<Unit> = LiveDataFactory.createEvent()
    val changeAppIcon: R6.b_2<Unit> = LiveDataFactory.createEvent()
    val changeDisplay: R6.b_2<Unit> = LiveDataFactory.createEvent()

    private val context: Context get() = getApplication()

    /** Feeds [source] to [consumer] for as long as this view model lives. */
    fun <T : Any> connect(source: Observable<T>, consumer: Consumer<in T>) = subscribe(source, consumer)

    /** Reads again what the rows show; the page does this each time it comes back. */
    fun refreshState() {
        val id = sessionManager.getLanguage()
        language.e(Locale(id).getDisplayLanguage(Locale(id)).replaceFirstChar { it.titlecase(Locale(id)) })
        versionName.e(currentVersionName())
        sessionManager.getCurrency()?.let { currencyIcon.e(it) }
        appIcon.e(LauncherIcons.icons[LauncherIcons.currentIndex(context)])
        notificationEnabled.e(isNotificationOn())
    }

    fun onHowToEarn() = openHowToEarn.e(Unit)

    fun onChangePassword() {
        if (requireLogin()) openChangePassword.e(Unit)
    }

    fun onCurrency() = showCurrency.e(Unit)

    fun onLanguage() = showLanguage.e(Unit)

    fun onPrivacyPolicy() = openPage(linkOf("privacy_policy_url"), R.string.setting_privacy_policy, openPrivacyPolicy)

    fun onTermCondition() =
        openPage(sessionManager.getCmsData()?.termsUrl ?: linkOf("terms_url"), R.string.terms_and_conditions, openTermCondition)

    fun onAboutUs() = openPage(linkOf("about_us_url"), R.string.setting_about_us, openAboutUs)

    fun onContactUs() = openContactUs.e(Unit)

    fun onBlog() = openBlog.e(Unit)

    fun onChangeAppIcon() = changeAppIcon.e(Unit)

    fun onChangeDisplay() = changeDisplay.e(Unit)

    fun onTroubleshootNotification() = openTroubleshootNotification.e(Unit)

    /** Empties the app's cache folders. */
    fun onClearCache() {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        clearCache.e(Unit)
    }

    /** Push messages show unless the user switched them off here. */
    fun onToggleNotification() {
        val on = !isNotificationOn()
        sessionManager.preference.save(on.toString(), NOTIFICATION_KEY)
        notificationEnabled.e(on)
    }

    /** Asks the server for the latest version and offers it when it is newer than this one. */
    fun onVersionUpdate() {
        loadingState.e(LoadState.DISPLAY_LOADING)
        request(ServiceFactory.create(ApiService::class.java, 60L).getVersion("android"), { response ->
            if (checkResponse(response)) {
                val latest = response.data
                if (latest != null && (latest.versionCode ?: 0) > currentVersionCode()) {
                    versionUpdate.e(latest)
                } else {
                    dialogMessage.e(DialogMessageModel(R.string.update_latest, currentVersionName()))
                }
            }
        }, { handleErrorInfo(it, true) })
    }

    fun onLogout() {
        if (requireLogin()) logout.e(Unit)
    }

    /** The logout was confirmed: the server forgets the session, then this phone does. */
    fun onLogoutConfirmed() {
        loadingState.e(LoadState.DISPLAY_LOADING)
        request(ServiceFactory.create(ApiService::class.java, 60L).logout(), { signOut() }, { signOut() })
    }

    private fun signOut() {
        loadingState.e(LoadState.SUCCESS)
        sessionManager.logout()
        eventChannel.post(ActivityResultEvent(EventType.UPDATE_PROFILE))
        eventChannel.post(ActivityResultEvent(EventType.UPDATE_HOME))
        dialogMessage.e(DialogMessageModel(R.string.logout_done))
        refreshState()
    }

    /** True for a signed-in user; otherwise the login is asked for. */
    private fun requireLogin(): Boolean {
        if (!sessionManager.getUserCover()?.accessToken.isNullOrEmpty()) return true
        eventChannel.post(ActivityResultEvent(EventType.NAVIGATE_LOGIN))
        return false
    }

    private fun openPage(url: String?, titleRes: Int, target: R6.b_2<BaseWebViewModel>) {
        if (url.isNullOrEmpty()) {
            dialogMessage.e(DialogMessageModel(R.string.page_not_available))
        } else {
            target.e(BaseWebViewModel(nameRes = titleRes, url = url))
        }
    }

    private fun linkOf(key: String): String? = sessionManager.getOtherList().find { it?.key == key }?.url

    private fun isNotificationOn(): Boolean {
        val host = hostEvent.l() as? Context ?: context
        val allowed = NotificationManagerCompat.from(host).areNotificationsEnabled()
        return allowed && sessionManager.preference.getString(NOTIFICATION_KEY) != false.toString()
    }

    private fun currentVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @Suppress("DEPRECATION")
    private fun currentVersionCode(): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
    }

    companion object {
        /** "false" when the user switched push messages off. */
        const val NOTIFICATION_KEY = "NOTIFICATION"
    }
}
