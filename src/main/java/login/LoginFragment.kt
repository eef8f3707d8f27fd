/*
 * Hosts the login screen. It inflates FormSpinnerBinding2, feeds clicks, text and three Rx
 * subjects into BaseErrorFragmentViewModel, and routes the model's outputs to small handlers that
 * navigate, open dialogs or update the form. Google sign-in goes through Credential Manager and
 * ends by emitting a SocialRegisterModel or a login error, the same two subjects the Facebook
 * callbacks feed. onViewCreated runs setupUI, then bindViewModel, and emits viewCreatedEvent only
 * after every observer is attached.
 */
package login

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment
import app.callback.CallbackDispatcher
import app.ui.callbacks.ResultDispatcher
import com.evneren.amg4d.R
import com.evneren.amg4d.module.authenticate.model.SocialRegisterModel
import com.facebook.CallbackManager
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import app.ui.binding.FormSpinnerBinding2
import app.dispatch.InputCommitDispatcher
import app.ui.callbacks.MultiActionListener
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.register.BaseErrorFragmentViewModel
import register.ViewModelAction
import register.ViewModelCallback
import register.ViewModelHandler
import runner.RunnerInput
import app.util.DialogUtils
import app.util.LiveDataFactory as RxUtils

class LoginFragment : BaseBindingFragment<ViewBinding>() {

    /**
     * Resolved lazily through Koin's viewModel delegate on first access.
     */
    private val viewModel: BaseErrorFragmentViewModel by viewModel()

    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * The view model observes each of these subjects in bindViewModel. Because they are
     * BehaviorSubjects, a new subscriber first receives the latest value. The Facebook and Google
     * paths also emit into socialRegisterEvent and loginErrorEvent.
     */
    val socialRegisterEvent: BehaviorSubject<SocialRegisterModel> = RxUtils.create()

    val addAccountEvent: BehaviorSubject<Unit> = RxUtils.create()

