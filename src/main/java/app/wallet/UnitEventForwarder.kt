/*
 * Relays a Unit signal: kind 0 raises the home error event, and any other kind reloads
 * transactions without pull-to-refresh, so DISPLAY_LOADING is used.
 */
package app.wallet

import io.reactivex.rxjava3.functions.Consumer

class UnitEventForwarder(private val viewModel: HomeViewModel, private val kind: Int) : Consumer<Unit> {
    override fun accept(input: Unit) {
        when (kind) {
            0 -> viewModel.errorEvent.onNext(Unit)
            else -> viewModel.fetchTransactions(false)
        }
    }
}
