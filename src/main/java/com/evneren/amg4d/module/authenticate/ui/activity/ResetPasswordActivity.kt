/*
 * Builds a password reset screen by binding a RelativeLayout by hand, then links its input field
 * and button to ResetPasswordViewModel. Text changes, button clicks and the screen start event
 * feed the view model. Its input error, success, reset message and general message outputs drive
 * the screen. screenCreated is emitted last, so all wiring exists before the first event.
 */
package com.evneren.amg4d.module.authenticate.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseListFragment
import app.dispatch.ActionEventConsumer
import app.dispatch.InputCommitDispatcher
import app.dispatch.UiEventDispatcher
import app.util.LiveDataFactory
import app.register.ResetPasswordConsumer
import app.register.ResetPasswordViewModel
import app.ui.binding.CurrencyItemHolder
import app.ui.callbacks.ResultDispatcher
import app.ui.input.ResetPasswordInput
import com.evneren.amg4d.R
import com.evneren.amg4d.common.view.CustomSpinnerEditText
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordActivity : BaseListFragment() {
    companion object {
        const val defaultCode = 0
    }

    lateinit var binding: CurrencyItemHolder

    override fun isToolbarVisible(): Boolean = true
    private val viewModel by viewModel<ResetPasswordViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131427383, null, false)
        // missingId always holds the ID currently being looked up, so the exception at the end
        // names the first absent child: for example, a found ImageView with no edit text reports
        // the edit text's ID.
        var missingId = 2131231301
        // The ImageView is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, 2131231301) != null) {
            missingId = 2131231343
            val editText = ViewBindings.findChildViewById<CustomSpinnerEditText>(view, 2131231343)
            if (editText != null) {
                missingId = 2131231537
                val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131231537)
                if (button != null) {
                    // The cast requires the inflated root to be a RelativeLayout; otherwise a
                    // ClassCastException is thrown here.
                    binding = CurrencyItemHolder(view as RelativeLayout, editText, button)
                    setContentBinding(binding)
                    initViewModel(viewModel)
                    // Input for the view model; its events are subscribed below
                    val input = ResetPasswordInput(this, binding, 1)
                    viewModel.subscribe(screenCreated, InputCommitDispatcher(viewModel, 21))
                    viewModel.subscribe(binding.inputEditText.textChanges(), UiEventDispatcher(viewModel, 18))
                    val resetPasswordButton = binding.resetPasswordButton
                    viewModel.subscribe(
                        LiveDataFactory.clicks(resetPasswordButton, 500L),
                        ResetPasswordConsumer(viewModel, 0)
                    )

                    observe(viewModel.inputError, InputCommitDispatcher(binding, 15))
                    observe(viewModel.successEvent, ResultDispatcher(5, binding, this))
                    // Reset messages are shown directly with showMessage instead of through a
                    // dispatcher object.
                    observe(viewModel.resetMessage) { showMessage(it) }
                    observe(viewModel.messageEvent, ActionEventConsumer(this, 13))
                    screenCreated.onNext(Unit)
                    return
                }
            }
        }
        // This is reached only when one of the three lookups returned null, because the success
        // path returns above.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getScreenTitle(): String = getString(R.string.email_registration)
}
