package app.commission.ui

import android.content.Intent
import app.base.IntegerActionRunnable
import app.dispatch2.ActionRunnable
import com.evneren.amg4d.module.wallet.ui.activity.TransferActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles outputs of the referral user dialog.
 * - Case 0: opens the transfer screen for the emitted user name and closes the dialog
 * - Case 1: runs a dialog action with the emitted text on the UI thread
 * - Case 2 and others: run an action with the emitted number on the UI thread
 */
class DialogActionConsumer(
    val parent: ReferralUserFragment,
    val caseType: Int
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (caseType) {
            0 -> {
                val userName = t as String
                val intent = Intent(parent.requireContext(), TransferActivity::class.java)
                // The user name is passed to TransferActivity under the key "STRING".
                intent.putExtra("STRING", userName)
                parent.startActivity(intent)
                // dismissAllowingStateLoss closes the dialog even if state was already saved.
                parent.dismissAllowingStateLoss()
            }

            1 -> {
                val password = t as String?
                if (password!!.isNotEmpty()) {
                    val activity = parent.requireActivity()
                    // Nothing is posted while the activity is finishing. Case 2 and the rest apply
                    // the same check.
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(ActionRunnable(11, parent, password))
                    }
                }
            }

            2 -> {
                val resId = t as Int?
                val activity = parent.requireActivity()
                if (!activity.isFinishing) {
                    // The last argument, 0 here and 1 below, is the only difference between case 2
                    // and the other cases.
                    activity.runOnUiThread(IntegerActionRunnable(parent, resId, 0))
                }
            }

            else -> {
                val error = t as Int?
                val activity = parent.requireActivity()
                if (!activity.isFinishing) {
                    activity.runOnUiThread(IntegerActionRunnable(parent, error, 1))
                }
            }
        }
    }
}
