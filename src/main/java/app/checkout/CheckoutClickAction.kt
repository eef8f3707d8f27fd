package app.checkout

/** Kind 0: the screen was created, load the packages. Any other kind: the proceed button. */
class CheckoutClickAction(val viewModel: CheckoutViewModel, val kind: Int) : C6.c_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> viewModel.loadPackages()
            else -> viewModel.proceed()
        }
    }
}
