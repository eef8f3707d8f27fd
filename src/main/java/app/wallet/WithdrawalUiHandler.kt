/*
 * Handles withdrawal screen UI actions chosen by kind: 0 loads wallet data with getData type 0, 1
 * reports whether a bank is selected, 2 toggles the balance text, 3 fetches the balance, 4 copies
 * typed text into bankText, and any other kind raises navigateEvent. Kinds 1 and 4 cast input to
 * Boolean and CharSequence.
 */
package app.wallet

import app.base.LoadState
import app.bet.BetBalanceResponseHandler
import app.dialog.DialogUtil
import app.util.DateFormatter
import com.evneren.amg4d.R
import io.reactivex.rxjava3.functions.Consumer

class WithdrawalUiHandler(private val viewModel: WithdrawalViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(input: Any) {
        when (kind) {
            0 -> {
                // Fetch the wallet data
                viewModel.loadingState.onNext(LoadState.DISPLAY_LOADING)
                // A successful load goes to WithdrawalResultHandler kind 0, which stores and
                // broadcasts the balance; a failure goes to WithdrawalErrorHandler kind 1.
                viewModel.request(
                    viewModel.repository.api.getData(type = 0),
                    onSuccess = WithdrawalResultHandler(viewModel, 0),
                    onError = WithdrawalErrorHandler(viewModel, 1)
                )
            }
            1 -> {
                // Update the validation state of the field
                val condition = input as Boolean
                DialogUtil.show(
                    message = R.string.please_select_bank_card_,
                    condition = condition,
                    clearValue = viewModel.validateState
                )
            }
            2 -> {
                // Toggle between the real and the masked balance
                val amountVal = viewModel.amountText
                val sm = viewModel.sessionManager
                val isVisible = viewModel.balanceVisible
                // Works the same as the home toggle: true means the masked text is showing, so a
                // press reveals the formatted balance and stores false.
                if (isVisible.value == true) {
                    val balance = sm.userCover?.balance
                    val resolved = balance?.let { DateFormatter.format(sm.currency?.currency, 14, it) }
                    amountVal.onNext(resolved.toString())
                    isVisible.onNext(false)
                } else {
                    val currencyVal = sm.currency?.currency
                    amountVal.onNext("$currencyVal *****")
                    isVisible.onNext(true)
                }
            }
            3 -> {
                // Fetch the wallet balance
                viewModel.loadingState.onNext(LoadState.LOADING)
                viewModel.request(
                    viewModel.repository.api.fetchBalance(),
                    onSuccess = BetBalanceResponseHandler(viewModel, true, 2),
                    onError = WithdrawalResultHandler(viewModel, 1)
                )
            }
            4 -> {
                val it = input as CharSequence
                // bankText feeds the non-empty check and becomes the bank field of the submission.
                viewModel.bankText.onNext(it.toString())
            }
            else -> viewModel.navigateEvent.onNext(Unit)
        }
    }
}
