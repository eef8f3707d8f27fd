package app.wallet

import io.reactivex.rxjava3.functions.Consumer

/**
 * History page inputs: 0 the history type, 1 a tap on the to-date card, 2 a tap on search, 3 a
 * change of the filter (reloads from the first page), 4 the list scrolled to its end.
 */
class HistoryEventObserver(private val viewModel: HistoryViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            0 -> viewModel.setType(input as String)
            1 -> viewModel.pickToDate()
            2 -> viewModel.search()
            3 -> viewModel.loadFirstPage()
            else -> viewModel.loadMore.onNext(Unit)
        }
    }
}
