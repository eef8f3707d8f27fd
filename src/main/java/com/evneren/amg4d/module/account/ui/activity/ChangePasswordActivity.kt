package com.evneren.amg4d.module.account.ui.activity

import android.content.Context
import android.os.Bundle
import app.base.BaseListFragment
import app.dispatch.ChangePasswordViewModel
import app.dispatch3.ActionDispatcher
import app.ui.binding.SpinnerFormBinding
import app.ui.callbacks.MultiActionListener
import app.ui.callbacks.ResultDispatcher
import app.util.LiveDataFactory
import app.util.ValidationUtil
import com.evneren.amg4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Change password (SpinnerFormBinding): the current password, the new one and its confirmation.
 * Opened after a login the server flags for a new password, and from the profile and settings;
 * a change the server accepts opens Main.
 */
class ChangePasswordActivity : BaseListFragment() {

    private val viewModel: ChangePasswordViewModel by viewModel()

    lateinit var binding: SpinnerFormBinding

    override fun getScreenTitle(): String = getString(R.string.change_password)

    fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpinnerFormBinding.inflate(layoutInflater, null, false)
        setContentBinding(binding)
        initViewModel(viewModel)

        viewModel.subscribe(binding.inputEditText.textEvent()) { viewModel.currentPassword.onNext(it) }
        viewModel.subscribe(binding.newPasswordEditText.textEvent()) { viewModel.newPassword.onNext(it) }
        viewModel.subscribe(binding.confirmPasswordEditText.textEvent()) { viewModel.confirmPassword.onNext(it) }
        viewModel.subscribe(LiveDataFactory.clicks(binding.submitButton, 500L)) { viewModel.submit() }

        observe(viewModel.currentPasswordValidation, ResultDispatcher(22, binding, this))
        observe(viewModel.newPasswordValidation, MultiActionListener(22, binding, this))
        observe(viewModel.confirmPasswordValidation) {
            binding.confirmPasswordEditText.error = ValidationUtil.errorMessage(this, it)
        }
        // Main opens, and this screen closes so back does not return to it.
        observe(viewModel.navigateSingleTopActivityEvent, ActionDispatcher(this, 14))
        observe(viewModel.navigateSingleTopActivityEvent) { finish() }
        screenCreated.onNext(Unit)
    }
}
