/*
 * Bundles five callbacks into one Function1 whose kind, fixed at construction, picks the branch;
 * target is cast to the receiving screen or view model, and payload to the extra captured at
 * creation. Branches 0, 2 and 3 are click handlers that receive a View and emit a value or post an
 * event. Branch 1 and the else branch handle server responses: each is gated by
 * BaseViewModel.checkResponse and then logs an AppsFlyer event and posts an ActivityResultEvent,
 * without changing the stored balance. Every branch returns Unit, and mismatched types throw
 * ClassCastException.
 */
package app.bet.callback

import android.content.Intent
import android.view.View
import app.base.BaseFragment
import app.base.BaseViewModel
import app.bet.BetViewModel
import app.content.PromotionFragment
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.option.OptionFragment
import app.ui.binding.KeyboardBetBinding
import app.ui.binding.TabbedListBinding
import app.wallet.DepositViewModel
import com.evneren.amg4d.common.data.AppsFlyerData
import com.evneren.amg4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.amg4d.server.body.AddDepositParams
import com.evneren.amg4d.server.body.PlaceBetParam
import com.evneren.amg4d.server.response.JsonBet
import com.evneren.amg4d.server.response.PromotionCover
import com.evneren.amg4d.server.response.RootResponse

/**
 * Click and response callbacks; [kind] selects which one runs.
 */
class BetPlaceActionDispatcher(val kind: Int, val target: Any?, val payload: Any?) : Function1<Any, Any> {
    /**
     * Any kind other than 0 to 3 is handled as a deposit response.
     */
    override operator fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                // Sends the text of the bet input field
                val activity = target as BetThreeActivity
                val binding = payload as KeyboardBetBinding
                p1 as View
                activity.inputAddEvent.onNext(binding.amountInput.text.toString())
                Unit
            }
            1 -> {
                // Bet one placed: track and notify
                val viewModel = target as BetViewModel
                val p = payload as PlaceBetParam
                val bet = p1 as JsonBet
                // Tracking runs for every accepted response, even one without data; the event and
                // betCoverEvent below need non-null data.
                if (BaseViewModel.checkResponse(viewModel, bet, 3)) {
                    run {
                        val tracker = viewModel.appsFlyerManager
                        val session = tracker.sessionManager
                        // Nullable fields are turned into strings, so a missing value is logged as
                        // "null".
                        tracker.logEvent(AppsFlyerData("bet1", hashMapOf("amg4d_currency" to session.getCurrency()?.currency.toString(), "amg4d_username" to session.getUser()?.username.toString(), "amg4d_bet_data" to p.betData.toString(), "amg4d_bet_date_d" to p.betDateD.toString(), "amg4d_bet_date_format" to p.betDateFormat.toString(), "amg4d_bet_total_amount" to p.betTotalAmount.toString(), "amg4d_pool_side" to p.poolSide.toString(), "amg4d_provider_id" to p.providerId.toString())))
                    }
                    val data = bet.data
                    if (data != null) {
                        // BET_ONE_PLACE_BET is posted before the data is emitted on betCoverEvent.
                        viewModel.eventSubscribeManager.post(ActivityResultEvent(EventType.BET_ONE_PLACE_BET))
                        viewModel.betCoverEvent.onNext(data)
                    }
                }
                Unit
            }
            2 -> {
                // Sends the current check box state
                val host = target as OptionFragment
                val binding = payload as TabbedListBinding
                p1 as View
                // The check box state is read when the callback runs, not when it was built.
                host.checkedEvent.onNext(binding.checkBox.isChecked)
                Unit
            }
            3 -> {
                // Opens the clicked promotion's content
                val fragment: BaseFragment<*> = target as PromotionFragment
                // The cast allows null; with no cover, the extra stored under "STRING" is null.
                val cover = payload as PromotionCover?
                p1 as View
                val eventChannel = fragment.eventManager
                val intent = Intent()
                intent.putExtra("STRING", cover?.content)
                eventChannel.post(ActivityResultEvent(EventType.PROMOTION_CONTENT, intent))
                Unit
            }
            else -> {
                // Deposit added: track and notify
                val viewModel = target as DepositViewModel
                val p = payload as AddDepositParams
                val response = p1 as RootResponse
                // On acceptance this branch only logs and posts DEPOSIT_FINISH; nothing in the
                // session is updated here.
                if (BaseViewModel.checkResponse(viewModel, response, 1)) {
                    val tracker = viewModel.analyticsTracker
                    val amount = p.amount
                    val session = tracker.sessionManager
                    // A null amount is logged as the text "null".
                    tracker.logEvent(AppsFlyerData("deposit_success", hashMapOf("amg4d_currency" to session.getCurrency()?.currency.toString(), "amg4d_username" to session.getUser()?.username.toString(), "amg4d_amount" to amount.toString())))
                    viewModel.eventChannel.post(ActivityResultEvent(EventType.DEPOSIT_FINISH))
                }
                Unit
            }
        }
}
