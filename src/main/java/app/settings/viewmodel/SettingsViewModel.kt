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
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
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
    val hostEvent: BehaviorSubject<Any> = LiveDataFactory.create()

    val onBackPressed = BackPressEvent()

    val language: BehaviorSubject<String> = LiveDataFactory.create()
    val versionName: BehaviorSubject<String> = LiveDataFactory.create()
    val currencyIcon: BehaviorSubject<Currency> = LiveDataFactory.create()

    /** The drawable of the launcher icon in use. */
    val appIcon: BehaviorSubject<Int> = LiveDataFactory.create()
    val notificationEnabled: BehaviorSubject<Boolean> = LiveDataFactory.create()

    val openHowToEarn: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val openChangePassword: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val showCurrency: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val showLanguage: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val openPrivacyPolicy: PublishSubject<BaseWebViewModel> = LiveDataFactory.createEvent()
    val openTermCondition: PublishSubject<BaseWebViewModel> = LiveDataFactory.createEvent()
    val openAboutUs: PublishSubject<BaseWebViewModel> = LiveDataFactory.createEvent()
    val openContactUs: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** The cache was emptied. */
    val clearCache: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** A newer version than this one is out. */
    val versionUpdate: PublishSubject<AppVersionCover> = LiveDataFactory.createEvent()
    val openTroubleshootNotification: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Asks the page to confirm the logout. */
    val logout: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val openBlog: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val changeAppIcon: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val changeDisplay: PublishSubject<Unit> = LiveDataFactory.createEvent()

    private val context: Context get() = getApplication()

    /** Feeds [source] to [consumer] for as long as this view model lives. */
    fun <T : Any> connect(source: Observable<T>, consumer: Consumer<in T>) = subscribe(source, consumer)

    /** Reads again what the rows show; the page does this each time it comes back. */
    fun refreshState() {
        val id = sessionManager.getLanguage()
        language.onNext(Locale(id).getDisplayLanguage(Locale(id)).replaceFirstChar { it.titlecase(Locale(id)) })
        versionName.onNext(currentVersionName())
        sessionManager.getCurrency()?.let { currencyIcon.onNext(it) }
        appIcon.onNext(LauncherIcons.icons[LauncherIcons.currentIndex(context)])
        notificationEnabled.onNext(isNotificationOn())
    }

    fun onHowToEarn() = openHowToEarn.onNext(Unit)

    fun onChangePassword() {
        if (requireLogin()) openChangePassword.onNext(Unit)
    }

    fun onCurrency() = showCurrency.onNext(Unit)

    fun onLanguage() = showLanguage.onNext(Unit)

    fun onPrivacyPolicy() = openPage(linkOf("privacy_policy_url"), R.string.setting_privacy_policy, openPrivacyPolicy)

    fun onTermCondition() =
        openPage(sessionManager.getCmsData()?.termsUrl ?: linkOf("terms_url"), R.string.terms_and_conditions, openTermCondition)

    fun onAboutUs() = openPage(linkOf("about_us_url"), R.string.setting_about_us, openAboutUs)

    fun onContactUs() = openContactUs.onNext(Unit)

    fun onBlog() = openBlog.onNext(Unit)

    fun onChangeAppIcon() = changeAppIcon.onNext(Unit)

    fun onChangeDisplay() = changeDisplay.onNext(Unit)

    fun onTroubleshootNotification() = openTroubleshootNotification.onNext(Unit)

    /** Empties the app's cache folders. */
    fun onClearCache() {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        clearCache.onNext(Unit)
    }

    /** Push messages show unless the user switched them off here. */
    fun onToggleNotification() {
        val on = !isNotificationOn()
        sessionManager.preference.save(on.toString(), NOTIFICATION_KEY)
        notificationEnabled.onNext(on)
    }

    /** Asks the server for the latest version and offers it when it is newer than this one. */
    fun onVersionUpdate() {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(ServiceFactory.create(ApiService::class.java, 60L).getVersion("android"), { response ->
            if (checkResponse(response)) {
                val latest = response.data
                if (latest != null && (latest.versionCode ?: 0) > currentVersionCode()) {
                    versionUpdate.onNext(latest)
                } else {
                    dialogMessage.onNext(DialogMessageModel(R.string.update_latest, currentVersionName()))
                }
            }
        }, { handleErrorInfo(it, true) })
    }

    fun onLogout() {
        if (requireLogin()) logout.onNext(Unit)
    }

    /** The logout was confirmed: the server forgets the session, then this phone does. */
    fun onLogoutConfirmed() {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(ServiceFactory.create(ApiService::class.java, 60L).logout(), { signOut() }, { signOut() })
    }

    private fun signOut() {
        loadingState.onNext(LoadState.SUCCESS)
        sessionManager.logout()
        eventChannel.post(ActivityResultEvent(EventType.UPDATE_PROFILE))
        eventChannel.post(ActivityResultEvent(EventType.UPDATE_HOME))
        dialogMessage.onNext(DialogMessageModel(R.string.logout_done))
        refreshState()
    }

    /** True for a signed-in user; otherwise the login is asked for. */
    private fun requireLogin(): Boolean {
        if (!sessionManager.getUserCover()?.accessToken.isNullOrEmpty()) return true
        eventChannel.post(ActivityResultEvent(EventType.NAVIGATE_LOGIN))
        return false
    }

    private fun openPage(url: String?, titleRes: Int, target: PublishSubject<BaseWebViewModel>) {
        if (url.isNullOrEmpty()) {
            dialogMessage.onNext(DialogMessageModel(R.string.page_not_available))
        } else {
            target.onNext(BaseWebViewModel(nameRes = titleRes, url = url))
        }
    }

    private fun linkOf(key: String): String? = sessionManager.getOtherList().find { it?.key == key }?.url

    private fun isNotificationOn(): Boolean {
        val host = hostEvent.value as? Context ?: context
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
