package app.listeners

import app.base.DialogCallback
import com.evneren.amg4d.module.bet.ui.activity.BetOneConfirmationActivity

/** The confirm dialog of removing a bet row: the positive button removes the row at [position]. */
class DialogActionListener(@Suppress("UNUSED_PARAMETER") kind: Int, private val activity: BetOneConfirmationActivity, private val position: Int) : DialogCallback {
    override fun reset() = activity.removeRow(position)

    override fun onDismiss() {}
}
