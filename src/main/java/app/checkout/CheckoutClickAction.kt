package app.checkout

import io.reactivex.rxjava3.functions.Consumer

/** Kind 0: the screen was created, load the packages. Any other kind: the proceed button. */
class CheckoutClickAction(val viewModel: CheckoutViewModel, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> viewModel.loadPackages()
            else -> viewModel.proceed()
        }
    }
}
