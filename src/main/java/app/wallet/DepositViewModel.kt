package app.wallet

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.handlers.ResponseHandler
import app.manager.AnalyticsTracker
import app.manager.EventChannel
import app.server.RemoveBankApi
import app.util.LiveDataFactory
import com.evneren.amg4d.server.body.AddDepositParams

/**
 * A payment-gateway deposit: the request, the payment page it answers with
 * ([paymentRedirectLink], ResponseHandler 24), and the success tracking (BetPlaceActionDispatcher).
 */
class DepositViewModel(
    application: Application,
    val repository: RemoveBankApi,
    val analyticsTracker: AnalyticsTracker,
    val eventChannel: EventChannel,
) : BaseViewModel(application) {

    /** The gateway page to open for paying. */
    val paymentRedirectLink = LiveDataFactory.createEvent<String>()

    /** Asks for a gateway deposit of [params]; [gateway] names the gateway. */
    fun submitDeposit(params: AddDepositParams, gateway: String?) {
        loadingState.e(LoadState.DISPLAY_LOADING)
        request(
            repository.api.addPaymentGatewayDeposit(params, gateway),
            ResponseHandler(this, 24),
            app.dispatch.DismissTask(this, 25)
        )
    }
}
