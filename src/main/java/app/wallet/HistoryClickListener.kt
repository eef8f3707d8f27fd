package app.wallet

import io.reactivex.rxjava3.functions.Consumer

/**
 * History page inputs: 0 a tap on the from-date card, 1 a tap on reset, 2 the page became
 * visible or was pulled to refresh (reloads it), 3 the reset itself.
 */
class HistoryClickListener(private val viewModel: HistoryViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            0 -> viewModel.pickFromDate()
            1 -> viewModel.clearFilters.onNext(Unit)
            2 -> viewModel.loadFirstPage()
            else -> viewModel.resetFilter()
        }
    }
}
