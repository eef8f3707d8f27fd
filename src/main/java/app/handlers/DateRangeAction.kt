package app.handlers

import io.reactivex.rxjava3.functions.Consumer

/** Inputs of the commission summary: 0 the screen started (it loads once visible), 1 the to-date card, 2 reset. */
class DateRangeAction(private val viewModel: DateRangeViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {}
            1 -> viewModel.pickToDate()
            else -> viewModel.reset()
        }
    }
}
