package app.settings

import io.reactivex.rxjava3.functions.Consumer

/** The package checkout's outputs: kind 1, the choice was accepted, closes the checkout. */
class ClickHandler(private val fragment: CheckoutFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : Consumer<Any> {
    override fun accept(t: Any) = fragment.dismissAllowingStateLoss()
}
