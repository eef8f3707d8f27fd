package app.handlers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Inputs of the referral (downline) list: 0 the page became visible, 1 the list reached its
 * end, 2 the to date, 3 the from date, 4 the search text, 5 pull to refresh.
 */
class ViewModelAction(private val viewModel: DownlineViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0, 5 -> viewModel.refresh()
            1 -> viewModel.loadMore()
            2 -> viewModel.toDate.onNext(t as String)
            3 -> viewModel.fromDate.onNext(t as String)
            else -> viewModel.keyword.onNext(t.toString())
        }
    }
}
