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
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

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
    val masterData: BehaviorSubject<AddCommPlanMasterData> = LiveDataFactory.create()
    val conditionData: BehaviorSubject<ConditionData> = LiveDataFactory.create()
    val planList: BehaviorSubject<ArrayList<SideCommRate?>> = LiveDataFactory.create()
    val selectedIndex: BehaviorSubject<Int> = LiveDataFactory.create(0)

    val planName: BehaviorSubject<String> = LiveDataFactory.create("")
    val planValidate: BehaviorSubject<ValidateModel> = LiveDataFactory.create()

    /** The rows for the list, a changed row, the chosen row's position. */
    val rateList: PublishSubject<ArrayList<SideCommRate>> = LiveDataFactory.createEvent()
    val rateChanged: PublishSubject<SideCommRate> = LiveDataFactory.createEvent()
    val selectedPosition: PublishSubject<Int> = LiveDataFactory.createEvent()

    /** The slider's maximum and value for the chosen row, and the gross total. */
    val sliderMax: PublishSubject<Double> = LiveDataFactory.createEvent()
    val sliderValue: PublishSubject<Double> = LiveDataFactory.createEvent()
    val grossTotal: PublishSubject<Double> = LiveDataFactory.createEvent()

    val finishEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** Loads the master data (ResponseHandler 0 then calls [fetchPlans]). */
    fun refresh() {
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        request(repository.getAddCommPlanMasterData(), ResponseHandler(this, 0), { error -> handleErrorInfo(error, true) })
    }

    private fun rows(): List<SideCommRate> = planList.value?.filterNotNull().orEmpty()

    /** Shows the rows and selects the first. */
    fun fetchPlans() {
        rateList.onNext(ArrayList(rows()))
        select(selectedIndex.value ?: 0)
        total()
    }

    fun select(position: Int) {
        val row = rows().getOrNull(position) ?: return
        selectedIndex.onNext(position)
        selectedPosition.onNext(position)
        sliderMax.onNext(maxOf(row.value?.toDouble() ?: 0.0, 0.0))
        sliderValue.onNext(row.sideCommPlan?.value?.toDouble() ?: row.defaultComm?.toDouble() ?: 0.0)
    }

    /** The slider moved: the chosen row takes the rate. */
    fun setRate(rate: Double) {
        val index = selectedIndex.value ?: return
        val row = rows().getOrNull(index) ?: return
        if (row.sideCommPlan?.value?.toDouble() == rate) return
        row.sideCommPlan = SideCommPlan(com.evneren.amg4d.common.model.Num(rate), row.defaultComm)
        rateChanged.onNext(row)
        total()
    }

    private fun total() = grossTotal.onNext(rows().sumOf { it.sideCommPlan?.value?.toDouble() ?: 0.0 })

    fun submit() {
        val name = planName.value.orEmpty().trim()
        if (name.isEmpty()) {
            planValidate.onNext(ValidateModel(isValid = false, messageRes = R.string.plan_name_required))
            return
        }
        planValidate.onNext(ValidateModel())
        loadingState.onNext(LoadState.DISPLAY_LOADING)
        val rates = rows().map { it.sideCommPlan?.value?.toDouble() ?: 0.0 }
        request(repository.addCommissionPlan(name, rates), { response ->
            if (isSuccessful(response, true)) {
                eventManager.post(ActivityResultEvent(EventType.REFRESH_REFERRAL_LIST))
                finishEvent.onNext(Unit)
            }
        }, { error -> if (handleErrorInfo(error, true)) setValidateError(planValidate, error.error?.name) })
    }
}
