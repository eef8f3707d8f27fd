package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.commission.model.CommissionSummaryItem
import app.data.CommissionRepository
import app.util.DateFormatter
import app.util.LiveDataFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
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
    val screenStateEvent: BehaviorSubject<Any> = LiveDataFactory.create()

    val fromDate: BehaviorSubject<String> = LiveDataFactory.create("")
    val toDate: BehaviorSubject<String> = LiveDataFactory.create("")

    val listItems: PublishSubject<ArrayList<CommissionSummaryItem>> = LiveDataFactory.createEvent()

    /** The texts of the date fields. */
    val fromDateText: PublishSubject<String> = LiveDataFactory.createEvent()
    val toDateText: PublishSubject<String> = LiveDataFactory.createEvent()

    /** Whether the summary has no line. */
    val emptyState: PublishSubject<Boolean> = LiveDataFactory.createEvent()

    /** Open the pickers at the current dates. */
    val fromDatePickerEvent: PublishSubject<String> = LiveDataFactory.createEvent()
    val toDatePickerEvent: PublishSubject<String> = LiveDataFactory.createEvent()

    private var started = false

    /** Shows this month's range the first time, then loads the summary. */
    fun start() {
        if (!started) {
            started = true
            val calendar = Calendar.getInstance()
            val today = DateFormatter.format(calendar.time, PATTERN)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val first = DateFormatter.format(calendar.time, PATTERN)
            fromDate.onNext(first)
            toDate.onNext(today)
            fromDateText.onNext(first)
            toDateText.onNext(today)
        }
        load()
    }

    fun load() {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        val call = repository.getCommissionSummary(
            fromDate.value.takeUnless { it.isNullOrEmpty() },
            toDate.value.takeUnless { it.isNullOrEmpty() },
        )
        request(call, { response ->
            if (isSuccessful(response)) {
                val items = response.data ?: ArrayList()
                listItems.onNext(items)
                emptyState.onNext(items.isEmpty())
            }
        }, { error -> handleErrorInfo(error, true) })
    }

    fun pickFromDate() = fromDatePickerEvent.onNext(fromDate.value.orEmpty())

    fun pickToDate() = toDatePickerEvent.onNext(toDate.value.orEmpty())

    /** Clears both dates and loads the summary of all time. */
    fun reset() {
        fromDate.onNext("")
        toDate.onNext("")
        fromDateText.onNext("")
        toDateText.onNext("")
        load()
    }

    companion object {
        const val PATTERN = "yyyy-MM-dd"
    }
}
