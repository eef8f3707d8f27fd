/*
 * Passes a server error to the home view model's handleError with true; both kind values take this
 * same path, so the kind does not change the result.
 */
package app.wallet

import com.evneren.amg4d.server.response.ErrorInfo

class ErrorHandler(private val viewModel: HomeViewModel, private val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        when (kind) {
            0 -> {
                this.viewModel.handleError(error, true)
            }
            else -> {
                this.viewModel.handleError(error, true)
            }
        }
    }
}
