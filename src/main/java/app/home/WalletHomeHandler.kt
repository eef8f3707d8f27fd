/*
 * Handles wallet and home responses by branch: branch 1 stores a fetched balance, branch 2 stores
 * home data and chains into loadHome, and branches 0 and 3 or above show errors.
 */
package app.home

import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.JsonHome
import com.evneren.amg4d.server.response.JsonWalletBalance
import app.manager.ActivityResultEvent
import app.manager.EventType

class WalletHomeHandler(private val viewModel: HomeViewModel, private val branch: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
        p1 as ErrorInfo
                viewModel.showError(p1, true)
            }

            1 -> {
        val response = p1 as JsonWalletBalance
                val preferences = viewModel.sessionManager

                if (viewModel.checkResponse(response)) {
            // The balance is set on the stored user, then whatever userCover() returns is saved,
            // and a WALLET_BALANCE event is published on the app-wide channel.
            preferences.userCover()?.let { user ->
                        user.balance = response.data?.balance
            }

                    preferences.saveUserCover(preferences.userCover())

                    viewModel.eventSubscribeManager.publish(
                        ActivityResultEvent(EventType.WALLET_BALANCE)
                    )
        }
            }

            2 -> {
        val response = p1 as JsonHome

                if (viewModel.checkResponse(response)) {
                    response.data?.let {
                        viewModel.homeCover.onNext(it)
                    }
                    // homeCover is set first because the drawer handler that loadHome triggers
                    // reads its announcements; loadHome still runs when data is null.
                    viewModel.loadHome()
                }
            }

            else -> {
        p1 as ErrorInfo
                viewModel.showError(p1, true)
            }
        }
    }
}
