package app.bet

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.bet.callback.BetActionDispatcher
import app.manager.AnalyticsTracker
import app.manager.EventChannel
import app.manager.SessionManager
import app.repository.BetRepository
import app.server.RemoveBankApi
import app.util.DateFormatter
import app.util.LiveDataFactory
import com.evneren.amg4d.server.body.PlaceBetTwoParam
import com.evneren.amg4d.server.response.BetTwoData
import com.evneren.amg4d.server.response.JsonWalletBalance
import com.evneren.amg4d.server.response.LotteryPool
import com.evneren.amg4d.server.response.RootResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Placing Bet Two and Bet Three text bets ("D" draw line, "#" provider line, "number#big#small"
 * lines): the balance, whether input is open, the 3 PM pool, and the placed order.
 *
 * Bet Three places through BetPlacementConsumer (its answer lands in [betResult]); Bet Two
 * through [placeBet] (its answer lands in [betSuccessEvent]).
 */
class BetTwoViewModel(
    application: Application,
    val repository: BetRepository,
    val walletRepository: RemoveBankApi,
    val sessionManager: SessionManager,
    val eventChannel: EventChannel,
) : BaseViewModel(application), KoinComponent {

    /** The analytics of placed bets ("bet2"). */
    val analyticsTracker: AnalyticsTracker by inject()

    val balanceText = LiveDataFactory.create("")
    val inputEnabled = LiveDataFactory.create(true)
    val isPoolChecked = LiveDataFactory.create(false)
    val hasThreePmPool = LiveDataFactory.create(false)
    val lotteryPools = LiveDataFactory.create<ArrayList<LotteryPool>>(arrayListOf())

    /** A message to show, as a string resource. */
    val errorMessageRes = LiveDataFactory.create<Int>()

    /** A screen action the view model asks for (the Bet Three screen closes on it). */
    val actionEvent = LiveDataFactory.create<Unit>()

    /** The order of a placed Bet Three bet. */
    val betResult = LiveDataFactory.create<BetTwoData>()

    /** The order of a placed Bet Two bet. */
    val betSuccessEvent = LiveDataFactory.createEvent<BetTwoData>()

    init {
        subscribe(eventChannel.events, BetPlacementConsumer(this, 1))
    }

    /** Accepts a call; [isDisplayLoading] says the loading dialog was up for it. */
    override fun checkResponse(response: RootResponse?, isDisplayLoading: Boolean): Boolean =
        super.checkResponse(response, false)

    /** Reloads the balance and opens the input again; [showLoading] shows the pull-to-refresh. */
    fun refreshData(showLoading: Boolean) {
        if (showLoading) loadingState.onNext(LoadState.LOADING)
        request(walletRepository.api.getWalletBalance(0), { response: JsonWalletBalance ->
            if (checkResponse(response, false)) {
                val user = sessionManager.getUserCover()
                response.data?.balance?.let { user?.balance = it }
                sessionManager.saveUserCover(user)
                showBalance()
            }
            inputEnabled.onNext(true)
        }, BonusCommissionViewModel(this, 1))
    }

    /** Shows the signed-in user's stored balance. */
    fun showBalance() {
        val balance = sessionManager.getUserCover()?.balance?.toDouble() ?: 0.0
        balanceText.onNext(DateFormatter.format(sessionManager.getCurrencyCode(), 14, balance))
    }

    /** Places a Bet Two bet; BetActionDispatcher kind 2 handles the answer. */
    fun placeBet(param: PlaceBetTwoParam) {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        inputEnabled.onNext(false)
        request(repository.api.placeBetTwo(param), BetActionDispatcher(2, this, param), BonusCommissionViewModel(this, 0))
    }
}
