package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.data.CommissionRepository
import app.manager.EventChannel
import app.util.LiveDataFactory
import com.evneren.amg4d.common.model.Num
import com.evneren.amg4d.module.affiliate.model.AffiliateGroupModel
import com.evneren.amg4d.server.response.ReferralUser
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The action sheet of one referred member: it shows the member, and opens the rename dialog,
 * the transfer to that member or the change of the member's affiliate group.
 */
class FormViewModel(
    application: Application,
    private val repository: CommissionRepository,
    val eventManager: EventChannel,
) : BaseViewModel(application) {

    /** The lifecycle of the sheet; setting it starts the sheet. */
    val lifecycleSubject: BehaviorSubject<Any> = LiveDataFactory.create()

    val lifecycleTrigger: Observable<Unit> get() = lifecycleSubject.map { }

    /** The member the sheet is about. */
    val referralUser: BehaviorSubject<ReferralUser> = LiveDataFactory.create()

    /** The member chosen for a rename (set by the rename button). */
    val selectedUserId: BehaviorSubject<Num> = LiveDataFactory.create()

    /** Field errors the server sent for a change of the member. */
    val validateResult: BehaviorSubject<ValidateModel> = LiveDataFactory.create()

    /** The member's texts for the sheet. */
    val userText: BehaviorSubject<ReferralUser> = LiveDataFactory.create()

    /** Whether the change-group button shows (when the user has groups to choose from). */
    val userDetail: PublishSubject<Boolean> = LiveDataFactory.createEvent()

    /** A message shown in a dialog. */
    val actionEvent: PublishSubject<String> = LiveDataFactory.createEvent()

    /** A message (string resource) shown as a toast. */
    val resultEvent: PublishSubject<Int> = LiveDataFactory.createEvent()

    /** A message (string resource) shown as a toast before the sheet closes. */
    val closeEvent: PublishSubject<Int> = LiveDataFactory.createEvent()

    /** A plain message shown as a toast. */
    val message: PublishSubject<String> = LiveDataFactory.createEvent()

    /** Opens the transfer to this member (the username) and closes the sheet. */
    val closeDialogEvent: PublishSubject<String> = LiveDataFactory.createEvent()

    /** Opens the rename dialog for this member (the member's id) and closes the sheet. */
    val openConfirmInput: PublishSubject<String> = LiveDataFactory.createEvent()

    /** Opens the change of this member's affiliate group and closes the sheet. */
    val openAffiliateGroup: PublishSubject<AffiliateGroupModel> = LiveDataFactory.createEvent()

    init {
        subscribe(selectedUserId) { openConfirmInput.onNext(it.toString()) }
    }

    fun <T : Any> bindInput(source: Observable<T>, consumer: Consumer<in T>) = subscribe(source, consumer)

    /** Shows the member once the sheet has started, and offers the change of group. */
    fun start() {
        referralUser.value?.let { show(it) }
        request(repository.getAffiliateGroups(), { response ->
            if (isSuccessful(response)) userDetail.onNext((response.data?.size ?: 0) > 1)
        }, { error -> handleErrorInfo(error, false) })
    }

    fun setUser(user: ReferralUser) {
        referralUser.onNext(user)
        show(user)
    }

    private fun show(user: ReferralUser) {
        userText.onNext(user)
    }

    fun transfer() {
        val username = referralUser.value?.username
        if (username.isNullOrEmpty()) return
        closeDialogEvent.onNext(username)
    }

    fun changeAffiliateGroup() {
        val user = referralUser.value ?: return
        openAffiliateGroup.onNext(AffiliateGroupModel(user.userId?.toString(), user.username, user.affiliateGroupName))
    }
}
