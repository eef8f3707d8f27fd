package app.handlers

import io.reactivex.rxjava3.functions.Consumer

/** Inputs of the member list: 0 pull to refresh, 1 a tapped member, 2 the search icon. */
class ListEventHandler(private val viewModel: ReferralListViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            1 -> viewModel.showDetail(t)
            else -> viewModel.refresh()
        }
    }
}
