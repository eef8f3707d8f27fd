package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.data.CommissionRepository
import app.dispatch.DismissTask
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.model.ItemKey
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.base.SpinnerModel
import com.evneren.amg4d.base.SpinnerModelListData
import com.evneren.amg4d.base.SpinnerOutputModel
import com.evneren.amg4d.module.affiliate.model.AffiliateGroupModel
import com.evneren.amg4d.server.response.GetAffiliateGroupData
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.core.Observable

/**
 * The change of a member's affiliate group: it loads the groups, opens the group picker, checks
 * that one is picked and sends the change; the dialog closes on cancel and after success.
 */
class AffiliateGroupViewModel(
    application: Application,
    private val repository: CommissionRepository,
    val eventManager: EventChannel,
) : BaseViewModel(application) {

    /** What the dialog hands over, in the order it is read. */
    interface Input {
        fun getUiContext(): Any?
        fun getAffiliateGroupEvent(): Observable<AffiliateGroupModel>
        fun getPendingDismissEvent(): Observable<Unit>
        fun getSpinnerClickEvent(): Observable<Unit>
        fun getCancelEvent(): Observable<Unit>
        fun getConfirmEvent(): Observable<Unit>
    }

    val affiliateGroup: R6.a_2<AffiliateGroupModel> = LiveDataFactory.create()

    /** The groups to pick from, and the one picked. */
    val groupList: R6.a_2<ArrayList<GetAffiliateGroupData>> = LiveDataFactory.create()
    val selectedGroup: R6.a_2<GetAffiliateGroupData> = LiveDataFactory.create()

    /** A message (string resource) shown before the dialog closes. */
    val messageRes: R6.a_2<Int> = LiveDataFactory.create()
    val finishEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** The current group, the member's name and the picked group, for the three fields. */
    val uiEvent: R6.b_2<String> = LiveDataFactory.createEvent()
    val actionEvent: R6.b_2<String> = LiveDataFactory.createEvent()
    val inputCommitEvent: R6.b_2<GetAffiliateGroupData> = LiveDataFactory.createEvent()

    /** The validation of the picked group. */
    val resultEvent: R6.b_2<ValidateModel> = LiveDataFactory.createEvent()

    /** Closes the dialog. */
    val fragmentActionEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** Opens the group picker. */
    val fragmentInputCommitEvent: R6.b_2<SpinnerModel> = LiveDataFactory.createEvent()

    init {
        subscribe(finishEvent) { fragmentActionEvent.e(Unit) }
        subscribe(selectedGroup) { inputCommitEvent.e(it) }
        subscribe(eventManager.events) { onEvent(it) }
    }

    fun setupInput(input: Input) {
        subscribe(input.getAffiliateGroupEvent()) { affiliateGroup.e(it) }
        subscribe(input.getPendingDismissEvent()) { load() }
        subscribe(input.getSpinnerClickEvent()) { pickGroup() }
        subscribe(input.getCancelEvent()) { fragmentActionEvent.e(Unit) }
        subscribe(input.getConfirmEvent()) { confirm() }
    }

    private fun load() {
        affiliateGroup.l()?.let {
            actionEvent.e(it.username.orEmpty())
            uiEvent.e(it.affiliateGroupName.orEmpty())
        }
        loadingState.e(LoadState.DISPLAY_LOADING)
        request(repository.getAffiliateGroups(), ResponseHandler(this, 1), { error -> DismissTask(this, 3).invoke(error) })
    }

    private fun pickGroup() {
        val groups = groupList.l() ?: return
        val names = ArrayList(groups.map { SpinnerModelListData(it.name) })
        fragmentInputCommitEvent.e(SpinnerModel(ItemKey.AFFILIATE_GROUP, names, selectedGroup.l()?.name ?: affiliateGroup.l()?.affiliateGroupName, groups.indexOf(selectedGroup.l())))
    }

    private fun onEvent(event: ActivityResultEvent) {
        if (event.type != EventType.SPINNER_SELECTION) return
        @Suppress("DEPRECATION")
        val output = event.intent?.getParcelableExtra<SpinnerOutputModel>("OBJECT") ?: return
        if (output.spinnerType != ItemKey.AFFILIATE_GROUP) return
        groupList.l()?.getOrNull(output.position)?.let { selectedGroup.e(it) }
    }

    private fun confirm() {
        val group = selectedGroup.l()?.name
        if (group.isNullOrEmpty()) {
            resultEvent.e(ValidateModel(isValid = false, messageRes = R.string.affiliate_group_required))
            return
        }
        resultEvent.e(ValidateModel())
        loadingState.e(LoadState.DISPLAY_LOADING)
        request(repository.updateAffiliateGroup(affiliateGroup.l()?.userId, group), { response ->
            if (isSuccessful(response, true)) {
                eventManager.post(ActivityResultEvent(EventType.REFRESH_REFERRAL_LIST))
                finishEvent.e(Unit)
            }
        }, { error -> DismissTask(this, 3).invoke(error) })
    }
}
