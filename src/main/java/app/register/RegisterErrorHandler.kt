/*
 * Passes a failed call's ErrorInfo to the view model's handleError. With type 0, when that returns
 * true and the info carries an error, the server's mobile error is also set on the phone
 * validation state; other codes only call handleError.
 */
package app.register

import app.base.BaseViewModel as BaseActivity
import com.evneren.amg4d.server.response.ErrorInfo

class RegisterErrorHandler(val viewModel: RegisterViewModel, val type: Int) : (Any) -> Unit {
    override fun invoke(o: Any) {
        val info = o as ErrorInfo
        when (type) {
            0 -> {
                if (viewModel.handleError(info, true)) {
                    info.error?.let {
                        BaseActivity.setApiError(viewModel.phoneValidation, it.mobile)
                    }
                }
            }

            else -> {
                viewModel.handleError(info, true)
            }
        }
    }
}
