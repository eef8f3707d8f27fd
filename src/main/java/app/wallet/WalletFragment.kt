/*
 * Connects the wallet tab's views to HomeViewModel. Clicks, pull-to-refresh and event-manager
 * broadcasts go in through subscribe with small handler objects. The view model's outputs come
 * back through observeOutput to fill in the balance, the eye icon, the transaction list and the
 * transfer button, to stop the refresh spinner, or to open another screen. The ownLoad flag links
 * the load-state observer with the broadcast filter, so the balance broadcast that answers the
 * tab's own load does not reload the tab again.
 */
package app.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.base.LoadState
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.manager.OpenType
import app.ui.binding.FragmentWalletBinding
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.module.wallet.ui.activity.DepositActivity
import com.evneren.amg4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.amg4d.module.wallet.ui.activity.TransferActivity
import com.evneren.amg4d.module.wallet.ui.activity.WithdrawActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The wallet tab of the main screen: the balance (shown or masked), the last transactions, pull
 * to refresh, and the ways to deposit, withdraw, transfer (only while the server turns credit
 * transfer on) and see the history. The view model's four plain events open those screens:
 * loadingEvent deposit, navigateEvent withdraw, errorEvent transfer, refreshEvent history.
 */
class WalletFragment : BaseBindingFragment<FragmentWalletBinding>() {

    private val viewModel: HomeViewModel by viewModel()

    /**
     * A local event fed by the swipe layout and handled by WalletClickHandler kind 0.
     */
    private val pullRefresh = LiveDataFactory.createEvent<Unit>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWalletBinding =
        FragmentWalletBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The currency is looked up from the session at every bind rather than fixed here.
        val adapter = LastTransactionAdapter { viewModel.sessionManager.getCurrencyCode() }
        binding.transactionList.layoutManager = LinearLayoutManager(requireContext())
        binding.transactionList.adapter = adapter
        binding.root.setOnRefreshListener { pullRefresh.onNext(Unit) }
        setupViewModel(viewModel)
        with(viewModel) {
            subscribe(viewCreatedEvent, UnitEventForwarder(this, 1))
            subscribe(pullRefresh, WalletClickHandler(this, 0))
            // clicks takes a per-button interval: 300 for the eye toggle and 500 for the four
            // navigation buttons.
            subscribe(LiveDataFactory.clicks(binding.balanceToggleImageView, 300L), WalletClickHandler(this, 1))
            // Only broadcasts that pass isNewBalance reach WalletClickHandler kind 3.
            subscribe(eventManager.events.filter { isNewBalance(it) }, WalletClickHandler(this, 3))
            subscribe(LiveDataFactory.clicks(binding.depositButton, 500L), UnitEventHandler(this, 0))
            subscribe(LiveDataFactory.clicks(binding.withdrawButton, 500L), UnitEventHandler(this, 1))
            subscribe(LiveDataFactory.clicks(binding.transferButton, 500L), UnitEventForwarder(this, 0))
            subscribe(LiveDataFactory.clicks(binding.historyButton, 500L), WalletClickHandler(this, 2))
        }
        observeOutput(viewModel.greetingText) { binding.balanceTextView.text = it }
        // A true balanceVisible picks the closed-eye icon, so true means the balance is masked.
        observeOutput(viewModel.balanceVisible) { masked ->
            binding.balanceToggleImageView.setImageResource(if (masked) R.drawable.ic_eye_closed else R.drawable.ic_eye_open)
        }
        observeOutput(viewModel.lastTransactions) { list ->
            adapter.setItems(list)
            // The empty-state text shows only when the list has no rows.
            binding.emptyTextView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        observeOutput(viewModel.creditTransferEnabled) { enabled ->
            binding.transferButton.visibility = if (enabled) View.VISIBLE else View.GONE
        }
        // LOADING and DISPLAY_LOADING set ownLoad. SUCCESS keeps it, so isNewBalance can still
        // take the broadcast that answers the load. Any other state clears it. The spinner stops
        // on every state except the two loading ones.
        observeOutput(viewModel.loadingState) { state ->
            if (state == LoadState.LOADING || state == LoadState.DISPLAY_LOADING) ownLoad = true
            else if (state != LoadState.SUCCESS) ownLoad = false
            if (state != LoadState.LOADING && state != LoadState.DISPLAY_LOADING) binding.root.isRefreshing = false
        }
        observeOutput(viewModel.loadingEvent) { open(DepositActivity::class.java) }
        observeOutput(viewModel.navigateEvent) {
            // Withdraw is the only screen opened with an extra: OPEN_TYPE set to the WALLET name.
            startActivity(Intent(requireContext(), WithdrawActivity::class.java).putExtra("OPEN_TYPE", OpenType.WALLET.name))
        }
        observeOutput(viewModel.errorEvent) { open(TransferActivity::class.java) }
        observeOutput(viewModel.refreshEvent) { open(HistoryActivity::class.java) }
        // Emitted last, so every subscription and observer above is in place before the first
        // load's outputs arrive.
        viewCreatedEvent.onNext(Unit)
    }

    /** True from this tab's own load until its answer, which broadcasts the balance it got. */
    private var ownLoad = false

    /** A balance broadcast reloads the tab unless it is the answer to the tab's own load. */
    private fun isNewBalance(event: ActivityResultEvent): Boolean =
        event.type != EventType.WALLET_BALANCE || !ownLoad.also { ownLoad = false }

    private fun open(screen: Class<*>) = startActivity(Intent(requireContext(), screen))
}
