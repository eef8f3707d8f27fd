/*
 * Tests the main screen's wallet tab against the stub server. It signs the demo user in and opens
 * the tab, then checks the balance and the single transaction row. It then books a bonus on the
 * server and pulls to refresh, and checks that the balance stays masked until its toggle is
 * tapped.
 */
package com.evneren.amg4d.wallet

import app.ui.binding.HistoryBinding
import com.evneren.amg4d.AppTest
import com.evneren.amg4d.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The wallet tab of the main screen. */
@RunWith(RobolectricTestRunner::class)
class WalletTabTest : AppTest() {

    @Test
    fun showsBalanceAndLastTransactionsRefreshesAndHidesTheBalance() {
        signIn()
        val tab = walletTab()
        waitFor("the balance") { tab.binding.balanceTextView.text.contains("1,000.00") }
        assertEquals(1, tab.binding.transactionList.adapter!!.itemCount)
        val row = HistoryBinding.bind(tab.binding.transactionList.getChildAt(0))
        assertEquals("MYR 1,000.00", "${row.currencyText.text} ${row.amountText.text}")
        // The 50 bonus goes straight into the server's store, so only a refresh can bring it to
        // the tab: 1,000.00 plus 50 gives the 1,050.00 checked below.
        server.store.book(server.user(Store.DEMO_PHONE)!!, "bonus", BigDecimal("50"), "Bonus")
        pullToRefresh(tab.binding.root)
        waitFor("the new transaction") { tab.binding.transactionList.adapter!!.itemCount == 2 }
        // After the refresh the balance reads masked, and only the toggle shows the refreshed
        // amount.
        assertEquals("MYR *****", tab.binding.balanceTextView.text.toString())
        tab.binding.balanceToggleImageView.performClick()
        waitFor("the shown balance") { tab.binding.balanceTextView.text.contains("1,050.00") }
        // The count covers every balance call of type 1 made since the test began.
        assertEquals(2, server.requests().count { it.path == "api/wallet/balance" && it.query["type"] == "1" })
    }
}
