package app.checkout

import android.app.Application
import androidx.lifecycle.Lifecycle
import app.base.BaseViewModel
import app.base.LoadState
import app.dispatch.DismissTask
import app.handlers.ResponseHandler
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.manager.SessionManager
import app.network.ServiceFactory
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.GetPackageInfoCover
import com.evneren.amg4d.server.response.Package
import com.evneren.amg4d.server.response.PackageRank
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.api.HomeService

/**
 * The package checkout screen: the ranks (membership packages) on offer, the packages of the
 * chosen rank, and choosing that rank for the signed-in user after a confirmation.
 */
class CheckoutViewModel(
    application: Application,
    val sessionManager: SessionManager,
    val eventChannel: EventChannel,
) : BaseViewModel(application) {

    /** The lifecycle of the screen that shows this view model. */
    val lifecycleSubject: BehaviorSubject<Lifecycle> get() = activityLifecycle

    /** The package info of the last load; ResponseHandler 19 writes it. */
    val packageInfo: BehaviorSubject<GetPackageInfoCover> = LiveDataFactory.create()

    /** The position of the chosen rank in the list. */
    val selectedIndex: BehaviorSubject<Int> = LiveDataFactory.create()

    /** The ranks to list. */
    val bendStatus: BehaviorSubject<ArrayList<PackageRank>> = LiveDataFactory.create()

    /** The position of the rank to mark as chosen in the list. */
    val bendMessage: BehaviorSubject<Int> = LiveDataFactory.create()

    /** The packages of the chosen rank, one page each. */
    val payloadMessage: BehaviorSubject<ArrayList<Package?>> = LiveDataFactory.create()

    /** Asks the screen to confirm the choice of the chosen rank. */
    val payload: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** The chosen rank was accepted by the server. */
    val remotePayload: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Wires what this view model derives from its own state; called once by the screen. */
    fun bindViewModel() {
        subscribe(packageInfo) { cover ->
            val ranks = ArrayList(cover.rankList?.filterNotNull() ?: emptyList())
            bendStatus.onNext(ranks)
            selectRank(if (ranks.isEmpty()) -1 else 0)
        }
    }

    /** Feeds [source] to [consumer] for as long as this view model lives. */
    fun <T : Any> bind(source: Observable<T>, consumer: Consumer<in T>) = subscribe(source, consumer)

    /** True when the server sent at least one rank with packages. */
    fun isValidRankList(rankList: List<PackageRank?>?): Boolean =
        rankList?.any { !it?.packageData.isNullOrEmpty() } == true

    /** Loads the ranks and their packages. */
    fun loadPackages() {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(service().getPackageInfo(), ResponseHandler(this, 19), DismissTask(this, 18))
    }

    /** Marks the rank at [index] as chosen and shows its packages. */
    fun selectRank(index: Int) {
        val rank = bendStatus.value?.getOrNull(index)
        selectedIndex.onNext(if (rank == null) -1 else index)
        if (rank == null) {
            payloadMessage.onNext(ArrayList())
            return
        }
        bendMessage.onNext(index)
        payloadMessage.onNext(ArrayList(rank.packageData ?: emptyList()))
    }

    /** The proceed button: asks for a confirmation when a rank is chosen. */
    fun proceed() {
        if (sessionManager.getUserCover()?.accessToken.isNullOrEmpty()) {
            eventChannel.post(ActivityResultEvent(EventType.NAVIGATE_LOGIN))
            return
        }
        if (chosenRank() != null) payload.onNext(Unit)
    }

    /** Sends the confirmed rank to the server. */
    fun confirmRank() {
        val rank = chosenRank() ?: return
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(service().selectPackage(rank.rankKey), { response ->
            if (checkResponse(response, true)) {
                sessionManager.getUserCover()?.let { it.selectPackageFlag = false; sessionManager.saveUserCover(it) }
                eventChannel.post(ActivityResultEvent(EventType.UPDATE_PROFILE))
                remotePayload.onNext(Unit)
            }
        }, { handleErrorInfo(it, true) })
    }

    private fun chosenRank(): PackageRank? = selectedIndex.value?.let { bendStatus.value?.getOrNull(it) }

    private fun service(): HomeService = ServiceFactory.create(HomeService::class.java, 60L)
}
