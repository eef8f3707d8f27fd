package app.bet

import app.api.BetApi
import app.base.LoadState
import app.network.ServiceFactory
import io.reactivex.rxjava3.functions.Consumer

/**
 * Input consumers of [BetTwoViewModel].
 *
 * kind 0: loads the lottery pool.
 * kind 1: updates the input state.
 * kind 2: disables the input.
 * Any other kind: updates the pool selection.
 */
internal class BetStepConsumer(
    private val owner: BetTwoViewModel,
    private val kind: Int
) : Consumer<Any?> {

    /**
     * kind 1 and the default branch cast p1 to Boolean. Kinds 0 and 2 ignore p1.
     */
    override fun accept(p1: Any?) {
        when (kind) {
            0 -> {
                val vm = owner as BetTwoViewModel

                // The loading state is set before the request is issued.
                vm.loadingState.onNext(LoadState.LOADING)
                // The pool result goes to BetResponseHandler kind 2, which sets hasThreePmPool.
                vm.request(
                    ServiceFactory.create(BetApi::class.java, 60L).getBetTwoLotteryPool(),
                    BetResponseHandler(vm, 2),
                    BonusCommissionViewModel(vm, 1)
                )
                vm.refreshData(true)
            }
            1 -> {
                val vm = owner as BetTwoViewModel
                vm.inputEnabled.onNext(p1 as Boolean)
            }
            2 -> {
                val vm = owner as BetTwoViewModel
                // Disables input whatever value arrives.
                vm.inputEnabled.onNext(false)
            }
            else -> {
                owner.isPoolChecked.onNext(p1 as Boolean)
            }
        }
    }
}
