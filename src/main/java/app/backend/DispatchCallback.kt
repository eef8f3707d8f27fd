package app.backend

import app.checkout.CheckoutViewModel
import app.settings.CheckoutFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * Callbacks of the package checkout screen; [kind] picks the branch and the type of [target].
 * Kind 15 shows the ranks in the screen's list; kind 22 takes a tapped rank position.
 */
class DispatchCallback(val target: Any, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            15 -> (target as CheckoutFragment).adapterState.value?.setItems(value as List<*>)
            22 -> (target as CheckoutViewModel).selectRank(value as Int)
            else -> throw IllegalArgumentException("DispatchCallback has no kind $kind")
        }
    }
}
