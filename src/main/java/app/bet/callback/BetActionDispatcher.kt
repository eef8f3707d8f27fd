/*
 * Routes five unrelated callbacks through one Function1. The kind fixed at construction picks the
 * branch, target is cast to the screen or view model that gets the result, and payload is cast to
 * the extra object captured when the callback was built. Click branches 0, 1 and 3 receive a View
 * and push a value into a subject or post an event. Branch 2 and the else branch receive a server
 * response; only when BaseViewModel.checkResponse accepts it do they update the stored balance,
 * log an AppsFlyer event and notify listeners. Every branch returns Unit, and a kind paired with
 * the wrong target or payload type throws ClassCastException.
 */
package app.bet.callback

import android.content.Intent
import android.view.View
import app.adapter.ItemPositionHolder
import app.base.BaseFragment
import app.base.BaseViewModel
import app.bet.BetTwoViewModel
import app.content.BlogFragment
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.listeners.ClickAction
import app.ui.binding.KeyboardBetBinding
import app.util.DateFormatter
import app.wallet.WithdrawalViewModel
import com.evneren.amg4d.common.data.AppsFlyerData
import com.evneren.amg4d.module.bet.ui.activity.BetOneActivity
import com.evneren.amg4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.amg4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.amg4d.server.body.PlaceBetTwoParam
import com.evneren.amg4d.server.body.SubmitWithdrawalParams
import com.evneren.amg4d.server.response.Category
import com.evneren.amg4d.server.response.JsonBetTwo
import com.evneren.amg4d.server.response.JsonSubmitWithdrawal

/**
 * Click and response callbacks; [kind] selects which one runs.
 */
class BetActionDispatcher(val kind: Int, val target: Any?, val payload: Any?) : Function1<Any, Any> {
    /**
     * Any kind other than 0 to 3 falls into the withdrawal branch, so an unexpected kind is
     * handled as a withdrawal response rather than ignored.
     */
    override operator fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                // Sends the text of the bet input field
                val activity = target as BetThreeActivity
                val binding = payload as KeyboardBetBinding
                // The cast has no other use; it throws ClassCastException if the callback gets
                // something other than a View.
                p1 as View
                // The field's text is sent unchanged, so it may be empty.
                activity.inputConfirmEvent.onNext(binding.amountInput.text.toString())
                Unit
            }
            1 -> {
                // Sends the clicked item's position to the owning screen
                val action = target as ClickAction
                val holder = payload as ItemPositionHolder
                p1 as View
                // holder.b() is called when the click happens, so its value at that moment is what
                // gets forwarded.
                val position = holder.b()
                // The nested ClickAction's own kind picks the receiver: 4 sends to BetOneActivity,
                // and any other value sends to BetOneConfirmationActivity, so action.target must
                // be of the matching type.
                when (action.kind) {
                    4 -> (action.target as BetOneActivity).itemClickEvent.onNext(position)
                    else -> (action.target as BetOneConfirmationActivity).itemClickEvent.onNext(position)
                }
                Unit
            }
            2 -> {
                // Bet two placed: update balance, track and notify
                val viewModel = target as BetTwoViewModel
                val param = payload as PlaceBetTwoParam
                val response = p1 as JsonBetTwo
                // All later steps run only when checkResponse returns true; otherwise the branch
                // just returns Unit.
                if (BaseViewModel.checkResponse(viewModel, response, 1)) {
                    val sessionManager = viewModel.sessionManager
                    // If the response carries no data, the stored user's balance is overwritten
                    // with null; if there is no user, nothing is written.
                    sessionManager.getUser()?.balance = response.data?.balance
                    val balance = sessionManager.getUser()?.balance
                    // With a null balance, balanceText stays null, and the toString() below then
                    // emits the text "null".
                    val balanceText = if (balance != null) DateFormatter.formatAmount(sessionManager.getCurrency()?.currency, 14, balance) else null
                    viewModel.balanceText.onNext(balanceText.toString())
                    run {
                        val tracker = viewModel.analyticsTracker
                        val session = tracker.sessionManager
                        // Each nullable value goes through toString(), so a missing currency,
                        // username or bet parameter is logged as "null" rather than left out.
                        tracker.logEvent(AppsFlyerData("bet2", hashMapOf("amg4d_currency" to session.getCurrency()?.currency.toString(), "amg4d_username" to session.getUser()?.username.toString(), "amg4d_custom_round_data" to param.customRoundData.toString(), "amg4d_bet_type" to param.betType.toString(), "amg4d_is_abs_three_pm" to param.isAbsThreePm.toString())))
                    }
                    // The event is posted after the balance update and tracking, so anything it
                    // triggers runs after the session holds the new balance.
                    viewModel.eventChannel.post(ActivityResultEvent(EventType.BET_TWO_PLACE_BET))
                    // betSuccessEvent fires only when both the outer and the nested data are
                    // present.
                    response.data?.data?.let { data -> viewModel.betSuccessEvent.onNext(data) }
                }
                Unit
            }
            3 -> {
                // Opens the clicked blog category
                val fragment: BaseFragment<*> = target as BlogFragment
                // The cast allows null; with no category, the extra stored under "STRING" is null.
                val category = payload as Category?
                p1 as View
                val eventChannel = fragment.eventManager
                val intent = Intent()
                intent.putExtra("STRING", category?.key)
                eventChannel.post(ActivityResultEvent(EventType.BLOG_CATEGORY_ID, intent))
                Unit
            }
            else -> {
                // Withdrawal submitted: update balance, track and notify
                val viewModel = target as WithdrawalViewModel
                val params = payload as SubmitWithdrawalParams
                val response = p1 as JsonSubmitWithdrawal
                if (BaseViewModel.checkResponse(viewModel, response, 1)) {
                    response.message
                    val sessionManager = viewModel.sessionManager
                    val user = sessionManager.getUser()
                    user?.balance = response.data?.balance
                    // The same user object is changed and then handed back to setUser, so the
                    // session stores the new balance before it is read again below.
                    sessionManager.setUser(user)
                    val balance = sessionManager.getUser()?.balance
                    val balanceText = if (balance != null) DateFormatter.formatAmount(sessionManager.getCurrency()?.currency, 14, balance) else null
                    viewModel.amountText.onNext(balanceText.toString())
                    run {
                        val tracker = viewModel.appsFlyerManager
                        val session = tracker.sessionManager
                        tracker.logEvent(AppsFlyerData("withdraw", hashMapOf("amg4d_currency" to session.getCurrency()?.currency.toString(), "amg4d_username" to session.getUser()?.username.toString(), "amg4d_bank_id" to params.bankId.toString(), "amg4d_amount" to params.amount.toString())))
                    }
                    // UPDATE_PROFILE is posted before refreshEvent, and both come after the
                    // balance and tracking steps.
                    viewModel.eventSubscribeManager.post(ActivityResultEvent(EventType.UPDATE_PROFILE))
                    viewModel.refreshEvent.onNext(Unit)
                }
                Unit
            }
        }
}