    val loginErrorEvent: BehaviorSubject<Unit> = RxUtils.create()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Facebook setup runs with the inflater's context before the layout is inflated.
        facebookReady(inflater.context)
        val binding = FormSpinnerBinding2.inflate(inflater, container, false)
        return binding
    }

    /**
     * Every outcome other than a Google ID token with a non-empty email and name emits
     * loginErrorEvent. The exception is a credential of another type, which emits nothing at all.
     */
    suspend fun signInWithGoogle(nonce: String?) {
        val webClientId = "YOUR_GOOGLE_SERVER_CLIENT_ID"
        try {
            // The nonce is the googleSignInEvent value that LoginActionHandler casts to String.
            val googleIdOption = GetGoogleIdOption.Builder()
                .setServerClientId(webClientId)
                .setNonce(nonce)
                .build()

            val request = GetCredentialRequest(listOf(googleIdOption))

            val credentialManager = CredentialManager.create(requireContext())

            // May show the system account picker. It throws a GetCredentialException subclass on
            // failure or cancellation, and the catches below handle these.
            val result = credentialManager.getCredential(
                context = requireContext(),
                request = request
            )

            if (result.credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    val googleIdTokenCredential =
                        GoogleIdTokenCredential.createFrom(result.credential.data)

                    val displayName = googleIdTokenCredential.displayName
                    // For a Google ID token the id is the account email, so it fills the email
                    // slot. The first slot, which Facebook uses for its id, stays empty.
                    val email = googleIdTokenCredential.id
                    if (email.isNotEmpty() && !displayName.isNullOrEmpty()) {
                        socialRegisterEvent.onNext(
                            SocialRegisterModel(
                                "",
                                email,
                                displayName.toString(),
                                "google"
                            )
                        )
                    } else {
                        showError(getString(R.string.bad_request))
                        loginErrorEvent.onNext(Unit)
                    }
                } catch (e: GoogleIdTokenParsingException) {
                    showError(getString(R.string.google_login_went_wrong))
                    loginErrorEvent.onNext(Unit)
                }
            }
        } catch (e: NoCredentialException) {
            // This catch comes before its parent type GetCredentialException so it is matched
            // first. After reporting the error, it opens the system add-account screen, filtered
            // to Google accounts.
            showError(getString(R.string.no_google_account_linked_msg))
            loginErrorEvent.onNext(Unit)

            val intent = Intent(Settings.ACTION_ADD_ACCOUNT).apply {
                putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google"))
            }
            startActivity(intent)
        } catch (e: GetCredentialException) {
            showError(getString(R.string.fail_to_authenticate))
            loginErrorEvent.onNext(Unit)
        }
    }

    /**
     * Keeps the social container visible while at least one of the WhatsApp, Google or Facebook
     * cards is visible. It must run again after any card's visibility changes.
     */
    private fun FormSpinnerBinding2.updateSocialContainerVisibility() {
        DialogUtils.setVisible(
            innerBinding.contentLayout,
            (innerBinding.whatsappCardView.isVisible || innerBinding.googleCardView.isVisible || innerBinding.facebookCardView.isVisible),
            false
        )
    }

    private fun FormSpinnerBinding2.setupUI(view: View) {
        innerBinding.loginButton.setFragment(this@LoginFragment)

        // With the Google card hidden, the container's visibility depends on the WhatsApp and
        // Facebook cards alone.
        innerBinding.googleCardView.isVisible = false
        updateSocialContainerVisibility()
        // Facebook taps go straight to ViewClickListener in mode 0, not through the view model's
        // click streams.
        innerBinding.facebookCardView.setOnClickListener(
            ViewClickListener(
                0,
                this@LoginFragment,
                this@setupUI
            )
        ) //Facebook
    }

    private fun FormSpinnerBinding2.bindViewModel() {
        setupViewModel(viewModel)

        //input
        val amountInputRunner = RunnerInput(this@LoginFragment, this@bindViewModel)
        // Sends the form's current input before any stream below is observed.
        viewModel.fragmentInputEvent.onNext(fragmentInput())
        viewModel.observe(viewCreatedEvent, ViewModelHandler(viewModel, 0))
        viewModel.observe(amountInput.textEvent(), ViewModelCallback(viewModel, 0))
        viewModel.observe(typeInput.textEvent(), ViewModelHandler(viewModel, 2))
        viewModel.observe(RxUtils.throttleClick(loginButton, 500L), ViewModelAction(viewModel, 1))
        viewModel.observe(RxUtils.throttleClick(forgetPasswordTextView, 500L), ViewModelCallback(viewModel, amountInputRunner))
        viewModel.observe(RxUtils.throttleClick(innerBinding.whatsappCardView, 500L), ViewModelHandler(viewModel, 3))
        viewModel.observe(RxUtils.throttleClick(innerBinding.googleCardView, 500L), ViewModelAction(viewModel, 2))
        viewModel.observe(addAccountEvent, ViewModelCallback(viewModel, 2))
        viewModel.observe(socialRegisterEvent, ViewModelHandler(viewModel, 4))
        viewModel.observe(loginErrorEvent, ViewModelAction(viewModel, 3))
        // registerTextView is asserted non-null, so a layout without it throws here.
        viewModel.observe(RxUtils.throttleClick(registerTextView!!, 500L), ViewModelCallback(viewModel, 1))

        //output
        observeOutput(viewModel.selectedCurrency, InputCommitDispatcher(this@bindViewModel, 19))
        observeOutput(viewModel.formUpdateEvent, CallbackDispatcher(6, this@bindViewModel, this@LoginFragment))
        observeOutput(viewModel.phoneValidation, ResultDispatcher(6, this@bindViewModel, this@LoginFragment))
        observeOutput(viewModel.phoneServerError, MultiActionListener(4, this@bindViewModel, this@LoginFragment))
        // homeEvent and changePasswordEvent use FacebookProfileCallback only as a consumer. Its
        // mode, 0 or 1, chooses MainActivity or ChangePasswordActivity.
        observeOutput(viewModel.homeEvent, FacebookProfileCallback(this@LoginFragment, 0))
        observeOutput(viewModel.resetPasswordEvent, LoginActionHandler(this@LoginFragment, 0))
        observeOutput(viewModel.fragmentEvent, InputCommitDispatcher(this@LoginFragment, 17))
        observeOutput(viewModel.changePasswordEvent, FacebookProfileCallback(this@LoginFragment, 1))
        // googleSignInEvent values must be String nonces. registerEvent values may carry a
        // SocialRegisterModel for the register dialog.
        observeOutput(viewModel.googleSignInEvent, LoginActionHandler(this@LoginFragment, 1))
        observeOutput(viewModel.registerEvent, LoginActionHandler(this@LoginFragment, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on inflateBinding returning a FormSpinnerBinding2, or the cast throws.
        val loginBinding = binding!! as FormSpinnerBinding2
        loginBinding.setupUI(view)
        loginBinding.bindViewModel()
        viewCreatedEvent.onNext(Unit)
    }
}
