package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.data.CommissionRepository
import app.dispatch.DismissTask
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.ReferralUser
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The referred members (downline) list: pages of members filtered by a name and a from/to date,
 * the date pickers, the member detail and the "add member" screen. The list reloads when a
 * member changes elsewhere (REFRESH_REFERRAL_LIST).
 */
class DownlineViewModel(
    application: Application,
    private val repository: CommissionRepository,
    val eventManager: EventChannel,
) : BaseViewModel(application) {

    /** The lifecycle of the screen. */
    val viewStateSubject: BehaviorSubject<Any> = LiveDataFactory.create()

    val keyword: BehaviorSubject<String> = LiveDataFactory.create("")
    val fromDate: BehaviorSubject<String> = LiveDataFactory.create("")
    val toDate: BehaviorSubject<String> = LiveDataFactory.create("")

    /** Paging: the next page to ask for, the last page the server has, and whether more follow. */
    val page: BehaviorSubject<Int> = LiveDataFactory.create(1)
    val lastPage: BehaviorSubject<Int> = LiveDataFactory.create(1)
    val canLoadMore: BehaviorSubject<Boolean> = LiveDataFactory.create(false)

    /** Every member loaded so far, and whether there is none. */
    val itemList: BehaviorSubject<ArrayList<ReferralUser>> = LiveDataFactory.create(ArrayList())
    val emptyState: BehaviorSubject<Boolean> = LiveDataFactory.create(false)

    /** The first page (replaces the list) and each later page (appended). */
    val referralListSubject: PublishSubject<ArrayList<ReferralUser>> = LiveDataFactory.createEvent()
    val appendReferralListSubject: PublishSubject<ArrayList<ReferralUser>> = LiveDataFactory.createEvent()
    val noDataSubject: PublishSubject<Boolean> = LiveDataFactory.createEvent()

    /** Clears the date fields. */
    val resetDateSubject: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Takes the focus off the filter after a search. */
    val fromDateSubject: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Moves the focus to the filter. */
    val toDateSubject: PublishSubject<Unit> = LiveDataFactory.createEvent()

    val showReferralDetailSubject: PublishSubject<ReferralUser> = LiveDataFactory.createEvent()

    /** Opens the from-date picker at the current from date. */
    val showMessageSubject: PublishSubject<String> = LiveDataFactory.createEvent()

    /** Opens the to-date picker at the current to date. */
    val showDatePickerSubject: PublishSubject<String> = LiveDataFactory.createEvent()

    val openAddMemberSubject: PublishSubject<Unit> = LiveDataFactory.createEvent()

    private var loading = false

    /** Counts the reloads; an answer to an earlier one is dropped. */
    private var generation = 0

    /** Loads the first page with the current filter. */
    fun refresh() {
        page.onNext(1)
        lastPage.onNext(1)
        canLoadMore.onNext(false)
        itemList.onNext(ArrayList())
        generation++
        load(LoadState.DISPLAY_LOADING)
    }

    /** Loads the next page, when there is one and none is on its way. */
    fun loadMore() {
        if (canLoadMore.value == true && !loading) load(LoadState.LOADING)
    }

    private fun load(state: LoadState) {
        loading = true
        loadingState.onNext(state)
        val call = repository.getDownline(
            page.value ?: 1,
            keyword.value.takeUnless { it.isNullOrEmpty() },
            fromDate.value.takeUnless { it.isNullOrEmpty() },
            toDate.value.takeUnless { it.isNullOrEmpty() },
        )
        val sent = generation
        request(call, { response ->
            loading = false
            if (sent == generation) DismissTask(this, 4).invoke(response)
        }, { error ->
            loading = false
            handleErrorInfo(error, true)
        })
    }

    /** Whether a page of [items] belongs to the list (a page without a list is dropped). */
    fun checkIsLoadMore(items: List<ReferralUser>?): Boolean = items != null

    /**
     * Adds a page to the list: the first page replaces what the screen shows, a later one is
     * appended; an empty first page shows the no-data row.
     */
    fun addItems(
        items: List<ReferralUser>,
        list: BehaviorSubject<ArrayList<ReferralUser>>,
        empty: BehaviorSubject<Boolean>,
        state: BehaviorSubject<LoadState>,
    ) {
        val all = ArrayList(list.value.orEmpty())
        val first = all.isEmpty()
        all.addAll(items)
        list.onNext(all)
        empty.onNext(all.isEmpty())
        if (first) referralListSubject.onNext(ArrayList(items)) else appendReferralListSubject.onNext(ArrayList(items))
        noDataSubject.onNext(all.isEmpty())
        state.onNext(LoadState.SUCCESS)
    }

    fun showDetail(user: Any?) {
        (user as? ReferralUser)?.let { showReferralDetailSubject.onNext(it) }
    }

    fun openAddMember() = openAddMemberSubject.onNext(Unit)

    fun pickFromDate() = showMessageSubject.onNext(fromDate.value.orEmpty())

    fun pickToDate() = showDatePickerSubject.onNext(toDate.value.orEmpty())

    /** Clears both dates (the screen then reports the empty dates back) and reloads. */
    fun resetDates() {
        fromDate.onNext("")
        toDate.onNext("")
        resetDateSubject.onNext(Unit)
        refresh()
    }

    fun search() {
        fromDateSubject.onNext(Unit)
        refresh()
    }

    fun onEvent(event: Any?) {
        if ((event as? ActivityResultEvent)?.type == EventType.REFRESH_REFERRAL_LIST) refresh()
    }
}
