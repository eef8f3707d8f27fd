package app.bet

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.repository.BetRepository
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.BetTwoData
import com.evneren.amg4d.server.response.JsonBetTwo
import com.evneren.amg4d.server.response.RootResponse

/** The order detail screen: the order, reloaded from the server, and its cancelling. */
class OrderDetailViewModel(
    application: Application,
    val repository: BetRepository,
    val eventChannel: EventChannel,
) : BaseViewModel(application) {

    val order = LiveDataFactory.create<BetTwoData>()

    /** The order was cancelled: the screen closes. */
    val cancelledEvent = LiveDataFactory.createEvent<Unit>()

    /** Reloads the order [id] (the server also settles it). */
    fun loadOrder(id: String?) {
        if (id.isNullOrEmpty()) return
        loadingState.onNext(LoadState.LOADING)
        request(repository.api.getOrderDetail(id), { response: JsonBetTwo ->
            if (checkResponse(response)) response.data?.data?.let { order.onNext(it) }
        }, { handleError(it, true) })
    }

    /** Cancels the order [id]; the balance is refunded and the home reloads. */
    fun cancelOrder(id: String?) {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(repository.api.cancelOrder(id), { response: RootResponse ->
            if (checkResponse(response, true)) {
                eventChannel.post(ActivityResultEvent(EventType.CANCEL_BET))
                eventChannel.post(ActivityResultEvent(EventType.WALLET_BALANCE))
                cancelledEvent.onNext(Unit)
            }
        }, { handleError(it, true) })
    }
}
