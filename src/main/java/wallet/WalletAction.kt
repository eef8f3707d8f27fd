package wallet

import com.evneren.amg4d.server.response.DepositMasterDataCover
import io.reactivex.rxjava3.functions.Consumer

/**
 * Bank-transfer deposit inputs: 0 the page was shown (it draws the receipt state), 1 the deposit
 * master data it was opened with (its banks), 2 a tap on the receipt picker row, 3 a bank chosen
 * by position.
 */
class WalletAction(private val viewModel: WalletViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            0 -> viewModel.receiptPath.onNext(viewModel.receiptPath.value.orEmpty())
            1 -> viewModel.setCover(input as DepositMasterDataCover)
            2 -> viewModel.pickReceiptEvent.onNext(Unit)
            else -> viewModel.selectBank(input as Int)
        }
    }
}
