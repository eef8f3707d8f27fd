package app.handlers

import android.app.Application
import android.net.Uri
import app.base.BaseViewModel
import app.base.LoadState
import app.commission.model.InvitePlan
import app.data.CommissionRepository
import app.dispatch.DismissTask
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.util.LiveDataFactory
import com.evneren.amg4d.base.SpinnerModel
import com.evneren.amg4d.base.SpinnerModelListData
import com.evneren.amg4d.base.SpinnerOutputModel
import com.evneren.amg4d.server.response.GetAffiliateGroupData
import com.evneren.amg4d.server.response.GetCommPlanCover
import com.evneren.amg4d.server.response.ReferralCover
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The invite page: the user's commission plan (its affiliate groups, one of them chosen) and the
 * invite link for the chosen group, to copy or share; the group picker and "add plan".
 */
class CommissionPlanDetailViewModel(
    application: Application,
    private val repository: CommissionRepository,
    val eventManager: EventChannel,
) : BaseViewModel(application) {

    /** The lifecycle of the screen. */
    val rxLifecycle: BehaviorSubject<Any> = LiveDataFactory.create()

    /** The plan, the plan when it has no group, and the chosen group. */
    val planCover: BehaviorSubject<GetCommPlanCover> = LiveDataFactory.create()
    val noGroupCover: BehaviorSubject<GetCommPlanCover> = LiveDataFactory.create()
    val defaultGroup: BehaviorSubject<GetAffiliateGroupData> = LiveDataFactory.create()

    /** The user's referral link. */
    val referral: BehaviorSubject<ReferralCover> = LiveDataFactory.create()

    /** What the page shows. */
    val planDetail: BehaviorSubject<InvitePlan> = LiveDataFactory.create()

    /** The link to copy. */
    val shareUrlData: PublishSubject<String> = LiveDataFactory.createEvent()

    /** The link to share. */
    val toastMessage: PublishSubject<String> = LiveDataFactory.createEvent()

    /** Opens "add plan" with the current plan. */
    val errorResponse: PublishSubject<GetCommPlanCover> = LiveDataFactory.createEvent()

    /** Opens the group picker. */
    val copyData: PublishSubject<SpinnerModel> = LiveDataFactory.createEvent()

    init {
        subscribe(defaultGroup) { show() }
        subscribe(noGroupCover) { show() }
        subscribe(referral) { show() }
    }

    fun load() {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(repository.getReferral(), { response ->
            if (isSuccessful(response)) response.data?.let { referral.onNext(it) }
        }, { error -> DismissTask(this, 6).invoke(error) })
        request(repository.getCommissionPlan(), ResponseHandler(this, 5), { error -> DismissTask(this, 6).invoke(error) })
    }

    private fun groups(): List<GetAffiliateGroupData> = planCover.value?.affiliateGroupDatas?.filterNotNull().orEmpty()

    /** The referral link, with the chosen group when there is one. */
    fun inviteLink(): String {
        val link = referral.value?.referrerLink.orEmpty()
        val group = defaultGroup.value?.name
        if (link.isEmpty() || group.isNullOrEmpty() || groups().isEmpty()) return link
        return Uri.parse(link).buildUpon().appendQueryParameter("affiliate_group", group).build().toString()
    }

    private fun show() {
        planDetail.onNext(InvitePlan(groups(), defaultGroup.value?.takeIf { groups().isNotEmpty() }, inviteLink()))
    }

    fun copyLink() = shareUrlData.onNext(inviteLink())

    fun shareLink() = toastMessage.onNext(inviteLink())

    fun addPlan() = errorResponse.onNext(planCover.value ?: GetCommPlanCover())

    /** Opens the picker of the plan's groups, at the chosen one. */
    fun pickGroup() {
        val groups = groups()
        if (groups.isEmpty()) return
        val names = ArrayList(groups.map { SpinnerModelListData(it.name) })
        copyData.onNext(SpinnerModel(null, names, defaultGroup.value?.name, groups.indexOf(defaultGroup.value)))
    }

    /** A group picked in the picker; a plan added elsewhere reloads the page. */
    fun onEvent(event: Any?) {
        val result = event as? ActivityResultEvent ?: return
        if (result.type == EventType.REFRESH_REFERRAL_LIST) return load()
        if (result.type != EventType.SPINNER_SELECTION) return
        @Suppress("DEPRECATION")
        val output = result.intent?.getParcelableExtra<SpinnerOutputModel>("OBJECT") ?: return
        if (output.spinnerType != null) return
        groups().getOrNull(output.position)?.let { defaultGroup.onNext(it) }
    }
}
