/*
 * Tests withdrawals from the wallet tab's withdraw screen against the stub server, whose demo user
 * has a balance of 1,000.00 and one Maybank account. withdrawScreen signs in, taps the tab's
 * withdraw button, launches the activity that tap started, and waits for the bank to load. Each
 * test starts from that helper. The tests cover a sent withdrawal, an amount over the balance,
 * removing the only bank, and cancelling a pending withdrawal from the history screen, checking
 * both the screen and the server's store.
 */
package com.evneren.amg4d.wallet

import android.view.View
import app.deposit.receipt.HistoryFragment
import com.evneren.amg4d.AppTest
import com.evneren.amg4d.R
import com.evneren.amg4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.amg4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.amg4d.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Withdrawing to the user's bank. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest : AppTest() {

    private fun withdrawScreen(): WithdrawActivity {
        signIn()
        val tab = walletTab()
        tab.binding.withdrawButton.performClick()
        val screen = launch(nextStarted(tab.requireActivity())) as WithdrawActivity
        // The bank row fills in from the server after the screen opens, so the tests wait for it
        // before typing an amount.
        waitFor("the bank") { texts(screen.binding.bankLayout).contains("Maybank") }
        return screen
    }

    @Test
    fun aWithdrawalReachesTheServerAndTheBalanceDrops() {
        val screen = withdrawScreen()
        screen.binding.amountEditText.setText("100")
        screen.binding.submitButton.performClick()
        waitFor("the withdrawal") { server.withdrawals().isNotEmpty() }
        val withdrawal = server.withdrawals().single()
        // The typed 100 reaches the server as 100.00, sent to the demo user's one bank account.
        assertEquals("100.00 1122334455", "${withdrawal.amount} ${withdrawal.bank.accountNo}")
        waitFor("the new balance") { screen.binding.balanceTextView.text.contains("900.00") }
        // 1,000.00 less 100.00 gives 900.00, both on the screen and in the store.
        assertEquals("900.00", server.user(Store.DEMO_PHONE)!!.balance.toPlainString())
    }

    @Test
    fun anAmountAboveTheBalanceIsRefusedAtTheField() {
        val screen = withdrawScreen()
        screen.binding.amountEditText.setText("1500")
        screen.binding.submitButton.performClick()
        // 1500 is above the 1,000.00 balance, so the field shows its error and no withdrawal
        // reaches the server.
        waitFor("the amount error") { screen.binding.amountEditText.error == "The amount exceeds your balance." }
        assertTrue(server.withdrawals().isEmpty())
        screen.binding.amountEditText.setText("130")
        Thread.sleep(500) // the submit button takes one tap in half a second
        screen.binding.submitButton.performClick()
        waitFor("the withdrawal") { server.withdrawals().isNotEmpty() }
        // 130 is within the balance, so this submit goes through and the field's error is cleared.
        assertEquals(null, screen.binding.amountEditText.error)
    }

    @Test
    fun removingTheBankLeavesNoneAndASubmitAsksForOne() {
        val screen = withdrawScreen()
        screen.binding.removeBankButton.performClick()
        // The confirmation names the account number of the bank being removed.
        waitFor("the confirmation") { dialogMessage(screen)?.contains("1122334455") == true }
        confirmDialog(screen)
        waitFor("no bank") { screen.binding.emptyBankLayout.visibility == View.VISIBLE }
        assertTrue(server.user(Store.DEMO_PHONE)!!.banks.isEmpty())
        screen.binding.amountEditText.setText("100")
        screen.binding.submitButton.performClick()
        // With no bank left, the submit stops at a toast and no withdrawal request is made.
        waitFor("the bank message") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.please_select_bank_card_) }
        assertTrue(server.requests().none { it.path == "api/wallet/withdrawal" })
    }

    @Test
    fun aPendingWithdrawalIsCancelledFromItsHistoryRow() {
        // A pending 100.00 withdrawal is put in the server's store before the screens open, so the
        // history list loads it.
        val pending = withdrawal("2024-03-10")
        val screen = withdrawScreen()
        screen.binding.historyButton.performClick()
        val history = launch(nextStarted(screen)) as HistoryActivity
        // The history screen must settle on its page at index 1 before that page is asked for.
        waitFor("the withdrawal tab") { history.binding.viewPager.currentItem == 1 }
        val list = page<HistoryFragment>(history, history.binding.viewPager, 1).binding.rightBinding.itemList
        // The row is awaited until it also has a click listener, since a tap before then would do
        // nothing.
        waitFor("the row") { list.childCount == 1 && list.getChildAt(0).hasOnClickListeners() }
        list.getChildAt(0).performClick()
        waitFor("the confirmation") { dialog(history) != null }
        confirmDialog(history)
        waitFor("the cancelled row") { texts(list).contains("cancelled") }
        assertEquals("cancelled", pending.status)
        // After cancelling, the store's balance is back at the demo user's starting 1000.00;
        // toPlainString gives it without a grouping comma.
        assertEquals("1000.00", server.user(Store.DEMO_PHONE)!!.balance.toPlainString())
    }
}
