package app.checkout

import io.reactivex.rxjava3.functions.Consumer

/** Kind 0: reload the packages. Any other kind: the choice was confirmed, send it. */
class CheckoutStateAction(val viewModel: CheckoutViewModel, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> viewModel.loadPackages()
            else -> viewModel.confirmRank()
        }
    }
}
