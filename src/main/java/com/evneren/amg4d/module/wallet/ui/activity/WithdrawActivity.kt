package com.evneren.amg4d.module.wallet.ui.activity

import android.content.Intent
import android.os.Bundle
import app.base.BaseListFragment
import app.listeners.CallbackDispatcher
import app.manager.OpenType
import app.ui.callbacks.ResultDispatcher
import app.util.DialogUtils
import app.util.LiveDataFactory
import app.util.ValidationUtil
import app.wallet.WithdrawalActionHandler
import app.wallet.WithdrawalLoadHandler
import app.wallet.WithdrawalUiHandler
import app.wallet.WithdrawalViewModel
import com.evneren.amg4d.R
import com.evneren.amg4d.common.model.CommonDialogModel
import com.evneren.amg4d.server.response.WithdrawalMasterDataCover
import com.jakewharton.rxbinding4.widget.textChanges
import databinding.ActivityWithdrawBinding
import io.reactivex.rxjava3.core.Observable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Withdraw: the balance (shown or masked), the bank the money goes to (the user's first
 * withdrawal bank, which can be removed), the amount and submit. Opened from the wallet or the
 * profile ("OPEN_TYPE"). The withdrawal history, where a pending withdrawal can be cancelled, is
 * one tap away.
 */
class WithdrawActivity : BaseListFragment() {

    lateinit var binding: ActivityWithdrawBinding

    private val viewModel: WithdrawalViewModel by viewModel()

    /** The banks and amount hint shown, as ResultDispatcher 13 puts them. */
    val withdrawalMasterData = LiveDataFactory.create<WithdrawalMasterDataCover>()

    private val pullRefresh = LiveDataFactory.createEvent<Unit>()

    override fun getScreenTitle(): String = getString(R.string.withdraw_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater, null, false)
        setContentBinding(binding)
        swipeRefreshLayout = binding.root
        binding.root.setOnRefreshListener { pullRefresh.onNext(Unit) }
        initViewModel(viewModel)
        with(viewModel) {
            @Suppress("DEPRECATION")
            OpenType.from(intent.getSerializableExtra("OPEN_TYPE"))?.let {
                subscribe(Observable.just(it), WithdrawalActionHandler(this, 2))
            }
            subscribe(screenCreated, WithdrawalLoadHandler(this, 0))
            subscribe(reloadEvent, WithdrawalLoadHandler(this, 1))
            subscribe(pullRefresh, WithdrawalUiHandler(this, 3))
            subscribe(LiveDataFactory.clicks(binding.balanceToggleImageView, 300L), WithdrawalUiHandler(this, 2))
            subscribe(binding.amountEditText.textChanges()) { accountText.onNext(it.toString()) }
            subscribe(LiveDataFactory.clicks(binding.submitButton, 500L), WithdrawalLoadHandler(this, 2))
            subscribe(submitEvent, WithdrawalActionHandler(this, 3))
            subscribe(eventChannel.events, WithdrawalActionHandler(this, 1))
            subscribe(dialogConfirmed) { removeBank() }
        }
        observe(LiveDataFactory.clicks(binding.removeBankButton, 500L)) { confirmRemoveBank() }
        observe(LiveDataFactory.clicks(binding.historyButton, 500L)) {
            startActivity(Intent(this, HistoryActivity::class.java).putExtra("OPEN_TYPE", OpenType.WITHDRAW_ORDER))
        }
        observe(viewModel.masterDataState, ResultDispatcher(13, this, binding))
        observe(viewModel.amountText) { binding.balanceTextView.text = it }
        observe(viewModel.balanceVisible) { masked ->
            binding.balanceToggleImageView.setImageResource(if (masked) R.drawable.ic_eye_closed else R.drawable.ic_eye_open)
        }
        observe(viewModel.validateState) { validation ->
            // The bank check and the server's amount error share this state; a submit that passes
            // the bank check clears the last amount error.
            if (validation.messageRes == R.string.please_select_bank_card_) {
                if (!validation.isValid) showMessage(getString(R.string.please_select_bank_card_)) else binding.amountEditText.error = null
            } else {
                binding.amountEditText.error = ValidationUtil.resolve(this, validation)
            }
        }
        observe(viewModel.refreshEvent) {
            binding.amountEditText.setText("")
            WithdrawalLoadHandler(viewModel, 1).accept(Unit)
        }
        screenCreated.onNext(Unit)
    }

    private fun confirmRemoveBank() {
        val bank = withdrawalMasterData.value?.banks?.firstOrNull() ?: return
        DialogUtils.showCommonDialog(
            supportFragmentManager,
            CommonDialogModel(
                getString(R.string.remove_bank_title),
                getString(R.string.withdraw_remove_bank_message, bank.bankName.orEmpty(), bank.bankAccNo.orEmpty()),
                getString(R.string.remove),
                getString(R.string.cancel),
                R.drawable.ic_dialog_warning,
                true,
            ),
            CallbackDispatcher(this, 0),
        )
    }

    /**
     * Removes the shown bank: the removal signs accountText, so it holds the bank's account
     * number for the request and the typed amount again right after.
     */
    private fun removeBank() {
        val bank = withdrawalMasterData.value?.banks?.firstOrNull() ?: return
        val amount = viewModel.accountText.value.orEmpty()
        viewModel.accountText.onNext(bank.bankAccNo.orEmpty())
        WithdrawalActionHandler(viewModel, 0).accept(Unit)
        viewModel.accountText.onNext(amount)
    }
}
