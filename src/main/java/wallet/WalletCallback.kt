package wallet

import app.adapter.BankAdapter
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Bank-transfer deposit inputs: 0 a tap on one of the chosen bank's details (copies it), 2 a tap
 * on the amount field (clears its error), 3 a tap on the receipt's remove icon, 4 the bank list's
 * adapter (its clicks choose a bank).
 */
class WalletCallback(private val viewModel: WalletViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            0 -> viewModel.copyDetail(input as Int)
            2 -> viewModel.amountValidate.onNext(ValidateModel())
            3 -> viewModel.removeReceipt()
            else -> viewModel.listenTo(input as BankAdapter)
        }
    }
}
