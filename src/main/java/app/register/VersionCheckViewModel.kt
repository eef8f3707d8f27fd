package app.register

import android.app.Application
import app.api.ApiService
import app.base.BaseViewModel
import app.base.LoadState
import app.dispatch.UiEventDispatcher as EventHandler
import app.manager.AnalyticsTracker
import app.manager.EventChannel as EventSubscribeManager
import app.manager.SessionManager
import app.handlers.ResponseHandler as FailureHandler
import app.network.ServiceFactory as ServiceBuilder
import app.repository.Repository
import app.util.InputState
import app.util.LiveDataFactory as SubjectFactory
import com.evneren.amg4d.server.response.JsonGetVersion
import kotlin.Unit

/**
 * Checks the app version on open, retry and refresh, and refreshes on certain activity results.
 */
class VersionCheckViewModel(application: Application, val repository: Repository,
    val sessionManager: SessionManager, val appsFlyerManager: AnalyticsTracker, val eventSubscribeManager: EventSubscribeManager) : BaseViewModel(application)
{

    /**
     * Events the screen supplies to drive the version check.
     */
    interface VersionCheckInput {
        fun inputState(): InputState?
        fun retryEvent(): R6.b_2<Unit>
        fun appOpenEvent(): R6.b_2<Unit>
        fun actionEvent(): R6.b_2<Unit>
        fun refreshEvent(): R6.b_2<Unit>
    }

    val version: R6.a_2<JsonGetVersion> = SubjectFactory.create()
    val appVersionName: R6.a_2<String> = SubjectFactory.create()
    val openAppEvent: R6.b_2<Unit> = SubjectFactory.createEvent()


    /**
     * Each call registers every listener again, so call it once per input.
     */
    fun onInput(input: VersionCheckInput) {
        val inputState = input.inputState()

        inputSubject.e(inputState)

        // App open runs the config update and the open_app logging. Refresh, through type 1,
        // refetches the version.
        listen(input.appOpenEvent(), HomeEventConsumer(this, 0))
        listen(input.retryEvent(), StatusConsumer(this, 0))
        listen(input.actionEvent(), EventHandler(this, 21))
        listen(input.refreshEvent(), HomeEventConsumer(this, 1))
        // App-wide events go to StatusConsumer type 1, which acts only on certain result types.
        listen(eventSubscribeManager.events, StatusConsumer(this, 1))
    }

    val versionEvent: R6.b_2<Unit> = SubjectFactory.createEvent()
    val errorEvent: R6.b_2<Unit> = SubjectFactory.createEvent()
    val finishEvent: R6.b_2<Unit> = SubjectFactory.createEvent()

    fun fetchVersion() {
        loadingState.e(LoadState.DISPLAY_LOADING)

        // The platform is passed as "android". Failures go to FailureHandler type 10.
        request(ServiceBuilder.create(ApiService::class.java, 60L).getVersion("android"), VersionFunction(this, 0), FailureHandler(this, 10))
    }

    /** [onInput] under the name the splash screens call it. */
    fun bindInput(input: VersionCheckInput) = onInput(input)

    /** No currency is chosen yet: the splash screen opens the currency screen. */
    val updateEvent: R6.b_2<Unit> get() = errorEvent

    /** The server asks the signed-in user for a new password. */
    val navigateEvent: R6.b_2<Unit> = SubjectFactory.createEvent()

    /** All checks passed: the splash screen opens Main. */
    val messageEvent: R6.b_2<Unit> get() = versionEvent

    /** The version name the splash screen shows. */
    val versionText: R6.a_2<String> get() = appVersionName

    /** The version check passed: the splash screen asks for the notification permission. */
    val permissionRequestEvent: R6.a_2<JsonGetVersion> get() = version

    val permissionDeniedEvent: R6.b_2<Unit> get() = finishEvent
}
