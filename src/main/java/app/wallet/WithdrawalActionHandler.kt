/*
 * Runs withdrawal screen actions chosen by kind: 0 removes the bank account held in accountText, 1
 * refreshes the balance after a spinner selection, 2 stores the open type, and any other kind
 * validates and submits a withdrawal. Each request branch sets a loading state first and passes
 * response handlers from this package, whose kinds decide the follow-up step.
 */
package app.wallet

import app.base.LoadState
import app.bet.BetBalanceResponseHandler
import app.bet.callback.BetActionDispatcher
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.manager.OpenType
import app.util.ValidationUtil
import com.evneren.amg4d.server.body.RemoveBankParam
import com.evneren.amg4d.server.body.SubmitWithdrawalParams
import io.reactivex.rxjava3.functions.Consumer

class WithdrawalActionHandler(private val viewModel: WithdrawalViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(input: Any) {
        when (kind) {
            0 -> {
                // Remove the selected bank account
                viewModel.loadingState.onNext(LoadState.DISPLAY_LOADING)
                val paramsX = RemoveBankParam(null, null)
                val bankAccountVal = viewModel.accountText
                // The signature is made from the same accountText value that is sent as the
                // account; with no account, let is skipped and the signature stays null.
                val res = bankAccountVal.value?.let { viewModel.signatureManager.sign(it) }
                paramsX.account = bankAccountVal.value
                paramsX.signature = res
                // On success, WithdrawalErrorHandler kind 2 checks the response and reloads the
                // balance; on failure, WithdrawalResultHandler kind 2 passes the error to
                // handleError.
                viewModel.request(
                    viewModel.repository.api.removeBank(paramsX),
                    onSuccess = WithdrawalErrorHandler(viewModel, 2),
                    onError = WithdrawalResultHandler(viewModel, 2)
                )
            }
            1 -> {
                // onActivityResult
                val it = input as ActivityResultEvent
                // Only SPINNER_SELECTION triggers a balance fetch; every other event type is
                // ignored.
                when (it.type) {
                    EventType.SPINNER_SELECTION -> {
                        viewModel.loadingState.onNext(LoadState.LOADING)
                        viewModel.request(
                            viewModel.repository.api.fetchBalance(),
                            onSuccess = BetBalanceResponseHandler(viewModel, true, 2),
                            onError = WithdrawalResultHandler(viewModel, 1)
                        )
                    }
                    else -> {}
                }
            }
            2 -> {
                val openType = input as OpenType
                viewModel.walletBalanceState.onNext(openType)
            }
            else -> {
                // Validate the form and submit the withdrawal
                val bankVal = viewModel.bankText
                // Each emission of whether bankText is non-empty goes to WithdrawalUiHandler kind
                // 1, which passes it to DialogUtil together with validateState; isValid then
                // checks validateState alone.
                viewModel.subscribe(bankVal.map { it.isNotEmpty() }, WithdrawalUiHandler(viewModel, 1))
                val isValid = ValidationUtil.isValid(
                    listOf(viewModel.validateState)
                )
                if (isValid) {
                    var paramsX = SubmitWithdrawalParams(null, null, null)
                    val amountVal = viewModel.accountText
                    paramsX.account = amountVal.value
                    paramsX.bank = bankVal.value
                    // The signed text is the account followed by the bank, so account 123 and bank
                    // ABC give 123ABC.
                    val res = "" + amountVal.value + bankVal.value
                    paramsX.signature = viewModel.signatureManager.sign(res)
                    viewModel.loadingState.onNext(LoadState.DISPLAY_LOADING)
                    viewModel.request(
                        viewModel.repository.api.submitWithdrawal(paramsX),
                        onSuccess = BetActionDispatcher(4, viewModel, paramsX),
                        onError = WithdrawalErrorHandler(viewModel, 0)
                    )
                }
            }
        }
    }
}
