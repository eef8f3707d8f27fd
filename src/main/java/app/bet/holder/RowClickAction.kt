package app.bet.holder

import android.view.View
import app.bet.callback.RoundActionListener
import app.ui.binding.ViewBinding

/** The edit button of a slip row: the row closes its swipe and reports its position to [listener]. */
class RowClickAction(
    private val binding: ViewBinding,
    private val listener: RoundActionListener,
    private val holder: RoundViewHolder,
    @Suppress("unused") private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.swipeRevealLayout.close(true)
        listener.onEditClick(holder.b())
    }
}
