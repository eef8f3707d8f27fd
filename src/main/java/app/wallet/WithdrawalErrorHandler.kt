/*
 * Handles the outcomes of withdrawal requests by kind: kinds 0 and 1 take an ErrorInfo, and any
 * other kind takes a RootResponse. Kind 0 also marks the amount field invalid using the server's
 * first amount message, and the last kind reloads the balance once checkResponse accepts the
 * response.
 */
package app.wallet

import app.base.BaseViewModel
import app.base.LoadState
import app.bet.BetBalanceResponseHandler
import app.util.ValidationUtil
import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.RootResponse

class WithdrawalErrorHandler(private val viewModel: WithdrawalViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(input: Any) {
        when (kind) {
            0 -> {
                // Show the amount error of a failed submission
                val error = input as ErrorInfo
                // The amount error is shown only when handleError returns true and the error
                // carries at least one amount message.
                if (viewModel.handleError(error, true)) {
                    val amount = error.error?.amount
                    if (!amount.isNullOrEmpty()) viewModel.validateState.onNext(
                        ValidationUtil.validate(false, error.error?.amount?.firstOrNull())
                    )
                }
            }
            1 -> {
                val error = input as ErrorInfo
                viewModel.handleError(error, true)
            }
            else -> {
                // Reload the balance after a successful response
                val it = input as RootResponse
                if (BaseViewModel.checkResponse(viewModel, it, 3)) {
                    // Uses LOADING and passes false to BetBalanceResponseHandler, unlike the other
                    // balance fetches, which pass true.
                    viewModel.loadingState.onNext(LoadState.LOADING)
                    viewModel.request(
                        viewModel.repository.api.fetchBalance(),
                        onSuccess = BetBalanceResponseHandler(viewModel, false, 2),
                        onError = WithdrawalResultHandler(viewModel, 1)
                    )
                }
            }
        }
    }
}
