package pickers

import android.view.View
import app.commission.ui.DatePickers
import app.commission.ui.DateRangeFragment
import app.ui.binding.FragmentBinding
import app.util.DateFormatter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Opens the from-date picker of the commission summary (kind 7) at the given date; the picked
 * date goes into the from-date field, whose text the view model reads.
 */
class DatePickerObserver(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val fragment: DateRangeFragment,
    private val binding: FragmentBinding,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        DatePickers.show(fragment.requireContext(), t as String?) { date ->
            binding.innerCommission.fromDateShimmer.visibility = View.GONE
            binding.innerCommission.fromDateTextView.text = DateFormatter.format(date, DatePickers.PATTERN)
        }
    }
}
