package observers

import android.view.View
import app.commission.ui.DateRangeFragment
import app.ui.binding.FragmentBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * Outputs of the commission summary: 7 the summary lines for the list of [target] (the
 * fragment), 8 whether the summary is empty (the list of [target], the binding, hides).
 */
class ViewObserver(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            7 -> (target as DateRangeFragment).adapter.value?.setItems(t as List<*>)
            else -> {
                val empty = t as Boolean
                (target as FragmentBinding).transactionList.recyclerView.visibility = if (empty) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
