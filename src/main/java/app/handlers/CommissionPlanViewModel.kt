package app.handlers

import android.app.Application
import app.base.BaseViewModel
import app.base.LoadState
import app.data.CommissionRepository
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.server.body.SideCommPlan
import com.evneren.amg4d.server.response.AddCommPlanMasterData
import com.evneren.amg4d.server.response.ConditionData
import com.evneren.amg4d.server.response.SideCommRate
import com.evneren.amg4d.util.ValidateModel

/**
 * Adding a commission plan: the master data gives the conditions of an active member and the
 * rate rows (each with its maximum and default); the user names the plan and sets each row's
 * rate with the slider; the gross total is the sum of the rates. Success refreshes the referral
 * lists and closes the form.
 */
class CommissionPlanViewModel(
    application: Application,
    private val repository: CommissionRepository,
    val eventManager: EventChannel,
) : BaseViewModel(application) {

    /** Filled by ResponseHandler 0 from the master data. */
    val masterData: R6.a_2<AddCommPlanMasterData> = LiveDataFactory.create()
    val conditionData: R6.a_2<ConditionData> = LiveDataFactory.create()
    val planList: R6.a_2<ArrayList<SideCommRate?>> = LiveDataFactory.create()
    val selectedIndex: R6.a_2<Int> = LiveDataFactory.create(0)

    val planName: R6.a_2<String> = LiveDataFactory.create("")
    val planValidate: R6.a_2<ValidateModel> = LiveDataFactory.create()

    /** The rows for the list, a changed row, the chosen row's position. */
    val rateList: R6.b_2<ArrayList<SideCommRate>> = LiveDataFactory.createEvent()
    val rateChanged: R6.b_2<SideCommRate> = LiveDataFactory.createEvent()
    val selectedPosition: R6.b_2<Int> = LiveDataFactory.createEvent()

    /** The slider's maximum and value for the chosen row, and the gross total. */
    val sliderMax: R6.b_2<Double> = LiveDataFactory.createEvent()
    val sliderValue: R6.b_2<Double> = LiveDataFactory.createEvent()
    val grossTotal: R6.b_2<Double> = LiveDataFactory.createEvent()

    val finishEvent: R6.b_2<Unit> = LiveDataFactory.createEvent()

    /** Loads the master data (ResponseHandler 0 then calls [fetchPlans]). */
    fun refresh() {
        loadingState.e(LoadState.DISPLAY_LOADING)
        request(repository.getAddCommPlanMasterData(), ResponseHandler(this, 0), { error -> handleErrorInfo(error, true) })
    }

    private fun rows(): List<SideCommRate> = planList.l()?.filterNotNull().orEmpty()

    /** Shows the rows and selects the first. */
    fun fetchPlans() {
        rateList.e(ArrayList(rows()))
        select(selectedIndex.l() ?: 0)
        total()
    }

    fun select(position: Int) {
        val row = rows().getOrNull(position) ?: return
        selectedIndex.e(position)
        selectedPosition.e(position)
        sliderMax.e(maxOf(row.value?.toDouble() ?: 0.0, 0.0))
        sliderValue.e(row.sideCommPlan?.value?.toDouble() ?: row.defaultComm?.toDouble() ?: 0.0)
    }

    /** The slider moved: the chosen row takes the rate. */
    fun setRate(rate: Double) {
        val index = selectedIndex.l() ?: return
        val row = rows().getOrNull(index) ?: return
        if (row.sideCommPlan?.value?.toDouble() == rate) return
        row.sideCommPlan = SideCommPlan(com.evneren.amg4d.common.model.Num(rate), row.defaultComm)
        rateChanged.e(row)
        total()
    }

    private fun total() = grossTotal.e(rows().sumOf { it.sideCommPlan?.value?.toDouble() ?: 0.0 })

    fun submit() {
        val name = planName.l().orEmpty().trim()
        if (name.isEmpty()) {
            planValidate.e(ValidateModel(isValid = false, messageRes = R.string.plan_name_required))
            return
        }
        planValidate.e(ValidateModel())
        loadingState.e(LoadState.DISPLAY_LOADING)
        val rates = rows().map { it.sideCommPlan?.value?.toDouble() ?: 0.0 }
        request(repository.addCommissionPlan(name, rates), { response ->
            if (isSuccessful(response, true)) {
                eventManager.post(ActivityResultEvent(EventType.REFRESH_REFERRAL_LIST))
                finishEvent.e(Unit)
            }
        }, { error -> if (handleErrorInfo(error, true)) setValidateError(planValidate, error.error?.name) })
    }
}
