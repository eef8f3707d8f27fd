package app.settings

/** The package checkout's outputs: kind 1, the choice was accepted, closes the checkout. */
class ClickHandler(private val fragment: CheckoutFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : C6.c_2<Any> {
    override fun accept(t: Any) = fragment.dismissAllowingStateLoss()
}
