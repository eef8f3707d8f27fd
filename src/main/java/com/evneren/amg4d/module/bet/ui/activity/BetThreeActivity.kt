package com.evneren.amg4d.module.bet.ui.activity

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import app.base.BaseListFragment
import app.bet.BetPlacementConsumer
import app.bet.BetStepConsumer
import app.bet.BetTwoViewModel
import app.bet.callback.BetActionDispatcher
import app.bet.callback.BetPlaceActionDispatcher
import app.bet.callback.DPrefixTextWatcher
import app.dispatch.ActionEventConsumer
import app.dispatch.DismissTask
import app.dispatch.InputCommitDispatcher
import app.dispatch.UiEventDispatcher
import app.ui.binding.KeyboardBetBinding
import app.util.DialogUtils
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bet Three: "D"-prefixed bet lines ("D1234#1#1") typed with the custom keypad. "Add line" keeps
 * the line and starts the next; the submit button places the kept lines and the current one on
 * the providers of the pool list (and the 3 PM pool when switched on); a placed bet opens its
 * order detail.
 */
class BetThreeActivity : BaseListFragment() {

    val viewModel: BetTwoViewModel by viewModel()

    lateinit var binding: KeyboardBetBinding

    /** The input text when the bet is confirmed. */
    val inputConfirmEvent = LiveDataFactory.createEvent<String>()

    /** The input text when it is kept as a line. */
    val inputAddEvent = LiveDataFactory.createEvent<String>()

    /** Whether the keypad card is open (DismissTask 11 flips it). */
    val isExpanded = LiveDataFactory.create(true)

    private val lines = arrayListOf<String>()

    override fun getScreenTitle(): String = getString(R.string.digit3_tab_label)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KeyboardBetBinding.inflate(layoutInflater)
        setContentBinding(binding)
        initViewModel(viewModel)
        val vm = viewModel

        val input = binding.amountInput
        input.showSoftInputOnFocus = false
        input.addTextChangedListener(DPrefixTextWatcher(binding))
        input.setText("D")
        input.setSelection(1)
        binding.keyboard.setInputConnection(input.onCreateInputConnection(EditorInfo()))

        // Inputs
        binding.submitButton.setOnClickListener { BetActionDispatcher(0, this, binding).invoke(it) }
        binding.extraButton.setOnClickListener { BetPlaceActionDispatcher(0, this, binding).invoke(it) }
        observe(LiveDataFactory.clicks(binding.iconView, CLICK_WINDOW), ActionEventConsumer(this, 18))
        observe(LiveDataFactory.clicks(binding.keyboardBinding.iconOne, CLICK_WINDOW), UiEventDispatcher(this, 22))
        observe(LiveDataFactory.clicks(binding.keyboardBinding.iconTwo, CLICK_WINDOW)) { DismissTask(this, 11).invoke(it) }
        vm.subscribe(LiveDataFactory.clicks(binding.keyboardBinding.iconThree, CLICK_WINDOW), BetPlacementConsumer(vm, 0))
        binding.toggleSwitch.setOnCheckedChangeListener { _, checked -> BetStepConsumer(vm, 3).accept(checked) }
        observe(inputAddEvent) { text ->
            if (text.length > 1) lines.add(text)
            input.setText("D")
            input.setSelection(1)
            showLines()
        }
        vm.subscribe(inputConfirmEvent.map { betText(it) }, BetPlacementConsumer(vm, 2))

        // Outputs
        observe(isExpanded) { DialogUtils.setVisible(binding.cardView, it, false) }
        observe(vm.balanceText, InputCommitDispatcher(binding, 25))
        observe(vm.hasThreePmPool) { DialogUtils.setVisible(binding.toggleSwitch, it, false) }
        observe(vm.inputEnabled) { binding.submitButton.isEnabled = it }
        observe(vm.errorMessageRes) { showMessage(getString(it)) }
        observe(vm.betResult, InputCommitDispatcher(this, 26))
        // The view model's action: the kept lines and the input start over.
        observe(vm.actionEvent) {
            lines.clear()
            input.setText("D")
            input.setSelection(1)
            showLines()
        }
        showLines()
        BetStepConsumer(vm, 0).accept(Unit)
    }

    /** The bet text: the draw line, the providers line, then the kept lines and [current]. */
    private fun betText(current: String): String {
        val bets = (lines + current).filter { it.length > 1 }
        if (bets.isEmpty()) return ""
        val providers = viewModel.lotteryPools.value.orEmpty().mapNotNull { it.code }.joinToString("")
        return (listOf("D", "#$providers") + bets).joinToString("\n")
    }

    private fun showLines() {
        binding.hintText.text = if (lines.isEmpty()) getString(R.string.bet_three_hint) else lines.joinToString("\n")
    }

    companion object {
        private const val CLICK_WINDOW = 500L
    }
}
