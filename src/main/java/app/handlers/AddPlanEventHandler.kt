package app.handlers

import io.reactivex.rxjava3.functions.Consumer

/** Inputs of the invite page: 0 retry, 1 "add plan". */
class AddPlanEventHandler(private val viewModel: CommissionPlanDetailViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> viewModel.load()
            else -> viewModel.addPlan()
        }
    }
}
