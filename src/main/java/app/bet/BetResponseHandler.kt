/*
 * Applies BetTwoViewModel responses by kind: 0 handles a placed bet, 1 passes error info to
 * handleError with true, and any other kind applies a lottery pool response. For a placed bet it
 * updates the session user's balance, publishes the formatted balance, posts a BET_THREE_PLACE_BET
 * event and then publishes the bet result.
 */
package app.bet

import app.manager.ActivityResultEvent
import app.manager.EventType
import app.util.DateFormatter as AmountFormatter
import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.JsonBet2LotteryPool
import com.evneren.amg4d.server.response.JsonBetTwo

/**
 * Handles [BetTwoViewModel] responses.
 *
 * kind 0: placed bet result.
 * kind 1: error info.
 * Any other kind: lottery pool result.
 */
internal class BetResponseHandler(
    private val owner: BetTwoViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val vm = owner as BetTwoViewModel
                val result = p1 as JsonBetTwo
                if (vm.checkResponse(result, isDisplayLoading = true)) {
                    val user = vm.sessionManager.getUser()
                    // Overwritten even with null; balanceText is then built from the user, so it
                    // is empty when there is no session user or no balance.
                    user?.balance = result.data?.balance
                    vm.balanceText.onNext(user?.balance?.let { balance ->
                        AmountFormatter.format(
                            vm.sessionManager.getCurrency()?.currency,
                            14,
                            balance
                        )
                    }.orEmpty())
                    vm.eventChannel.post(ActivityResultEvent(EventType.BET_THREE_PLACE_BET))
                    result.data?.data?.let { vm.betResult.onNext(it) }
                }
            }
            1 -> {
                val result = p1 as ErrorInfo
                val vm = owner as BetTwoViewModel
                vm.handleError(result, true)
            }
            else -> {
                val vm = owner as BetTwoViewModel
                val result = p1 as JsonBet2LotteryPool
                if (vm.checkResponse(result)) {
                    // A missing flag counts as false, while a missing pool list leaves
                    // lotteryPools as it was.
                    vm.hasThreePmPool.onNext(result.data?.has3pmPool ?: false)
                    // The provider keys of the provider keyboard come with the pool.
                    result.data?.lotteryPool?.let { vm.lotteryPools.onNext(it) }
                }
            }
        }
    }
}
