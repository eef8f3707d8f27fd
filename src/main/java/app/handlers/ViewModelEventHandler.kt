package app.handlers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Inputs of the referral (downline) list: 0 the add-member row, 1 the from-date card, 2 the reset
 * button, 3 the search icon of the name field, 4 retry.
 */
class ViewModelEventHandler(private val viewModel: DownlineViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> viewModel.openAddMember()
            1 -> viewModel.pickFromDate()
            2 -> viewModel.resetDates()
            3 -> viewModel.search()
            else -> viewModel.refresh()
        }
    }
}
