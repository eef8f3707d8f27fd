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
    val viewStateSubject: R6.a_2<Any> = LiveDataFactory.create()

    val keyword: R6.a_2<String> = LiveDataFactory.create("")
    val fromDate: R6.a_2<String> = LiveDataFactory.create("")
    val toDate: R6.a_2<String> = LiveDataFactory.create("")

    /** Paging: the next page to ask for, the last page the server has, and whether more follow. */
    val page: R6.a_2<Int> = LiveDataFactory.create(1)
    val lastPage: R6.a_2<Int> = LiveDataFactory.create(1)
    val canLoadMore: R6.a_2<Boolean> = LiveDataFactory.create(false)

    /** Every member loaded so far, and whether there is none. */
    val itemList: R6.a_2<ArrayList<ReferralUser>> = LiveDataFactory.create(ArrayList())
    val emptyState: R6.a_2<Boolean> = LiveDataFactory.create(false)

    /** The first page (replaces the list) and each later page (appended). */
    val referralListSubject: R6.b_2<ArrayList<ReferralUser>> = LiveDataFactory.createEvent()
    val appendReferralListSubject: R6.b_2<ArrayList<ReferralUser>> = LiveDataFactory.createEvent()
    val noDataSubject: R6.b_2<Boolean> = LiveDataFactory.createEvent()

    /** Clears the date fields. */
    val resetDateSubject: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** Takes the focus off the filter after a search. */
    val fromDateSubject: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** Moves the focus to the filter. */
    val toDateSubject: R6.b_2<Unit> = LiveDataFactory.createEvent()

    val showReferralDetailSubject: R6.b_2<ReferralUser> = LiveDataFactory.createEvent()

    /** Opens the from-date picker at the current from date. */
    val showMessageSubject: R6.b_2<String> = LiveDataFactory.createEvent()

    /** Opens the to-date picker at the current to date. */
    val showDatePickerSubject: R6.b_2<String> = LiveDataFactory.createEvent()

    val openAddMemberSubject: R6.b_2<Unit> = LiveDataFactory.createEvent()

    private var loading = false

    /** Counts the reloads; an answer to an earlier one is dropped. */
    private var generation = 0

    /** Loads the first page with the current filter. */
    fun refresh() {
        page.e(1)
        lastPage.e(1)
        canLoadMore.e(false)
        itemList.e(ArrayList())
        generation++
        load(LoadState.DISPLAY_LOADING)
    }

    /** Loads the next page, when there is one and none is on its way. */
    fun loadMore() {
        if (canLoadMore.l() == true && !loading) load(LoadState.LOADING)
    }

    private fun load(state: LoadState) {
        loading = true
        loadingState.e(state)
        val call = repository.getDownline(
            page.l() ?: 1,
            keyword.l().takeUnless { it.isNullOrEmpty() },
            fromDate.l().takeUnless { it.isNullOrEmpty() },
            toDate.l().takeUnless { it.isNullOrEmpty() },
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
        list: R6.a_2<ArrayList<ReferralUser>>,
        empty: R6.a_2<Boolean>,
        state: R6.a_2<LoadState>,
    ) {
        val all = ArrayList(list.l().orEmpty())
        val first = all.isEmpty()
        all.addAll(items)
        list.e(all)
        empty.e(all.isEmpty())
        if (first) referralListSubject.e(ArrayList(items)) else appendReferralListSubject.e(ArrayList(items))
        noDataSubject.e(all.isEmpty())
        state.e(LoadState.SUCCESS)
    }

    fun showDetail(user: Any?) {
        (user as? ReferralUser)?.let { showReferralDetailSubject.e(it) }
    }

    fun openAddMember() = openAddMemberSubject.e(Unit)

    fun pickFromDate() = showMessageSubject.e(fromDate.l().orEmpty())

    fun pickToDate() = showDatePickerSubject.e(toDate.l().orEmpty())

    /** Clears both dates (the screen then reports the empty dates back) and reloads. */
    fun resetDates() {
        fromDate.e("")
        toDate.e("")
        resetDateSubject.e(Unit)
        refresh()
    }

    fun search() {
        fromDateSubject.e(Unit)
        refresh()
    }

    fun onEvent(event: Any?) {
        if ((event as? ActivityResultEvent)?.type == EventType.REFRESH_REFERRAL_LIST) refresh()
    }
}
