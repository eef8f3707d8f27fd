/*
 * Runs one of many screen- or view-model-specific handlers, picked by the integer idx given at
 * construction and applied to the stored target. Each call casts target to the class its branch
 * expects. The branch then acts only if the argument has the type it wants: a server response, an
 * ErrorInfo, a View, a String or a KoinApplication. Response branches first pass the response
 * through the target's isSuccessful check, then push results into the target's subjects, session
 * state or event bus. Every branch returns Unit, so the Any? result carries no data.
 */
package app.handlers

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evneren.amg4d.R
import com.evneren.amg4d.base.BaseApplication
import com.evneren.amg4d.base.BaseWebViewActivity
import com.evneren.amg4d.module.bet.ui.activity.HowToBetTwoActivity
import com.evneren.amg4d.module.home.ui.activity.HowToEarnActivity
import com.evneren.amg4d.server.body.SideCommPlan
import com.evneren.amg4d.server.response.ContactUs
import com.evneren.amg4d.server.response.ErrorInfo
import com.evneren.amg4d.server.response.JsonAddCommPlanMasterData
import com.evneren.amg4d.server.response.JsonAddPaymentGatewayDeposit
import com.evneren.amg4d.server.response.JsonAllBlog
import com.evneren.amg4d.server.response.JsonBonusCommission
import com.evneren.amg4d.server.response.JsonCmsData
import com.evneren.amg4d.server.response.JsonDepositMasterData
import com.evneren.amg4d.server.response.JsonGetAffiliateGroup
import com.evneren.amg4d.server.response.JsonGetCommPlan
import com.evneren.amg4d.server.response.JsonGetPackageInfo
import com.evneren.amg4d.server.response.JsonHome
import com.evneren.amg4d.server.response.JsonReferral
import com.evneren.amg4d.server.response.JsonWalletBalance
import com.evneren.amg4d.server.response.RootResponse
import app.base.AppModules
import app.home.HomeViewModel
import app.base.BaseListFragment
import app.backend.ProductDialogFragment
import app.commission.ui.ReferralUserFragment
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.util.GsonHolder
import app.deposit.DepositOption
import app.deposit.receipt.DepositDetailFragment
import app.deposit.receipt.DepositFragment
import app.deposit.receipt.UploadReceiptFragment
import base.BaseDialogFragment
import app.home.ArticleListViewModel
import app.home.BlogViewModel
import app.home.CheckoutViewModel
import app.home.ContactUsViewModel
import app.home.WalletBalanceViewModel
import app.register.BaseErrorFragmentViewModel
import app.register.BaseErrorViewModel
import app.register.VersionCheckViewModel
import app.util.DateFormatter
import app.wallet.BankInfoViewModel
import app.wallet.DepositAmountViewModel
import app.wallet.DepositOptionsViewModel
import app.wallet.DepositViewModel
import app.wallet.HomeViewModel as WalletHomeViewModel
import app.wallet.WalletViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Shared callback that runs the handler selected by [idx] against [target].
 */
