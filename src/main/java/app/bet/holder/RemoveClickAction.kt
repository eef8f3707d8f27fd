package app.bet.holder

import android.view.View
import app.bet.callback.RoundActionListener
import app.ui.binding.ViewBinding

/** The remove button of a slip row: the row closes its swipe and reports its position to [listener]. */
class RemoveClickAction(
    private val binding: ViewBinding,
    private val listener: RoundActionListener,
    private val holder: RoundViewHolder,
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.swipeRevealLayout.close(true)
        listener.onRemoveClick(holder.b())
    }
}
