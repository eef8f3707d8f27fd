package app.register

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.dispatch.DismissTask
import app.handlers.ResponseHandler
import app.manager.AnalyticsTracker
import app.manager.SessionManager
import app.manager.SignatureManager
import app.repository.Repository
import app.util.LiveDataFactory
import app.util.ValidationUtil
import com.evneren.amg4d.R
import com.evneren.amg4d.module.authenticate.model.SocialRegisterModel
import com.evneren.amg4d.server.response.Currency
import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.JsonRegister
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The login screen: phone and password, Facebook / Google sign-in and the WhatsApp card. A login
 * the server accepts saves the user (DismissTask 8) and opens Main, or change password when the
 * server flags it; a social account the server does not know goes on to register. The screen's
 * inputs reach it through ViewModelHandler, ViewModelCallback and ViewModelAction.
 */
class BaseErrorFragmentViewModel(
    application: Application,
    val repository: Repository,
    val sessionManager: SessionManager,
    val signatureManager: SignatureManager,
    val analyticsTracker: AnalyticsTracker,
) : BaseViewModel(application) {

    // Inputs
    /** What the fragment hands over as its input. */
    val fragmentInputEvent: BehaviorSubject<Any> = LiveDataFactory.create()
    val selectedCurrency: BehaviorSubject<Currency> = LiveDataFactory.create()
    val phoneNumber: BehaviorSubject<String> = LiveDataFactory.create("")
    val password: BehaviorSubject<String> = LiveDataFactory.create("")

    // Outputs
    val phoneValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    val passwordValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()

    /** The server's message for the phone field. */
    val phoneServerError: PublishSubject<ValidateModel> = LiveDataFactory.createEvent()

    /** The password check, shown by app.callback.CallbackDispatcher kind 6. */
    val formUpdateEvent: Observable<ValidateModel> get() = passwordValidation

    /** Signed in: DismissTask 8 saved the user. */
    val openLoginPageEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val homeEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val changePasswordEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val resetPasswordEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Opens the register form: a [SocialRegisterModel] to register that account, else Unit. */
    val registerEvent: PublishSubject<Any> = LiveDataFactory.createEvent()

    /** A link to open (the WhatsApp card). */
    val fragmentEvent: PublishSubject<String> = LiveDataFactory.createEvent()

    /** The signed nonce of a Google sign-in the screen starts. */
    val googleSignInEvent: PublishSubject<String> = LiveDataFactory.createEvent()

    init {
        subscribe(openLoginPageEvent) {
            if (sessionManager.getUserCover()?.changePasswordFlag == true) changePasswordEvent.onNext(Unit) else homeEvent.onNext(Unit)
        }
    }

    /** The WhatsApp link of the CMS contacts, if any. */
    fun whatsappLink(): String? =
        sessionManager.getCmsData()?.contactUs?.find { it?.key == "whatsapp_bot" }?.value?.takeIf { it.isNotEmpty() }

    /** Checks both fields; true when the login can be sent. */
    fun validate(): Boolean {
        ValidationUtil.show(R.string.phone_required, phoneNumber.value.orEmpty().isNotEmpty(), phoneValidation)
        ValidationUtil.show(R.string.password_required, password.value.orEmpty().isNotEmpty(), passwordValidation)
        return ValidationUtil.isAllValid(listOf(phoneValidation, passwordValidation))
    }

    /** Phone (with the country's mobile code) and password login. */
    fun login() {
        val currency = selectedCurrency.value ?: sessionManager.getCurrency()
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(
            repository.api.login(
                currency?.mobileCode.orEmpty() + phoneNumber.value.orEmpty(),
                password.value,
                sessionManager.getFcmToken(),
                sessionManager.getCurrencyCode(),
            ),
            DismissTask(this, 8),
        ) { info: ErrorInfo ->
            if (handleError(info, true)) {
                info.error?.mobile?.firstOrNull()?.let { phoneServerError.onNext(ValidateModel(isValid = false, message = it)) }
                BaseViewModel.setValidateError(passwordValidation, info.error?.password)
            }
        }
    }

    /**
     * Facebook / Google login; the signature signs email + platform. A social account the server
     * does not know (status 0, code 404) goes on to register.
     */
    fun socialLogin(model: SocialRegisterModel) {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(
            repository.api.socialLogin(
                model.id,
                model.email,
                model.name,
                model.platform,
                signatureManager.sign("${model.email}${model.platform}"),
                sessionManager.getFcmToken(),
            ),
            { response: JsonRegister ->
                if (response.status != 1 && response.code == UNKNOWN_USER) {
                    loadingState.onNext(LoadState.SUCCESS)
                    registerEvent.onNext(model)
                } else {
                    DismissTask(this, 8).invoke(response)
                }
            },
            ResponseHandler(this, 9),
        )
    }

    companion object {
        /** The code of a social login whose account the server does not know. */
        const val UNKNOWN_USER = 404
    }
}
