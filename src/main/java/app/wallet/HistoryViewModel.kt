package app.wallet

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.dispatch.DismissTask
import app.manager.ActivityResultEvent
import app.manager.AnalyticsTracker
import app.manager.EventChannel
import app.manager.EventType
import app.repository.BetRepository
import app.server.RemoveBankApi
import app.util.DateFormatter
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.HistoryData
import com.evneren.amg4d.server.response.RootResponse
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Date

/**
 * One history page (HistoryFragment): the rows of one history type ([uniqueId]) filtered by a
 * from/to date and a status, loaded a page at a time. DismissTask 22 takes each loaded page: it
 * moves [page] on, tells whether more pages exist ([canLoadMore]) and adds the rows. A pending
 * withdrawal or bet order can be cancelled from its row.
 */
class HistoryViewModel(
    application: Application,
    val repository: RemoveBankApi,
    val analyticsTracker: AnalyticsTracker,
    val eventHub: EventChannel,
    val betRepository: BetRepository,
) : BaseViewModel(application) {

    /** The history type: "transaction", "deposit", "withdrawal", "transfer", "order" or "hit". */
    val uniqueId = LiveDataFactory.create<String>()

    /** The next page to load, from 1; the last page the server has. */
    val page = LiveDataFactory.create(1)
    val lastPage = LiveDataFactory.create(1)
    val canLoadMore = LiveDataFactory.create(false)

    val itemList = LiveDataFactory.create(ArrayList<HistoryData?>())
    val emptyState = LiveDataFactory.create(false)

    /** The filter: dates as yyyy-MM-dd (empty for none) and the status (empty for all). */
    val fromDateSubject = LiveDataFactory.create("")
    val toDateSubject = LiveDataFactory.create("")
    val statusSubject = LiveDataFactory.create("")

    /** Ask the page to open a date picker on the given date. */
    val fromDatePicker = LiveDataFactory.createEvent<String>()
    val toDatePicker = LiveDataFactory.createEvent<String>()

    /** The dates to show in the filter; empty shows the hint. */
    val fromDateChanged = LiveDataFactory.create("")
    val toDateChanged = LiveDataFactory.create("")

    /** The filter was reset: the page clears its date texts. */
    val clearDatesEvent = LiveDataFactory.createEvent<Unit>()

    /** A search ran: the page hides the keyboard. */
    val hideKeyboardEvent = LiveDataFactory.createEvent<Unit>()

    /** Whether the first page is being (re)loaded, for the list's refresh indicator. */
    val pagingState = LiveDataFactory.create(false)

    /** A row whose order the user may cancel; the page asks before [cancelOrder]. */
    val cancelRequest = LiveDataFactory.createEvent<HistoryData>()

    /** Internal steps: the filter changed, the next page is wanted, the filter is reset. */
    val filterChanges = LiveDataFactory.createEvent<Unit>()
    val loadMore = LiveDataFactory.createEvent<Unit>()
    val clearFilters = LiveDataFactory.createEvent<Unit>()

    val lifecycleSubject get() = activityLifecycle

    val historyList get() = itemList

    private var loading = false

    /** Counts the first-page loads, so the answer to a load overtaken by a newer one is dropped. */
    private var generation = 0

    /** Order and hit histories only cover today; the others start unfiltered. */
    fun setType(type: String) {
        uniqueId.onNext(type)
        val today = if (isTodayOnly()) today() else ""
        setFromDate(today)
        setToDate(today)
    }

    fun setFromDate(date: String) {
        fromDateSubject.onNext(date)
        fromDateChanged.onNext(date)
    }

    fun setToDate(date: String) {
        toDateSubject.onNext(date)
        toDateChanged.onNext(date)
    }

    fun setStatus(status: String) {
        statusSubject.onNext(status)
        filterChanges.onNext(Unit)
    }

    fun resetFilter() {
        val type = uniqueId.value.orEmpty()
        statusSubject.onNext("")
        clearDatesEvent.onNext(Unit)
        setType(type)
        filterChanges.onNext(Unit)
    }

    fun search() {
        hideKeyboardEvent.onNext(Unit)
        filterChanges.onNext(Unit)
    }

    /** Loads the first page again, dropping the rows shown. */
    fun loadFirstPage() {
        if (uniqueId.value == null) return
        page.onNext(1)
        canLoadMore.onNext(false)
        itemList.onNext(ArrayList())
        generation++
        pagingState.onNext(true)
        loadPage()
    }

    /** Loads the next page when there is one and none is loading. */
    fun loadNextPage() {
        if (canLoadMore.value == true && !loading) loadPage()
    }

    private fun loadPage() {
        loading = true
        val load = generation
        loadingState.onNext(LoadState.LOADING)
        request(
            repository.api.getHistory(
                type = uniqueId.value,
                status = statusSubject.value?.ifEmpty { null },
                fromDate = fromDateSubject.value?.ifEmpty { null },
                toDate = toDateSubject.value?.ifEmpty { null },
                page = page.value ?: 1,
            ),
            onSuccess = {
                if (load == generation) {
                    loading = false
                    pagingState.onNext(false)
                    DismissTask(this, 22).invoke(it)
                }
            },
            onError = {
                if (load == generation) {
                    loading = false
                    pagingState.onNext(false)
                    handleError(it, true)
                }
            },
        )
    }

    /** A page arrived with rows (an empty list included); a missing list adds nothing. */
    fun checkIsLoadMore(list: List<HistoryData?>?): Boolean = list != null

    /** Adds [list] to [items] and tells whether nothing is shown. */
    fun addItems(
        list: List<HistoryData?>,
        items: BehaviorSubject<ArrayList<HistoryData?>>,
        empty: BehaviorSubject<Boolean>,
        state: BehaviorSubject<app.base.LoadState>,
    ) {
        val all = ArrayList(items.value.orEmpty()).apply { addAll(list) }
        items.onNext(all)
        empty.onNext(all.isEmpty())
        state.onNext(LoadState.SUCCESS)
    }

    /** A tap on a row: a pending order the server lets the user cancel is offered for cancelling. */
    fun onItemClick(item: HistoryData) {
        if (item.cancelable == true) cancelRequest.onNext(item)
    }

    /** Cancels a withdrawal row through the withdrawal cancel, any other (a bet order) through the order cancel. */
    fun cancelOrder(item: HistoryData) {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        val id = item.id?.toString()
        request(
            if (item.type == "withdrawal") repository.api.cancelWithdrawal(id) else betRepository.api.cancelOrder(id),
            onSuccess = { response: RootResponse ->
                if (checkResponse(response, true)) {
                    eventHub.post(ActivityResultEvent(EventType.UPDATE_PROFILE))
                    loadFirstPage()
                }
            },
            onError = { handleError(it, true) },
        )
    }

    /** The host's status filter and the events after which the history is out of date. */
    fun onEvent(event: ActivityResultEvent) {
        when (event.type) {
            EventType.SPINNER_SELECTION -> event.intent?.getStringExtra(STATUS)?.let { setStatus(it) }
            EventType.DEPOSIT_FINISH -> filterChanges.onNext(Unit)
            else -> Unit
        }
    }

    /** Order and hit histories keep today's date; the others open a picker on the set date. */
    fun pickFromDate() {
        if (!isTodayOnly()) fromDatePicker.onNext(fromDateSubject.value.orEmpty().ifEmpty { today() })
    }

    fun pickToDate() {
        if (!isTodayOnly()) toDatePicker.onNext(toDateSubject.value.orEmpty().ifEmpty { today() })
    }

    private fun isTodayOnly(): Boolean = uniqueId.value == "order" || uniqueId.value == "hit"

    private fun today(): String = DateFormatter.format(Date(), "yyyy-MM-dd")

    companion object {
        /** The extra of a SPINNER_SELECTION event that carries the chosen history status. */
        const val STATUS = "HISTORY_STATUS"
    }
}
