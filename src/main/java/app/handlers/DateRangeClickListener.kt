package app.handlers

import io.reactivex.rxjava3.functions.Consumer

/** Inputs of the commission summary: 0 the from-date card, 1 the from-date text. */
class DateRangeClickListener(private val viewModel: DateRangeViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> viewModel.pickFromDate()
            else -> viewModel.fromDate.onNext(t.toString())
        }
    }
}
