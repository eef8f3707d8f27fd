package app.commission.ui

import android.view.View
import app.ui.binding.NestedBinding
import app.ui.binding.SearchListBinding2
import app.util.DateFormatter

/**
 * Writes a picked date into a date filter: it hides the hint, shows the date (yyyy-MM-dd) and
 * hands it to the screen's date subject: the bonus commission list's to date, or on the referral
 * list kind 2 the from date and kind 3 the to date.
 */
class DatePickedListener(private val kind: Int, private val binding: Any, private val fragment: Any) :
    DateSelectedListener {

    override fun onDateSelected(date: Long) {
        val text = DateFormatter.format(date, DatePickers.PATTERN)
        when {
            fragment is BonusCommissionListFragment -> {
                val filter = (binding as NestedBinding).innerBinding
                filter.toDateShimmer.visibility = View.GONE
                filter.toDateTextView.text = text
                fragment.toDateState.onNext(text)
            }
            kind == 2 -> {
                val filter = (binding as SearchListBinding2).dateFilterLayout
                filter.fromDateShimmer.visibility = View.GONE
                filter.fromDateTextView.text = text
                (fragment as ReferralListFragment).searchSubject.onNext(text)
            }
            else -> {
                val filter = (binding as SearchListBinding2).dateFilterLayout
                filter.toDateShimmer.visibility = View.GONE
                filter.toDateTextView.text = text
                (fragment as ReferralListFragment).resetSubject.onNext(text)
            }
        }
    }
}
