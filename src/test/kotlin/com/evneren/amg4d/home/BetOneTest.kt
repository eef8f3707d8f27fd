/*
 * Exercises Bet One against the stub server: typing numbers and stakes on key views, choosing
 * pools, reviewing the slip, then placing or being refused. openBetOne signs in, sets the server
 * clock and waits for the pool list; tests then drive the screen through its binding. The
 * confirmation and picker screens are activities the bet screen starts, launched by hand from
 * nextStarted. Results are checked on screen, through message for dialogs and toasts, and in the
 * server's stored orders and requests.
 */
package com.evneren.amg4d.home

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.manager.EventChannel
import app.manager.EventType
import app.model.ItemKey
import com.evneren.amg4d.R
import com.evneren.amg4d.base.SpinnerModel
import com.evneren.amg4d.base.SpinnerModelListData
import com.evneren.amg4d.base.SpinnerOutputModel
import com.evneren.amg4d.common.activity.SpinnerPickerActivity
import com.evneren.amg4d.common.activity.SpinnerProviderPickerActivity
import com.evneren.amg4d.module.bet.ui.activity.BetOneActivity
import com.evneren.amg4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.amg4d.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.time.ZonedDateTime

/** Bet One, its confirmation and the provider picker. */
@RunWith(RobolectricTestRunner::class)
class BetOneTest : BetAreaTest() {

    /**
     * The clock is set after signIn because signIn resets it to drawDay; it stays in force for
     * later server calls, so the pools loaded here follow it.
     */
    private fun openBetOne(at: ZonedDateTime = drawDay): BetOneActivity {
        signIn()
        server.clock = { at }
        val bet = launch(Intent(app, BetOneActivity::class.java)) as BetOneActivity
        waitFor("the pools") { bet.binding.poolList.adapter!!.itemCount > 0 }
        return bet
    }

    /**
     * Presses the given key views in order, so a stake key followed by a digit key enters that
     * stake.
     */
    private fun BetOneActivity.type(vararg keys: View) = keys.forEach { it.performClick() }

    private fun BetOneActivity.choosePool(position: Int) =
        binding.poolList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun aBigStakeOnOnePoolIsPlacedAndTheBalanceFollows() {
        val bet = openBetOne()
        val b = bet.binding
        bet.choosePool(0)
        bet.type(b.key1, b.key2, b.key3, b.key4, b.stake1, b.key5)
        b.confirmButton.performClick()
        val confirm = launch(nextStarted(bet)) as BetOneConfirmationActivity
        confirm.binding.confirmButton.performClick()
        assertEquals(bet.getString(R.string.bet_placed), message(confirm))
        val line = server.orders().single().lines.single()
        assertEquals(listOf("1234", "M", "5.00"), listOf(line.number, line.provider, line.big.toString()))
        waitFor("the new balance") { b.balanceText.text.contains("995.00") }
    }

    @Test
    fun aBoxBetIsChargedForEveryOrderOfItsDigits() {
        val bet = openBetOne()
        val b = bet.binding
        bet.choosePool(1)
        // Four distinct digits have 24 orders, so a box bet of 5.00 on each costs 24 × 5.00 =
        // 120.00, shown on the confirmation and stored as the order total.
        bet.type(b.boxButton, b.key1, b.key2, b.key3, b.key4, b.stake1, b.key5, b.confirmButton)
        val confirm = launch(nextStarted(bet)) as BetOneConfirmationActivity
        assertTrue(confirm.binding.totalText.text.contains("120.00"))
        confirm.binding.confirmButton.performClick()
        waitFor("the order") { server.orders().isNotEmpty() }
        assertEquals(BigDecimal("120.00"), server.orders().single().total)
    }

    @Test
    fun theProviderPickerChoosesAllPoolsOfTheGroup() {
        val bet = openBetOne()
        // The picker's first group header is the choose-all header; tapping it must close the
        // picker and mark every pool in the view model selected.
        bet.binding.providerButton.performClick()
        val picker = launch(nextStarted(bet)) as SpinnerProviderPickerActivity
        assertEquals(picker.getString(R.string.provider_picker_title), picker.binding.titleText.text.toString())
        val header = picker.binding.providerContainer.getChildAt(0).findViewById<TextView>(R.id.providerHeader)
        assertEquals(picker.getString(R.string.provider_group_choose), header.text.toString())
        header.performClick()
        assertTrue(picker.isFinishing)
        assertTrue(bet.viewModel.providerPoolList.value!!.all { it!!.isSelected == true })
    }

