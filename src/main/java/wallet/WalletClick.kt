package wallet

import app.manager.ActivityResultEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * Bank-transfer deposit inputs: 0 the app-wide events (a finished deposit clears the form), 1 the
 * path of the receipt the user picked, 2 a tap on submit, 3 the typed amount.
 */
class WalletClick(private val viewModel: WalletViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            0 -> viewModel.onEvent(input as ActivityResultEvent)
            1 -> viewModel.attachReceipt(input as String)
            2 -> viewModel.submit()
            else -> viewModel.setAmount((input as CharSequence).toString())
        }
    }
}
