/*
 * Drives the text-entry bets of Bet Two and Bet Three against the stub server and follows a placed
 * order to its detail and history screens. Lines are entered by setting the input text or by
 * pressing keyboard keys found by content description. Submitting starts OrderDetailActivity,
 * which is launched by hand from nextStarted. placedOrder builds a one-line Bet Three order, and
 * the cancel tests then try to cancel it, checking the server's order status and balance.
 */
package com.evneren.amg4d.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.deposit.receipt.HistoryFragment
import app.manager.OpenType
import com.evneren.amg4d.R
import com.evneren.amg4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.amg4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.amg4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.amg4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.amg4d.stubserver.Store
import com.evneren.amg4d.wallet.confirmDialog as confirmPageDialog
import com.evneren.amg4d.wallet.dialog
import com.evneren.amg4d.wallet.page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZonedDateTime

/** The text bets of Bet Two and Bet Three and the order they open. */
@RunWith(RobolectricTestRunner::class)
class BetTextTest : BetAreaTest() {

    /**
     * Waits until the submit button is enabled and the balance has been requested, so the screen
     * has finished loading.
     */
    private fun openBetTwo(): BetTwoActivity {
        signIn()
        val bet = launch(Intent(app, BetTwoActivity::class.java)) as BetTwoActivity
        waitFor("the balance") { bet.binding.secondButton.isEnabled && server.requests().any { it.path == "api/wallet/balance" } }
        return bet
    }

    /**
     * The text_field of child i in rowLayout; each entry row is its own child.
     */
    private fun BetTwoActivity.row(i: Int) = binding.rowLayout.getChildAt(i).findViewById<EditText>(R.id.text_field)

    /**
     * For each character, presses the first child whose content description is that character;
     * first throws if no key has it.
     */
    private fun ViewGroup.press(keys: String) = keys.forEach { k ->
        (0 until childCount).map { getChildAt(it) }.first { it.contentDescription == k.toString() }.performClick()
    }

    private fun openThree(): BetThreeActivity {
        signIn()
        val bet = launch(Intent(app, BetThreeActivity::class.java)) as BetThreeActivity
        waitFor("the pools") { bet.viewModel.lotteryPools.value!!.isNotEmpty() }
        return bet
    }

    @Test
    fun eachTextBetOpensItsHowToPageWhichCloses() {
        val two = openBetTwo()
        two.binding.keyboardBinding.iconTwo.performClick()
        val help = launch(nextStarted(two))
        help.findViewById<View>(R.id.howToCloseButton).performClick()
        waitFor("Bet Two's help to close") { help.isFinishing }
        val three = openThree()
        three.binding.iconView.performClick()
        val threeHelp = launch(nextStarted(three))
        assertEquals("HowToBetThreeActivity", threeHelp.javaClass.simpleName)
        threeHelp.findViewById<View>(R.id.howToCloseButton).performClick()
        waitFor("Bet Three's help to close") { threeHelp.isFinishing }
    }

    @Test
    fun betTwoLinesTypedOnTheKeyboardsArePlacedAndTheOrderOpens() {
        val bet = openBetTwo()
        // The keys fill row 0 with the number 1234 and stakes 2 and 1. Tapping row 1 brings up the
        // provider keyboard, whose first of five keys writes #M into that row.
        bet.binding.keyboard.press("1234#2#1")
        bet.row(1).performClick()
        waitFor("the provider keys") { bet.binding.providerKeyboard.binding.itemList.childCount == 5 }
        bet.binding.providerKeyboard.binding.itemList.getChildAt(0).performClick()
        assertEquals("#M", bet.row(1).text.toString())
        // The switch makes the bet request carry is_abs_three_pm as true.
        bet.binding.toggleSwitch.performClick()
        bet.binding.secondButton.performClick()
        val detail = launch(nextStarted(bet)) as OrderDetailActivity
        val order = server.orders().single()
        // The single stored line is 1234 on provider M for 3.00, from the stakes 2 and 1.
        assertEquals("1234 M 3.00", order.lines.joinToString { "${it.number} ${it.provider} ${it.amount}" })
        assertEquals("true", server.lastRequest("api/bet/two")!!["is_abs_three_pm"])
        // The title formats the order id with ORD%06d inside order_number_format, so id 7 shows as
        // ORD000007.
        assertEquals(detail.getString(R.string.order_number_format, "ORD%06d".format(order.id)), detail.binding.titleText.text.toString())
    }

