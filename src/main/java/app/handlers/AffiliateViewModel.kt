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

    val mobile: R6.a_2<String> = LiveDataFactory.create("")
    val password: R6.a_2<String> = LiveDataFactory.create("")
    val confirmPassword: R6.a_2<String> = LiveDataFactory.create("")

    val groups: R6.a_2<ArrayList<GetAffiliateGroupData>> = LiveDataFactory.create(ArrayList())
    val selectedGroup: R6.a_2<GetAffiliateGroupData> = LiveDataFactory.create()

    val mobileValidate: R6.a_2<ValidateModel> = LiveDataFactory.create()
    val passwordValidate: R6.a_2<ValidateModel> = LiveDataFactory.create()
    val confirmPasswordValidate: R6.a_2<ValidateModel> = LiveDataFactory.create()
    val groupValidate: R6.a_2<ValidateModel> = LiveDataFactory.create()

    /** Opens the group picker. */
    val openPicker: R6.b_2<SpinnerModel> = LiveDataFactory.createEvent()

    /** Closes the form. */
    val finishEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()

    fun start() {
        request(repository.getAffiliateGroups(), { response ->
            if (isSuccessful(response)) {
                val list = response.data ?: ArrayList()
                groups.e(list)
                (list.firstOrNull { it.default == true } ?: list.firstOrNull())?.let { selectedGroup.e(it) }
            }
        }, { error -> handleErrorInfo(error, true) })
    }

    fun pickGroup() {
        val list = groups.l().orEmpty()
        if (list.isEmpty()) return
        openPicker.e(SpinnerModel(ItemKey.AFFILIATE_GROUP, ArrayList(list.map { SpinnerModelListData(it.name) }), selectedGroup.l()?.name, list.indexOf(selectedGroup.l())))
    }

    fun onEvent(event: ActivityResultEvent) {
        if (event.type != EventType.SPINNER_SELECTION) return
        @Suppress("DEPRECATION")
        val output = event.intent?.getParcelableExtra<SpinnerOutputModel>("OBJECT") ?: return
        if (output.spinnerType != ItemKey.AFFILIATE_GROUP) return
        groups.l()?.getOrNull(output.position)?.let { selectedGroup.e(it) }
    }

    private fun check(ok: Boolean, messageRes: Int, validation: R6.a_2<ValidateModel>): Boolean {
        validation.e(if (ok) ValidateModel() else ValidateModel(isValid = false, messageRes = messageRes))
        return ok
    }

    fun submit() {
        val mobileText = mobile.l().orEmpty().trim()
        val passwordText = password.l().orEmpty()
        val confirmText = confirmPassword.l().orEmpty()
        val valid = listOf(
            check(mobileText.isNotEmpty(), R.string.phone_required, mobileValidate),
            check(passwordText.isNotEmpty(), R.string.password_required, passwordValidate),
            check(confirmText.isNotEmpty() && confirmText == passwordText,
                if (confirmText.isEmpty()) R.string.confirm_password_required else R.string.password_not_match,
                confirmPasswordValidate),
            check(groups.l().isNullOrEmpty() || selectedGroup.l() != null, R.string.affiliate_group_required, groupValidate),
        ).all { it }
        if (!valid) return
        loadingState.e(LoadState.DISPLAY_LOADING)
        request(repository.addNewMember(mobileText, passwordText, confirmText, selectedGroup.l()?.name), { response ->
            if (isSuccessful(response, true)) {
                eventManager.post(ActivityResultEvent(EventType.REFRESH_REFERRAL_LIST))
                finishEvent.e(Unit)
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
