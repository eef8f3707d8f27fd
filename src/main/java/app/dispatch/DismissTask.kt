/*
 * Routes single-argument callbacks to one of many screens and view models. The integer given at
 * construction picks the branch, and the stored target is cast to the type that branch expects.
 * Most branches either check a server response before updating shared session state and emitting
 * events, or pass error info to the target's own handler. The callback's argument is cast in each
 * branch to the response or error type that branch reads.
 */
package app.dispatch

import app.base.BaseListFragment
import app.base.BaseViewModel
import app.bet.BetTwoFragment
import app.bet.BetViewModel
import app.manager.OpenType
import app.content.ArticleListViewModel
import app.content.BlogViewModel
import app.content.CheckoutViewModel
import app.content.ContactUsViewModel2
import app.content.PromotionViewModel
import app.handlers.AffiliateGroupViewModel
import app.handlers.BonusCommissionViewModel
import app.handlers.CommissionPlanDetailViewModel
import app.handlers.DownlineViewModel
import app.handlers.FormViewModel
import app.handlers.LoadingViewModel
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.register.BaseErrorFragmentViewModel
import app.register.ResetPasswordViewModel
import app.register.VersionCheckViewModel
import app.util.GsonHolder
import app.wallet.DepositViewModel
import app.wallet.DepositViewModel2
import app.wallet.HistoryFilterViewModel
import app.wallet.HistoryViewModel
import app.wallet.WalletViewModel
import app.wallet.WithdrawViewModel
import com.evneren.amg4d.common.data.AppsFlyerData
import com.evneren.amg4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.amg4d.module.bet.ui.activity.HowToBetThreeActivity
import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.JsonGetDownline
import com.evneren.amg4d.server.response.JsonHistory
import com.evneren.amg4d.server.response.JsonHistoryMasterData
import com.evneren.amg4d.server.response.JsonMasterData
import com.evneren.amg4d.server.response.JsonPromotion
import com.evneren.amg4d.server.response.JsonRegister
import com.evneren.amg4d.server.response.RootResponse

/**
 * Shared single-argument callback; [callbackId] selects which handler runs against [target].
 */
