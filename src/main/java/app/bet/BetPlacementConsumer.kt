/*
 * Reacts to inputs for a BetTwoViewModel by kind: 0 forwards a Unit to actionEvent, 1 refreshes
 * when a placed-bet event arrives, 2 submits a bet from a signature string, and any other kind
 * refreshes unconditionally. Every refresh here passes false to refreshData.
 */
package app.bet

import app.api.BetApi
import app.base.LoadState
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.network.ServiceFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.server.body.PlaceBetTwoParam
import io.reactivex.rxjava3.functions.Consumer

/**
 * Input consumers of [BetTwoViewModel].
 *
 * kind 0: forwards the action event.
 * kind 1: refreshes the data after a placed bet event.
 * kind 2: places a bet.
 * Any other kind: refreshes the data.
 */
internal class BetPlacementConsumer(
    private val owner: BetTwoViewModel,
    private val kind: Int
) : Consumer<Any?> {

    override fun accept(p1: Any?) {
        when (kind) {
            0 -> {
                val vm = owner as BetTwoViewModel
                vm.actionEvent.onNext(p1 as Unit)
            }
            1 -> {
                val event = p1 as ActivityResultEvent
                val vm = owner as BetTwoViewModel
                when (event.type) {
                    // The same event type BetResponseHandler kind 0 posts after a placed bet;
                    // every other type is ignored.
                    EventType.BET_THREE_PLACE_BET -> vm.refreshData(false)
                    else -> { }
                }
            }
            2 -> {
                val betSignature = p1 as String
                val vm = owner as BetTwoViewModel
                // An empty signature only shows the common error and sends no request.
                if (betSignature.isEmpty()) {
                    vm.errorMessageRes.onNext(R.string.common_error)
                } else {
                    // Loading is shown and input disabled before the request; the result goes to
                    // BetResponseHandler kind 0.
                    vm.loadingState.onNext(LoadState.DISPLAY_LOADING)
                    vm.inputEnabled.onNext(false)
                    val requestBody = PlaceBetTwoParam(null, null, null)
                    // The signature becomes the bet text, then defaults are applied and the pool
                    // flag is copied from isPoolChecked.
                    requestBody.setBetText(betSignature)
                    requestBody.applyDefaults()
                    requestBody.setPoolChecked(vm.isPoolChecked.value)
                    vm.request(
                        ServiceFactory.create(BetApi::class.java, 180L).placeBetTwo(requestBody),
                        BetResponseHandler(vm, 0),
                        BonusCommissionViewModel(vm, 0)
                    )
                }
            }
            else -> {
                val vm = owner as BetTwoViewModel
                vm.refreshData(false)
            }
        }
    }
}
