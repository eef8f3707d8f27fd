package app.home

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import com.evneren.amg4d.base.BaseWebViewModel
import com.evneren.amg4d.base.DailyCheckInModel
import com.evneren.amg4d.module.home.model.HomeMenuModel
import com.evneren.amg4d.server.response.Announcements
import com.evneren.amg4d.server.response.EventProduct
import com.evneren.amg4d.server.response.HomeCover
import com.evneren.amg4d.server.response.LotteryResultCover
import com.evneren.amg4d.server.response.Partnership
import app.api.HomeService
import app.server.HomeRepository
import app.server.RemoveBankApi as WalletRepository
import app.network.ServiceFactory
import app.util.LiveDataFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.model.HomeMenuType
import app.model.WebResultKey
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import app.manager.EventChannel
import app.manager.SessionManager

/**
 * Home screen state. Requests chain through the handler classes in this package, and each handler
 * picks its work by branch.
 */
class HomeViewModel(
    application: Application,
    val homeRepo: HomeRepository,
    val walletRepo: WalletRepository,
    val sessionManager: SessionManager,
    val eventSubscribeManager: EventChannel
) : BaseViewModel(application) {

    /**
     * This starts false, so no wallet balance is fetched after the lottery result until it is set
     * to true.
     */
    val switchState: BehaviorSubject<Boolean> = LiveDataFactory.create(false)
    /** Whether the server offers credit transfer to this user. */
    val creditTransferEnabled: BehaviorSubject<Boolean> = LiveDataFactory.create(false)
    val titleText: BehaviorSubject<String> = LiveDataFactory.create()
    val menuItems: BehaviorSubject<ArrayList<HomeMenuModel>> = LiveDataFactory.create()
    val homeCover: BehaviorSubject<HomeCover> = LiveDataFactory.create()
    val lotteryResult: BehaviorSubject<LotteryResultCover> = LiveDataFactory.create()
    val eventProducts: BehaviorSubject<ArrayList<EventProduct>> = LiveDataFactory.create()
    val subtitleText: BehaviorSubject<String> = LiveDataFactory.create()
    val eventProductEvent: PublishSubject<EventProduct> = LiveDataFactory.createEvent()
    val announcementsEvent: PublishSubject<ArrayList<Announcements>> = LiveDataFactory.createEvent()
    val dailyCheckInEvent: PublishSubject<DailyCheckInModel> = LiveDataFactory.createEvent()
    val reloadEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val navigateEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val refreshEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val errorEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val webViewEvent: PublishSubject<BaseWebViewModel> = LiveDataFactory.createEvent()
    val partnershipsEvent: PublishSubject<ArrayList<Partnership>> = LiveDataFactory.createEvent()
    val closeEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    fun addMenuIfLinkAvailable(
        list: ArrayList<HomeMenuModel>,
        key: WebResultKey,
        titleRes: Int,
        iconRes: Int,
        menuType: HomeMenuType
    ) {
        // Only the first entry with this key counts, and null entries never match.
        val match = sessionManager.otherList().find { it?.key == key.key }
        // Both key and url must be non-empty, or the menu entry is left out.
        if (!match?.key.isNullOrEmpty() && !match?.url.isNullOrEmpty()) {
            list.add(HomeMenuModel(titleRes, iconRes, menuType))
        }
    }

    fun loadHome() {
        // A successful drawer-nav result goes to HomeResultHandler's else branch. A failure goes
        // to WalletHomeHandler branch 3, which shows the error.
        loadState.onNext(LoadState.LOADING)
        request(
            ServiceFactory.create(HomeService::class.java, 60L).getDrawerNav(),
            HomeResultHandler(this, 2),
            WalletHomeHandler(this, 3)
        )
    }

    /** The screen that shows this view model (BetTabsFragment hands over its host). */
    val hostEvents: BehaviorSubject<Any> = LiveDataFactory.create()

    /** Feeds a screen input [source] to [consumer] until the screen's next view hands over its host. */
    fun <T : Any> input(source: Observable<T>, consumer: Consumer<in T>) =
        subscribe(source.takeUntil(hostEvents.skip(1)), consumer)

    /** The app-wide events the home screen reloads on (BetTabsFragment wires its updates). */
    val refreshNotifier = RefreshNotifier(eventSubscribeManager)

    // The home screen (BetTabsFragment) binds the state above under these names.

    /** The marquee text over the game menu. */
    val listState: Observable<String> get() = titleText

    /** The game menu entries. */
    val pageState: Observable<ArrayList<HomeMenuModel>> get() = menuItems

    /** The game products of the drawer data. */
    val productState: Observable<ArrayList<EventProduct>> get() = eventProducts

    /** True while there are no lottery results to show. */
    val emptyState: Observable<Boolean> get() = lotteryResult.map { it.lotteryData.isNullOrEmpty() }

    /** A product was picked: show its dialog. */
    val productDialogEvent: Observable<EventProduct> get() = eventProductEvent

    /** The announcements of the daily popup. */
    val tabSelectEvent: Observable<ArrayList<Announcements>> get() = announcementsEvent

    /** A result, live result or prediction page to open in the web view. */
    val pageSelectEvent: Observable<BaseWebViewModel> get() = webViewEvent

    /** Menu entries (HomeMenuType order): Digit 1, Digit 2, Digit 3 (refreshEvent), orders, referral. */
    val openBetOneEvent: Observable<Unit> get() = reloadEvent
    val navigationEvent: Observable<Unit> get() = navigateEvent
    val openHistoryEvent: Observable<Unit> get() = errorEvent
    val successEvent: Observable<Unit> get() = closeEvent

    /** The request state, for the pull-to-refresh spinner. */
    val loadingEvent: Observable<LoadState> get() = loadState

    /** The daily check-in page to show. */
    val dialogEvent: Observable<DailyCheckInModel> get() = dailyCheckInEvent

    /** The partner list to show in the partnership dialog. */
    val messageEvent: Observable<ArrayList<Partnership>> get() = partnershipsEvent

    /** Loads the partner list; HomeResultHandler branch 0 hands it to [partnershipsEvent]. */
    fun loadPartnerships() {
        loadState.onNext(LoadState.DISPLAY_LOADING)
        request(
            homeRepo.api.getPartnerships(),
            HomeResultHandler(this, 0),
            HomeResultHandler(this, 1)
        )
    }
}
