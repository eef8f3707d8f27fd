package app.wallet

import com.evneren.amg4d.server.response.DepositMasterDataCover
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * The gateway deposit form's inputs: 0 the deposit master data the page was opened with, 1 a
 * tap on submit, 2 the typed amount (which clears the amount error).
 */
class DepositEventObserver(private val viewModel: DepositAmountViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            0 -> viewModel.depositMasterData.onNext(input as DepositMasterDataCover)
            1 -> viewModel.submit()
            else -> {
                viewModel.amountText.onNext((input as CharSequence).toString())
                if (viewModel.amountError.value?.isValid == false) viewModel.amountError.onNext(ValidateModel())
            }
        }
    }
}
