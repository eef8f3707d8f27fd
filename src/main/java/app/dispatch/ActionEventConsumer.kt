/*
 * Turns each value emitted to an RxJava Consumer into one fixed reaction, picked by the action
 * code given at construction. A reaction may push data into a view model subject, fill a bound
 * view or adapter, dismiss a dialog, start an API call, or open another screen. Both the held
 * target and the emitted value are cast to the types that code expects, so pairing a code with the
 * wrong target or value throws ClassCastException at emission time. Every code outside 0 to 28,
 * negative ones included, reaches the promotion adapter branch.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import app.base.LoadState
import app.commission.ui.AffiliateGroupFragment
import app.commission.ui.DateRangeFragment
import app.commission.ui.ReferralListFragment
import app.commission.ui.ReferralListFragment2
import app.backend.OtpDialog
import app.backend.PartnershipFragment
import app.home.BlogFragment
import app.home.CheckInViewModel
import app.home.HomeViewModel
import app.home.LotteryViewModel
import app.handlers.LoadingViewModel
import app.handlers.ReferralEventViewModel
import app.handlers.ResponseHandler
import app.register.BaseErrorViewModel
import app.register.SpinnerViewModel
import app.listeners.CallbackDispatcher
import app.ui.binding.FormScrollBinding
import app.ui.binding.FormSpinnerBinding
import app.ui.binding.FourInputButtonBinding
import app.ui.binding.FragmentBinding
import app.ui.binding.ScreenDetailBinding
import app.ui.binding.TabbedListBinding2
import com.evneren.amg4d.R
import com.evneren.amg4d.base.BaseWebViewModel
import com.evneren.amg4d.base.SpinnerModel
import com.evneren.amg4d.base.SpinnerOutputModel
import com.evneren.amg4d.common.activity.SpinnerPickerActivity
import com.evneren.amg4d.common.data.AppsFlyerData
import com.evneren.amg4d.common.model.CommonDialogModel
import com.evneren.amg4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.amg4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.amg4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.amg4d.module.authenticate.ui.activity.ResetPasswordActivity
import com.evneren.amg4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.amg4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.amg4d.module.bet.ui.activity.HowToBetThreeActivity
import com.evneren.amg4d.module.main.ui.activity.ChangeLanguageActivity
import com.evneren.amg4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.module.main.ui.activity.PromotionActivity
import com.evneren.amg4d.server.response.GetAffiliateGroupData
import com.evneren.amg4d.server.response.GetPackageInfoCover
import com.evneren.amg4d.server.response.LotteryData
import app.api.ApiSource
import app.network.ServiceFactory
import app.util.DialogUtils
import app.util.GsonHolder
import app.model.HomeMenuType
import app.manager.ActivityResultEvent
import app.manager.EventType
import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap

/**
 * Event consumer that performs one view model update or navigation,
 * chosen by an action code.
 */
