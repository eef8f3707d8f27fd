package app.handlers

import io.reactivex.rxjava3.functions.Consumer

/** Inputs of the member list: 0 the page became visible, 1 retry, 2 the list reached its end, 3 app-wide events. */
class FilterEventHandler(private val viewModel: ReferralListViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0, 1 -> viewModel.refresh()
            2 -> viewModel.loadMore()
            else -> viewModel.onEvent(t)
        }
    }
}
