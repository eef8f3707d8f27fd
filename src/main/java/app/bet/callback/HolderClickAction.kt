package app.bet.callback

import android.view.View
import app.bet.holder.RoundViewHolder

/** A click inside a slip row: kind 1 is the A-total, any other kind edits the row. */
class HolderClickAction(
    private val kind: Int,
    private val listener: RoundActionListener,
    private val holder: RoundViewHolder,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            1 -> listener.onAmountClick(holder.b())
            else -> listener.onEditClick(holder.b())
        }
    }
}
