/*
 * Runs the Bet One slip. bindInputs turns keypad, mode, option, field, pool and date taps into
 * view model calls, and bindOutputs renders the view model's state into the keypad fields, the
 * lists and the buttons. The round list's edit, remove and amount callbacks come back through
 * RoundActionListener. A removal is confirmed by a dialog, and pendingRemove holds its row until
 * then. A rebet is applied after all bindings, and then the master data is loaded.
 */
package com.evneren.amg4d.module.bet.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.PoolProviderAdapter
import app.adapter.ItemPositionHolder
import app.base.BaseListFragment
import app.bet.BetActionConsumer
import app.bet.BetOneViewModel
import app.bet.adapter.DigitListAdapter
import app.bet.adapter.RoundListAdapter
import app.bet.callback.BetActionDispatcher
import app.bet.callback.RoundActionListener
import app.listeners.CallbackDispatcher
import app.listeners.ClickAction
import app.model.BetMode
import app.ui.binding.ActivityBetOneBinding
import app.util.DialogUtils
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.common.activity.SpinnerProviderPickerActivity
import com.evneren.amg4d.common.model.CommonDialogModel
import com.evneren.amg4d.server.response.ReBetCover
import io.reactivex.rxjava3.core.Observable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bet One: pick the draw date and pools, the bet mode, type a number and its stakes with the
 * keypad, add rows to the slip (edit or remove them), and go on to the confirmation screen. A
 * rebet ("OBJECT": ReBetCover) starts with the earlier rows.
 */
class BetOneActivity : BaseListFragment(), RoundActionListener {

    val viewModel: BetOneViewModel by viewModel()

    lateinit var binding: ActivityBetOneBinding

    /** A row of the digit-count list (number-set mode) was tapped. */
    val itemClickEvent = LiveDataFactory.createEvent<Int>()

    /** A draw date (its index) was picked. */
    val selection = LiveDataFactory.createEvent<Int>()

    /** The master data is to be reloaded. */
    val refreshTrigger = LiveDataFactory.createEvent<Unit>()

    /**
     * The pool list shows providerPoolList and reports taps through poolClickEvent.
     */
    private val poolAdapter = PoolProviderAdapter()
    private val digitAdapter = DigitListAdapter()
    private val roundAdapter = RoundListAdapter(this)
    /**
     * Holds the row awaiting removal confirmation, and -1 means none is pending.
     */
    private var pendingRemove = -1

    override fun getScreenTitle(): String = getString(R.string.digit1_tab_label)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBetOneBinding.inflate(layoutInflater)
        setContentBinding(binding)
        initViewModel(viewModel)
        // Restores the round adapter's saved state before it is attached. It pairs with saveStates
        // in onSaveInstanceState.
        roundAdapter.restoreStates(savedInstanceState)

        binding.poolList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.poolList.adapter = poolAdapter
        binding.digitList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.digitList.adapter = digitAdapter
        // Wires taps on digit-count rows, which are attached after this call as rows appear.
        onRowClick(binding.digitList, ClickAction(this, 4))
        binding.roundList.layoutManager = LinearLayoutManager(this)
        binding.roundList.adapter = roundAdapter

        // Both bindings come before the rebet and the load, so their first emissions are observed.
        bindInputs()
        bindOutputs()

