/*
 * Binds the register form's text changes and clicks as streams into RegisterViewModel through
 * kind-numbered consumers. It also binds the view model's outputs back onto fields, visibility,
 * dialogs and started activities. Facebook and Google sign-in results re-enter the same input path
 * through socialRegisterEvent and socialErrorEvent, so an account from the arguments and one from
 * a live sign-in are handled alike. The order matters: the SDK starts before inflation, and inputs
 * are subscribed before the start event and the argument values are pushed.
 */
package login

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingFragment
import app.dispatch.ActionEventConsumer
import app.dispatch.InputCommitDispatcher
import app.dispatch.UiEventDispatcher
import app.register.RegisterActionConsumer
import app.register.RegisterEventConsumer
import app.register.RegisterInitConsumer
import app.register.RegisterViewModel
import app.ui.binding.FormScrollBinding
import app.util.DialogUtils
import app.util.LiveDataFactory
import app.util.ValidationUtil
import com.evneren.amg4d.R
import com.evneren.amg4d.base.BaseWebViewActivity
import com.evneren.amg4d.module.authenticate.model.AffiliateLinkModel
import com.evneren.amg4d.module.authenticate.model.SocialRegisterModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * The register form (FormScrollBinding): name, phone with the country's code and the send-code
 * button, the OTP where the country asks for one, password and confirmation, birthday, referral
 * and promo codes, the terms link and Facebook / Google / WhatsApp. It opens with an affiliate
 * link ("OBJECT", AffiliateLinkModel) or a social account to register ("SOCIAL"). A registration
 * the server accepts opens Main (InputCommitDispatcher 18).
 */
class HomeFragment : BaseBindingFragment<FormScrollBinding>() {

    private val viewModel: RegisterViewModel by viewModel()

    /**
     * The login button registers its callback against this manager each time signInWithFacebook
     * runs.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /** A Facebook or Google account to register with. */
    val socialRegisterEvent: PublishSubject<SocialRegisterModel> = LiveDataFactory.createEvent()

    /** A Facebook or Google sign-in that failed or was cancelled. */
    val socialErrorEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FormScrollBinding {
        // The layout holds the Facebook login button, so the SDK is started before the binding
        // inflates rather than after.
        facebookReady(inflater.context)
        return FormScrollBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shown through a fragment manager it is a full-screen page over its host.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inputs are subscribed before viewCreatedEvent fires so RegisterInitConsumer 6 receives
        // it, and outputs before any value arrives.
        binding.bindInputs()
        binding.bindOutputs()
        viewCreatedEvent.onNext(Unit)

        @Suppress("DEPRECATION")
        val link = arguments?.getParcelable<AffiliateLinkModel>("OBJECT") ?: AffiliateLinkModel(null, null)
        RegisterEventConsumer(viewModel, 0).accept(link)
        // socialRegisterEvent is a PublishSubject that keeps no items, so this emission has to
        // come after bindInputs subscribed RegisterActionConsumer 4, or it would be dropped.
        @Suppress("DEPRECATION")
        arguments?.getParcelable<SocialRegisterModel>("SOCIAL")?.let { socialRegisterEvent.onNext(it) }
    }

    private fun FormScrollBinding.bindInputs() {
        setupViewModel(viewModel)
        viewModel.run {
            // The screen's start: the chosen country, whether it asks for an OTP, the OTP timer
            subscribe(viewCreatedEvent, RegisterInitConsumer(viewModel, 6))
            subscribe(fieldOne.textChanges(), RegisterActionConsumer(viewModel, 6))
            subscribe(fieldFour.textChanges(), RegisterEventConsumer(viewModel, 7))
            subscribe(fieldFive.textChanges(), RegisterActionConsumer(viewModel, 5))
            subscribe(fieldTwo.textChanges(), RegisterActionConsumer(viewModel, 0))
            subscribe(fieldSix.textChanges(), RegisterInitConsumer(viewModel, 0))
            subscribe(fieldThree.textChanges(), RegisterEventConsumer(viewModel, 1))
            promoCodeInput?.let { subscribe(it.textEvent(), UiEventDispatcher(viewModel, 0)) }
            // The send-code button: the WhatsApp OTP chat when the CMS names one, else an SMS code
            subscribe(fieldFour.extraButtonClicks(), RegisterEventConsumer(viewModel, 6))
            subscribe(LiveDataFactory.clicks(submitButton, 500L), RegisterInitConsumer(viewModel, 1))
            subscribe(LiveDataFactory.clicks(messageText, 500L), RegisterActionConsumer(viewModel, 1))
            subscribe(LiveDataFactory.clicks(cardsBinding.facebookCardView, 500L), RegisterInitConsumer(viewModel, 2))
            subscribe(LiveDataFactory.clicks(cardsBinding.googleCardView, 500L), RegisterEventConsumer(viewModel, 2))
            subscribe(LiveDataFactory.clicks(cardsBinding.whatsappCardView, 500L), RegisterEventConsumer(viewModel, 5))
            subscribe(socialRegisterEvent, RegisterActionConsumer(viewModel, 4))
            subscribe(socialErrorEvent, RegisterInitConsumer(viewModel, 5))
        }
        // birthdayInput and promoCodeInput are nullable; layouts without them bind nothing for
        // those fields.
        birthdayInput?.let { field -> observeOutput(field.throttleClick) { pickBirthday() } }
    }

