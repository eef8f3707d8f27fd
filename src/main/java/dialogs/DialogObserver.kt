package dialogs

import android.view.View
import app.commission.ui.DatePickers
import app.commission.ui.DateRangeFragment
import app.ui.binding.FragmentBinding
import app.util.DateFormatter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Opens the to-date picker of the commission summary (kind 4) at the given date; the picked
 * date goes into the to-date field, whose text the view model reads.
 */
class DialogObserver(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val fragment: DateRangeFragment,
    private val binding: FragmentBinding,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        DatePickers.show(fragment.requireContext(), t as String?) { date ->
            binding.innerCommission.toDateShimmer.visibility = View.GONE
            binding.innerCommission.toDateTextView.text = DateFormatter.format(date, DatePickers.PATTERN)
        }
    }
}
