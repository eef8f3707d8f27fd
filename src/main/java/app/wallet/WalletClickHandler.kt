/*
 * Handles home screen actions chosen by kind. Kind 0 reloads home data through a WalletApi service
 * built with 60L, 1 toggles the balance text, 2 raises the refresh event, and any other kind
 * reloads transactions for certain activity-result events. Only the last branch reads input, and
 * its cast throws ClassCastException unless input is an ActivityResultEvent.
 */
package app.wallet

import app.base.LoadState
import app.handlers.ResponseHandler
import app.manager.ActivityResultEvent
import app.network.ServiceFactory
import app.server.WalletApi
import app.util.DateFormatter
import io.reactivex.rxjava3.functions.Consumer

class WalletClickHandler(private val viewModel: HomeViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(input: Any) {
        when (kind) {
            0 -> {
                // Reload the home data
                viewModel.loadingState.onNext(LoadState.LOADING)
                viewModel.request(
                    ServiceFactory.create(WalletApi::class.java, 60L).refresh(),
                    onSuccess = ResponseHandler(viewModel, 26),
                    onError = ErrorHandler(viewModel, 0)
                )
            }
            1 -> {
                // Toggle between the real and the masked balance
                val amountVal = viewModel.greetingText
                val sm = viewModel.sessionManager
                val isVisible = viewModel.balanceVisible
                // balanceVisible true means the masked text is showing. A press then shows the
                // formatted balance and stores false; otherwise it shows the currency with five
                // asterisks, such as USD *****, and stores true.
                if (isVisible.value == true) {
                    val balance = sm.userCover?.balance
                    val resolved = balance?.let { DateFormatter.format(sm.currency?.currency, 14, it) }
                    // With no user cover or balance, resolved is null and the text is empty.
                    amountVal.onNext(resolved.orEmpty())
                    isVisible.onNext(false)
                } else {
                    val currencyVal = sm.currency?.currency
                    amountVal.onNext("$currencyVal *****")
                    isVisible.onNext(true)
                }
            }
            2 -> {
                viewModel.refreshEvent.onNext(Unit)
            }
            else -> {
                // Reload the transactions for some event types
                val it = input as ActivityResultEvent
                val ordinal = it.type.ordinal
                // Ordinals follow the declaration order of the enum, so reordering EventType
                // changes which events reload; a reload from here uses the LOADING state.
                if (ordinal == 4 || ordinal == 17 || ordinal == 20) {
                    viewModel.fetchTransactions(isPullToRefresh = true)
                }
            }
        }
    }
}
