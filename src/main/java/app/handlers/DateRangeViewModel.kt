package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.commission.model.CommissionSummaryItem
import app.data.CommissionRepository
import app.util.DateFormatter
import app.util.LiveDataFactory
import java.util.Calendar

/**
 * The commission summary of a date range: it starts at this month (its first day to today),
 * opens the date pickers, takes the dates from the date fields, resets them and loads the
 * summary lines.
 */
class DateRangeViewModel(
    application: Application,
    private val repository: CommissionRepository,
) : BaseViewModel(application) {

    /** The lifecycle of the screen. */
    val screenStateEvent: R6.a_2<Any> = LiveDataFactory.create()

    val fromDate: R6.a_2<String> = LiveDataFactory.create("")
    val toDate: R6.a_2<String> = LiveDataFactory.create("")

    val listItems: R6.b_2<ArrayList<CommissionSummaryItem>> = LiveDataFactory.createEvent()

    /** The texts of the date fields. */
    val fromDateText: R6.b_2<String> = LiveDataFactory.createEvent()
    val toDateText: R6.b_2<String> = LiveDataFactory.createEvent()

    /** Whether the summary has no line. */
    val emptyState: R6.b_2<Boolean> = LiveDataFactory.createEvent()

    /** Open the pickers at the current dates. */
    val fromDatePickerEvent: R6.b_2<String> = LiveDataFactory.createEvent()
    val toDatePickerEvent: R6.b_2<String> = LiveDataFactory.createEvent()

    private var started = false

    /** Shows this month's range the first time, then loads the summary. */
    fun start() {
        if (!started) {
            started = true
            val calendar = Calendar.getInstance()
            val today = DateFormatter.format(calendar.time, PATTERN)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val first = DateFormatter.format(calendar.time, PATTERN)
            fromDate.e(first)
            toDate.e(today)
            fromDateText.e(first)
            toDateText.e(today)
        }
        load()
    }

    fun load() {
        loadingState.e(LoadState.DISPLAY_LOADING)
        val call = repository.getCommissionSummary(
            fromDate.l().takeUnless { it.isNullOrEmpty() },
            toDate.l().takeUnless { it.isNullOrEmpty() },
        )
        request(call, { response ->
            if (isSuccessful(response)) {
                val items = response.data ?: ArrayList()
                listItems.e(items)
                emptyState.e(items.isEmpty())
            }
        }, { error -> handleErrorInfo(error, true) })
    }

    fun pickFromDate() = fromDatePickerEvent.e(fromDate.l().orEmpty())

    fun pickToDate() = toDatePickerEvent.e(toDate.l().orEmpty())

    /** Clears both dates and loads the summary of all time. */
    fun reset() {
        fromDate.e("")
        toDate.e("")
        fromDateText.e("")
        toDateText.e("")
        load()
    }

    companion object {
        const val PATTERN = "yyyy-MM-dd"
    }
}
