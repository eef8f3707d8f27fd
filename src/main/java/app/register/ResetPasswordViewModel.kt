package app.register

import android.app.Application
import app.base.BaseViewModel
import app.manager.SessionManager
import app.repository.Repository
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.Currency
import com.evneren.amg4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Unit

/**
 * This holds the inputs and outputs. ResetPasswordConsumer builds the reset request from
 * selectedCurrency and phoneNumber.
 */
class ResetPasswordViewModel(
    application: Application,
    val repo: Repository,
    val sessionManager: SessionManager,
    ) : BaseViewModel(application){

    //Input
    val selectedCurrency: BehaviorSubject<Currency> = LiveDataFactory.create()
    val phoneNumber: BehaviorSubject<String> = LiveDataFactory.create()
//Output
    val phoneValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    val resetSuccessEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** The server's word on a reset: where the new password went. */
    val resetMessage: PublishSubject<String> = LiveDataFactory.createEvent()

    /** Set when a reset cleared the signed-in user's change-password flag (DismissTask 9). */
    val isPasswordChangedEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** The screen's outputs: the chosen country (mobile code and flag), the phone check, done. */
    val inputError: Observable<Currency> get() = selectedCurrency

    val successEvent: Observable<ValidateModel> get() = phoneValidation

    /** A reset went through: the screen goes on to Main (once). */
    val messageEvent: Observable<Unit> = Observable.merge(resetSuccessEvent, isPasswordChangedEvent).take(1)

    init {
        // DismissTask 9 clears the flag on the kept user; storing it keeps it cleared after a restart.
        observe(isPasswordChangedEvent) { sessionManager.saveUserCover(sessionManager.getUserCover()) }
    }

    /**
     * A reset is reported to the user even when it succeeds ([resetMessage], shown as a toast that
     * stays while Main opens), and a successful one ends the screen through [resetSuccessEvent].
     */
    override fun checkResponse(response: RootResponse?, showMessage: Boolean): Boolean {
        val accepted = super.checkResponse(response, false)
        if (accepted) {
            response?.message?.let { resetMessage.onNext(it) }
            resetSuccessEvent.onNext(Unit)
        }
        return accepted
    }
}
