/*
 * Handles navigation requests from the bet tabs screen, with type choosing the target. 0 shows a
 * product dialog, 1 opens BetOneActivity, and any other value opens HistoryActivity on the order
 * history.
 */
package app.backend

import android.content.Intent
import android.os.Bundle
import app.manager.OpenType
import app.util.showDialog
import com.evneren.amg4d.module.bet.ui.activity.BetOneActivity
import com.evneren.amg4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.amg4d.server.response.EventProduct
import io.reactivex.rxjava3.functions.Consumer

class NavigationAction(val fragment: BetTabsFragment, val type: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException unless the stream sends an EventProduct,
                // which is handed to the dialog as the "OBJECT" argument.
                val product = value as EventProduct
                showDialog(ProductDialogFragment().apply {
                    arguments = Bundle().apply { putParcelable("OBJECT", product) }
                }, fragment.childFragmentManager)
            }

            1 -> {
                // Only checks that the event carries Unit; the value itself is not used.
                value as Unit
                val context = fragment.safeContext()
                val intent = Intent(context, BetOneActivity::class.java)
                context.startActivity(intent)
            }

            else -> {
                value as Unit
                val context = fragment.safeContext()
                val intent = Intent(context, HistoryActivity::class.java)
                intent.putExtra("OPEN_TYPE", OpenType.HISTORY_ORDER)
                context.startActivity(intent)
            }
        }
    }
}
