/*
 * Holds the bet parameters and the display state derived from them as LiveDataFactory streams,
 * which BetEventConsumer and PlaceBetConsumer read and push. updateBalance works out the total
 * stake and the balance left after the bet from three inputs: the session balance, the round
 * subtotals and the pool count. It should run after betParam and roundDataList are set, since it
 * reads both.
 */
package app.bet

import android.app.Application
import app.base.BaseViewModel
import app.manager.AnalyticsTracker
import app.manager.EventChannel
import app.manager.SessionManager
import app.repository.BetRepository
import app.util.LiveDataFactory
import com.evneren.amg4d.server.body.CustomPlaceBetParam
import com.evneren.amg4d.server.response.AData
import com.evneren.amg4d.server.response.BetCover
import com.evneren.amg4d.server.response.RoundData

class BetViewModel(
    application: Application,
    val repository: BetRepository,
    val sessionManager: SessionManager,
    val appsFlyerManager: AnalyticsTracker,
    val eventSubscribeManager: EventChannel,
) : BaseViewModel(application) {

    val betParam = LiveDataFactory.create<CustomPlaceBetParam>()

    init {
        LiveDataFactory.create<BetCover>()
    }

    val adDataEvent = LiveDataFactory.createEvent<AData>()
    val intEvent = LiveDataFactory.createEvent<Int>()
    val unitEvent = LiveDataFactory.createEvent<Unit>()
    val betCoverEvent = LiveDataFactory.createEvent<BetCover>()

    /** The server's field messages after a refused bet (DismissTask 13). */
    val errorMessage = LiveDataFactory.createEvent<String>()

    /** A message to show, as a string resource (a pool whose draw has closed). */
    val messageResEvent = LiveDataFactory.createEvent<Int>()

    val numberText = LiveDataFactory.create<String>()
    val roundDataList = LiveDataFactory.create<ArrayList<RoundData>>(arrayListOf())
    val imgUrlList = LiveDataFactory.create<ArrayList<String?>>(arrayListOf())
    val totalBetAmount = LiveDataFactory.create<Double>(0.0)
    val balanceAfterBet = LiveDataFactory.create<Double>()

    /**
     * Each round is staked once per pool: subtotals of 3.5 and 2 with three pools give 5.5 × 3 =
     * 16.5, and a balance of 100 then shows 83.5. If there is no session balance, 0.0 is shown,
     * while the stake is still pushed.
     */
    fun updateBalance() {
        val balance = sessionManager.getUserCover()?.balance?.toDouble()

        // A null round list, null round or null subtotal adds 0.
        val total = roundDataList.value?.sumOf { it?.subTotal?.toDouble() ?: 0.0 } ?: 0.0
        val totalCount = betParam.value?.pool?.size ?: 0
        val awaitTotal = total * totalCount
        val displayBalance = balance?.minus(awaitTotal)

        balanceAfterBet.onNext(displayBalance ?: 0.0)
        totalBetAmount.onNext(awaitTotal)
    }
}
