/*
 * Handles the outcome of an OTP send request by type code. Type 0 takes a response; when it
 * succeeds, the verify prefix is stored if present and the countdown timer emitted by
 * RegisterInitConsumer is started. Other codes take an ErrorInfo. When handleError returns true,
 * each server field error is put on its matching validation state.
 */
package app.register

import app.base.BaseViewModel as BaseActivity
import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.JsonRegisterSendOtp

class SendOtpResponseHandler(val viewModel: RegisterViewModel, val type: Int) : (Any) -> Unit {
    override fun invoke(o: Any) {
        when (type) {
            0 -> {
                val response = o as JsonRegisterSendOtp
                if (BaseActivity.isResponseSuccess(viewModel, response, 1)) {
                    response.data?.let {
                        it.verifyPrefix?.let { prefix ->
                            viewModel.verifyPrefix.onNext(prefix)
                        }
                    }

                    // Start is skipped when no timer has been emitted. A success with null data
                    // still starts it.
                    viewModel.countdownTimer.value?.start()
                }
            }

            else -> {
                val info = o as ErrorInfo
                if (viewModel.handleError(info, true)) {
                    // All six validation states are set from the same error object, each from its
                    // own field.
                    info.error?.let {
                        BaseActivity.setApiError(viewModel.fullNameValidation, it.name)
                        BaseActivity.setApiError(viewModel.phoneValidation, it.mobile)
                        BaseActivity.setApiError(viewModel.passwordValidation, it.password)
                        BaseActivity.setApiError(viewModel.confirmPasswordValidation, it.confirmPassword)
                        BaseActivity.setApiError(viewModel.referralValidation, it.refCode)
                        BaseActivity.setApiError(viewModel.otpValidation, it.otp)
                    }
                }
            }
        }
    }
}
