package app.handlers

import io.reactivex.rxjava3.functions.Consumer

/** Inputs of the commission summary: 0 the page became visible, 1 retry, 2 the to-date text, 3 search. */
class DateRangeCallback(private val viewModel: DateRangeViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> viewModel.start()
            2 -> viewModel.toDate.onNext(t.toString())
            else -> viewModel.load()
        }
    }
}
