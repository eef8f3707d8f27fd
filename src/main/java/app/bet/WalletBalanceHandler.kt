/*
 * Applies BetOneViewModel responses by kind: 0 passes error info to handleError with true, and any
 * other kind applies a wallet balance. A balance that passes checkResponse updates balanceValue
 * and balanceText, is stored on the session user, which is then saved, and is followed by
 * onBalanceUpdated and a WALLET_BALANCE event.
 */
package app.bet

import android.content.Intent
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.util.DateFormatter as AmountFormatter
import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.JsonWalletBalance

/**
 * Handles [BetOneViewModel] responses.
 *
 * kind 0: error info.
 * Any other kind: wallet balance response.
 */
internal class WalletBalanceHandler(
    private val owner: BetOneViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = p1 as ErrorInfo
                val vm = owner
                vm.handleError(result, true)
            }
            else -> {
                val result = p1 as JsonWalletBalance
                val vm = owner
                if (vm.checkResponse(result)) {
                    result.data?.balance?.let { vm.balanceValue.onNext(it.toDouble()) }

                    vm.balanceText.onNext(result.data?.balance?.let {
                        AmountFormatter.format(vm.sessionManager.getCurrency()?.currency, 14, it)
                    }.orEmpty())

                    vm.sessionManager.getUser()?.apply { balance = result.data?.balance }
                    // Saving comes before onBalanceUpdated and before the event, which reads the
                    // balance back from the session user.
                    vm.sessionManager.saveUser(vm.sessionManager.getUser())

                    vm.onBalanceUpdated()

                    vm.eventChannel.post(ActivityResultEvent(EventType.WALLET_BALANCE, Intent().apply {
                        // The extra is formatted from the stored user, so it is empty when there
                        // is no session user even if the response held a balance.
                        putExtra(
                            "STRING",
                            vm.sessionManager.getUser()?.balance?.let {
                                AmountFormatter.format(vm.sessionManager.getCurrency()?.currency, 14, it)
                            }.orEmpty()
                        )
                    }))
                }
            }
        }
    }
}
