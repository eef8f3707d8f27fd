package com.evneren.amg4d.module.bet.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseListFragment
import app.bet.BetStepConsumer
import app.bet.BetTwoFragment
import app.bet.BetTwoViewModel
import app.bet.callback.BetTwoAmountClickListener
import app.bet.callback.BetTwoEventConsumer
import app.bet.callback.BetTwoFieldConsumer
import app.bet.callback.BetTwoHelpConsumer
import app.bet.callback.BetTwoNavConsumer
import app.bet.callback.BetTwoStateConsumer
import app.bet.callback.BetTwoUiConsumer
import app.bet.callback.KeyboardFocusListener
import app.manager.EventType
import app.ui.binding.KeyboardProviderBinding
import app.ui.callbacks.MultiActionListener
import app.ui.callbacks.ResultDispatcher
import app.util.DialogUtils
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.server.body.PlaceBetTwoParam
import io.reactivex.rxjava3.core.Observable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bet Two: bet lines typed with the custom keyboard and the provider keyboard (row 0 the "D" draw
 * line, row 1 the "#" provider line, then "number#big#small"), the 3 PM pool switch, paste,
 * clear, help, and placing; a placed bet opens its order detail.
 */
class BetTwoActivity : BaseListFragment() {

    val rowsViewModel: BetTwoFragment by viewModel()

    val viewModel: BetTwoViewModel by viewModel()

    lateinit var binding: KeyboardProviderBinding

    /** A row (its index) was tapped: it takes the focus ... */
    val amountClick = LiveDataFactory.createEvent<Int>()

    /** ... and the keyboards fit it. */
    val amountSelect = LiveDataFactory.createEvent<Int>()

    private var numbersPage = false

    override fun getScreenTitle(): String = getString(R.string.digit2_tab_label)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KeyboardProviderBinding.inflate(layoutInflater)
        setContentBinding(binding)
        initViewModel(viewModel)
        initViewModel(rowsViewModel)
        val rows = rowsViewModel
        val vm = viewModel

        // Rows
        observe(rows.betTwoModels, BetTwoFieldConsumer(binding, 0))
        observe(rows.overLimitIndex, BetTwoNavConsumer(this, 0))
        observe(rows.selectedIndex, MultiActionListener(8, binding, this))
        // The selected row also takes the input focus (so the keyboards type into it).
        observe(rows.selectedIndex) { model ->
            model.selectedIndex?.let { binding.rowLayout.getChildAt(it)?.findViewById<EditText>(R.id.text_field)?.requestFocus() }
        }
        observe(amountClick) { rows.selectRow(it) }
        observe(amountSelect.map { it != PROVIDER_ROW }, BetTwoStateConsumer(binding, 2))
        observe(amountSelect.map { it == PROVIDER_ROW }, BetTwoUiConsumer(binding, 2))
        observe(amountSelect.map { true }, BetTwoFieldConsumer(binding, 1))
        for (i in 0 until BetTwoFragment.FIRST_ROWS) addRow(i)

        // Keyboard
        observe(Observable.just(getString(R.string.bet_two_hint)), BetTwoUiConsumer(binding, 0))
        observe(vm.lotteryPools, BetTwoUiConsumer(binding, 1))
        observe(vm.balanceText, BetTwoFieldConsumer(binding, 3))
        observe(vm.isPoolChecked, BetTwoStateConsumer(binding, 0))
        observe(vm.hasThreePmPool) { DialogUtils.setVisible(binding.toggleSwitch, it, false) }
        binding.toggleSwitch.setOnCheckedChangeListener { _, checked -> BetStepConsumer(vm, 3).accept(checked) }
        observe(eventChannel.events) { event ->
            when (event.type) {
                EventType.PROVIDER_KEYBOARD_NEXT -> rows.selectNext()
                EventType.PROVIDER_KEYBOARD_COLLAPSE -> BetTwoFieldConsumer(binding, 1).accept(false)
                else -> {}
            }
        }
        observe(LiveDataFactory.clicks(binding.keyboardBinding.iconThree, CLICK_WINDOW)) {
            numbersPage = !numbersPage
            BetTwoStateConsumer(binding, if (numbersPage) 1 else 3).accept(Unit)
        }

