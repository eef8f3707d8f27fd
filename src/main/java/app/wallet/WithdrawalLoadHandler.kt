/*
 * Turns a Unit signal into withdrawal work. Kinds 0 and 1 run the same balance fetch with LOADING,
 * using BetBalanceResponseHandler for success and WithdrawalResultHandler kind 1 for errors, and
 * any other kind forwards the signal to submitEvent.
 */
package app.wallet

import app.base.LoadState
import app.bet.BetBalanceResponseHandler
import io.reactivex.rxjava3.functions.Consumer

class WithdrawalLoadHandler(private val viewModel: WithdrawalViewModel, private val kind: Int) : Consumer<Unit> {
    override fun accept(input: Unit) {
        when (kind) {
            0 -> {
                // Fetch the wallet balance
                viewModel.loadingState.onNext(LoadState.LOADING)
                // Failures go to WithdrawalResultHandler kind 1, which only passes the ErrorInfo
                // to handleError.
                viewModel.request(
                    viewModel.repository.api.fetchBalance(),
                    onSuccess = BetBalanceResponseHandler(viewModel, true, 2),
                    onError = WithdrawalResultHandler(viewModel, 1)
                )
            }
            1 -> {
                // Fetch the wallet balance
                viewModel.loadingState.onNext(LoadState.LOADING)
                viewModel.request(
                    viewModel.repository.api.fetchBalance(),
                    onSuccess = BetBalanceResponseHandler(viewModel, true, 2),
                    onError = WithdrawalResultHandler(viewModel, 1)
                )
            }
            else -> viewModel.submitEvent.onNext(input)
        }
    }
}
