package app.register

import android.app.Application
import app.base.BaseViewModel
import app.manager.SessionManager
import app.repository.Repository
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.Currency
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList

/** The currency view model under the name the dispatchers give it. */
typealias BaseErrorViewModel = CurrencyViewModel

/**
 * The currency screen: the currencies of the master data (UiEventDispatcher 17) and the one
 * chosen. A tap saves the choice (ActionEventConsumer 16); a guest's app then restarts at once,
 * a signed-in user first confirms the restart.
 */
class CurrencyViewModel(
    application: Application,
    val repository: Repository,
    val sessionManager: SessionManager,
) : BaseViewModel(application) {

    // Outputs
    val currencyList: BehaviorSubject<ArrayList<Currency>> = LiveDataFactory.create()

    /** The saved currency, marked in the list. */
    val selectedCurrency: BehaviorSubject<Currency> = LiveDataFactory.create()

    /** A currency was saved by a signed-in user or by a guest. */
    val loggedInEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val loggedOutEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Asks a signed-in user to confirm the restart the new currency needs. */
    val finishEvent: Observable<Unit> get() = loggedInEvent

    /** Restarts the app with the new currency. */
    val messageEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    init {
        sessionManager.getCurrency()?.let { selectedCurrency.onNext(it) }
        subscribe(loggedOutEvent) { messageEvent.onNext(Unit) }
        subscribe(loggedInEvent) { sessionManager.getCurrency()?.let { selectedCurrency.onNext(it) } }
    }
}