class ResponseHandler(val target: Any, val idx: Int) :
    Function1<Any?, Any?> {
    /**
     * Class.cast throws ClassCastException when target is not an instance of the branch's class,
     * so idx and target must be paired correctly at construction. Because target is non-null, the
     * ?.let after each cast always runs. An argument of the wrong type, by contrast, is ignored
     * without error by the as? checks, and the branch does nothing.
     */
    override fun invoke(it: Any?): Any? {
        // Exactly one branch runs per call: values 0 through 28 have their own branches, and any
        // other value, including negatives, falls to the else branch.
        when (idx) {
            0 -> {
                CommissionPlanViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonAddCommPlanMasterData)?.let { response ->
                        if (t.isSuccessful(response)) {
                            // Master data and then condition data are published first, each only
                            // when non-null, before any change to the plan list.
                            response.data?.let { t.masterData.onNext(it) }
                            response.data?.conditionData?.let { t.conditionData.onNext(it) }
                            // Each plan item gets a SideCommPlan built from its value and
                            // defaultComm before the list is published, so planList subscribers
                            // receive items with sideCommPlan already filled in.
                            response.data?.data?.forEach {
                                it?.sideCommPlan = SideCommPlan(it?.value, it?.defaultComm)
                            }
                            // Selection is reset to the first plan before the new list is emitted,
                            // so the index never points past a shorter new list at emission time.
                            t.selectedIndex.onNext(0)
                            response.data?.data?.let { t.planList.onNext(it) }
                            // fetchPlans is called only after every subject above has been updated
                            // from this response.
                            t.fetchPlans()
                        }
                    }
                }
                return Unit
            }
            1 -> {
                AffiliateGroupViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonGetAffiliateGroup)?.let { response ->
                        if (t.isSuccessful(response)) {
                            // Null and empty data are treated alike: a result-not-found message is
                            // shown and finishEvent closes the screen, while groupList keeps its
                            // previous value.
                            if (response.data.isNullOrEmpty()) {
                                t.messageRes.onNext(R.string.result_not_found)
                                t.finishEvent.onNext(Unit)
                            } else {
                                t.groupList.onNext(response.data)
                            }
                        }
                    }
                }
                return Unit
            }
            2 -> {
                BonusCommissionViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonBonusCommission)?.let { response ->
                        if (t.isSuccessful(response)) {
                            val list = response.data?.commissionRecords?.bonusCommissionList
                            // canLoad decides from the returned page list whether pagination
                            // advances; when it returns false, nothing below runs, including
                            // appending items.
                            val shouldLoad = t.canLoad(list)
                            val lastPageCom = t.lastPage
                            val pageCom = t.page
                            if (shouldLoad) {
                                response.data?.commissionRecords?.lastPage?.toInt()
                                    ?.let { lastPageCom.onNext(it) }
                                // page is incremented only if it already holds a value; a null
                                // page stays null and counts as 0 in the comparison below.
                                pageCom.value?.plus(1)?.let { pageCom.onNext(it) }
                                val lastPage = lastPageCom.value ?: 0
                                val page = pageCom.value ?: 0
                                // hasNext stays true while lastPage is at least the incremented
                                // page. Example: lastPage 3 and page 2 gives page 3 and hasNext
                                // true; the next response moves page to 4 and hasNext becomes
                                // false.
                                t.hasNext.onNext(lastPage.compareTo(page) >= 0)
                                response.data?.commissionRecords?.bonusCommissionList?.let {
                                    // Records are appended to the existing result and adapter
                                    // lists through appendItems rather than replacing them, and
                                    // listEvent is handed along for notifying the list.
                                    t.appendItems(it, t.resultList, t.adapterList, t.listEvent)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            3 -> {
                ReferralListViewModel::class.java.cast(target)?.let { t ->
                    (it as? RootResponse)?.let { response ->
                        if (t.isSuccessful(response, true)) {
                            // Both the bus event and the local refreshEvent fire, so other screens
                            // listening for REFRESH_REFERRAL_LIST and this model itself both
                            // refresh.
                            t.eventBus.send(ActivityResultEvent(EventType.REFRESH_REFERRAL_LIST))
                            t.refreshEvent.onNext(Unit)
                        }
                    }
                }
                return Unit
            }
            4 -> {
                ReferralSummaryViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonReferral)?.let { response ->
                        if (t.isSuccessful(response)) {
                            // The summary subject is left untouched when the successful response
                            // carries no data.
                            response.data?.let { t.summary.onNext(it) }
                        }
                    }
                }
                return Unit
            }
            5 -> {
                CommissionPlanDetailViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonGetCommPlan)?.let { response ->
                        if (t.isSuccessful(response)) {
                            // planCover is set first and then read back, so if response.data is
                            // null the checks below run against the previously held cover.
                            response.data?.let { t.planCover.onNext(it) }
                            if (t.planCover.value?.affiliateGroupDatas.isNullOrEmpty()) {
                                // Without affiliate groups, the whole cover goes to noGroupCover.
                                // Otherwise only the first group flagged default goes to
                                // defaultGroup, and nothing is emitted if none is flagged.
                                t.planCover.value?.let { t.noGroupCover.onNext(it) }
                            } else {
                                t.planCover.value?.affiliateGroupDatas?.firstOrNull { it?.default == true }
                                    ?.let { t.defaultGroup.onNext(it) }
                            }
                        }
                    }
                }
                return Unit
            }
            6 -> {
                HomeViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonHome)?.let { response ->
                        if (t.isSuccessful(response)) {
                            // A null toggle or null data counts as disabled, because only an
                            // explicit true passes the comparison.
                            val enabled = response.data?.creditTransferToggle == true
                            t.creditTransferEnabled.onNext(enabled)
                        }
                    }
                }
                return Unit
            }
            7 -> {
                ReferralEventViewModel::class.java.cast(target)?.let { t ->
                    (it as? RootResponse)?.let { response ->
                        if (t.isSuccessful(response, true)) {
                            // Unlike idx 3, only the bus event is sent here; there is no local
                            // refresh event.
                            t.eventBus.send(ActivityResultEvent(EventType.REFRESH_REFERRAL_LIST))
                        }
                    }
                }
                return Unit
            }
            8 -> {
                // The boolean result of handleError is ignored in this branch; only the error
                // handling itself matters.
                BaseErrorViewModel::class.java.cast(target)?.let { t ->
                    (it as? ErrorInfo)?.let { info ->
                        t.handleError(info, true)
                    }
                }
                return Unit
            }
            9 -> {
                BaseErrorFragmentViewModel::class.java.cast(target)?.let { t ->
                    (it as? ErrorInfo)?.let { info ->
                        t.handleError(info, true)
                    }
                }
                return Unit
            }
            10 -> {
                VersionCheckViewModel::class.java.cast(target)?.let { t ->
                    (it as? ErrorInfo)?.let { info ->
                        t.handleError(info, true)
                    }
                }
                return Unit
            }
            11 -> {
                // Any View argument, typically the clicked view, closes the activity; the view
                // itself is not used.
                HowToBetTwoActivity::class.java.cast(target)?.let { t ->
                    (it as? View)?.let { _ -> t.finish() }
                }
                return Unit
            }
            12 -> {
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved, where a plain dismiss could throw.
                BaseDialogFragment::class.java.cast(target)?.let { t ->
                    (it as? View)?.let { _ -> t.dismissAllowingStateLoss() }
                }
                return Unit
            }
            13 -> {
                HowToEarnActivity::class.java.cast(target)?.let { t ->
                    (it as? View)?.let { _ -> t.finish() }
                }
                return Unit
            }
            14 -> {
                ProductDialogFragment::class.java.cast(target)?.let { t ->
                    (it as? View)?.let { _ ->
                        val intent = Intent(t.requireContext(), BaseWebViewActivity::class.java)
                        intent.putExtra("URL", t.product.value?.demoUrl)
                        t.startActivity(intent)
                        // The dialog is dismissed only after the activity has been started, so
                        // requireContext is still valid when the intent is built.
                        t.dismissAllowingStateLoss()
                    }
                }
                return Unit
            }
            15 -> {
                BlogViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonAllBlog)?.let { response ->
                        if (t.isSuccessful(response)) {
                            response.data?.let { t.blogData.onNext(it) }
                        }
                    }
                }
                return Unit
            }
            16 -> {
                ArticleListViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonAllBlog)?.let { response ->
                        if (t.isSuccessful(response)) {
                            response.data?.apply {
                                articles?.let { articles ->
                                    if (t.shouldUpdate(articles)) {
                                        // New articles replace the list only when shouldUpdate
                                        // accepts them, which lets the model skip redundant
                                        // emissions.
                                        t.articleList.onNext(response.data?.articles)
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            17 -> {
                ContactUsViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonCmsData)?.let { response ->
                        if (t.isSuccessful(response)) {
                            // The CMS data is serialised with the shared Gson instance and saved
                            // under the key CMS. The contact list is then built from
                            // sessionManager.cmsData rather than directly from response.data.
                            t.sessionManager.preference.save(GsonHolder.getGson().toJson(response.data), "CMS")
                            val socialMediaList = ArrayList<ContactUs>()
                            // Null entries and entries whose isActive is false or null are
                            // skipped, and server order is kept for the active ones.
                            t.sessionManager.cmsData?.liveChatUrl?.forEach {
                                it?.let {
                                    if (it.isActive == true) {
                                        socialMediaList.add(it)
                                    }
                                }
                            }
                            // An empty list is still emitted when no entry is active, so observers
                            // always receive a result.
                            t.contactList.onNext(socialMediaList)
                        }
                    }
                }
                return Unit
            }
            18 -> {
                WalletBalanceViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonWalletBalance)?.let { response ->
                        if (t.isSuccessful(response)) {
                            // The session user is changed and then assigned back, so the
                            // sessionManager setter sees the new balance. A null user leaves the
                            // balance null.
                            val user = t.sessionManager.user
                            user?.balance = response.data?.balance
                            t.sessionManager.user = user
                            // The balance is formatted with the session currency, with "0.00"
                            // passed as the fallback to orDefault for when no formatted value
                            // exists.
                            t.balanceText.onNext(DateFormatter.orDefault(t.sessionManager.user?.balance?.let { value ->
                                DateFormatter.formatCurrency(
                                    t.sessionManager.currency?.currency,
                                    14,
                                    value
                                )
                            }, "0.00"))
                        }
                    }
                }
                return Unit
            }
            19 -> {
                CheckoutViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonGetPackageInfo)?.let { response ->
                        if (t.isSuccessful(response)) {
                            // packageInfo is published only when isValidRankList accepts the rank
                            // list; otherwise the previous package info stays in place.
                            if (t.isValidRankList(response.data?.rankList)) {
                                response.data?.let { t.packageInfo.onNext(it) }
                            }
                        }
                    }
                }
                return Unit
            }
            20 -> {
                // target must be an ArrayList<String> for this idx. Each String argument is
                // appended to it, and arguments of any other type are ignored.
                @Suppress("UNCHECKED_CAST")
                val t = target as ArrayList<String>
                (it as? String)?.let { item -> t.add(item) }
                return Unit
            }
            21 -> {
                BankInfoViewModel::class.java.cast(target)?.let { t ->
                    (it as? ErrorInfo)?.let { info ->
                        if (t.handleError(info, true)) {
                            info.error?.run {
                                t.setError(t.bankIdError, bankId)
                                t.setError(t.accountNoError, bankAccountNo)
                                t.setError(t.holderNameError, bankHolderName)
                            }
                        }
                    }
                }
                return Unit
            }
            22 -> {
                DepositOptionsViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonDepositMasterData)?.let { response ->
                        if (t.isSuccessful(response)) {
                            val list = ArrayList<DepositOption>()
                            DepositOption().apply {
                                // A single Bank Transfer option leads the list, added only when
                                // the deposit data has at least one bank, and it carries the full
                                // deposit data for the receipt upload screen.
                                if (!response.data?.banks.isNullOrEmpty()) {
                                    name = "Bank Transfer"
                                    type = "BANK_TRANSFER"
                                    fragment = UploadReceiptFragment().apply {
                                        arguments = Bundle().apply {
                                            putParcelable("OBJECT", response.data)
                                        }
                                    }
                                    list.add(this)
                                }
                            }
                            (response.data?.paymentGatewayList ?: ArrayList()).forEachIndexed { i, data ->
                                DepositOption().apply {
                                    name = data?.name
                                    type = "PAYMENT_GATEWAY"
                                    icon = data?.iconImage
                                    fragment = DepositFragment().apply {
                                        arguments = Bundle().apply {
                                            putParcelable("OBJECT", response.data)
                                            putInt("INT", i)
                                        }
                                    }
                                    list.add(this)
                                }
                            }
                            (response.data?.telcoGatewayList ?: ArrayList()).forEachIndexed { i, data ->
                                DepositOption().apply {
                                    name = data.name
                                    type = "TELCO_GATEWAY"
                                    icon = data.iconImage
                                    fragment = DepositDetailFragment().apply {
                                        arguments = Bundle().apply {
                                            putParcelable("OBJECT", response.data)
                                            putInt("INT", i)
                                        }
                                    }
                                    list.add(this)
                                }
                            }
                            // The combined list is emitted even when empty, in the order bank,
                            // payment gateways, telco gateways.
                            t.depositOptions.onNext(list)
                        }
                    }
                }
                return Unit
            }
            23 -> {
                DepositAmountViewModel::class.java.cast(target)?.let { t ->
                    (it as? ErrorInfo)?.let { info ->
                        if (t.handleError(info, true)) {
                            info.error?.apply {
                                // Only the amount field error is applied, and only when
                                // handleError returns true.
                                t.setError(t.amountError, amount)
                            }
                        }
                    }
                }
                return Unit
            }
            24 -> {
                DepositViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonAddPaymentGatewayDeposit)?.let { response ->
                        if (t.isSuccessful(response)) {
                            // Nothing is emitted when the response has no redirect link, so
                            // observers only ever receive a real link.
                            response.data?.paymentGatewayRedirectLink?.let {
                                t.paymentRedirectLink.onNext(it)
                            }
                        }
                    }
                }
                return Unit
            }
            25 -> {
                WalletViewModel::class.java.cast(target)?.let { t ->
                    (it as? ErrorInfo)?.let { info ->
                        t.handleError(info, true)
                    }
                }
                return Unit
            }
            26 -> {
                WalletHomeViewModel::class.java.cast(target)?.let { t ->
                    (it as? JsonHome)?.let { response ->
                        if (t.isSuccessful(response)) {
                            val enabled = response.data?.creditTransferToggle == true
                            t.creditTransferEnabled.onNext(enabled)
                            // Transactions are fetched after the toggle is published, which keeps
                            // the order that branch 6 lacks: toggle first, then the transaction
                            // list.
                            t.fetchTransactions(true)
                        }
                    }
                }
                return Unit
            }
            27 -> {
                BaseListFragment::class.java.cast(target)?.let { t ->
                    (it as? View)?.let { _ ->
                        if (t.hasMore) {
                            t.loadPage()
                        } else {
                            t.reloadEvent.onNext(Unit)
                        }
                    }
                }
                return Unit
            }
            28 -> {
                BaseApplication::class.java.cast(target)?.let { t ->
                    (it as? KoinApplication)?.run {
                        // Koin receives the application as its Android context before the modules
                        // are registered, in the order ui, core, app, then data.
                        androidContext(t)
                        modules(
                            listOf(
                                AppModules.uiModule,
                                AppModules.coreModule,
                                AppModules.appModule,
                                AppModules.dataModule
                            )
                        )
                    }
                }
                return Unit
            }
            else -> {
                // Every idx outside 0 to 28 reaches this branch: with a View argument, the
                // fragment reloads when canReload is true and otherwise emits reloadEvent.
                ReferralUserFragment::class.java.cast(target)?.let { t ->
                    (it as? View)?.let { _ ->
                        if (t.canReload) {
                            t.reload()
                        } else {
                            t.reloadEvent.onNext(Unit)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
