/*
 * Adds a downline member from a mobile number, a password and its confirmation, and an affiliate
 * group picked from a list. The text fields stream into the view model. A tap on the group field
 * asks the view model to pick a group, and its openPicker output goes to ActionEventConsumer.
 * Validation results flow back into the binding, and the chosen group's name fills the field.
 * start() runs only after every subscription is in place.
 */
package com.evneren.amg4d.module.affiliate.ui.activity

import android.os.Bundle
import app.base.BaseListFragment
import app.dispatch.ActionEventConsumer
import app.dispatch.InputCommitDispatcher
import app.handlers.AffiliateViewModel
import app.ui.binding.ActivityAddNewMemberBinding
import app.ui.callbacks.MultiActionListener
import app.ui.callbacks.ResultDispatcher
import app.ui.callbacks.ValidateModelListener
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Adds a member to the user's downline (opened from the referral list's "add member"). */
class AddNewMemberActivity : BaseListFragment() {

    private val viewModel: AffiliateViewModel by viewModel()

    private lateinit var binding: ActivityAddNewMemberBinding

    override fun getScreenTitle(): String = getString(R.string.add_member)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNewMemberBinding.inflate(layoutInflater)
        setContentBinding(binding)
        initViewModel(viewModel)
        binding.mobileEditText.setLabel(getString(R.string.label_mobile))
        binding.passwordEditText.setLabel(getString(R.string.label_password))
        binding.confirmPasswordEditText.setLabel(getString(R.string.label_confirm_password))
        binding.inputEditText.setLabel(getString(R.string.label_affiliate_group))

        viewModel.run {
            subscribe(binding.mobileEditText.textEvent()) { mobile.onNext(it) }
            subscribe(binding.passwordEditText.textEvent()) { password.onNext(it) }
            subscribe(binding.confirmPasswordEditText.textEvent()) { confirmPassword.onNext(it) }
            // The group field is tapped rather than typed, and pickGroup leads to the openPicker
            // output below.
            subscribe(binding.inputEditText.throttleClick) { pickGroup() }
            subscribe(LiveDataFactory.clicks(binding.submitButton, 500L)) { submit() }
            // Every app-wide event is forwarded unfiltered, so onEvent decides which ones concern
            // this form.
            subscribe(eventChannel.events) { onEvent(it) }
        }

        observe(viewModel.passwordValidate, ValidateModelListener(binding, this, 0))
        observe(viewModel.mobileValidate, ValidateModelListener(binding, this, 1))
        observe(viewModel.confirmPasswordValidate, MultiActionListener(1, binding, this))
        observe(viewModel.groupValidate, ResultDispatcher(1, binding, this))
        // Only the group's name is shown. The group object itself stays in the view model.
        observe(viewModel.selectedGroup) { binding.inputEditText.editTextText = it.name }
        observe(viewModel.openPicker, ActionEventConsumer(this, 1))
        observe(viewModel.finishEvent, InputCommitDispatcher(this, 1))

        // Called last, so anything it emits immediately already has an observer.
        viewModel.start()
    }
}
