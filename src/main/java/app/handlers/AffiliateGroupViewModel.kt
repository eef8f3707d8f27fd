/*
 * Drives the change-group dialog for one member. The dialog hands its events over through
 * setupInput. A reload shows the member's name and current group and fetches the groups. A picker
 * click sends a SpinnerModel out, and the chosen position comes back through the shared event
 * channel, where onEvent maps it onto the group list. Confirm checks the pick, sends it with the
 * member's userId, announces REFRESH_REFERRAL_LIST and closes the dialog through finishEvent.
 * Failures of both calls go to DismissTask kind 3.
 */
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
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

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
        /**
         * Each emission runs load, which refreshes the two text fields and fetches the group list
         * again.
         */
        fun getPendingDismissEvent(): Observable<Unit>
        fun getSpinnerClickEvent(): Observable<Unit>
        /**
         * Closes the dialog without sending anything.
         */
        fun getCancelEvent(): Observable<Unit>
        fun getConfirmEvent(): Observable<Unit>
    }

    /**
     * Both load and confirm read this member. If it is unset, load skips the text fields but still
     * fetches, and confirm sends a null userId.
     */
    val affiliateGroup: BehaviorSubject<AffiliateGroupModel> = LiveDataFactory.create()

    /** The groups to pick from, and the one picked. */
    val groupList: BehaviorSubject<ArrayList<GetAffiliateGroupData>> = LiveDataFactory.create()
    /**
     * Every new value is forwarded to inputCommitEvent by init, so the picked-group field follows
     * each selection.
     */
    val selectedGroup: BehaviorSubject<GetAffiliateGroupData> = LiveDataFactory.create()

    /** A message (string resource) shown before the dialog closes. */
    val messageRes: BehaviorSubject<Int> = LiveDataFactory.create()
    /**
     * init routes this into fragmentActionEvent, so a successful change closes the dialog the same
     * way cancel does.
     */
    val finishEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** The current group, the member's name and the picked group, for the three fields. */
    val uiEvent: PublishSubject<String> = LiveDataFactory.createEvent()
    /**
     * load puts the member's username here.
     */
    val actionEvent: PublishSubject<String> = LiveDataFactory.createEvent()
    val inputCommitEvent: PublishSubject<GetAffiliateGroupData> = LiveDataFactory.createEvent()

    /** The validation of the picked group. */
    val resultEvent: PublishSubject<ValidateModel> = LiveDataFactory.createEvent()

    /** Closes the dialog. */
    val fragmentActionEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Opens the group picker. */
    val fragmentInputCommitEvent: PublishSubject<SpinnerModel> = LiveDataFactory.createEvent()

    /**
     * These subscriptions live as long as the view model. The event-channel one receives every
     * app-wide result, and onEvent filters out those that are not its own.
     */
    init {
        subscribe(finishEvent) { fragmentActionEvent.onNext(Unit) }
        subscribe(selectedGroup) { inputCommitEvent.onNext(it) }
        subscribe(eventManager.events) { onEvent(it) }
    }

    /**
     * Each call adds a new set of subscriptions, so calling it twice handles every dialog event
     * twice.
     */
    fun setupInput(input: Input) {
        subscribe(input.getAffiliateGroupEvent()) { affiliateGroup.onNext(it) }
        subscribe(input.getPendingDismissEvent()) { load() }
        subscribe(input.getSpinnerClickEvent()) { pickGroup() }
        subscribe(input.getCancelEvent()) { fragmentActionEvent.onNext(Unit) }
        subscribe(input.getConfirmEvent()) { confirm() }
    }

    /**
     * The text fields are pushed before the request, so they show even if the group fetch fails.
     */
    private fun load() {
        affiliateGroup.value?.let {
            actionEvent.onNext(it.username.orEmpty())
            uiEvent.onNext(it.affiliateGroupName.orEmpty())
        }
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        // ResponseHandler kind 1 receives the group list, and an error is passed straight to
        // DismissTask kind 3.
        request(repository.getAffiliateGroups(), ResponseHandler(this, 1), { error -> DismissTask(this, 3).invoke(error) })
    }

    /**
     * Does nothing until groupList has a value, so a click before the groups load opens no picker.
     */
    private fun pickGroup() {
        val groups = groupList.value ?: return
        // Names keep the list's order, so the position the picker returns indexes straight back
        // into groupList.
        val names = ArrayList(groups.map { SpinnerModelListData(it.name) })
        // The preset text is the picked name, or the current group when nothing is picked yet. In
        // that case indexOf(null) gives -1.
        fragmentInputCommitEvent.onNext(SpinnerModel(ItemKey.AFFILIATE_GROUP, names, selectedGroup.value?.name ?: affiliateGroup.value?.affiliateGroupName, groups.indexOf(selectedGroup.value)))
    }

    private fun onEvent(event: ActivityResultEvent) {
        if (event.type != EventType.SPINNER_SELECTION) return
        @Suppress("DEPRECATION")
        val output = event.intent?.getParcelableExtra<SpinnerOutputModel>("OBJECT") ?: return
        // Other pickers post SPINNER_SELECTION on the same channel, so only the AFFILIATE_GROUP
        // key is taken.
        if (output.spinnerType != ItemKey.AFFILIATE_GROUP) return
        // A position outside the current list is dropped; for example, position 5 against three
        // groups leaves the selection as it was.
        groupList.value?.getOrNull(output.position)?.let { selectedGroup.onNext(it) }
    }

    private fun confirm() {
        val group = selectedGroup.value?.name
        // Both null and empty names fail here and send no request.
        if (group.isNullOrEmpty()) {
            resultEvent.onNext(ValidateModel(isValid = false, messageRes = R.string.affiliate_group_required))
            return
        }
        // The default ValidateModel clears any earlier group error before sending.
        resultEvent.onNext(ValidateModel())
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(repository.updateAffiliateGroup(affiliateGroup.value?.userId, group), { response ->
            if (isSuccessful(response, true)) {
                // This event also reaches this view model's onEvent, which ignores it because its
                // type is not SPINNER_SELECTION.
                eventManager.post(ActivityResultEvent(EventType.REFRESH_REFERRAL_LIST))
                finishEvent.onNext(Unit)
            }
        }, { error -> DismissTask(this, 3).invoke(error) })
    }
}
