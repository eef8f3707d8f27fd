/*
 * Relays a Unit signal to the home view model: kind 0 raises loadingEvent, and any other kind
 * raises navigateEvent.
 */
package app.wallet

import io.reactivex.rxjava3.functions.Consumer

class UnitEventHandler(private val viewModel: HomeViewModel, private val kind: Int) : Consumer<Unit> {
    override fun accept(input: Unit) {
        when (kind) {
            0 -> viewModel.loadingEvent.onNext(Unit)
            else -> viewModel.navigateEvent.onNext(Unit)
        }
    }
}
