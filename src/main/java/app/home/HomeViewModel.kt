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
import j2.HomeService
import m2.HomeRepository
import m2.WalletRepository
import o2.ServiceFactory
import p2.LiveDataFactory
import R6.a_2
import R6.b_2
import w1.HomeMenuType
import w1.WebResultKey
import x1.EventChannel
import x1.SessionManager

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
    val switchState: a_2<Boolean> = LiveDataFactory.withValue(false)
    val titleText: a_2<String> = LiveDataFactory.empty()
    val menuItems: a_2<ArrayList<HomeMenuModel>> = LiveDataFactory.empty()
    val homeCover: a_2<HomeCover> = LiveDataFactory.empty()
    val lotteryResult: a_2<LotteryResultCover> = LiveDataFactory.empty()
    val eventProducts: a_2<ArrayList<EventProduct>> = LiveDataFactory.empty()
    val subtitleText: a_2<String> = LiveDataFactory.empty()
    val eventProductEvent: b_2<EventProduct> = LiveDataFactory.eventSubject()
    val announcementsEvent: b_2<ArrayList<Announcements>> = LiveDataFactory.eventSubject()
    val dailyCheckInEvent: b_2<DailyCheckInModel> = LiveDataFactory.eventSubject()
    val reloadEvent: b_2<Unit> = LiveDataFactory.eventSubject()
    val navigateEvent: b_2<Unit> = LiveDataFactory.eventSubject()
    val refreshEvent: b_2<Unit> = LiveDataFactory.eventSubject()
    val errorEvent: b_2<Unit> = LiveDataFactory.eventSubject()
    val webViewEvent: b_2<BaseWebViewModel> = LiveDataFactory.eventSubject()
    val partnershipsEvent: b_2<ArrayList<Partnership>> = LiveDataFactory.eventSubject()
    val closeEvent: b_2<Unit> = LiveDataFactory.eventSubject()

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
        loadState.e(LoadState.LOADING)
        request(
            ServiceFactory.create(HomeService::class.java, 60L).getDrawerNav(),
            HomeResultHandler(this, 2),
            WalletHomeHandler(this, 3)
        )
    }
}
