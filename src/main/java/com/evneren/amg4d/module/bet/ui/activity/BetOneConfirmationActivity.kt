/*
 * Shows a bet slip passed in the intent, lets its rows be viewed, edited or removed, and places
 * the bet through BetViewModel. The slip enters the view model's betParam once, and every visible
 * value then comes from observing view-model streams. Screen inputs (edit taps, the confirm button
 * and screenCreated) reach the view model through subscribe. removeRow changes roundDataList in
 * place, then re-emits both it and a copied betParam so the two stay in step.
 */
package com.evneren.amg4d.module.bet.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemPositionHolder
import app.base.BaseListFragment
import app.bet.BetEventConsumer
import app.bet.BetViewModel
import app.bet.PlaceBetConsumer
import app.bet.adapter.RoundListAdapter
import app.bet.callback.BetActionDispatcher
import app.bet.callback.RoundActionListener
import app.dispatch.InputCommitDispatcher
import app.listeners.ClickAction
import app.manager.ActivityResultEvent
import app.manager.EventType
import app.ui.binding.ActivityBetOneConfirmationBinding
import app.ui.callbacks.MultiActionListener
import app.util.DateFormatter
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.server.body.CustomPlaceBetParam
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bet One confirmation ("OBJECT": the slip as a CustomPlaceBetParam): the rows (edit goes back to
 * Bet One, remove asks first), the pools, the total and the balance after the bet, and placing
 * the bet. A placed bet shows its message and closes the screen.
 */
class BetOneConfirmationActivity : BaseListFragment(), RoundActionListener {

    val viewModel: BetViewModel by viewModel()

    lateinit var binding: ActivityBetOneConfirmationBinding

    val roundAdapter = LiveDataFactory.create(RoundListAdapter(this))

    /** A slip row (its position) was tapped. */
    val itemClickEvent = LiveDataFactory.createEvent<Int>()

    /** A row (its position) is to be edited on Bet One. */
    private val editClicks = LiveDataFactory.createEvent<Int>()

    override fun getScreenTitle(): String = getString(R.string.bet_confirm_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBetOneConfirmationBinding.inflate(layoutInflater)
        setContentBinding(binding)
        initViewModel(viewModel)
        binding.roundList.layoutManager = LinearLayoutManager(this)
        binding.roundList.adapter = roundAdapter.value
        // The click handler is set each time a row view is attached, using that view's holder.
        // Views whose holder is not an ItemPositionHolder get no handler.
        binding.roundList.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val holder = binding.roundList.getChildViewHolder(view) as? ItemPositionHolder ?: return
                view.setOnClickListener { BetActionDispatcher(1, ClickAction(this@BetOneConfirmationActivity, 0), holder).invoke(it) }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })

        // API 33 and later use the typed lookup, and older versions use the deprecated untyped
        // one. In both cases a missing "OBJECT" extra gives null, and betParam is then never fed
        // here.
        val param = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("OBJECT", CustomPlaceBetParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("OBJECT")
        }
        param?.let { viewModel.betParam.onNext(it) }

        val vm = viewModel
        // The currency code is read once and reused by the balance and total formatting below.
        val currency = sessionManager.getCurrencyCode()
        // Outputs
        observe(vm.roundDataList, MultiActionListener(7, binding, this))
        observe(vm.balanceAfterBet.map { DateFormatter.format(currency, 14, it) }, InputCommitDispatcher(binding, 24))
        observe(vm.totalBetAmount) { binding.totalText.text = getString(R.string.bet_total_format, DateFormatter.format(currency, 14, it)) }
        // Null pools and null game codes are dropped. Pools coded "M", null and "T" show "M, T",
        // and a null pool list shows empty text.
        observe(vm.betParam) { p ->
            binding.poolText.text = p.pool.orEmpty().mapNotNull { it?.gameCode }.joinToString(", ")
        }
        // Both this event and betCoverEvent close the screen, but only the placed-bet path shows a
        // message first.
        observe(vm.unitEvent) { finish() }
        observe(vm.betCoverEvent) {
            showMessage(getString(R.string.bet_placed))
            finish()
        }
        observe(vm.errorMessage) { showMessage(it) }
        observe(vm.messageResEvent) { showMessage(getString(it)) }
        observe(itemClickEvent) { onAmountClick(it) }
        // Inputs
        vm.subscribe(editClicks, PlaceBetConsumer(vm, 0))
        vm.subscribe(vm.intEvent, BetEventConsumer(vm, 1))
        vm.subscribe(LiveDataFactory.clicks(binding.confirmButton, CLICK_WINDOW), PlaceBetConsumer(vm, 1))
        vm.subscribe(screenCreated, BetEventConsumer(vm, 0))
        // This is emitted last, after every subscription above, so the BetEventConsumer on
        // screenCreated is already in place.
        screenCreated.onNext(Unit)
    }

    /** Takes the row at [position] off the slip (after the remove dialog was confirmed). */
    fun removeRow(position: Int) {
        // Nothing changes when there are no rows yet or the position is out of range. For example,
        // a 3-row list ignores position 3 and position -1.
        val rows = viewModel.roundDataList.value ?: return
        if (position !in rows.indices) return
        // The same list instance is changed and re-emitted. The betParam copy gets its own
        // ArrayList, so later removals do not reach it.
        rows.removeAt(position)
        viewModel.roundDataList.onNext(rows)
        viewModel.betParam.value?.let { viewModel.betParam.onNext(it.copy(roundData = ArrayList(rows))) }
        viewModel.updateBalance()
        // This runs only after rows and betParam are both re-emitted and the balance is updated.
        // Removing row 1 of 3 leaves 2 rows and posts INT=1 under BET_ONE_REMOVE_ROW.
        eventChannel.post(ActivityResultEvent(EventType.BET_ONE_REMOVE_ROW, Intent().putExtra("INT", position)))
    }

    override fun onAmountClick(position: Int) {
        // A missing row list or an out-of-range position shows nothing.
        val row = viewModel.roundDataList.value?.getOrNull(position) ?: return
        val a = row.betType?.a
        // Only non-empty A fields are kept, one per line. With a1 "10" and a3 "5" the result is
        // "A1: 10\nA3: 5".
        val lines = listOf("A1" to a?.a1, "A2" to a?.a2, "A3" to a?.a3, "A4" to a?.a4, "A5" to a?.a5, "A6" to a?.a6, "ABC" to a?.abc)
            .filter { !it.second.isNullOrEmpty() }
            .joinToString("\n") { "${it.first}: ${it.second}" }
        // A missing big or small value shows "-". When no A fields are set, nothing is appended
        // after the formatted row.
        showMessage(getString(R.string.bet_row_format, row.number.orEmpty(), row.betType?.big ?: "-", row.betType?.small ?: "-") + if (lines.isEmpty()) "" else "\n$lines")
    }

    /**
     * Edit taps become editClicks events, which the PlaceBetConsumer subscribed in onCreate
     * receives.
     */
    override fun onEditClick(position: Int) = editClicks.onNext(position)

    /**
     * Remove taps go through InputCommitDispatcher 23 rather than calling removeRow directly.
     */
    override fun onRemoveClick(position: Int) = InputCommitDispatcher(this, 23).accept(position)

    companion object {
        // This is the window passed to LiveDataFactory.clicks for the confirm button.
        private const val CLICK_WINDOW = 500L
    }
}