class DismissTask(val target: Any?, val callbackId: Int) : Function1<Any?, Any?> {
    /**
     * The branch is chosen once per call by callbackId, and both casts are unchecked. A target or
     * value of the wrong type throws ClassCastException, and a null value cast to a non-null type
     * also throws. Any id outside 0 to 25, negative ones included, goes to the final
     * BaseListFragment branch.
     */
    override fun invoke(value: Any?): Any? = when (callbackId) {
        0 -> (target as ChangePasswordViewModel).run {
            val response = value as RootResponse
            if (BaseViewModel.isResponseValid(this, response, 1)) {
                // The flag is cleared before the navigation event is emitted, so observers already
                // read false. When the response fails the check, neither the flag nor navigation
                // changes.
                if (sessionManager.getUserCover()?.changePasswordFlag == true) {
                    sessionManager.getUserCover()?.changePasswordFlag = false
                }
                navigateSingleTopActivityEvent.onNext(Unit)
            }
            // Every branch returns Unit, so callers get no result from these handlers.
            Unit
        }

        1 -> (target as ProfileUpdateViewModel).run {
            val response = value as RootResponse
            if (BaseViewModel.isResponseValid(this, response, 1)) {
                sessionManager.postEvent(
                    ActivityResultEvent(
                        eventType = EventType.UPDATE_PROFILE,
                    )
                )
                // The profile-update event is posted through the session manager before the reload
                // event is emitted.
                hardReloadEvent.onNext(Unit)
            }
            Unit
        }

        2 -> (target as BonusCommissionViewModel).run {
            handleErrorInfo(value as ErrorInfo, true)
            Unit
        }

        3 -> (target as AffiliateGroupViewModel).run {
            handleErrorInfo(value as ErrorInfo, true)
            Unit
        }

        4 -> (target as DownlineViewModel).run {
            val response = value as JsonGetDownline
            if (BaseViewModel.isResponseValid(this, response, 3)) {
                // Order matters here: lastPage is updated first, then page is incremented, and
                // canLoadMore compares the new values. For example, lastPage 5 and page 4 give
                // page 5 and canLoadMore true; the next load gives page 6 and false. If the
                // response has no lastPage, the previous value stays. If page has no value, it is
                // not incremented and lastPage is compared against 0.
                if (checkIsLoadMore(response.data?.referralUserList?.userList)) {
                    response.data?.referralUserList?.lastPage?.let { lastPage.onNext(it.toInt()) }
                    page.value?.let { page.onNext(it + 1) }
                    canLoadMore.onNext((lastPage.value ?: 0) >= (page.value ?: 0))
                    response.data?.referralUserList?.userList?.let { addItems(it, itemList, emptyState, loadingState) }
                }
            }
            Unit
        }

        5 -> (target as LoadingViewModel).run {
            handleErrorInfo(value as ErrorInfo, true)
            Unit
        }

        6 -> (target as CommissionPlanDetailViewModel).run {
            handleErrorInfo(value as ErrorInfo, true)
            Unit
        }

        7 -> (target as FormViewModel).run {
            val errorInfo = value as ErrorInfo
            // Field validation errors are applied only when handleErrorInfo returns true;
            // otherwise the error is left to that handler alone.
            if (handleErrorInfo(errorInfo, true)) {
                errorInfo.error?.apply {
                    BaseViewModel.setValidateError(validateResult, name)
                    BaseViewModel.setValidateError(validateResult, userId)
                }
            }
            Unit
        }

        8 -> (target as BaseErrorFragmentViewModel).run {
            val result = value as JsonRegister
            if (BaseViewModel.isResponseValid(this, result, 3)) {
                // The user cover is saved before the customer id is set and before the login page
                // is opened, so later screens can read it from the session.
                result.data?.let { sessionManager.saveUserCover(it) }
                analyticsTracker.setCustomerUserId(result.data?.userId.toString())
                openLoginPageEvent.onNext(Unit)
            }
            Unit
        }

        9 -> (target as ResetPasswordViewModel).run {
            // The flag is cleared only when the response passes the validation.
            if (BaseViewModel.isResponseValid(this, value as RootResponse, 1) &&
                sessionManager.getUserCover()?.changePasswordFlag == true) {
                sessionManager.getUserCover()?.changePasswordFlag = false
                // This event is emitted only when the flag was true. A valid reset while the flag
                // is already false changes nothing and emits nothing.
                isPasswordChangedEvent.onNext(Unit)
            }
            Unit
        }

        10 -> (target as VersionCheckViewModel).run {
            val response = value as JsonMasterData
            if (BaseViewModel.isResponseValid(this, response, 3)) {
                // Master data is stored as JSON before any of the three events is chosen, so the
                // data is saved whichever event follows.
                response.data?.let { mData ->
                    sessionManager.preference.setString(GsonHolder.getInstance().toJson(mData), "MASTER_DATA_COVER")
                }

                // A missing currency is checked first, so it wins over the change-password flag.
                // Only when both checks fail is versionEvent emitted.
                if (sessionManager.getCurrency() == null) {
                    errorEvent.onNext(Unit)
                } else if (sessionManager.getUserCover()?.changePasswordFlag == true) {
                    navigateEvent.onNext(Unit)
                } else {
                    versionEvent.onNext(Unit)
                }
            }
            Unit
        }

        11 -> (target as BetThreeActivity).run {
            // The non-null assertion throws if isExpanded has no current value. Each call flips
            // the stored value once.
            val expanded = isExpanded.value!!
            isExpanded.onNext(!expanded)
            Unit
        }

        12 -> (target as HowToBetThreeActivity).run {
            finish()
            Unit
        }

        13 -> (target as BetViewModel).run {
            val errorInfo = value as ErrorInfo
            if (handleErrorInfo(errorInfo, false)) {
                // The message takes the first entry of each non-empty list in the order productId,
                // provider, general. A newline follows only the first two. For example, productId
                // ["A"] and general ["B"] give "A\nB". When all three are absent or empty, an
                // empty string is still emitted.
                var message = ""
                errorInfo.error?.productId?.let { if (it.isNotEmpty()) message += "${it.firstOrNull()}\n" }
                errorInfo.error?.provider?.let { if (it.isNotEmpty()) message += "${it.firstOrNull()}\n" }
                errorInfo.error?.general?.let { if (it.isNotEmpty()) message += "${it.firstOrNull()}" }
                errorMessage.onNext(message)
            }
            Unit
        }

        14 -> (target as BetTwoFragment).run {
            handleErrorInfo(value as ErrorInfo, true)
            Unit
        }

        15 -> (target as BlogViewModel).run {
            handleErrorInfo(value as ErrorInfo, true)
            Unit
        }

        16 -> (target as ArticleListViewModel).run {
            handleErrorInfo(value as ErrorInfo, true)
            Unit
        }

        17 -> (target as ContactUsViewModel2).run {
            handleErrorInfo(value as ErrorInfo, true)
            Unit
        }

        18 -> (target as CheckoutViewModel).run {
            handleErrorInfo(value as ErrorInfo, true)
            Unit
        }

        19 -> (target as PromotionViewModel).run {
            val promotion = value as JsonPromotion
            if (BaseViewModel.isResponseValid(this, promotion, 3)) {
                // promotionList is left unchanged when the nested data is null, even if the
                // response passes the check.
                promotion.data?.data?.let { promotionList.onNext(it) }
            }
            Unit
        }

        20 -> (target as WithdrawViewModel).run {
            val errorInfo = value as ErrorInfo
            if (handleErrorInfo(errorInfo, true)) {
                errorInfo.error?.apply {
                    // The general message is emitted before the amount and receipt field errors
                    // are set. orEmpty turns a null first entry into an empty string.
                    general?.let { if (it.isNotEmpty()) errorMessage.onNext(it.firstOrNull().orEmpty()) }
                    BaseViewModel.setValidateError(amountValidate, amount)
                    BaseViewModel.setValidateError(receiptValidate, receipt)
                }
            }
            Unit
        }

        21 -> (target as DepositViewModel2).run {
            handleErrorInfo(value as ErrorInfo, true)
            Unit
        }

        22 -> (target as HistoryViewModel).run {
            val history = value as JsonHistory
            if (BaseViewModel.isResponseValid(this, history, 3)) {
                // This load-more sequence follows the same order and arithmetic as the downline
                // branch above.
                if (checkIsLoadMore(history.data?.history?.data)) {
                    history.data?.history?.lastPage?.let { lastPage.onNext(it.toInt()) }
                    page.value?.let { page.onNext(it + 1) }
                    canLoadMore.onNext((lastPage.value ?: 0) >= (page.value ?: 0))
                    history.data?.history?.data?.let { addItems(it, itemList, emptyState, loadingState) }
                    // Analytics are logged only for the "order" list, and only after items are
                    // added. page.value is read after the increment, so the logged page number is
                    // the one the next request will use.
                    if (uniqueId.value == "order") {
                        val orderData = history.data?.history?.data
                        val pageNumber = page.value
                        val orderType = uniqueId.value
                        val fromDate = fromDateSubject.value
                        val toDate = toDateSubject.value
                        val map = HashMap<String, String>()
                        val sessionManager = analyticsTracker.sessionManager
                        // Each map value goes through toString. A null currency, username, date or
                        // data list is therefore recorded as the text "null", not left out.
                        map["amg4d_currency"] = sessionManager.getCurrency()?.currency.toString()
                        map["amg4d_username"] = sessionManager.getUserCover()?.username.toString()
                        map["amg4d_page_number"] = pageNumber.toString()
                        map["amg4d_order_type"] = orderType.toString()
                        map["amg4d_from_date"] = fromDate.toString()
                        map["amg4d_to_date"] = toDate.toString()
                        map["amg4d_order_history_data"] = orderData.toString()
                        analyticsTracker.logEvent(AppsFlyerData("order_history", map))
                    }
                }
            }
            Unit
        }

        23 -> (target as HistoryFilterViewModel).run {
            val result = value as JsonHistoryMasterData
            if (BaseViewModel.isResponseValid(this, result, 3)) {
                // masterData is emitted whenever data is present, whatever the open type.
                // dataMaster changes only for the three listed open types; any other type leaves
                // its previous value.
                result.data?.let { masterData.onNext(it) }
                when (openType.value) {
                    OpenType.WITHDRAW_ORDER -> dataMaster.onNext(1)
                    OpenType.HISTORY_ORDER -> dataMaster.onNext(2)
                    OpenType.USER_TRANSFER_ORDER -> dataMaster.onNext(4)
                    else -> Unit
                }
            }
            Unit
        }

        24 -> (target as WalletViewModel).run {
            handleErrorInfo(value as ErrorInfo, true)
            Unit
        }

        25 -> (target as DepositViewModel).run {
            handleErrorInfo(value as ErrorInfo, true)
            Unit
        }

        else -> (target as BaseListFragment).run {
            // A root page is closed through the companion's closePage. Any other page emits
            // backPressedEvent and leaves the back handling to its observers.
            if (isRootPage) {
                BaseListFragment.closePage(this, 2)
            } else {
                backPressedEvent.onNext(Unit)
            }
            Unit
        }
    }
}
