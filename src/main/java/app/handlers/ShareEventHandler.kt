package app.handlers

import app.base.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Inputs of the invite pages: 0 pull to refresh, 1 share, 2 app-wide events (the invite page);
 * 3 share (the invite link page).
 */
class ShareEventHandler(private val viewModel: BaseViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> (viewModel as CommissionPlanDetailViewModel).load()
            1 -> (viewModel as CommissionPlanDetailViewModel).shareLink()
            2 -> (viewModel as CommissionPlanDetailViewModel).onEvent(t)
            else -> (viewModel as LoadingViewModel).share()
        }
    }
}
