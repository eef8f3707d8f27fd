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
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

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
    val rxLifecycle: BehaviorSubject<Any> = LiveDataFactory.create()

    val eventBus: EventChannel get() = eventManager

    /** Asks the screen to reload (after a member action succeeded). */
    val refreshEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    val keyword: BehaviorSubject<String> = LiveDataFactory.create("")

    private var page = 1
    private var lastPage = 1
    private var loading = false

    /** Opens the action sheet of a member. */
    val showDetailEvent: PublishSubject<ReferralUser> = LiveDataFactory.createEvent()

    /** The first page (replaces the list). */
    val dateRangeRequest: PublishSubject<ArrayList<ReferralUser>> = LiveDataFactory.createEvent()

    /** A later page (appended to the list). */
    val errorResponse: PublishSubject<ArrayList<ReferralUser>> = LiveDataFactory.createEvent()

    /** Whether a later page is on its way (the list shows its loading row). */
    val pagingState: PublishSubject<Boolean> = LiveDataFactory.createEvent()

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
            pagingState.onNext(true)
            load(LoadState.LOADING)
        }
    }

    private fun load(state: LoadState) {
        loading = true
        loadingState.onNext(state)
        val requested = page
        request(repository.getDownline(requested, keyword.value.takeUnless { it.isNullOrEmpty() }, null, null), { response ->
            loading = false
            pagingState.onNext(false)
            if (isSuccessful(response)) {
                val users = response.data?.referralUserList?.userList ?: ArrayList()
                lastPage = response.data?.referralUserList?.lastPage?.toInt() ?: requested
                page = requested + 1
                if (requested == 1) dateRangeRequest.onNext(users) else errorResponse.onNext(users)
            }
        }, { error ->
            loading = false
            pagingState.onNext(false)
            handleErrorInfo(error, true)
        })
    }

    fun showDetail(user: Any?) {
        (user as? ReferralUser)?.let { showDetailEvent.onNext(it) }
    }

    fun onEvent(event: Any?) {
        if ((event as? ActivityResultEvent)?.type == EventType.REFRESH_REFERRAL_LIST) refresh()
    }
}
