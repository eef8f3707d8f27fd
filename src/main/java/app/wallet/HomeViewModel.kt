/*
 * Holds the home screen's observable state and loads recent transactions through the wallet
 * repository. fetchTransactions sets the loading state first, then hands the request to the base
 * request method, with BalanceResponseHandler for success and ErrorHandler for failure. The
 * handler classes in this package write to its holders and events, so they must be given this
 * instance.
 */
package app.wallet

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.bet.BalanceResponseHandler
import app.manager.EventChannel
import app.manager.SessionManager
import app.server.HomeRepository
import app.server.RemoveBankApi
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.LastTransactions

class HomeViewModel(
    application: Application,
    val homeRepo: HomeRepository,
    val walletRepo: RemoveBankApi,
    val sessionManager: SessionManager,
    val eventSubscribeManager: EventChannel,
) : BaseViewModel(
    application
) {
    /**
     * Holds the text that WalletClickHandler kind 1 writes when toggling: either the formatted
     * balance or the currency followed by asterisks.
     */
    val greetingText = LiveDataFactory.create<String>()
    /**
     * balanceVisible starts false and creditTransferEnabled starts true. They are separate holders.
     */
    val balanceVisible = LiveDataFactory.create(false)
    val lastTransactions = LiveDataFactory.create<ArrayList<LastTransactions>>()
    val creditTransferEnabled = LiveDataFactory.create(true)
    val loadingEvent = LiveDataFactory.createEvent<Unit>()
    val errorEvent = LiveDataFactory.createEvent<Unit>()
    val refreshEvent = LiveDataFactory.createEvent<Unit>()
    val navigateEvent = LiveDataFactory.createEvent<Unit>()

    fun fetchTransactions(isPullToRefresh: Boolean) {
        // Pull-to-refresh uses LOADING and every other call uses DISPLAY_LOADING; the state is
        // pushed before the request so the indicator shows while the request runs.
        val loadType = if (isPullToRefresh) LoadState.LOADING else LoadState.DISPLAY_LOADING
        loadingState.onNext(loadType)
        request(
            walletRepo.api.getData(type = 1),
            onSuccess = BalanceResponseHandler(this, isPullToRefresh, 1),
            onError = ErrorHandler(this, 1)
        )
    }

    /**
     * Returns the same EventChannel instance that was passed in as eventSubscribeManager.
     */
    val eventChannel: EventChannel get() = eventSubscribeManager

    /** True when [list] is not the list already shown, so an unchanged list is not drawn again. */
    fun shouldUpdateList(list: ArrayList<LastTransactions>): Boolean = lastTransactions.value != list
}
