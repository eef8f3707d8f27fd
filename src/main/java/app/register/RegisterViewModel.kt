package app.register

import android.app.Application
import android.os.CountDownTimer
import app.api.ApiService
import app.base.BaseViewModel
import app.base.LoadState
import app.manager.AnalyticsTracker
import app.manager.SessionManager
import app.manager.SignatureManager
import app.network.ServiceFactory as ServiceBuilder
import app.repository.Repository
import app.util.LiveDataFactory
import app.util.ValidationUtil
import com.evneren.amg4d.base.BaseWebViewModel
import com.evneren.amg4d.common.data.AppsFlyerData
import com.evneren.amg4d.module.authenticate.model.SocialRegisterModel
import com.evneren.amg4d.server.body.RegisterParams
import com.evneren.amg4d.server.body.RegisterSocialParams
import com.evneren.amg4d.server.body.RegisterVerifyOtpParams
import com.evneren.amg4d.server.response.Currency
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.HashMap
import kotlin.Unit

/**
 * View model for the registration screen. It holds the form inputs, the validation outputs and
 * one-shot events, and it sends the social register, OTP and register requests.
 */
class RegisterViewModel(
    application: Application,
    val repository: Repository,
    val sessionManager: SessionManager,
    val signatureManager: SignatureManager,
    val appsFlyerManager: AnalyticsTracker,
) : BaseViewModel(application) {


    // ************ Input ************ ///
    val phoneNumber: BehaviorSubject<String> = LiveDataFactory.create()
    val selectedCurrency: BehaviorSubject<Currency> = LiveDataFactory.create()
    val email: BehaviorSubject<String> = LiveDataFactory.create()
    val password: BehaviorSubject<String> = LiveDataFactory.create()
    val fullName: BehaviorSubject<String> = LiveDataFactory.create()
    val referralCode: BehaviorSubject<String> = LiveDataFactory.create()
    val birthday: BehaviorSubject<String> = LiveDataFactory.create()

    val promoCode: BehaviorSubject<String> = LiveDataFactory.create()

    val birthMonth: BehaviorSubject<String> = LiveDataFactory.create()
    val birthYear: BehaviorSubject<String> = LiveDataFactory.create()
    val countdownTimer: BehaviorSubject<CountDownTimer> = LiveDataFactory.create()
    val otpCode: BehaviorSubject<String> = LiveDataFactory.create()
    ///**********************************///


    // ************ Output ************ ///
    val loadingFlag: BehaviorSubject<Boolean> = LiveDataFactory.create(false)
    val enabledFlag: BehaviorSubject<Boolean> = LiveDataFactory.create(true)

    val fullNameValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    val emailValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    val phoneValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()

    val birthValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()

    val emailOrPhoneValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    val otpValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    ///**********************************///


    // ************ Subject ************ ///
    val phoneNumberEvent: PublishSubject<String> = LiveDataFactory.createEvent()
    val registerSuccessEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val webViewEvent: PublishSubject<BaseWebViewModel> = LiveDataFactory.createEvent()
    val otpSentEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    ///**********************************///
    val errorMessageEvent: PublishSubject<String> = LiveDataFactory.createEvent()

    // ************ Form fields the register screen adds ************ ///
    val confirmPassword: BehaviorSubject<String> = LiveDataFactory.create()

    /** The OTP the user typed (the same subject as otpCode). */
    val otp: BehaviorSubject<String> = otpCode

    /** Set from an affiliate link: the group to join and the referral code, which then is fixed. */
    val affiliateGroupId: BehaviorSubject<String> = LiveDataFactory.create()
    val affiliateRefCode: BehaviorSubject<String> = LiveDataFactory.create()

    val passwordValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    val confirmPasswordValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    val referralValidation: BehaviorSubject<ValidateModel> = LiveDataFactory.create()

    /** Whether the chosen country verifies the phone by OTP; the OTP field shows only then. */
    val verifyOtpRequired: BehaviorSubject<Boolean> = LiveDataFactory.create(false)

    /** The code the server puts before the OTP it sent. */
    val verifyPrefix: BehaviorSubject<String> = LiveDataFactory.create()

    /** The seconds left before a new OTP can be asked for; empty when one can. */
    val countdownText: BehaviorSubject<String> = LiveDataFactory.create("")

    /** Whether the CMS names a WhatsApp bot (its card shows only then). */
    val whatsappBotAvailable: BehaviorSubject<Boolean> = LiveDataFactory.create(false)

    /** A WhatsApp link to open (the bot, or the OTP chat). */
    val whatsappLinkEvent: PublishSubject<String> = LiveDataFactory.createEvent()

    /** The signed nonce of a Google sign-in the screen starts. */
    val signatureEvent: PublishSubject<String> = LiveDataFactory.createEvent()

    /** Asks the screen to start the Facebook sign-in. */
    val submitEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    ///**********************************///

    /** Registers with a Facebook or Google account (the name the token callback uses). */
    fun socialRegister(passRegister: SocialRegisterModel) = registerSocial(passRegister)



    fun registerSocial(passRegister:SocialRegisterModel){
        val params = RegisterSocialParams()
        params.socialId = passRegister.socialId
        params.email = passRegister.email
        params.firstName = passRegister.name
        params.platform = passRegister.platform
        // The signed text is the email followed by the platform, with no separator. Changing the
        // order or the format changes the signature.
        params.signature = signatureManager.sign("${params.email}${params.platform}")


        // The loading state is set before the request goes out, so progress shows while the call
        // runs.
        loadingState.onNext(LoadState.DISPLAY_LOADING)

        request(ServiceBuilder.create(ApiService::class.java, 60L).registerSocial(params),
            BindingObserver(this, 0), RegisterFailureHandler(this, 1)
        )

    }
    fun verifyOtp() { // action verify otp api
        val currency = sessionManager.getCurrency()

        val params = RegisterVerifyOtpParams()
        params.phone = phoneNumber.value
        // If no currency is stored, toString() on null gives the text "null", and that text is
        // sent.
        params.currency = currency?.currency.toString()

        loadingState.onNext(LoadState.DISPLAY_LOADING)

        request(ServiceBuilder.create(ApiService::class.java, 60L).registerVerifyOtp(params),
            SendOtpResponseHandler(this, 0), RegisterFailureHandler(this, 0)
        )
    }

    fun register() { // action get data from register api

        val params = RegisterParams()

        params.fullName = fullName.value
        params.phone = phoneNumber.value
        params.email = email.value
        params.password = password.value
        params.signature = signatureManager.sign(email.value.run { "$this${phoneNumber.value}" })
        params.countryCode = selectedCurrency.value?.mobileCode
        params.currency = sessionManager.getCurrencyCode()

        // Only year and month are sent, for example "1990-05". No day is included.
        params.birthday = "${birthYear.value}-${birthMonth.value}"
        if (birthYear.value == null) params.birthday = null
        params.otp = otp.value?.takeIf { it.isNotEmpty() }

        val refCode = referralCode.value
        // The referral and promo codes are set only when they are non-empty, so a blank field
        // leaves the params default in place.
        if (!refCode.isNullOrEmpty()) {
            params.referralCode = referralCode.value
        }

        val promoCodeValue = promoCode.value
        if (!promoCodeValue.isNullOrEmpty()) {
            params.promoCode = promoCode.value
        }


        // AppsFlyer "register" event
        val map = HashMap<String, String>()
        val currency = appsFlyerManager.sessionManager.getCurrency()
        // Every value goes through toString(), so a missing field is logged as "null" instead of
        // being left out.
        map["amg4d_currency"] = currency?.currency.toString()
        map["amg4d_full_name"] = params.fullName.toString()
        map["amg4d_phone_number"] = params.phone.toString()
        map["amg4d_email"] = params.email.toString()
        map["amg4d_birthday"] = params.birthday.toString()
        map["amg4d_country_code"] = params.countryCode.toString()
        // The event is logged before the request is sent, so it is recorded even when registration
        // fails.
        appsFlyerManager.logEvent(AppsFlyerData("register", map))

        loadingState.onNext(LoadState.DISPLAY_LOADING)

        request(ServiceBuilder.create(ApiService::class.java, 60L).register(params), BindingObserver(this, 1), SendOtpResponseHandler(this, 1))
    }

    /**
     * Each call subscribes another consumer to the phone non-empty check. The returned value
     * depends only on phoneValidation.
     */
    fun isSubmitEnabled(): Boolean {

        observe(phoneNumber.map {
            it.isNotEmpty()
        }, RegisterInputConsumer(this, 2))

        return ValidationUtil.isAllValid(
            listOf(phoneValidation)
        )
    }
}
