/*
 * Backs the add-member form. start fetches the affiliate groups and preselects one. pickGroup
 * opens the picker, and onEvent applies its result, but this class never subscribes onEvent to the
 * channel, so the screen must feed events to it. submit checks all four fields together, sends the
 * member, and on success posts REFRESH_REFERRAL_LIST and emits finishEvent. A rejected request
 * shows the server's messages under mobile, password and confirmation.
 */
package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.data.CommissionRepository
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.model.ItemKey
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.base.SpinnerModel
import com.evneren.amg4d.base.SpinnerModelListData
import com.evneren.amg4d.base.SpinnerOutputModel
import com.evneren.amg4d.server.response.GetAffiliateGroupData
import com.evneren.amg4d.util.ValidateModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Adding a member to the user's downline: mobile, password and its confirmation, and the
 * member's affiliate group (default: the plan's default group). Field errors come from the
 * checks here and from the server; success refreshes the referral lists and closes the form.
 */
class AffiliateViewModel(
    application: Application,
    private val repository: CommissionRepository,
    val eventManager: EventChannel,
) : BaseViewModel(application) {

    /**
     * The three text inputs start empty, so a field the user never touches reads as "".
     */
    val mobile: BehaviorSubject<String> = LiveDataFactory.create("")
    val password: BehaviorSubject<String> = LiveDataFactory.create("")
    val confirmPassword: BehaviorSubject<String> = LiveDataFactory.create("")

    /**
     * Starts as an empty list, so until start succeeds the group check passes and the picker stays
     * shut.
     */
    val groups: BehaviorSubject<ArrayList<GetAffiliateGroupData>> = LiveDataFactory.create(ArrayList())
    val selectedGroup: BehaviorSubject<GetAffiliateGroupData> = LiveDataFactory.create()

    /**
     * One validation stream per field, each written by check on every submit.
     */
    val mobileValidate: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    val passwordValidate: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    val confirmPasswordValidate: BehaviorSubject<ValidateModel> = LiveDataFactory.create()
    val groupValidate: BehaviorSubject<ValidateModel> = LiveDataFactory.create()

    /** Opens the group picker. */
    val openPicker: PublishSubject<SpinnerModel> = LiveDataFactory.createEvent()

    /** Closes the form. */
    val finishEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /**
     * No loading state is shown for this fetch. Each successful call replaces the list and the
     * selection.
     */
    fun start() {
        request(repository.getAffiliateGroups(), { response ->
            if (isSuccessful(response)) {
                val list = response.data ?: ArrayList()
                // Preselects the group marked default, else the first; an empty list leaves
                // selectedGroup untouched.
                groups.onNext(list)
                (list.firstOrNull { it.default == true } ?: list.firstOrNull())?.let { selectedGroup.onNext(it) }
            }
        }, { error -> handleErrorInfo(error, true) })
    }

    /**
     * With no groups loaded there is nothing to pick, so no picker opens.
     */
    fun pickGroup() {
        val list = groups.value.orEmpty()
        if (list.isEmpty()) return
        // The position is -1 when no group is selected yet.
        openPicker.onNext(SpinnerModel(ItemKey.AFFILIATE_GROUP, ArrayList(list.map { SpinnerModelListData(it.name) }), selectedGroup.value?.name, list.indexOf(selectedGroup.value)))
    }

    /**
     * This is public because nothing in this class subscribes it. Only an AFFILIATE_GROUP picker
     * result with an in-range position changes the selection.
     */
    fun onEvent(event: ActivityResultEvent) {
        if (event.type != EventType.SPINNER_SELECTION) return
        @Suppress("DEPRECATION")
        val output = event.intent?.getParcelableExtra<SpinnerOutputModel>("OBJECT") ?: return
        if (output.spinnerType != ItemKey.AFFILIATE_GROUP) return
        groups.value?.getOrNull(output.position)?.let { selectedGroup.onNext(it) }
    }

    /**
     * Writes the field's result and returns it, so one call both shows and reports a field's
     * state.
     */
    private fun check(ok: Boolean, messageRes: Int, validation: BehaviorSubject<ValidateModel>): Boolean {
        validation.onNext(if (ok) ValidateModel() else ValidateModel(isValid = false, messageRes = messageRes))
        return ok
    }

    fun submit() {
        // Only the mobile number is trimmed; the passwords are sent exactly as typed.
        val mobileText = mobile.value.orEmpty().trim()
        val passwordText = password.value.orEmpty()
        val confirmText = confirmPassword.value.orEmpty()
        // listOf evaluates all four checks before all runs, so every field shows its error at once
        // instead of stopping at the first failure. For the confirmation, an empty field gets
        // confirm_password_required, while "abc" against "abd" gets password_not_match. The group
        // check passes when no groups are loaded.
        val valid = listOf(
            check(mobileText.isNotEmpty(), R.string.phone_required, mobileValidate),
            check(passwordText.isNotEmpty(), R.string.password_required, passwordValidate),
            check(confirmText.isNotEmpty() && confirmText == passwordText,
                if (confirmText.isEmpty()) R.string.confirm_password_required else R.string.password_not_match,
                confirmPasswordValidate),
            check(groups.value.isNullOrEmpty() || selectedGroup.value != null, R.string.affiliate_group_required, groupValidate),
        ).all { it }
        // The request goes out only if all four checks passed.
        if (!valid) return
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        // The group name may be null when no group list was loaded.
        request(repository.addNewMember(mobileText, passwordText, confirmText, selectedGroup.value?.name), { response ->
            if (isSuccessful(response, true)) {
                eventManager.post(ActivityResultEvent(EventType.REFRESH_REFERRAL_LIST))
                finishEvent.onNext(Unit)
            }
        }, { error ->
            if (handleErrorInfo(error, true)) {
                error.error?.let {
                    setValidateError(mobileValidate, it.mobile)
                    setValidateError(passwordValidate, it.password)
                    setValidateError(confirmPasswordValidate, it.confirmPassword)
                }
            }
        })
    }
}
