/*
 * Robolectric tests for the history screen: it opens on the deposit tab, the withdrawal and
 * transaction tabs show their rows, and the status and date filters narrow the withdrawal rows.
 * historyScreen signs in, opens history from the wallet tab and waits for six tabs. Withdrawals
 * are seeded on the server before the screen opens, and rows are read through texts and polled
 * with waitFor, because each filter change reloads them.
 */
package com.evneren.amg4d.wallet

import android.app.DatePickerDialog
import android.content.DialogInterface
import app.deposit.receipt.HistoryFragment
import com.evneren.amg4d.AppTest
import com.evneren.amg4d.module.wallet.ui.activity.HistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The history tabs and their filters. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest : AppTest() {

    /**
     * The history screen is ready once all six tabs exist.
     */
    private fun historyScreen(): HistoryActivity {
        signIn()
        val tab = walletTab()
        tab.binding.historyButton.performClick()
        val screen = launch(nextStarted(tab.requireActivity())) as HistoryActivity
        waitFor("the history tabs") { screen.binding.tabLayout.tabCount == 6 }
        return screen
    }

    @Test
    fun opensOnTheDepositsAndShowsEachTabsRows() {
        withdrawal("2024-03-10")
        val screen = historyScreen()
        // The screen opens on the tab whose title is "Deposit".
        assertEquals("Deposit", screen.binding.tabLayout.getTabAt(screen.binding.viewPager.currentItem)!!.text)
        // Position 1 holds withdrawals and position 5 holds transactions; the latter includes the
        // 1,000.00 balance amount.
        val withdrawals = page<HistoryFragment>(screen, screen.binding.viewPager, 1)
        waitFor("the withdrawal row") { texts(withdrawals.binding.rightBinding.itemList).contains("2024-03-10") }
        val transactions = page<HistoryFragment>(screen, screen.binding.viewPager, 5)
        waitFor("the transaction rows") { texts(transactions.binding.rightBinding.itemList).contains("1,000.00") }
    }

    @Test
    fun theStatusAndDateFiltersNarrowTheRows() {
        // One withdrawal is approved on 1 March, and the other, dated 10 March, is seeded without
        // an explicit status.
        withdrawal("2024-03-01", "approved")
        withdrawal("2024-03-10")
        val screen = historyScreen()
        val page = page<HistoryFragment>(screen, screen.binding.viewPager, 1)
        val rows = { texts(page.binding.rightBinding.itemList) }
        waitFor("both rows") { rows().contains("2024-03-01") && rows().contains("2024-03-10") }
        // Status option 1 keeps only the pending row, and option 0 brings back both rows.
        screen.binding.statusSpinner.setSelection(1)
        waitFor("the pending row only") { !rows().contains("2024-03-01") && rows().contains("2024-03-10") }
        screen.binding.statusSpinner.setSelection(0)
        waitFor("both rows again") { rows().contains("2024-03-01") }
        page.binding.leftBinding.fromDateCardView.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months start at 0, so month 2 is March and the date reads 2024-03-05.
        picker.updateDate(2024, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the from date") { page.binding.leftBinding.fromDateTextView.text.toString() == "2024-03-05" }
        page.binding.leftBinding.searchButton.performClick()
        waitFor("the later row only") { !rows().contains("2024-03-01") && rows().contains("2024-03-10") }
        // Search sends the chosen date as the from_date query, and the server leaves out the 1
        // March row.
        assertEquals("2024-03-05", server.lastRequest("api/wallet/history")!!.query["from_date"])
    }
}
