/*
 * Builds a new commission plan from a name and a list of rate rows. Typed plan names and adapter
 * row taps go into the view model. The view model in turn drives the validation, the gross total,
 * the slider range and position, the rate list, the selection and the finish, through the
 * dispatcher objects. A slider drag sets the rate of the selected row. refresh() at the end of
 * onCreate starts the loading.
 */
package com.evneren.amg4d.module.affiliate.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SideCommRateAdapter
import app.base.BaseListFragment
import app.dispatch.UiEventDispatcher
import app.handlers.CommissionPlanViewModel
import app.ui.binding.ActivityAddCommissionPlanBinding
import app.ui.callbacks.CommissionPlanConsumer
import app.ui.callbacks.MultiActionListener
import app.ui.callbacks.ResultDispatcher
import app.ui.callbacks.SliderValueConsumer
import app.util.LiveDataFactory
import app.util.format
import com.evneren.amg4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.RoundingMode

/**
 * Adds a commission plan (opened from the invite page's "add plan" with the current plan under
 * "OBJECT"): the plan name and the rate of each row.
 */
class AddCommissionPlanActivity : BaseListFragment() {

    private val viewModel: CommissionPlanViewModel by viewModel()

    /** The rate rows (under the names the dispatchers read it). */
    val adapter = LiveDataFactory.create(SideCommRateAdapter())
    /**
     * Exposes the same subject as adapter, so there is one adapter under two names.
     */
    val adapterHolder get() = adapter

    private lateinit var binding: ActivityAddCommissionPlanBinding

    override fun getScreenTitle(): String = getString(R.string.add_commission_plan)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCommissionPlanBinding.inflate(layoutInflater)
        setContentBinding(binding)
        initViewModel(viewModel)
        binding.planEditText.setLabel(getString(R.string.plan_name))
        binding.rateList.layoutManager = LinearLayoutManager(this)
        // The subject is created with an adapter, so value is set here and the `!!` below relies
        // on that.
        binding.rateList.adapter = adapter.value

        viewModel.run {
            subscribe(binding.planEditText.textEvent()) { planName.onNext(it) }
            // A tapped item is turned back into its position. A missing item (-1) is dropped, and
            // equal items resolve to the first match.
            subscribe(adapter.value!!.itemClickSubject) { item ->
                adapter.value?.items?.indexOf(item)?.takeIf { it >= 0 }?.let { select(it) }
            }
            subscribe(LiveDataFactory.clicks(binding.submitButton, 500L)) { submit() }
        }
        // The rate the slider shows (two decimals), not the float's binary noise.
        binding.slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) viewModel.setRate(value.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toDouble())
        }

        observe(viewModel.planValidate, MultiActionListener(0, binding, this))
        observe(viewModel.grossTotal, ResultDispatcher(0, binding, this))
        // The view model sets the slider's maximum and position. These changes are not fromUser,
        // so the change listener above does not feed them back as new rates.
        observe(viewModel.sliderMax, SliderValueConsumer(binding, 0))
        observe(viewModel.sliderValue, SliderValueConsumer(binding, 1))
        observe(viewModel.rateList, CommissionPlanConsumer(this, 1))
        observe(viewModel.rateChanged, CommissionPlanConsumer(this, 2))
        observe(viewModel.selectedPosition, UiEventDispatcher(this, 2))
        observe(viewModel.finishEvent, CommissionPlanConsumer(this, 0))
        // Each condition value that is null leaves its field with null text rather than a
        // formatted number.
        observe(viewModel.conditionData) { condition ->
            binding.minimumDepositEditText.text = condition.activeMemberMinimumDeposit?.format()
            binding.validTurnoverEditText.text = condition.activeMemberValidTurnover?.format()
            binding.totalActiveMembersEditText.text = condition.totalCommissionActiveMembers?.toString()
        }

        // Runs last, after every observer is attached, so the first results reach the views.
        viewModel.refresh()
    }
}
