package app.deposit.receipt

import android.view.View
import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer

/**
 * History page outputs drawn on the filter and list: 0 the from date, 1 the to date (an empty
 * date shows the card's hint instead), 2 whether the list is empty (the adapter's no-data row).
 */
class HistoryStateObserver(private val fragment: HistoryFragment, private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        val binding = fragment.binding
        val filter = binding.leftBinding
        when (kind) {
            0 -> showDate(input as String, filter.fromDateTextView, filter.fromDateHintView)
            1 -> showDate(input as String, filter.toDateTextView, filter.toDateHintView)
            else -> fragment.historyItems.value?.noData = input as Boolean
        }
    }

    private fun showDate(date: String, text: TextView, hint: TextView) {
        text.text = date
        text.visibility = if (date.isEmpty()) View.GONE else View.VISIBLE
        hint.visibility = if (date.isEmpty()) View.VISIBLE else View.GONE
    }
}
