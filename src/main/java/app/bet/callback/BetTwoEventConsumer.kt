/*
 * Handles two streams of the bet two screen, with kind choosing which one. Kind 0 takes load
 * states; only SUCCESS changes anything, making the panel visible, and no state hides it here. Any
 * other kind takes the placed bet's data and moves on to the order details.
 */
package app.bet.callback

import android.content.Intent
import android.view.View
import app.base.LoadState
import com.evneren.amg4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.amg4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.amg4d.server.response.BetTwoData
import io.reactivex.rxjava3.functions.Consumer

class BetTwoEventConsumer(val activity: BetTwoActivity, val kind: Int) : Consumer<Any> {
    override fun accept(p0: Any) {
        when (kind) {
            0 -> {
                if (p0 as LoadState == LoadState.SUCCESS) {
                    activity.binding.panelLayout.visibility = View.VISIBLE
                }
            }
            else -> {
                // Opens the placed order's details and closes this screen
                val data = p0 as BetTwoData
                val intent = Intent(activity.activityContext(), OrderDetailActivity::class.java)
                // The whole BetTwoData goes into the intent as a single extra under "OBJECT".
                intent.putExtra("OBJECT", data)
                activity.startActivity(intent)
                // finish() comes after startActivity, so the bet two screen closes once the detail
                // screen has been launched.
                activity.finish()
            }
        }
    }
}
