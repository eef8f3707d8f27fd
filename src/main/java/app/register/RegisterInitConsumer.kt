/*
 * Drives setup and submission of the registration form by type code. The default case seeds the
 * selected currency from the session, works out whether OTP is required for that currency's
 * country and emits a new countdown timer. Type 1 wires each input subject through a mapper into
 * its validation consumer, then registers once every validation passes. Types 3 and 4 show phone
 * and confirm-password validity, type 2 emits a submit event with loading, and type 5 sets loading
 * to SUCCESS.
 */
package app.register

import app.base.LoadState
import app.listeners.CallbackDispatcher
import app.ui.callbacks.MultiActionListener
import app.util.DateFormatter
import app.util.ValidationUtil as ValidationUtils
import app.util.ValidationUtil as ValidationHelper
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.functions.Consumer

class RegisterInitConsumer(
    val viewModel: RegisterViewModel,
    val type: Int
) : Consumer<Any> {
    override fun accept(o: Any) {
        when (type) {
            0 -> {
                viewModel.confirmPassword.onNext((o as CharSequence).toString())
            }

            1 -> {
                // Each run of type 1 subscribes these five pipelines again through
                // viewModel.subscribe.
                val phoneNumber = viewModel.phoneNumber.map(NonEmptyPredicate.NON_EMPTY)
                viewModel.subscribe(phoneNumber, RegisterInitConsumer(viewModel, 3))

                val fullName = viewModel.fullName.map(TextMappers.VALIDATOR)
                viewModel.subscribe(fullName, RegisterEventConsumer(viewModel, 3))

                val password = viewModel.password.map(EmailMappers.VALIDATOR)
                viewModel.subscribe(password, RegisterActionConsumer(viewModel, 3))

                val confirmPassword = viewModel.confirmPassword.map(NonEmptyPredicate.NON_EMPTY_ALT)
                viewModel.subscribe(confirmPassword, RegisterInitConsumer(viewModel, 4))

                val otp = viewModel.otp.map(CallbackDispatcher(viewModel, 6))
                viewModel.subscribe(otp, RegisterEventConsumer(viewModel, 4))

                val validations = listOf(
                    viewModel.phoneValidation,
                    viewModel.fullNameValidation,
                    viewModel.passwordValidation,
                    viewModel.confirmPasswordValidation,
                    viewModel.otpValidation
                )

                // Registration goes ahead only when all five validation states pass; otherwise
                // this case does nothing more.
                if (ValidationUtils.isAllValid(validations)) {
                    val deviceToken = viewModel.sessionManager.getFcmToken()
                    // With a cached FCM token, register is called directly. Without one, loading
                    // is shown and a listener built with a null model is attached to the token
                    // request, whereas the social path passes its model.
                    if (!deviceToken.isNullOrEmpty()) {
                        viewModel.register()
                    } else {
                        viewModel.loadingState.onNext(LoadState.DISPLAY_LOADING)
                        FirebaseMessaging.getInstance().token.addOnCompleteListener(
                            MultiActionListener(6, viewModel, null)
                        )
                    }
                }
            }

            2 -> {
                viewModel.run {
                    submitEvent.onNext(Unit)
                    loadingState.onNext(LoadState.DISPLAY_LOADING)
                }
            }

            3 -> {
                ValidationHelper.show(2131821037, o as Boolean, null, 2, viewModel.phoneValidation)
            }

            4 -> {
                viewModel.run {
                    val validation = confirmPasswordValidation
                    val isValid = o as Boolean
                    val confirmValue = confirmPassword.value

                    // The order of checks matters. For example, valid text that fails the format
                    // check shows the format message with false, and valid text equal to the
                    // password shows the first message with true. Valid but different text falls
                    // through to the mismatch message, and invalid text shows the first message
                    // with false.
                    when {
                        isValid && confirmValue != null && !DateFormatter.isValid(confirmValue) -> {
                            ValidationHelper.show(2131821025, false, null, 2, validation)
                        }
                        !isValid || confirmPassword.value == password.value -> {
                            ValidationHelper.show(2131820744, isValid, null, 2, validation)
                        }
                        else -> {
                            // Password mismatch
                            ValidationHelper.show(2131821026, false, null, 2, validation)
                        }
                    }
                }
            }

            5 -> {
                viewModel.loadingState.onNext(LoadState.SUCCESS)
            }

            else -> {
                val session = viewModel.sessionManager
                val selectedCurrency = viewModel.selectedCurrency
                // A null session currency leaves selectedCurrency unchanged, so the check below
                // uses whatever value it already holds.
                session.getCurrency()?.let { currency ->
                    selectedCurrency.onNext(currency)
                }

                val verifyOtpList = session.getMasterData()?.verifyOtp
                val currencyId = selectedCurrency.value?.id
                // OTP is required when the selected currency's country has it switched on
                val isOtpRequired = (verifyOtpList ?: ArrayList()).any {
                    currencyId == it?.countryId && it?.verifyOtp == true
                }

                viewModel.verifyOtpRequired.onNext(isOtpRequired)
                // A new timer is emitted each time this case runs. SendOtpResponseHandler starts
                // it, and RegisterSuccessHandler cancels and completes it.
                viewModel.countdownTimer.onNext(DialogFragmentBase(viewModel))
            }
        }
    }
}
