package app.wallet

import android.app.Application
import app.base.BaseViewModel
import app.manager.AnalyticsTracker
import app.manager.EventChannel
import app.server.RemoveBankApi
import app.util.LiveDataFactory

/**
 * A payment-gateway deposit: the payment page the server answers with ([paymentRedirectLink],
 * ResponseHandler 24) and the success tracking (BetPlaceActionDispatcher).
 */
class DepositViewModel(
    application: Application,
    val repository: RemoveBankApi,
    val analyticsTracker: AnalyticsTracker,
    val eventChannel: EventChannel,
) : BaseViewModel(application) {

    /** The gateway page to open for paying. */
    val paymentRedirectLink = LiveDataFactory.createEvent<String>()
}