    @Test
    fun theListPickerSendsTheChosenPositionToItsOpener() {
        val chosen = ArrayList<SpinnerOutputModel?>()
        // Subscribes before the picker is launched so the event sent on a row tap is caught; the
        // chosen value travels in the OBJECT extra of the event's intent.
        GlobalContext.get().get<EventChannel>().events.filter { it.type == EventType.SPINNER_SELECTION }
            .subscribe { chosen.add(it.intent!!.getParcelableExtra("OBJECT")) }
        val model = SpinnerModel(ItemKey.BANK, arrayListOf(SpinnerModelListData(), SpinnerModelListData()), "Bank", 0)
        val picker = launch(Intent(app, SpinnerPickerActivity::class.java).putExtra("OBJECT", model))
        // Child 1 is the second of the two empty entries, so the opener receives BANK with
        // position 1 and the picker closes.
        picker.findViewById<RecyclerView>(R.id.itemList).getChildAt(1).performClick()
        assertEquals(listOf(SpinnerOutputModel(ItemKey.BANK, 1)), chosen)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun anEntryNeedsAllDigitsAndAStakeAndTheSlipAPool() {
        val bet = openBetOne()
        val b = bet.binding
        // Three digits then add gives the incomplete-number message. Four digits without a stake
        // gives the no-stake message. A stake with no pool chosen gives the no-pools message on
        // confirm, and one entry stays in the round list.
        bet.type(b.key1, b.key2, b.key3, b.addButton)
        assertEquals(bet.getString(R.string.bet_one_number_incomplete), message(bet))
        bet.type(b.key4)
        Thread.sleep(200)
        b.addButton.performClick()
        assertEquals(bet.getString(R.string.bet_one_no_stake), message(bet))
        bet.type(b.stake2, b.key7, b.confirmButton)
        assertEquals(bet.getString(R.string.bet_one_no_pools), message(bet))
        assertEquals(1, bet.viewModel.roundDataList.value!!.size)
    }

    /**
     * Fills a two-row slip on pool 0 and opens its confirmation: an A3 entry 123 with a stake3 of
     * 5, then a 4D entry 6789 with a stake2 of 3.
     */
    private fun slip(bet: BetOneActivity): BetOneConfirmationActivity {
        val b = bet.binding
        bet.choosePool(0)
        bet.type(b.modeA3, b.key1, b.key2, b.key3, b.stake3, b.key5, b.addButton)
        Thread.sleep(200)
        bet.type(b.modeFourD, b.key6, b.key7, b.key8, b.key9, b.stake2, b.key3)
        b.confirmButton.performClick()
        return launch(nextStarted(bet)) as BetOneConfirmationActivity
    }

    @Test
    fun reviewRowsAreRemovedOrTakenBackToBetOne() {
        val bet = openBetOne()
        val confirm = slip(bet)
        val rows = confirm.binding.roundList
        assertEquals(2, rows.adapter!!.itemCount)
        // Removing row 0 asks for confirmation; the 4D row is left, so the total falls to its
        // 3.00.
        rows.getChildAt(0).findViewById<View>(R.id.removeLayout).performClick()
        confirmDialog(confirm)
        waitFor("one row") { rows.adapter!!.itemCount == 1 }
        assertTrue(confirm.binding.totalText.text.contains("3.00"))
        // The row left has no A stake: its dash is neither underlined nor tappable.
        waitFor("the list laid out again") { rows.childCount == 1 }
        // The 4D row has no A stake, so its A column shows a plain dash.
        val dash = rows.getChildAt(0).findViewById<TextView>(R.id.aTotalAmountTotalTextView)
        assertEquals("-", dash.text.toString())
        assertEquals(0, dash.paintFlags and Paint.UNDERLINE_TEXT_FLAG)
        assertFalse(dash.hasOnClickListeners())
        // Editing sends the row back to Bet One, whose number text must become 6789, and closes
        // the confirmation.
        rows.getChildAt(0).findViewById<View>(R.id.editLayout).performClick()
        waitFor("the row back on Bet One") { bet.binding.numberText.text == "6789" }
        assertTrue(confirm.isFinishing)
    }

    @Test
    fun aDrawThatClosedWhileReviewingIsRefusedByTheServer() {
        val confirm = slip(openBetOne())
        // Moving the server clock four days past the draw day closes the draw after the slip was
        // built, so only the server can refuse; no order is stored.
        server.clock = { drawDay.plusDays(4) }
        confirm.binding.confirmButton.performClick()
        assertTrue(message(confirm).contains("is closed"))
        assertTrue(server.orders().isEmpty())
    }

    @Test
    fun aPoolWhoseDrawTimeHasPassedIsRefusedBeforeSending() {
        // Opening on a day in the past gives pools whose draw time the app's own clock has already
        // passed. The confirmation refuses with bet_pool_expired_error, and no api/bet/one request
        // is made.
        val confirm = slip(openBetOne(ZonedDateTime.of(2024, 5, 1, 10, 0, 0, 0, Store.ZONE)))
        confirm.binding.confirmButton.performClick()
        assertEquals(confirm.getString(R.string.bet_pool_expired_error), message(confirm))
        assertTrue(server.requests().none { it.path == "api/bet/one" })
    }
}
