/*
 * Dispatches on a fixed caseIndex. Branch 0 relays an Int to intEvent. Any other index first
 * checks every pool's draw time, and a single expired pool stops the bet with a message. Otherwise
 * it copies betParam into a PlaceBetParam, serialising the pool game codes and round data to JSON,
 * shows loading and launches placeBet through launchRequest with a BetPlaceActionDispatcher and a
 * ResponseHandler for case 13.
 */
package app.bet

import app.api.BetApi
import app.base.LoadState
import app.bet.callback.BetPlaceActionDispatcher
import app.dispatch.DismissTask as ResponseHandler
import app.util.GsonHolder as GsonProvider
import app.network.ServiceFactory as ApiClient
import com.evneren.amg4d.R
import com.evneren.amg4d.server.body.PlaceBetParam
import io.reactivex.rxjava3.functions.Consumer

class PlaceBetConsumer(
    val viewModel: BetViewModel,
    val caseIndex: Int
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (caseIndex) {
            0 -> {
                t as Int
                viewModel.intEvent.onNext(t)
            }
            else -> {
                t as Unit
                val poolData = viewModel.betParam.value?.pool ?: arrayListOf()
                // Pools without a draw date count as already drawn
                val expiredPoolCount = poolData.map { it?.drawDate?.toLong() ?: 0L }
                    .count { it < System.currentTimeMillis() / 1000 }

                if (expiredPoolCount > 0) {
                    viewModel.messageResEvent.onNext(R.string.bet_pool_expired_error)
                } else {
                    // When betParam is null, no request is sent and no loading state is shown.
                    viewModel.betParam.value?.let { bodyParam ->
                        val param = PlaceBetParam()
                        param.roundNumber = bodyParam.roundNumber
                        param.billTotal = bodyParam.billTotal
                        param.bookType = bodyParam.bookType
                        // productId becomes a JSON array with one game code per pool, nulls
                        // included, or an empty array when there are no pools.
                        param.productId = GsonProvider.get().toJson(bodyParam.pool?.map { it?.gameCode } ?: arrayListOf<String?>())
                        param.betType = bodyParam.betType
                        param.roundData = GsonProvider.get().toJson(bodyParam.roundData)

                        viewModel.loadingState.onNext(LoadState.DISPLAY_LOADING)
                        // The 180L passed to ApiClient.create is used only for this placeBet
                        // client.
                        viewModel.launchRequest(
                            ApiClient.create(BetApi::class.java, 180L).placeBet(param),
                            BetPlaceActionDispatcher(1, viewModel, param),
                            ResponseHandler(viewModel, 13)
                        )
                    }
                }
            }
        }
    }
}
