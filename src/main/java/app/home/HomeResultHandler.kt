/*
 * Handles home-screen request results, with branch choosing the role. Branch 0 passes partner
 * lists to partnershipsEvent, branch 1 shows request errors, and any other branch (loadHome uses
 * 2) processes the drawer data. That path emits the products, saves the other links, builds the
 * game menu and starts the lottery-result request. It may also emit the daily check-in and
 * announcement popups. The announcement step reads homeCover, which WalletHomeHandler branch 2
 * fills before it calls loadHome.
 */
package app.home

import app.base.LoadState
import com.evneren.amg4d.R
import com.evneren.amg4d.base.DailyCheckInModel
import com.evneren.amg4d.module.home.model.HomeMenuModel
import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.JsonDrawerNavData
import com.evneren.amg4d.server.response.JsonPartnership
import app.api.HomeService
import app.network.ServiceFactory
import app.util.DateFormatter
import app.util.GsonHolder
import app.model.HomeMenuType
import app.model.WebResultKey
import java.util.Calendar

class HomeResultHandler(private val viewModel: HomeViewModel, private val branch: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
        val sp = p1 as JsonPartnership
            // Partners are emitted only when the response passes checkResponse and carries a
            // non-null list.
            if (viewModel.checkResponse(sp)) {
            sp.data?.partnerships?.let {
                viewModel.partnershipsEvent.onNext(it)
            }
        }
            }

            1 -> {
                // Used as the failure callback of loadPartnerships and of the lottery-result
                // request below.
                p1 as ErrorInfo
                viewModel.showError(p1, true)
            }

            else -> {
                val response = p1 as JsonDrawerNavData
                val preferences = viewModel.sessionManager

                if (viewModel.checkResponse(response)) {

                    // Emit products and store the other links
                    response.data?.drawerNavList?.let { drawerNavList ->
                        drawerNavList.products?.let {
                            viewModel.eventProducts.onNext(it)
                        }
                        // The other links are saved as one JSON string under the OTHER_URL key.
                        drawerNavList.others?.let { others ->
                            preferences.preferences.write(
                                GsonHolder.gson().toJson(others),
                                "OTHER_URL"
                            )
                        }
                    }

                    // Build menu list
                    val menuList = ArrayList<HomeMenuModel>().apply {
                        // Four entries are always present, up to three more depend on links, and
                        // referral is always last, so the menu has five to eight entries; with
                        // only a live-result link it is digit 1, digit 2, digit 3, orders, live
                        // result, referral.
                        add(HomeMenuModel(R.string.digit1_tab_label, R.drawable.ic_game_menu_digit_1, HomeMenuType.BET_1))
                        add(HomeMenuModel(R.string.digit2_tab_label, R.drawable.ic_game_menu_digit_2, HomeMenuType.BET_2))
                        add(HomeMenuModel(R.string.digit3_tab_label, R.drawable.ic_game_menu_digit_3, HomeMenuType.BET_3))
                        add(HomeMenuModel(R.string.bet_orders_label, R.drawable.ic_game_menu_orders, HomeMenuType.ORDERS))
                    }

                    viewModel.addMenuIfLinkAvailable(
                        menuList,
                        WebResultKey.RESULT,
                        R.string.result_title,
                        R.drawable.ic_game_menu_result,
                        HomeMenuType.RESULT
                    )

                    viewModel.addMenuIfLinkAvailable(
                        menuList,
                        WebResultKey.LIVE_RESULT,
                        R.string.live_result_title,
                        R.drawable.ic_game_menu_live_result,
                        HomeMenuType.LIVE_RESULT
                    )

                    viewModel.addMenuIfLinkAvailable(
                        menuList,
                        WebResultKey.NUMBER_PREDICTION,
                        R.string.number_prediction_title,
                        R.drawable.ic_game_menu_number_prediction,
                        HomeMenuType.NUMBER_PREDICTION
                    )

                    menuList.add(HomeMenuModel(R.string.referral_label, R.drawable.ic_game_menu_referral, HomeMenuType.REFERRAL))

                    // Subscribers get a new ArrayList copy, not the builder list itself.
                    viewModel.menuItems.onNext(ArrayList(menuList))

                    // Fetch lottery result
                    viewModel.loadState.onNext(LoadState.LOADING)
                    // Started only after a successful drawer response; success goes to
                    // LotteryResultHandler branch 0, which may go on to fetch the wallet balance,
                    // and failure comes back to branch 1 here.
                    viewModel.request(
                        ServiceFactory.create(HomeService::class.java, 60L).getLotteryResult(),
                        LotteryResultHandler(viewModel, 0),
                        HomeResultHandler(viewModel, 1)
                    )

                    // Check daily check-in
                    val today = DateFormatter.format(Calendar.getInstance().time, "dd-MMM-yyyy")
                    val user = preferences.userCover()

                    // False when there is no stored user or its token is null or empty, so a user
                    // without a token never gets the check-in popup.
                    val tokenExists = !user?.accessToken.isNullOrEmpty()

                    if (tokenExists) {
                        val lastShownDate = preferences.preferences.read("", "DATE_FOR_DAILY_CHECK_IN") as String?
                        // The shown flag only counts when it was stored for today
                        val isDailyShown = lastShownDate == today &&
                            preferences.preferences.read(false, "SHOWN_DAILY_CHECK_IN") as Boolean

                        if (!isDailyShown) {
                            // A null user or null flag counts as not true, so the popup is allowed
                            // unless the flag is exactly true.
                            val canEmitPopup = preferences.userCover()?.selectPackageFlag != true

                            if (canEmitPopup) {
                                // Today's date is stored and the shown flag reset to false before
                                // the link lookup, so the reset happens even when no check-in link
                                // exists.
                                preferences.preferences.write(today, "DATE_FOR_DAILY_CHECK_IN")
                                preferences.preferences.write(false, "SHOWN_DAILY_CHECK_IN")

                                // The popup is emitted only when the other links include an entry
                                // with the daily check-in key and a non-null url.
                                val link = preferences.otherList()
                                    .find { it?.key == "daily_checkin_attendance_url" }
                                    ?.url

                                link?.let {
                                    viewModel.dailyCheckInEvent.onNext(DailyCheckInModel(true, it))
                                }
                            }
                        }
                    }

                    // Show announcements
                    viewModel.homeCover.value?.announcements?.let { announcements ->
                        if (announcements.isNotEmpty()) {
                            // Both announcement branches below store today's date with a false
                            // flag and emit; only a same-day stored date with the flag already
                            // true suppresses the popup.
                            val scheduleDate = preferences.preferences.read("", "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT") as String

                            if (scheduleDate == DateFormatter.format(Calendar.getInstance().time, "dd-MMM-yyyy")) {
                                val scheduleFlag = preferences.preferences.read(false, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT") as Boolean
                                if (!scheduleFlag) {
                                    preferences.preferences.write(DateFormatter.format(Calendar.getInstance().time, "dd-MMM-yyyy"), "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT")
                                    preferences.preferences.write(false, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT")
                                    viewModel.announcementsEvent.onNext(announcements)
                                }
                            } else {
                                // A stored date from any other day means a new day, so the
                                // schedule is reset and the announcements are shown.
                                preferences.preferences.write(DateFormatter.format(Calendar.getInstance().time, "dd-MMM-yyyy"), "APP_PREFERENCE_DATE_FOR_ANNOUNCEMENT")
                                preferences.preferences.write(false, "APP_PREFERENCE_SHOWN_ANNOUNCEMENT")
                                viewModel.announcementsEvent.onNext(announcements)
                            }
                        }
                    }
                }
            }
        }
    }
}
