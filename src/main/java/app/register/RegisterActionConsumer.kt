/*
 * Routes each value it receives into the registration view model, chosen by the type code fixed at
 * construction. Text input goes into the password, OTP or full-name subjects, and boolean validity
 * results update the phone or password validation state. A social-register model starts
 * registration. Before that, the stored FCM token is checked; if it is missing, loading is shown
 * and a completion listener built with the model is attached to the token request.
 */
package app.register

import app.base.LoadState
import app.ui.callbacks.MultiActionListener
import app.util.DateFormatter
import app.util.ValidationUtil as ValidationHelper
import com.evneren.amg4d.base.BaseWebViewModel
import com.evneren.amg4d.module.authenticate.model.SocialRegisterModel
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.functions.Consumer

class RegisterActionConsumer(
    val viewModel: RegisterViewModel,
    val type: Int
) : Consumer<Any> {
    override fun accept(o: Any) {
        when (type) {
            0 -> {
                // Type 0 expects a CharSequence; any other input throws ClassCastException.
                viewModel.password.onNext((o as CharSequence).toString())
            }

            1 -> {
                // Type 1 ignores its input and emits a web view request. Its URL is null when no
                // CMS data is cached or it has no terms URL.
                viewModel.webViewEvent.onNext(
                    BaseWebViewModel(
                        2131821135,
                        null,
                        viewModel.sessionManager.getCmsData()?.termsUrl,
                        2
                    )
                )
            }

            2 -> {
                ValidationHelper.show(2131821037, o as Boolean, null, 2, viewModel.phoneValidation)
            }

            3 -> {
                val passwordValidation = viewModel.passwordValidation
                val isValid = o as Boolean
                // The current password is read back from the subject so that the format check runs
                // on the latest text, not on the boolean result.
                val passwordValue = viewModel.password.value

                // A filled password in the wrong format is reported as invalid
                if (isValid && passwordValue != null && !DateFormatter.isValid(passwordValue)) {
                    ValidationHelper.show(2131821025, false, null, 2, passwordValidation)
                } else {
                    // Otherwise the validator's result is shown unchanged, both for false and for
                    // a valid password that passes the format check.
                    ValidationHelper.show(2131821027, isValid, null, 2, passwordValidation)
                }
            }

            4 -> {
                val model = o as SocialRegisterModel
                val loadingState = viewModel.loadingState
                // Loading is set to SUCCESS before the token check. It is switched back to
                // DISPLAY_LOADING only when the token still has to be fetched.
                loadingState.onNext(LoadState.SUCCESS)
                val deviceToken = viewModel.sessionManager.getFcmToken()
                if (!deviceToken.isNullOrEmpty()) {
                    viewModel.registerSocial(model)
                } else {
                    loadingState.onNext(LoadState.DISPLAY_LOADING)
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(
                        MultiActionListener(6, viewModel, model)
                    )
                }
            }

            5 -> {
                viewModel.otp.onNext((o as CharSequence).toString())
            }

            else -> {
                // Every code other than 0 to 5 lands here and pushes the text into fullName.
                viewModel.fullName.onNext((o as CharSequence).toString())
            }
        }
    }
}
