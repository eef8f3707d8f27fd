/*
 * Handles withdrawal responses by kind: 0 takes a JsonWalletBalance, and any other kind passes an
 * ErrorInfo to handleError. For a balance that checkResponse accepts, it stores the new balance in
 * the session's user cover, shows it formatted in amountText and sends it on the event channel as
 * a WALLET_BALANCE event.
 */
package app.wallet

import android.content.Intent
import app.base.BaseViewModel
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.util.DateFormatter
import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.JsonWalletBalance

class WithdrawalResultHandler(private val viewModel: WithdrawalViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(input: Any) {
        when (kind) {
            0 -> {
                val response = input as JsonWalletBalance
                if (BaseViewModel.checkResponse(viewModel, response, 3)) {
                    // Store the new balance, show it and broadcast it
                    viewModel.balanceVisible.onNext(false)
                    // also runs on the result of the safe call, so setUserCover receives the
                    // updated cover, or null when the session had none.
                    viewModel.sessionManager.userCover?.apply {
                        balance = response.data?.balance
                    }.also(viewModel.sessionManager::setUserCover)
                    // Reads the balance back from the session, so the text matches what was
                    // stored.
                    val balance = viewModel.sessionManager.userCover?.balance
                    val resolved = balance?.let {
                        DateFormatter.format(viewModel.sessionManager.currency?.currency, 14, it)
                    }
                    viewModel.amountText.onNext(resolved.toString())
                    val eventData = ActivityResultEvent(EventType.WALLET_BALANCE, Intent().apply {
                        val balance = viewModel.sessionManager.userCover?.balance
                        val resolved = balance?.let {
                            DateFormatter.format(viewModel.sessionManager.currency?.currency, 14, it)
                        }
                        // The extra under the key STRING holds the same formatted balance that was
                        // written to amountText.
                        this.putExtra("STRING", resolved)
                    })
                    viewModel.eventSubscribeManager.send(eventData)
                }
            }
            1 -> {
                val errorInfo = input as ErrorInfo
                viewModel.handleError(errorInfo, true)
            }
            else -> {
                val errorInfo = input as ErrorInfo
                viewModel.handleError(errorInfo, true)
            }
        }
    }
}