class ActionEventConsumer(private val target: Any, private val action: Int) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(type: Any) {
        when (action) {
            0 -> (target as PackageViewModel).packageInfo.onNext(type as GetPackageInfoCover)
            1 -> {
                val activity = target as AddNewMemberActivity
                val spinnerViewModel = type as SpinnerModel
                val intent = Intent(activity.getActivityContext(), SpinnerPickerActivity::class.java)
                // The spinner model travels in the OBJECT extra, so SpinnerModel has to fit one of
                // the Parcelable or Serializable putExtra overloads for this call to resolve.
                intent.putExtra("OBJECT", spinnerViewModel)
                activity.startActivity(intent)
            }
            2 -> (target as FourInputButtonBinding).inputOne.editTextText = (type as GetAffiliateGroupData).name
            3 -> (target as FormSpinnerBinding).firstInput.editTextText = type as String
            4 -> (target as AffiliateGroupFragment).dismissAllowingStateLoss()
            // Codes 5, 6, 7 and 26 read the adapter out of a nullable subject value; if no adapter
            // has been published yet, the list is dropped without error.
            5 -> (target as ReferralListFragment).adapterSubject.value?.setItems(type as ArrayList<*>)
            6 -> (target as ReferralListFragment2).referralAdapter.value?.appendItems(type as ArrayList<*>)
            7 -> (target as DateRangeFragment).adapter.value?.setItems(type as ArrayList<*>)
            8 -> DialogUtils.hideKeyboard((target as FragmentBinding).contentBinding.inputField)
            9 -> {
                val viewModel = target as LoadingViewModel
                // Loading is signalled before the request is built. The call is then handed
                // ResponseHandler code 4 and DismissTask code 5 on the same view model as its two
                // handlers.
                viewModel.loadingState.onNext(LoadState.LOADING)

                val apiSource = ServiceFactory.create(ApiSource::class.java, 60L)
                viewModel.callApi(
                    apiSource.requestData(),
                    ResponseHandler(viewModel, 4),
                    DismissTask(viewModel, 5)
                )
            }
            // toString copies the CharSequence, so later edits to a mutable source do not change
            // the emitted value.
            10 -> (target as ReferralEventViewModel).inputText.onNext((type as CharSequence).toString())
            11 -> {
                val intent = Intent((target as CurrencyActivity).getActivityContext(), CustomSplashScreenActivity::class.java)
                // CLEAR_TASK combined with NEW_TASK removes every activity in the current task, so
                // the splash screen starts alone and back cannot return to the currency screen.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                (target as CurrencyActivity).startActivity(intent)
            }
            12 -> with(target as CustomSplashScreenActivity) {
                // Codes 12, 13 and 14 share one pattern: open the main screen, then finish the
                // current one so back does not return to it.
                startActivity(Intent(getActivityContext(), MainActivity::class.java))
                finish()
            }
            13 -> with(target as ResetPasswordActivity) {
                startActivity(Intent(getActivityContext(), MainActivity::class.java))
                finish()
            }
            14 -> with(target as SplashScreenActivity) {
                startActivity(Intent(getActivityContext(), MainActivity::class.java))
                finish()
            }
            15 -> (target as FormScrollBinding).fieldFive.otpPrefixLabel = type as String
            16 -> {
                val viewModel = target as BaseErrorViewModel
                val currencies = viewModel.currencyList.value
                val sessionManager = viewModel.sessionManager
                // type is cast to Int and used to look up the chosen currency. A null list or a
                // null item skips both the save and the events; otherwise the item is saved as
                // JSON under the CURRENCY key before the login state is checked.
                currencies?.get(type as Int)?.let { item ->
                    sessionManager.preference.save(GsonHolder.getInstance().toJson(item), "CURRENCY")
                    val accessToken = sessionManager.getUserCover()?.accessToken
                    // isNullOrEmpty treats a missing user cover, a null token and an empty token
                    // alike, so all three emit loggedOutEvent.
                    if (accessToken.isNullOrEmpty()) {
                        viewModel.loggedOutEvent.onNext(Unit)
                    } else {
                        viewModel.loggedInEvent.onNext(Unit)
                    }
                }
            }
            17 -> (target as SpinnerViewModel).apply {
                // The selection is posted as an Intent with an OBJECT extra, shaped like an
                // activity result. It carries the spinner type of the currently selected item
                // (null if none) and the picked index from type. finishEvent comes after the post,
                // so the selection is sent before the screen is asked to close.
                eventSubscribeManager.post(ActivityResultEvent(EventType.SPINNER_SELECTION, Intent().apply {
                    putExtra("OBJECT",
                        SpinnerOutputModel(selectedItem.value?.spinnerType, type as Int))
                }))
                finishEvent.onNext(Unit)
            }
            18 -> with(target as BetThreeActivity) {
                startActivity(Intent(getActivityContext(), HowToBetThreeActivity::class.java))
                // Zero for both animation resources turns off the transition animation for this
                // launch.
                overridePendingTransition(0, 0)
            }
            19 -> (target as OtpDialog).dismissAllowingStateLoss()
            20 -> (target as TabbedListBinding2).headerText.text = type as String
            // type is parsed as a URI and opened with ACTION_VIEW; if no installed app handles it,
            // startActivity throws ActivityNotFoundException.
            21 -> (target as PartnershipFragment).startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(type as String))
            )
            22 -> {
                val viewModel = target as CheckInViewModel
                val tracker = viewModel.eventTracker
                val sessionManager = tracker.sessionManager
                val map = HashMap<String, String>()
                // toString on a null currency or username yields the literal text "null", so both
                // map entries are always present when the event is logged.
                map["amg4d_currency"] = sessionManager.getCurrency()?.currency.toString()
                map["amg4d_username"] = sessionManager.getUserCover()?.username.toString()
                tracker.logEvent(AppsFlyerData("claim_daily_check_in", map))
            }
            23 -> (target as BlogFragment).triggerEvent.onNext(Unit)
            24 -> (target as HomeViewModel).apply {
                // type is the index of the tapped menu entry; a null menu list leaves menuModel
                // null, which leads to the login request below.
                val menuModel = menuItems.value?.get(type as Int)
                val events = webViewEvent

                if (menuModel != null) {
                    val menuItem = menuModel.menuType
                    val accessToken = sessionManager.getUserCover()?.accessToken
                    // Only these five menu types need a token, and any other type runs even when
                    // signed out. Example: ORDERS with an empty token skips the when block and
                    // posts NAVIGATE_LOGIN, while the same tap with a token goes on to the ordinal
                    // switch.
                    val authType = listOf(HomeMenuType.BET_1, HomeMenuType.BET_2, HomeMenuType.BET_3, HomeMenuType.ORDERS, HomeMenuType.REFERRAL)

                    if (!accessToken.isNullOrEmpty() || menuItem !in authType) {
                        // Branches follow the declaration order of the menu types
                        when (menuItem.ordinal) {
                            0 -> reloadEvent.onNext(Unit)
                            1 -> navigateEvent.onNext(Unit)
                            2 -> refreshEvent.onNext(Unit)
                            3 -> errorEvent.onNext(Unit)
                            4 -> closeEvent.onNext(Unit)
                            5 -> {
                                // Ordinals 5 to 7 look up a URL by key in the session's other list
                                // and open a web view with it; a missing key gives a null url in
                                // the BaseWebViewModel.
                                val finalDate = sessionManager.getOtherList()
                                    .find { it?.key == "result_url" }
                                    ?.url
                                events.onNext(
                                    BaseWebViewModel(nameRes = R.string.web_type_result, url = finalDate)
                                )
                            }
                            6 -> {
                                val finalDate = sessionManager.getOtherList()
                                    .find { it?.key == "live_result_url" }
                                    ?.url
                                events.onNext(
                                    BaseWebViewModel(nameRes = R.string.home_live_result, url = finalDate)
                                )
                            }
                            7 -> {
                                val finalDate = sessionManager.getOtherList()
                                    .find { it?.key == "number_prediction_mobile_url" }
                                    ?.url
                                events.onNext(
                                    BaseWebViewModel(nameRes = R.string.home_number_prediction, url = finalDate)
                                )
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Leaving the apply block here keeps a handled tap from falling through to
                        // the login request.
                        return@apply
                    }
                }
                // No menu entry, or one that needs a signed-in user: ask for login
                eventSubscribeManager.post(ActivityResultEvent(EventType.NAVIGATE_LOGIN))
            }
            25 -> (target as LotteryViewModel).lotteryData.onNext(type as LotteryData)
            26 -> (target as ChangeLanguageActivity).languageAdapter.value?.setItems(type as ArrayList<*>)
            27 -> with(target as CustomAppNameAndIconActivity) {
                // Shows an error dialog built from string resources and the error icon, with
                // CallbackDispatcher code 9, bound to this activity, passed as its callback.
                DialogUtils.showDialog(
                    supportFragmentManager,
                    CommonDialogModel(
                        getString(R.string.error),
                        getString(R.string.not_install_app),
                        getString(R.string.common_ok),
                        getString(R.string.common_cancel),
                        R.drawable.ic_error,
                        true
                    ),
                    CallbackDispatcher(this, 9)
                )
            }
            28 -> (target as ScreenDetailBinding).headerBinding.titleTextView.text = type as String
            else -> (target as PromotionActivity).promotionAdapter.value?.setItems(type as ArrayList<*>)
        }
    }
}
