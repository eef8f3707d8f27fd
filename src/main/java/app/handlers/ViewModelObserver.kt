package app.handlers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Inputs of the referral (downline) list: 0 a tapped member, 1 the to-date card, 2 the search
 * button, 3 app-wide events, 4 the screen resumed (nothing to do: the list reloads on events).
 */
class ViewModelObserver(private val viewModel: DownlineViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> viewModel.showDetail(t)
            1 -> viewModel.pickToDate()
            2 -> viewModel.search()
            3 -> viewModel.onEvent(t)
            else -> {}
        }
    }
}
