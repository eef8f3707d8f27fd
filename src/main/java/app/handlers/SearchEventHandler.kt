package app.handlers

import io.reactivex.rxjava3.functions.Consumer

/** Inputs of the member list: 0 the screen resumed (nothing to do), 1 the search text. */
class SearchEventHandler(private val viewModel: ReferralListViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        if (kind == 1) viewModel.keyword.onNext(t.toString())
    }
}
