package app.handlers

import io.reactivex.rxjava3.functions.Consumer

/** Inputs of the invite page: 0 the page became visible, 1 copy, 2 the group field. */
class PlanEventHandler(private val viewModel: CommissionPlanDetailViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> viewModel.load()
            1 -> viewModel.copyLink()
            else -> viewModel.pickGroup()
        }
    }
}
