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
import app.util.LiveDataFactory as SubjectFactory
import app.util.ValidationUtil
import com.evneren.amg4d.base.BaseWebViewModel
import com.evneren.amg4d.common.data.AppsFlyerData
import com.evneren.amg4d.module.authenticate.model.SocialRegisterModel
import com.evneren.amg4d.server.body.RegisterParams
import com.evneren.amg4d.server.body.RegisterSocialParams
import com.evneren.amg4d.server.body.RegisterVerifyOtpParams
import com.evneren.amg4d.server.response.Currency
import com.evneren.amg4d.util.ValidateModel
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
    val phoneNumber: R6.a_2<String> = SubjectFactory.create()
    val selectedCurrency: R6.a_2<Currency> = SubjectFactory.create()
    val email: R6.a_2<String> = SubjectFactory.create()
    val password: R6.a_2<String> = SubjectFactory.create()
    val fullName: R6.a_2<String> = SubjectFactory.create()
    val referralCode: R6.a_2<String> = SubjectFactory.create()
    val birthday: R6.a_2<String> = SubjectFactory.create()

    val promoCode: R6.a_2<String> = SubjectFactory.create()

    val birthMonth: R6.a_2<String> = SubjectFactory.create()
    val birthYear: R6.a_2<String> = SubjectFactory.create()
    val countdownTimer: R6.a_2<CountDownTimer> = SubjectFactory.create()
    val otpCode: R6.a_2<String> = SubjectFactory.create()
    ///**********************************///


    // ************ Output ************ ///
    val loadingFlag: R6.a_2<Boolean> = SubjectFactory.createDefault(false)
    val enabledFlag: R6.a_2<Boolean> = SubjectFactory.createDefault(true)

    val fullNameValidation: R6.a_2<ValidateModel> = SubjectFactory.create()
    val emailValidation: R6.a_2<ValidateModel> = SubjectFactory.create()
    val phoneValidation: R6.a_2<ValidateModel> = SubjectFactory.create()

    val birthValidation: R6.a_2<ValidateModel> = SubjectFactory.create()

    val emailOrPhoneValidation: R6.a_2<ValidateModel> = SubjectFactory.create()
    val otpValidation: R6.a_2<ValidateModel> = SubjectFactory.create()
    ///**********************************///


    // ************ Subject ************ ///
    val phoneNumberEvent: R6.b_2<String> = SubjectFactory.createEvent()
    val registerSuccessEvent: R6.b_2<Unit> = SubjectFactory.createEvent()
    val webViewEvent: R6.b_2<BaseWebViewModel> = SubjectFactory.createEvent()
    val otpSentEvent: R6.b_2<Unit> = SubjectFactory.createEvent()
    ///**********************************///
    val errorMessageEvent: R6.b_2<String> = SubjectFactory.createEvent()

    // ************ Form fields the register screen adds ************ ///
    val confirmPassword: R6.a_2<String> = SubjectFactory.create()

    /** The OTP the user typed (the same subject as otpCode). */
    val otp: R6.a_2<String> = otpCode

    /** The promo code field's text, as the screen's text input hands it over. */
    val textInput: R6.a_2<String> = promoCode

    /** Set from an affiliate link: the group to join and the referral code, which then is fixed. */
    val affiliateGroupId: R6.a_2<String> = SubjectFactory.create()
    val affiliateRefCode: R6.a_2<String> = SubjectFactory.create()

    val passwordValidation: R6.a_2<ValidateModel> = SubjectFactory.create()
    val confirmPasswordValidation: R6.a_2<ValidateModel> = SubjectFactory.create()
    val referralValidation: R6.a_2<ValidateModel> = SubjectFactory.create()

    /** Whether the chosen country verifies the phone by OTP; the OTP field shows only then. */
    val verifyOtpRequired: R6.a_2<Boolean> = SubjectFactory.createDefault(false)

    /** An OTP is only required (an empty one refused) where the country verifies by OTP. */
    val fieldRequired: R6.a_2<Boolean> = verifyOtpRequired

    /** The code the server puts before the OTP it sent. */
    val verifyPrefix: R6.a_2<String> = SubjectFactory.create()

    /** The seconds left before a new OTP can be asked for; empty when one can. */
    val countdownText: R6.a_2<String> = SubjectFactory.createDefault("")

    /** Whether the CMS names a WhatsApp bot (its card shows only then). */
    val whatsappBotAvailable: R6.a_2<Boolean> = SubjectFactory.createDefault(false)

    /** A WhatsApp link to open (the bot, or the OTP chat). */
    val whatsappLinkEvent: R6.b_2<String> = SubjectFactory.createEvent()

    /** The signed nonce of a Google sign-in the screen starts. */
    val signatureEvent: R6.b_2<String> = SubjectFactory.createEvent()

    /** Asks the screen to start the Facebook sign-in. */
    val submitEvent: R6.b_2<Unit> = SubjectFactory.createEvent()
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
        loadingState.e(LoadState.DISPLAY_LOADING)

        request(ServiceBuilder.create(ApiService::class.java, 60L).registerSocial(params),
            BindingObserver(this, 0), RegisterFailureHandler(this, 1)
        )

    }
    fun verifyOtp() { // action verify otp api
        val currency = sessionManager.getCurrency()

        val params = RegisterVerifyOtpParams()
        params.phone = phoneNumber.l()
        // If no currency is stored, toString() on null gives the text "null", and that text is
        // sent.
        params.currency = currency?.currency.toString()

        loadingState.e(LoadState.DISPLAY_LOADING)

        request(ServiceBuilder.create(ApiService::class.java, 60L).registerVerifyOtp(params),
            SendOtpResponseHandler(this, 0), RegisterFailureHandler(this, 0)
        )
    }

    fun register() { // action get data from register api

        val params = RegisterParams()

        params.fullName = fullName.l()
        params.phone = phoneNumber.l()
        params.email = email.l()
        params.password = password.l()
        params.signature = signatureManager.sign(email.l().run { "$this${phoneNumber.l()}" })
        params.countryCode = selectedCurrency.l()?.mobileCode
        params.currency = sessionManager.getCurrencyCode()

        // Only year and month are sent, for example "1990-05". No day is included.
        params.birthday = "${birthYear.l()}-${birthMonth.l()}"
        if (birthYear.l() == null) params.birthday = null
        params.otp = otp.l()?.takeIf { it.isNotEmpty() }

        val refCode = referralCode.l()
        // The referral and promo codes are set only when they are non-empty, so a blank field
        // leaves the params default in place.
        if (!refCode.isNullOrEmpty()) {
            params.referralCode = referralCode.l()
        }

        val promoCodeValue = promoCode.l()
        if (!promoCodeValue.isNullOrEmpty()) {
            params.promoCode = promoCode.l()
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

        loadingState.e(LoadState.DISPLAY_LOADING)

        request(ServiceBuilder.create(ApiService::class.java, 60L).register(params), BindingObserver(this, 1), SendOtpResponseHandler(this, 1))
    }

    /**
     * Each call subscribes another consumer to the phone non-empty check. The returned value
     * depends only on phoneValidation.
     */
    fun isSubmitEnabled(): Boolean {

        observe(phoneNumber.f {
            it.isNotEmpty()
        }, RegisterInputConsumer(this, 2))

        return ValidationUtil.isAllValid(
            listOf(phoneValidation)
        )
    }
}
