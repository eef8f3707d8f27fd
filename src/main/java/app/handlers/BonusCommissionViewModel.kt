package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.data.CommissionRepository
import app.dispatch.DismissTask
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.BonusCommission
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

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

    val fromDate: BehaviorSubject<String> = LiveDataFactory.create("")
    val toDate: BehaviorSubject<String> = LiveDataFactory.create("")

    /** Paging: the next page, the last page the server has, and whether more follow. */
    val page: BehaviorSubject<Int> = LiveDataFactory.create(1)
    val lastPage: BehaviorSubject<Int> = LiveDataFactory.create(1)
    val hasNext: BehaviorSubject<Boolean> = LiveDataFactory.create(false)

    /** Every record loaded so far. */
    val resultList: BehaviorSubject<ArrayList<BonusCommission>> = LiveDataFactory.create(ArrayList())

    /** The first page (replaces the list). */
    val playerWalletHomeGetSuccess: PublishSubject<ArrayList<BonusCommission>> = LiveDataFactory.createEvent()
    val adapterList: PublishSubject<ArrayList<BonusCommission>> get() = playerWalletHomeGetSuccess

    /** A later page (appended to the list). */
    val triggerUpResetFilterText: PublishSubject<ArrayList<BonusCommission>> = LiveDataFactory.createEvent()
    val listEvent: PublishSubject<ArrayList<BonusCommission>> get() = triggerUpResetFilterText

    /** Whether more pages follow (the list shows its loading row). */
    val toDateEvent: PublishSubject<Boolean> = LiveDataFactory.createEvent()

    /** Clears the date fields. */
    val bindAffiliateCategory: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Takes the focus off the filter after a search. */
    val triggerUpFromDateText: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Moves the focus to the filter after a reset. */
    val fromDateEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Opens the detail of a record. */
    val playerWalletHomeGetSuccessSecond: PublishSubject<BonusCommission> = LiveDataFactory.createEvent()

    /** Opens the from-date picker at the current from date. */
    val searchFilterEvent: PublishSubject<String> = LiveDataFactory.createEvent()

    /** Opens the to-date picker at the current to date. */
    val startPagingEvent: PublishSubject<String> = LiveDataFactory.createEvent()

    private var loading = false
    private var replaceNext = true

    fun setupInput(input: Input) {
        subscribe(input.getRefreshEvent()) { refresh() }
        subscribe(input.getBindEvent()) { item -> (item as? BonusCommission)?.let { playerWalletHomeGetSuccessSecond.onNext(it) } }
        subscribe(input.getSearchInEvent()) { refresh() }
        subscribe(input.getResetFilterEvent()) { reset() }
        subscribe(input.getClearFilterEvent()) { reset() }
        subscribe(input.getStartPagingEvent()) { loadMore() }
        subscribe(input.getShowCalendarEvent()) { searchFilterEvent.onNext(fromDate.value.orEmpty()) }
        subscribe(input.getShowCalendarSecondEvent()) { startPagingEvent.onNext(toDate.value.orEmpty()) }
        subscribe(input.getFromDateEvent()) { fromDate.onNext(it) }
        subscribe(input.getToDateEvent()) { toDate.onNext(it) }
        subscribe(input.getResetButtonEvent()) { reset() }
        subscribe(input.getSearchFilterEvent()) {
            triggerUpFromDateText.onNext(Unit)
            refresh()
        }
    }

    fun refresh() {
        page.onNext(1)
        lastPage.onNext(1)
        hasNext.onNext(false)
        replaceNext = true
        load(LoadState.DISPLAY_LOADING)
    }

    private fun loadMore() {
        if (hasNext.value == true && !loading) load(LoadState.LOADING)
    }

    private fun reset() {
        fromDate.onNext("")
        toDate.onNext("")
        bindAffiliateCategory.onNext(Unit)
        fromDateEvent.onNext(Unit)
        refresh()
    }

    private fun load(state: LoadState) {
        loading = true
        loadingState.onNext(state)
        val call = repository.getBonusCommission(
            page.value ?: 1,
            fromDate.value.takeUnless { it.isNullOrEmpty() },
            toDate.value.takeUnless { it.isNullOrEmpty() },
        )
        request(call, { response ->
            loading = false
            ResponseHandler(this, 2).invoke(response)
            toDateEvent.onNext(hasNext.value == true)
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
        all: BehaviorSubject<ArrayList<BonusCommission>>,
        first: PublishSubject<ArrayList<BonusCommission>>,
        next: PublishSubject<ArrayList<BonusCommission>>,
    ) {
        val list = if (replaceNext) ArrayList() else ArrayList(all.value.orEmpty())
        list.addAll(items)
        all.onNext(list)
        if (replaceNext) first.onNext(ArrayList(items)) else next.onNext(ArrayList(items))
        replaceNext = false
    }
}
