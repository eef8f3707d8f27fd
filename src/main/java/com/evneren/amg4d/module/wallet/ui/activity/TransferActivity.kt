/*
 * Sends a credit transfer to a downline. The username from "STRING" seeds viewModel.usernameText
 * and the input field; typing, the amount and submit each go to a TransferActionHandler action.
 * validateState drives the username check through ResultDispatcher 12, validateState2 drives the
 * amount field, and refreshEvent empties the amount after a transfer.
 */
package com.evneren.amg4d.module.wallet.ui.activity

import android.os.Bundle
import app.base.BaseListFragment
import app.ui.binding.TransferBinding
import app.ui.callback.ActionCallback
import app.ui.callbacks.ResultDispatcher
import app.util.LiveDataFactory
import app.util.ValidationUtil
import app.wallet.TransferActionHandler
import app.wallet.WalletViewModel
import com.evneren.amg4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Credit transfer to a downline: the balance, the downline's username (given under "STRING" when
 * opened from the referral list) and the amount; both are checked before the transfer is sent.
 */
class TransferActivity : BaseListFragment() {

    lateinit var binding: TransferBinding

    private val viewModel: WalletViewModel by viewModel()

    override fun getScreenTitle(): String = getString(R.string.transfer_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransferBinding.inflate(layoutInflater, null, false)
        setContentBinding(binding)
        initViewModel(viewModel)
        // A missing extra gives an empty name, and the input field is then left as it is.
        val username = intent.getStringExtra("STRING").orEmpty()
        viewModel.usernameText.onNext(username)
        with(viewModel) {
            // The first load and every reload run the same action 0.
            subscribe(screenCreated, TransferActionHandler(this, 0))
            subscribe(reloadEvent, TransferActionHandler(this, 0))
            subscribe(binding.inputEditText.textChanges(), TransferActionHandler(this, 1))
            subscribe(binding.amountEditText.textChanges(), TransferActionHandler(this, 2))
            subscribe(LiveDataFactory.clicks(binding.submitButton, 500L), TransferActionHandler(this, 3))
        }
        observe(viewModel.balanceText) { binding.balanceTextView.text = getString(R.string.transfer_balance, it) }
        observe(viewModel.usernameText, ActionCallback(binding, 19))
        observe(viewModel.validateState, ResultDispatcher(12, binding, this))
        observe(viewModel.validateState2) { binding.amountEditText.setValidation(ValidationUtil.resolve(this, it)) }
        observe(viewModel.refreshEvent) { binding.amountEditText.setEditTextText("") }
        // Filled only after the text-change subscriptions above are in place.
        if (username.isNotEmpty()) binding.inputEditText.setEditTextText(username)
        // Emitted last so that the load runs after every observer is attached.
        screenCreated.onNext(Unit)
    }
}
