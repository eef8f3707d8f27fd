package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.data.CommissionRepository
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.ReferralUser

/**
 * The member list searched by name: pages of referred members, the search, and the action sheet
 * of a tapped member. It reloads when a member changes (REFRESH_REFERRAL_LIST).
 */
class ReferralListViewModel(
    application: Application,
    private val repository: CommissionRepository,
    val eventManager: EventChannel,
) : BaseViewModel(application) {

    /** The lifecycle of the screen. */
    val rxLifecycle: R6.a_2<Any> = LiveDataFactory.create()

    val eventBus: EventChannel get() = eventManager

    /** Asks the screen to reload (after a member action succeeded). */
    val refreshEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()

    val keyword: R6.a_2<String> = LiveDataFactory.create("")

    private var page = 1
    private var lastPage = 1
    private var loading = false

    /** Opens the action sheet of a member. */
    val showDetailEvent: R6.b_2<ReferralUser> = LiveDataFactory.createEvent()

    /** The first page (replaces the list). */
    val dateRangeRequest: R6.b_2<ArrayList<ReferralUser>> = LiveDataFactory.createEvent()

    /** A later page (appended to the list). */
    val errorResponse: R6.b_2<ArrayList<ReferralUser>> = LiveDataFactory.createEvent()

    /** Whether a later page is on its way (the list shows its loading row). */
    val pagingState: R6.b_2<Boolean> = LiveDataFactory.createEvent()

    init {
        subscribe(refreshEvent) { refresh() }
    }

    fun refresh() {
        page = 1
        lastPage = 1
        load(LoadState.DISPLAY_LOADING)
    }

    fun loadMore() {
        if (!loading && page <= lastPage && page > 1) {
            pagingState.e(true)
            load(LoadState.LOADING)
        }
    }

    private fun load(state: LoadState) {
        loading = true
        loadingState.e(state)
        val requested = page
        request(repository.getDownline(requested, keyword.l().takeUnless { it.isNullOrEmpty() }, null, null), { response ->
            loading = false
            pagingState.e(false)
            if (isSuccessful(response)) {
                val users = response.data?.referralUserList?.userList ?: ArrayList()
                lastPage = response.data?.referralUserList?.lastPage?.toInt() ?: requested
                page = requested + 1
                if (requested == 1) dateRangeRequest.e(users) else errorResponse.e(users)
            }
        }, { error ->
            loading = false
            pagingState.e(false)
            handleErrorInfo(error, true)
        })
    }

    fun showDetail(user: Any?) {
        (user as? ReferralUser)?.let { showDetailEvent.e(it) }
    }

    fun onEvent(event: Any?) {
        if ((event as? ActivityResultEvent)?.type == EventType.REFRESH_REFERRAL_LIST) refresh()
    }
}