        // Actions
        observe(LiveDataFactory.clicks(binding.firstButton, CLICK_WINDOW)) { paste() }
        observe(LiveDataFactory.clicks(binding.iconView, CLICK_WINDOW)) {
            rows.clearRows()
            BetTwoHelpConsumer(this, 0).accept(Unit)
        }
        observe(LiveDataFactory.clicks(binding.secondButton, CLICK_WINDOW)) { submit() }
        observe(LiveDataFactory.clicks(binding.keyboardBinding.iconOne, CLICK_WINDOW), BetTwoNavConsumer(this, 1))
        observe(LiveDataFactory.clicks(binding.keyboardBinding.iconTwo, CLICK_WINDOW), BetTwoHelpConsumer(this, 1))
        observe(vm.inputEnabled) { binding.secondButton.isEnabled = it }
        observe(vm.loadingState, BetTwoEventConsumer(this, 0))
        observe(vm.betSuccessEvent, BetTwoEventConsumer(this, 1))

        // The first 50 rows ("D", "#", blanks), then the pool and balance.
        MultiActionListener(10, rows.rows, rows).accept(Unit)
        rows.selectRow(2)
        BetStepConsumer(vm, 0).accept(Unit)
    }

    /** Adds the row views up to [index] and shows row [index]'s text. */
    fun updateRow(index: Int) {
        while (binding.rowLayout.childCount <= index) addRow(binding.rowLayout.childCount)
        val text = rowsViewModel.rows.getOrNull(index)?.value.orEmpty()
        val field = binding.rowLayout.getChildAt(index).findViewById<EditText>(R.id.text_field)
        if (field.text.toString() != text) field.setText(text)
    }

    /** Colours the background of row [index] with [colorRes]. */
    fun setItemBackgroundColor(index: Int, colorRes: Int) {
        binding.rowLayout.getChildAt(index)?.setBackgroundColor(ContextCompat.getColor(this, colorRes))
    }

    private fun addRow(index: Int) {
        val row = layoutInflater.inflate(R.layout.item_bet_two_row, binding.rowLayout, false)
        row.findViewById<TextView>(R.id.rowIndexText).text = (index + 1).toString()
        val field = row.findViewById<EditText>(R.id.text_field)
        // The custom keyboards type into the rows; the system keyboard stays closed.
        field.showSoftInputOnFocus = false
        val focusListener = KeyboardFocusListener(binding, field)
        field.setOnFocusChangeListener { view, hasFocus ->
            focusListener.onFocusChange(view, hasFocus)
            if (hasFocus) BetTwoAmountClickListener(this, index, 0).invoke(view)
        }
        field.setOnClickListener { BetTwoAmountClickListener(this, index, 0).invoke(it) }
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = rowsViewModel.setRow(index, s.toString())
        })
        binding.rowLayout.addView(row)
    }

    /** Pastes copied bet lines into the rows (one line per row). */
    private fun paste() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = clipboard.primaryClip?.getItemAt(0)?.coerceToText(this)?.toString()
        if (text.isNullOrBlank()) {
            showMessage(getString(R.string.bet_two_nothing_to_paste))
            return
        }
        // The form is emptied first, so rows past the pasted lines do not keep old text.
        rowsViewModel.clearRows()
        BetTwoHelpConsumer(this, 0).accept(Unit)
        rowsViewModel.rows.clear()
        ResultDispatcher(8, rowsViewModel.rows, rowsViewModel).accept(text)
    }

    private fun submit() {
        val text = rowsViewModel.betText()
        viewModel.placeBet(PlaceBetTwoParam(text, PlaceBetTwoParam.BET_TYPE_CUSTOM, viewModel.isPoolChecked.value == true))
    }

    companion object {
        /** Row 1 holds the "#" provider line, typed with the provider keyboard. */
        private const val PROVIDER_ROW = 1
        private const val CLICK_WINDOW = 500L
    }
}