    private fun FormScrollBinding.bindOutputs() {
        val fragment = this@HomeFragment
        observeOutput(viewModel.selectedCurrency, InputCommitDispatcher(this, 16))
        observeOutput(viewModel.verifyOtpRequired, LoginVisibilityBinder(this, fragment, 0))
        observeOutput(viewModel.countdownText, LoginFieldBinder(this, fragment, 0))
        observeOutput(viewModel.fullNameValidation, LoginVisibilityBinder(this, fragment, 2))
        observeOutput(viewModel.phoneValidation, LoginVisibilityBinder(this, fragment, 1))
        observeOutput(viewModel.passwordValidation, LoginFieldBinder(this, fragment, 1))
        observeOutput(viewModel.referralValidation, LoginFieldBinder(this, fragment, 2))
        // Confirm-password and OTP results become field errors through ValidationUtil with this
        // fragment's context.
        observeOutput(viewModel.confirmPasswordValidation) { fieldSix.error = ValidationUtil.errorMessage(requireContext(), it) }
        observeOutput(viewModel.otpValidation) { fieldFive.error = ValidationUtil.errorMessage(requireContext(), it) }
        observeOutput(viewModel.verifyPrefix, ActionEventConsumer(this, 15))
        observeOutput(viewModel.affiliateRefCode, UiEventDispatcher(this, 16))
        observeOutput(viewModel.whatsappBotAvailable) { available ->
            DialogUtils.setVisible(cardsBinding.whatsappCardView, available, false)
        }
        // The view model supplies the full WhatsApp URL; it is opened by whatever app handles
        // ACTION_VIEW for it.
        observeOutput(viewModel.whatsappLinkEvent) { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        // A page without a url opens nothing; the title prefers the string resource and falls back
        // to the page's name.
        observeOutput(viewModel.webViewEvent) { page ->
            page.url?.let { url ->
                startActivity(
                    Intent(requireContext(), BaseWebViewActivity::class.java)
                        .putExtra("URL", url)
                        .putExtra("TITLE", page.nameRes?.let { getString(it) } ?: page.name),
                )
            }
        }
        // The view model's signed nonce starts Google sign-in in a coroutine bound to the
        // fragment's lifecycle. An account goes to socialRegisterEvent; a failure shows its
        // message and signals socialErrorEvent (RegisterInitConsumer 5).
        observeOutput(viewModel.signatureEvent) { nonce ->
            lifecycleScope.launch {
                GoogleSignIn.signIn(fragment, nonce, { socialRegisterEvent.onNext(it) }) { message ->
                    showError(message)
                    socialErrorEvent.onNext(Unit)
                }
            }
        }
        // Despite its name, submitEvent starts the Facebook sign-in here, not a form submit.
        observeOutput(viewModel.submitEvent) { signInWithFacebook() }
        // After a registration succeeds, InputCommitDispatcher 18 is handed the result.
        observeOutput(viewModel.registerSuccessEvent, InputCommitDispatcher(fragment, 18))
    }

    /** Year and month of birth: the form sends "yyyy-MM". */
    private fun pickBirthday() {
        // The picker opens on day 1 of the current month, 18 years before the current year. The
        // day picked is ignored.
        val now = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, _ ->
            val monthText = "%02d".format(month + 1)
            viewModel.birthYear.onNext(year.toString())
            viewModel.birthMonth.onNext(monthText)
            binding.birthdayInput?.editTextText = "$year-$monthText"
        }, now.get(Calendar.YEAR) - 18, now.get(Calendar.MONTH), 1).show()
    }

    /** Starts the Facebook SDK's sign-in; the account's id and name come back as a register model. */
    private fun signInWithFacebook() {
        // A callback is registered on every start, before performClick, so the sign-in's result is
        // routed to this fragment's events.
        binding.cardsBinding.loginButton.run {
            setFragment(this@HomeFragment)
            registerCallback(this@HomeFragment.callbackManager, object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    socialErrorEvent.onNext(Unit)
                }

                override fun onError(error: FacebookException) {
                    showError(error.message)
                    socialErrorEvent.onNext(Unit)
                }

                override fun onSuccess(result: LoginResult) {
                    // The Graph "me" request asks only for id and name (the fields parameter
                    // below). The response arrives asynchronously, after executeAsync.
                    GraphRequest.newMeRequest(result.accessToken) { json, _ ->
                        val id = json?.optString("id").orEmpty()
                        val name = json?.optString("name").orEmpty()
                        // Both id and name must be non-empty. The model then carries an empty
                        // second value and the provider "facebook".
                        if (id.isNotEmpty() && name.isNotEmpty()) {
                            socialRegisterEvent.onNext(SocialRegisterModel(id, "", name, "facebook"))
                        } else {
                            // A missing id or name shows bad_request and signals socialErrorEvent,
                            // the same as a cancel or an SDK error.
                            showError(getString(R.string.bad_request))
                            socialErrorEvent.onNext(Unit)
                        }
                    }.apply { parameters = bundleOf("fields" to "id, name") }.executeAsync()
                }
            })
            // The click on the SDK's login button is what starts the Facebook flow registered
            // above.
            performClick()
        }
    }

    /**
     * Null arguments are stored as null. onViewCreated then substitutes an empty link and skips
     * the social event.
     */
    companion object {
        /** The register form for a social account ([social]) or an affiliate link ([link]), or plain. */
        @JvmStatic
        fun newInstance(social: SocialRegisterModel?, link: AffiliateLinkModel?): HomeFragment =
            HomeFragment().apply { arguments = bundleOf("SOCIAL" to social, "OBJECT" to link) }
    }
}
