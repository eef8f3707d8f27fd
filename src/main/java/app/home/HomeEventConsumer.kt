/*
 * Acts as an RxJava Consumer whose behavior is fixed by branch. Branch 0 ignores the value and
 * starts the full home load. A successful getHome goes to WalletHomeHandler branch 2, which stores
 * the home data and then calls loadHome. A failed one goes to LotteryResultHandler branch 2. Any
 * other branch reloads only the drawer data, and only for the listed events.
 */
package app.home

import app.base.LoadState
import io.reactivex.rxjava3.functions.Consumer
import app.api.HomeService
import app.network.ServiceFactory
import app.manager.ActivityResultEvent
import app.manager.EventType

class HomeEventConsumer(private val viewModel: HomeViewModel, private val branch: Int) : Consumer<Any?> {

    override fun accept(p1: Any?) {
        when (branch) {
            0 -> {
                viewModel.loadState.onNext(LoadState.LOADING)
        viewModel.request(
            ServiceFactory.create(HomeService::class.java, 60L).getHome(),
            WalletHomeHandler(viewModel, 2),
            LotteryResultHandler(viewModel, 2)
        )
            }

            else -> {
                // Values that are not an ActivityResultEvent throw ClassCastException here.
                p1 as ActivityResultEvent
                if (p1.type in listOf(
                        EventType.UPDATE_HOME,
                        EventType.CANCEL_BET,
                        EventType.BET_ONE_PLACE_BET,
                        EventType.BET_TWO_PLACE_BET,
                        EventType.BET_THREE_PLACE_BET,
                    )
                ) {
                    viewModel.loadHome()
                }
            }
        }
    }
}