        @Suppress("DEPRECATION")
        val rebet = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("OBJECT", ReBetCover::class.java) else intent.getParcelableExtra("OBJECT")
        rebet?.let { BetActionConsumer(viewModel, 0).accept(it) }
        // Runs after the rebet is applied, with false as on the balance-tap refresh.
        viewModel.loadMasterData(false)
    }

    private fun bindInputs() {
        val vm = viewModel
        // Keypad: 1, 4, 6 and 9 and the other keys go through the keypad dispatcher; the rest type directly.
        val keys = listOf(binding.key0, binding.key1, binding.key2, binding.key3, binding.key4, binding.key5, binding.key6, binding.key7, binding.key8, binding.key9)
        // The list runs from key0 to key9, so the index is the key's digit. For example, index 3
        // types "3".
        keys.forEachIndexed { digit, key ->
            val consumer = when (digit) {
                1 -> BetActionConsumer(vm, 6)
                4 -> BetActionConsumer(vm, 7)
                6 -> BetActionConsumer(vm, 8)
                9 -> BetActionConsumer(vm, 9)
                else -> io.reactivex.rxjava3.functions.Consumer<Any?> { vm.inputKey(digit.toString()) }
            }
            // Each key uses the same 150 ms throttle as every clicks() in this screen.
            observe(clicks(key), consumer)
        }
        observe(clicks(binding.keyDot), BetActionConsumer(vm, 3))
        observe(clicks(binding.keyBackspace), BetActionConsumer(vm, 11))
        observe(clicks(binding.keyClear), BetActionConsumer(vm, 5))
        observe(clicks(binding.randomButton), BetActionConsumer(vm, 4))
        observe(clicks(binding.providerButton), BetActionConsumer(vm, 2))
        observe(clicks(binding.confirmButton), BetActionConsumer(vm, 17))
        observe(clicks(binding.addButton)) { vm.submitBet(true) }
        // Bet modes
        observe(clicks(binding.modeFourD)) {
            // Setting a mode is followed by refreshBetMode so that dependent state follows. The
            // number-set and digit-row paths below do the same.
            vm.betMode.onNext(BetMode.FOUR_D)
            vm.refreshBetMode()
        }
        observe(clicks(binding.modeSmall), BetActionConsumer(vm, 13))
        observe(clicks(binding.modeA3), BetActionConsumer(vm, 14))
        observe(clicks(binding.modeSet)) {
            // Number-set mode needs a digit count, so DEFAULT_DIGITS fills it only when none was
            // chosen yet.
            if (vm.numberType.value == null) vm.numberType.onNext(BetOneViewModel.DEFAULT_DIGITS)
            BetActionConsumer(vm, 10).accept(Unit)
            vm.refreshBetMode()
        }
        // Options: Box goes through the keypad dispatcher; iBox and Reverse pick themselves the same way.
        observe(clicks(binding.boxButton), BetActionConsumer(vm, 12))
        // Each of these two buttons passes true for exactly one of the three options.
        observe(clicks(binding.iboxButton)) { vm.selectOption(box = false, ibox = true, rv = false) }
        observe(clicks(binding.rvButton)) { vm.selectOption(box = false, ibox = false, rv = true) }
        // Fields: the number (0) and the nine stakes (1-9) take the keypad when tapped.
        (listOf(binding.numberText) + stakeViews()).forEachIndexed { position, field ->
            observe(clicks(field).map { position }, BetActionConsumer(vm, 16))
        }
        observe(poolAdapter.poolClickEvent, BetActionConsumer(vm, 15))
        observe(clicks(binding.dateButton)) { pickDate() }
        observe(selection) { vm.selectDate(it) }
        // Tapping the balance goes through refreshTrigger, the same path as any other reload
        // request.
        observe(clicks(binding.balanceText)) { refreshTrigger.onNext(Unit) }
        observe(refreshTrigger) { vm.loadMasterData(false) }
        // The digit list is built by the same null-dropping mapping, so positions line up with the
        // adapter's items. An out-of-range position leaves numberType unchanged but still moves
        // the highlight.
        observe(itemClickEvent) { position ->
            val digits = vm.masterData.value?.numberTypeDataList.orEmpty().mapNotNull { it?.toInt() }
            digits.getOrNull(position)?.let { vm.numberType.onNext(it) }
            digitAdapter.selectedPosition = position
            BetActionConsumer(vm, 10).accept(Unit)
            vm.refreshBetMode()
        }
        // Removes only when a row is pending, and always resets to -1 afterwards.
        observe(dialogConfirmed) {
            if (pendingRemove >= 0) vm.removeRow(pendingRemove)
            pendingRemove = -1
        }
    }

    private fun bindOutputs() {
        val vm = viewModel
        // Balance, countdown and total are wrapped in format strings. An empty countdown clears
        // the text instead.
        observe(vm.balanceText) { binding.balanceText.text = getString(R.string.bet_balance_format, it) }
        observe(vm.countDownText) { binding.countDownText.text = if (it.isEmpty()) "" else getString(R.string.bet_closes_in_format, it) }
        observe(vm.selectedDate) { binding.dateButton.text = it }
        // Null digit entries are dropped before the list is shown.
        observe(vm.masterData) { cover ->
            digitAdapter.setItems(cover.numberTypeDataList.orEmpty().mapNotNull { it?.toInt() })
        }
        observe(vm.providerPoolList) { poolAdapter.setItems(it) }
        observe(vm.providerPoolTrigger) { poolAdapter.notifyDataSetChanged() }
        observe(vm.providerSpinnerEvent) { model ->
            startActivity(Intent(this, SpinnerProviderPickerActivity::class.java).putExtra("OBJECT", model))
        }
        // Exactly one mode button is checked. The digit list and the random button show only in
        // number-set mode, and stakes 1 to 9 are enabled one by one through isStakeAllowed.
        observe(vm.betMode) { mode ->
            val buttons = mapOf(BetMode.FOUR_D to binding.modeFourD, BetMode.SMALL to binding.modeSmall, BetMode.A3 to binding.modeA3, BetMode.NUMBER_SET to binding.modeSet)
            buttons.forEach { (m, button) -> button.isChecked = m == mode }
            DialogUtils.setVisible(binding.digitList, mode == BetMode.NUMBER_SET, false)
            DialogUtils.setVisible(binding.randomButton, mode == BetMode.NUMBER_SET, false)
            stakeViews().forEachIndexed { i, view -> view.isEnabled = vm.isStakeAllowed(i + 1) }
        }
        observe(vm.numberText) { binding.numberText.text = it }
        // Field i goes to stake view i, so amountFields must have no more than nine entries.
        vm.amountFields.forEachIndexed { i, field -> observe(field) { stakeViews()[i].text = it } }
        // Position 0 is the number field and positions 1 to 9 are the stakes, the same numbering
        // as the field taps in bindInputs. The selected position gets the odd-row colour and all
        // others the even-row colour.
        observe(vm.selectedPosition) { selected ->
            (listOf(binding.numberText) + stakeViews()).forEachIndexed { position, view ->
                view.setBackgroundColor(ContextCompat.getColor(this, if (position == selected) R.color.round_row_odd else R.color.round_row_even))
            }
        }
        observe(vm.boxState) { binding.boxButton.isChecked = it }
        observe(vm.iboxState) { binding.iboxButton.isChecked = it }
        observe(vm.rvState) { binding.rvButton.isChecked = it }
        observe(vm.roundDataList) { roundAdapter.setItems(it) }
        observe(vm.totalText) { binding.totalText.text = getString(R.string.bet_total_format, it) }
        observe(vm.confirmEvent) { param ->
            startActivity(Intent(this, BetOneConfirmationActivity::class.java).putExtra("OBJECT", param))
        }
        // Either event closes the screen.
        observe(Observable.merge(vm.closeEvent, vm.finishEvent)) { finish() }
    }

    /**
     * Builds a new list on each call, in stake order 1 to 9.
     */
    private fun stakeViews(): List<TextView> = listOf(
        binding.stake1, binding.stake2, binding.stake3, binding.stake4, binding.stake5,
        binding.stake6, binding.stake7, binding.stake8, binding.stake9,
    )

    /**
     * Shows nothing when the master data has no dates. Null dates are listed as empty strings so
     * that the indexes stay aligned.
     */
    private fun pickDate() {
        val dates = viewModel.masterData.value?.dateList.orEmpty().map { it.orEmpty() }
        if (dates.isEmpty()) return
        AlertDialog.Builder(this)
            .setTitle(R.string.bet_pick_date)
            .setItems(dates.toTypedArray()) { _, which -> selection.onNext(which) }
            .show()
    }

    /** Sends taps on the rows of [list] through the row dispatcher to [action]'s screen. */
    private fun onRowClick(list: RecyclerView, action: ClickAction) {
        // The click listener is set each time a row is attached, because recycled views get new
        // holders.
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Rows whose holder is not an ItemPositionHolder get no click listener.
                val holder = list.getChildViewHolder(view) as? ItemPositionHolder ?: return
                view.setOnClickListener { BetActionDispatcher(1, action, holder).invoke(it) }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    private fun clicks(view: View): Observable<Unit> = LiveDataFactory.clicks(view, CLICK_WINDOW)

    /**
     * Lists only the non-empty amounts of the row. For example, A1 "10" with an empty A3 shows
     * just "A1: 10". A position without a row shows nothing.
     */
    override fun onAmountClick(position: Int) {
        val row = viewModel.roundDataList.value?.getOrNull(position) ?: return
        val a = row.betType?.a
        val lines = listOf("A1" to a?.a1, "A2" to a?.a2, "A3" to a?.a3, "A4" to a?.a4, "A5" to a?.a5, "A6" to a?.a6, "ABC" to a?.abc)
            .filter { !it.second.isNullOrEmpty() }
            .joinToString("\n") { "${it.first}: ${it.second}" }
        showMessage(lines)
    }

    override fun onEditClick(position: Int) = viewModel.editRow(position)

    /**
     * Stores the row first, because the confirmation arrives later through dialogConfirmed.
     */
    override fun onRemoveClick(position: Int) {
        pendingRemove = position
        DialogUtils.showCommonDialog(
            supportFragmentManager,
            CommonDialogModel(getString(R.string.remove_bet_title), getString(R.string.remove_bet_message), getString(R.string.remove), getString(R.string.cancel), R.drawable.ic_remove_bet, true),
            CallbackDispatcher(this, 8)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the round adapter's state for restoreStates in onCreate.
        roundAdapter.saveStates(outState)
    }

    companion object {
        /**
         * This is the throttle window in milliseconds for every clicks() call in this screen.
         */
        private const val CLICK_WINDOW = 150L
    }
}
