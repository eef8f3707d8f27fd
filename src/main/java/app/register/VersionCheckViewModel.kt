/*
 * Drives the version check at app start. onInput, also reachable as bindInput, sends the lifecycle
 * state and pairs each input subject with a fixed consumer. Retry and refresh both lead to
 * fetchVersion, and a valid reply lands in version. Several members at the end are getters that
 * return these same subjects under the names the screens use, so both names reach one stream.
 */
package app.register

import android.app.Application
import androidx.lifecycle.Lifecycle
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
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.JsonGetVersion
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Unit

class VersionCheckViewModel(application: Application, val repository: Repository,
    val sessionManager: SessionManager, val appsFlyerManager: AnalyticsTracker, val eventSubscribeManager: EventSubscribeManager) : BaseViewModel(application)
{

    /**
     * Supplied by the screen. onInput reads the state once and listens to each subject it returns.
     */
    interface VersionCheckInput {
        fun inputState(): Lifecycle.State?
        fun retryEvent(): PublishSubject<Unit>
        fun appOpenEvent(): PublishSubject<Unit>
        fun actionEvent(): PublishSubject<Unit>
        fun refreshEvent(): PublishSubject<Unit>
    }

    /**
     * The last accepted version reply. VersionFunction type 0 writes it only after isResponseValid
     * passes, and permissionRequestEvent returns this same subject.
     */
    val version: BehaviorSubject<JsonGetVersion> = LiveDataFactory.create()
    val appVersionName: BehaviorSubject<String> = LiveDataFactory.create()
    /**
     * Fired by HomeEventConsumer type 0 after the version name is published and open_app is
     * logged.
     */
    val openAppEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()


    fun onInput(input: VersionCheckInput) {
        val inputState = input.inputState()

        inputSubject.onNext(inputState)

        listen(input.appOpenEvent(), HomeEventConsumer(this, 0))
        listen(input.retryEvent(), StatusConsumer(this, 0))
        listen(input.actionEvent(), EventHandler(this, 21))
        listen(input.refreshEvent(), HomeEventConsumer(this, 1))
        // App-wide events go to StatusConsumer type 1, which refreshes only for two event types.
        listen(eventSubscribeManager.events, StatusConsumer(this, 1))
    }

    /**
     * Nothing in this class fires these three. messageEvent, updateEvent and permissionDeniedEvent
     * return these same subjects.
     */
    val versionEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val errorEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val finishEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /**
     * Shows loading, then asks for the android version. VersionFunction type 0 takes the reply and
     * ResponseHandler code 10 takes failures. It is reached from retryEvent via StatusConsumer
     * type 0 and from refreshEvent via HomeEventConsumer type 1.
     */
    fun fetchVersion() {
        loadingState.onNext(LoadState.DISPLAY_LOADING)

        request(ServiceBuilder.create(ApiService::class.java, 60L).getVersion("android"), VersionFunction(this, 0), FailureHandler(this, 10))
    }

    /** [onInput] under the name the splash screens call it. */
    fun bindInput(input: VersionCheckInput) = onInput(input)

    /** No currency is chosen yet: the splash screen opens the currency screen. */
    val updateEvent: PublishSubject<Unit> get() = errorEvent

    /** The server asks the signed-in user for a new password. */
    val navigateEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** All checks passed: the splash screen opens Main. */
    val messageEvent: PublishSubject<Unit> get() = versionEvent

    /** The version name the splash screen shows. */
    val versionText: BehaviorSubject<String> get() = appVersionName

    /** The version check passed: the splash screen asks for the notification permission. */
    val permissionRequestEvent: BehaviorSubject<JsonGetVersion> get() = version

    /**
     * Returns finishEvent itself, so an emission on either name reaches both sets of observers.
     */
    val permissionDeniedEvent: PublishSubject<Unit> get() = finishEvent
}
