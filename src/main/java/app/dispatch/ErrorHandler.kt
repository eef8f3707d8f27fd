package app.dispatch

import app.base.BaseViewModel
import app.register.ResetPasswordViewModel
import com.evneren.amg4d.server.response.ErrorInfo

/**
 * The failure handler of the account calls; [kind] picks what it does with the error of a call
 * made by [target]. Every kind ends the loading and shows the message; the kinds of the form
 * screens also put the server's field messages under their fields.
 */
class ErrorHandler(val target: Any, val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(info: ErrorInfo) {
        when (kind) {
            // Edit profile: the name; a message of no field (a bad email) in the dialog.
            1 -> (target as ProfileUpdateViewModel).run {
                if (handleError(info, true)) BaseViewModel.setValidateError(nameValidation, info.error?.name)
                info.error?.general?.firstOrNull()?.let { showServerMessage(it) }
            }

            // Change password: the new password and its confirmation.
            2 -> (target as ChangePasswordViewModel).run {
                if (handleError(info, true)) {
                    BaseViewModel.setValidateError(newPasswordValidation, info.error?.password)
                    BaseViewModel.setValidateError(confirmPasswordValidation, info.error?.confirmPassword)
                }
            }

            // Reset password: the phone number.
            7 -> (target as ResetPasswordViewModel).run {
                if (handleError(info, true)) BaseViewModel.setValidateError(phoneValidation, info.error?.mobile)
            }

            else -> (target as BaseViewModel).handleError(info, true)
        }
    }
}
