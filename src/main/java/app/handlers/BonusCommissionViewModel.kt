package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.data.CommissionRepository
import app.dispatch.DismissTask
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.BonusCommission
import io.reactivex.rxjava3.core.Observable

/**
 * The bonus commission history: pages of records filtered by a from/to date, the date pickers,
 * reset and search, and the detail of a tapped record.
 */
class BonusCommissionViewModel(
    application: Application,
    private val repository: CommissionRepository,
) : BaseViewModel(application) {

    /** What the screen hands over, in the order it is read. */
    interface Input {
        fun getUiContext(): Any?
        fun getRefreshEvent(): Observable<Unit>
        fun getBindEvent(): Observable<Any>
        fun getSearchInEvent(): Observable<Unit>
        fun getResetFilterEvent(): Observable<Unit>
        fun getClearFilterEvent(): Observable<Unit>
        fun getStartPagingEvent(): Observable<Unit>
        fun getShowCalendarEvent(): Observable<Unit>
        fun getShowCalendarSecondEvent(): Observable<Unit>
        fun getFromDateEvent(): Observable<String>
        fun getToDateEvent(): Observable<String>
        fun getResetButtonEvent(): Observable<Unit>
        fun getSearchFilterEvent(): Observable<Unit>
    }

    val fromDate: R6.a_2<String> = LiveDataFactory.create("")
    val toDate: R6.a_2<String> = LiveDataFactory.create("")

    /** Paging: the next page, the last page the server has, and whether more follow. */
    val page: R6.a_2<Int> = LiveDataFactory.create(1)
    val lastPage: R6.a_2<Int> = LiveDataFactory.create(1)
    val hasNext: R6.a_2<Boolean> = LiveDataFactory.create(false)

    /** Every record loaded so far. */
    val resultList: R6.a_2<ArrayList<BonusCommission>> = LiveDataFactory.create(ArrayList())

    /** The first page (replaces the list). */
    val playerWalletHomeGetSuccess: R6.b_2<ArrayList<BonusCommission>> = LiveDataFactory.createEvent()
    val adapterList: R6.b_2<ArrayList<BonusCommission>> get() = playerWalletHomeGetSuccess

    /** A later page (appended to the list). */
    val triggerUpResetFilterText: R6.b_2<ArrayList<BonusCommission>> = LiveDataFactory.createEvent()
    val listEvent: R6.b_2<ArrayList<BonusCommission>> get() = triggerUpResetFilterText

    /** Whether more pages follow (the list shows its loading row). */
    val toDateEvent: R6.b_2<Boolean> = LiveDataFactory.createEvent()

    /** Clears the date fields. */
    val bindAffiliateCategory: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** Takes the focus off the filter after a search. */
    val triggerUpFromDateText: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** Moves the focus to the filter after a reset. */
    val fromDateEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** Opens the detail of a record. */
    val playerWalletHomeGetSuccessSecond: R6.b_2<BonusCommission> = LiveDataFactory.createEvent()

    /** Opens the from-date picker at the current from date. */
    val searchFilterEvent: R6.b_2<String> = LiveDataFactory.createEvent()

    /** Opens the to-date picker at the current to date. */
    val startPagingEvent: R6.b_2<String> = LiveDataFactory.createEvent()

    private var loading = false
    private var replaceNext = true

    fun setupInput(input: Input) {
        subscribe(input.getRefreshEvent()) { refresh() }
        subscribe(input.getBindEvent()) { item -> (item as? BonusCommission)?.let { playerWalletHomeGetSuccessSecond.e(it) } }
        subscribe(input.getSearchInEvent()) { refresh() }
        subscribe(input.getResetFilterEvent()) { reset() }
        subscribe(input.getClearFilterEvent()) { reset() }
        subscribe(input.getStartPagingEvent()) { loadMore() }
        subscribe(input.getShowCalendarEvent()) { searchFilterEvent.e(fromDate.l().orEmpty()) }
        subscribe(input.getShowCalendarSecondEvent()) { startPagingEvent.e(toDate.l().orEmpty()) }
        subscribe(input.getFromDateEvent()) { fromDate.e(it) }
        subscribe(input.getToDateEvent()) { toDate.e(it) }
        subscribe(input.getResetButtonEvent()) { reset() }
        subscribe(input.getSearchFilterEvent()) {
            triggerUpFromDateText.e(Unit)
            refresh()
        }
    }

    fun refresh() {
        page.e(1)
        lastPage.e(1)
        hasNext.e(false)
        replaceNext = true
        load(LoadState.DISPLAY_LOADING)
    }

    private fun loadMore() {
        if (hasNext.l() == true && !loading) load(LoadState.LOADING)
    }

    private fun reset() {
        fromDate.e("")
        toDate.e("")
        bindAffiliateCategory.e(Unit)
        fromDateEvent.e(Unit)
        refresh()
    }

    private fun load(state: LoadState) {
        loading = true
        loadingState.e(state)
        val call = repository.getBonusCommission(
            page.l() ?: 1,
            fromDate.l().takeUnless { it.isNullOrEmpty() },
            toDate.l().takeUnless { it.isNullOrEmpty() },
        )
        request(call, { response ->
            loading = false
            ResponseHandler(this, 2).invoke(response)
            toDateEvent.e(hasNext.l() == true)
        }, { error ->
            loading = false
            DismissTask(this, 2).invoke(error)
        })
    }

    /** Whether a page of [items] belongs to the list (a page without a list is dropped). */
    fun canLoad(items: List<BonusCommission>?): Boolean = items != null

    /** Adds a page: the first replaces what the screen shows, a later one is appended. */
    fun appendItems(
        items: List<BonusCommission>,
        all: R6.a_2<ArrayList<BonusCommission>>,
        first: R6.b_2<ArrayList<BonusCommission>>,
        next: R6.b_2<ArrayList<BonusCommission>>,
    ) {
        val list = if (replaceNext) ArrayList() else ArrayList(all.l().orEmpty())
        list.addAll(items)
        all.e(list)
        if (replaceNext) first.e(ArrayList(items)) else next.e(ArrayList(items))
        replaceNext = false
    }
}