    @Test
    fun aBetTwoWithoutProvidersIsRefusedWithTheServersMessage() {
        val bet = openBetTwo()
        // A line with no provider is sent as typed; the server's refusal text is shown as is, and
        // the button is enabled again.
        bet.row(2).setText("1234#1")
        bet.binding.secondButton.performClick()
        assertEquals("Please choose a provider (#MPT...).", message(bet))
        assertTrue(bet.binding.secondButton.isEnabled)
    }

    @Test
    fun betThreeKeepsItsDPrefixAndPlacesEveryLineOnAllProviders() {
        val bet = openThree()
        val input = bet.binding.amountInput
        // The input puts D in front of the typed text, so 1234#1#1 reads D1234#1#1. After
        // extraButton, the input holds only the newly keyed line, which gets the same prefix.
        input.setText("1234#1#1")
        assertEquals("D1234#1#1", input.text.toString())
        bet.binding.extraButton.performClick()
        bet.binding.keyboard.press("5678#2")
        assertEquals("D5678#2", input.text.toString())
        bet.binding.submitButton.performClick()
        val detail = launch(nextStarted(bet)) as OrderDetailActivity
        // Both lines are placed, the order total is 20.00, and the detail summary shows the second
        // line.
        assertEquals(BigDecimal("20.00"), server.orders().single().total)
        assertTrue(detail.binding.summaryText.text.contains("D5678#2"))
    }

    @Test
    fun anEmptyBetThreeIsNotSent() {
        val bet = openThree()
        // With no text the app shows common_error and sends no api/bet/three request.
        bet.binding.submitButton.performClick()
        assertEquals(bet.getString(R.string.common_error), message(bet))
        assertTrue(server.requests().none { it.path == "api/bet/three" })
    }

    /** A Bet Three order placed on the draw day, or at [at]. */
    private fun placedOrder(at: ZonedDateTime? = null): OrderDetailActivity {
        // The clock is set after openThree, which resets it through signIn, so at applies to the
        // order placed next.
        val bet = openThree()
        at?.let { server.clock = { it } }
        bet.binding.amountInput.setText("D1234#1")
        bet.binding.submitButton.performClick()
        return launch(nextStarted(bet)) as OrderDetailActivity
    }

    @Test
    fun anOpenOrderIsCancelledAndRefunded() {
        val detail = placedOrder()
        // Cancelling an open order closes the screen, marks the order cancelled on the server and
        // returns the balance to DEMO_BALANCE.
        detail.binding.cancelButton.performClick()
        confirmDialog(detail)
        waitFor("the order to close") { detail.isFinishing }
        assertEquals("cancelled", server.orders().single().status)
        assertEquals(Store.DEMO_BALANCE, server.user(Store.DEMO_PHONE)!!.balance)
    }

    @Test
    fun aPendingOrderIsCancelledFromItsHistoryRow() {
        // The order history shows the orders of the phone's today.
        placedOrder(LocalDateTime.now().atZone(Store.ZONE))
        // Opened with HISTORY_ORDER, the history screen moves to page 2; the order row is only
        // tapped once it is clickable.
        val history = launch(Intent(app, HistoryActivity::class.java).putExtra("OPEN_TYPE", OpenType.HISTORY_ORDER)) as HistoryActivity
        waitFor("the order tab") { history.binding.viewPager.currentItem == 2 }
        val list = page<HistoryFragment>(history, history.binding.viewPager, 2).binding.rightBinding.itemList
        waitFor("the order row") { list.childCount == 1 && list.getChildAt(0).hasOnClickListeners() }
        list.getChildAt(0).performClick()
        // The row tap asks for confirmation through the wallet dialog helpers, and confirming
        // cancels the order on the server.
        waitFor("the confirmation") { dialog(history) != null }
        confirmPageDialog(history)
        waitFor("the cancelled order") { server.orders().single().status == "cancelled" }
    }

    @Test
    fun anOrderWhoseDrawClosedCannotBeCancelled() {
        val detail = placedOrder()
        // Four days past the draw day the server refuses the cancel with its message, and the
        // detail screen stays open.
        server.clock = { drawDay.plusDays(4) }
        detail.binding.cancelButton.performClick()
        confirmDialog(detail)
        assertEquals("This order can no longer be cancelled.", message(detail))
        assertFalse(detail.isFinishing)
    }
}
