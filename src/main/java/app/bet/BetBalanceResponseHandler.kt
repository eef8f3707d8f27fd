package app.bet

import app.wallet.WithdrawalUiHandler
import app.wallet.WithdrawalViewModel
import com.evneren.amg4d.server.response.JsonWithdrawalMasterData

/**
 * Handles the withdraw screen's master data (its banks and amount hint), which the withdraw
 * handlers load through `fetchBalance()`. Kind 2 is the only kind its callers use.
 *
 * The response is published to masterDataState and the first bank becomes the bank to withdraw
 * to (bankText holds its id; empty when the user has no bank, which the submit validation
 * refuses). With [reloadBalance] the balance is loaded again as well (WithdrawalUiHandler 0);
 * after a bank was removed the balance has not changed and the callers pass false.
 */
class BetBalanceResponseHandler(
    private val viewModel: WithdrawalViewModel,
    private val reloadBalance: Boolean,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val response = input as JsonWithdrawalMasterData
        if (viewModel.checkResponse(response)) {
            response.data?.let { cover ->
                viewModel.masterDataState.onNext(cover)
                viewModel.bankText.onNext(cover.banks.firstOrNull()?.id?.toString().orEmpty())
            }
            if (reloadBalance) WithdrawalUiHandler(viewModel, 0).accept(Unit)
        }
    }
}
