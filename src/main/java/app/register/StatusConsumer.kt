/*
 * Handles retries and app-wide events for VersionCheckViewModel. Type 0 refetches the version. Any
 * other type reads an ActivityResultEvent, and only for the event types at ordinals 2 and 10 it
 * shows loading and calls refresh. Replies go to DismissTask code 10 and failures to
 * VersionFunction type 1.
 */
package app.register

import app.api.ApiService
import app.base.LoadState
import app.dispatch.DismissTask as ResponseHandler
import app.manager.ActivityResultEvent
import app.network.ServiceFactory as ServiceBuilder
import io.reactivex.rxjava3.functions.Consumer

class StatusConsumer(val viewModel: VersionCheckViewModel, val type: Int): Consumer<Any> {
    override fun accept(t: Any) {
        when (type) {
            0 -> {
                val viewModel = viewModel
                viewModel.fetchVersion()
            }
            else -> {
                val viewModel = viewModel
                // An unchecked cast, so every item on the event channel must be an
                // ActivityResultEvent.
                val event = t as ActivityResultEvent
                val ordinal = event.type.ordinal
                if (ordinal == 2 || ordinal == 10) {
                    viewModel.loadingState.onNext(
                        LoadState.DISPLAY_LOADING)
                    viewModel.request(ServiceBuilder.create(ApiService::class.java, 60L).refresh(),
                        ResponseHandler(viewModel, 10),
                        VersionFunction(viewModel, 1))
                }
            }
        }
    }
}
