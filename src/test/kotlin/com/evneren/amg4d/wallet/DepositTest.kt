/*
 * Robolectric tests for the deposit screen: a payment-gateway deposit, a fixed-amount telco
 * deposit, a bank transfer with an uploaded receipt, and the checks that refuse bad input.
 * depositScreen signs in, opens the wallet tab's deposit button and waits for the four option
 * tabs. page fetches the fragment at a pager position, and attach feeds a fake picked document
 * through the shadow content resolver. Each successful test checks both the started intent and the
 * one deposit that the stub server recorded.
 */
package com.evneren.amg4d.wallet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.deposit.receipt.DepositDetailFragment
import app.deposit.receipt.DepositFragment
import app.deposit.receipt.UploadReceiptFragment
import com.evneren.amg4d.AppTest
import com.evneren.amg4d.R
import com.evneren.amg4d.base.BaseWebViewActivity
import com.evneren.amg4d.module.wallet.ui.activity.DepositActivity
import com.evneren.amg4d.module.wallet.ui.activity.HistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/** Deposits through a payment gateway and by bank transfer with a receipt. */
@RunWith(RobolectricTestRunner::class)
class DepositTest : AppTest() {

    /**
     * The deposit screen is ready once all four option tabs exist.
     */
    private fun depositScreen(): DepositActivity {
        signIn()
        val tab = walletTab()
        tab.binding.depositButton.performClick()
        val screen = launch(nextStarted(tab.requireActivity())) as DepositActivity
        waitFor("the deposit options") { screen.binding.tabLayout.tabCount == 4 }
        return screen
    }

    /**
     * Passes the reified fragment type to the inherited page helper for this activity's pager.
     */
    private inline fun <reified F : Fragment> DepositActivity.page(position: Int): F = page(this, binding.viewPager, position)

    @Test
    fun aGatewayDepositOpensThePaymentPage() {
        val screen = depositScreen()
        val page = screen.page<DepositFragment>(1)
        assertTrue(page.binding.amountEditText.editText.isFocusableInTouchMode)
        // A 50 deposit through the gateway page is recorded as "FPX" 50.00, and the app then opens
        // the payment page pay/{id} for that deposit in BaseWebViewActivity.
        page.binding.amountEditText.setEditTextText("50")
        page.binding.submitButton.performClick()
        val payment = nextStarted(screen)
        val deposit = server.deposits().single()
        assertEquals("FPX" to "50.00", deposit.gateway to deposit.amount.toPlainString())
        assertEquals(BaseWebViewActivity::class.java.name, payment.component?.className)
        assertEquals("${server.baseUrl}pay/${deposit.id}", payment.getStringExtra("URL"))
    }

    @Test
    fun aTelcoDepositTakesAnOfferedAmount() {
        val screen = depositScreen()
        val page = screen.page<DepositDetailFragment>(3)
        // The offered amounts are added to the list after loading, so the test waits for at least
        // one before tapping the first.
        waitFor("the amounts") { page.binding.amountList.childCount > 0 }
        page.binding.amountList.getChildAt(0).performClick()
        page.binding.submitButton.performClick()
        val url = nextStarted(screen).getStringExtra("URL")
        val deposit = server.deposits().single()
        assertEquals("${server.baseUrl}pay/${deposit.id}", url)
        // The chosen amount appears in spinnerEditText, and the recorded deposit's whole-number
        // amount must match that text.
        assertEquals("Digi Reload ${page.binding.spinnerEditText.editTextText}", "${deposit.gateway} ${deposit.amount.toBigInteger()}")
    }

    /**
     * Makes the URI resolve to a display name and to a stream of size zero bytes, taps upload,
     * checks that the picker is an ACTION_OPEN_DOCUMENT intent and returns the URI to the activity
     * as RESULT_OK.
     */
    private fun UploadReceiptFragment.attach(name: String, size: Int) {
        val receipt = Uri.parse("content://receipts/$name")
        val resolver = shadowOf(app.contentResolver)
        resolver.setCursor(receipt, RoboCursor().apply { setColumnNames(listOf("_display_name")); setResults(arrayOf(arrayOf(name))) })
        resolver.registerInputStreamSupplier(receipt) { ByteArrayInputStream(ByteArray(size)) }
        binding.uploadReceiptLinearLayout.performClick()
        val picker = nextStarted(requireActivity())
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        shadowOf(requireActivity()).receiveResult(picker, Activity.RESULT_OK, Intent().setData(receipt))
    }

    @Test
    fun aBankTransferDepositUploadsTheReceiptAndOpensTheHistory() {
        val screen = depositScreen()
        (1..3).forEach { screen.page<Fragment>(it) }
        val page = screen.page<UploadReceiptFragment>(0)
        waitFor("the banks") { page.binding.listTwo.childCount == 2 }
        // The second bank is chosen, then an amount of 120 and a 2048-byte receipt named slip.jpg.
        page.binding.listTwo.getChildAt(1).performClick()
        page.binding.searchInput.setEditTextText("120")
        page.attach("slip.jpg", 2048)
        waitFor("the receipt") { page.binding.fileNameTextView.text.toString() == "slip.jpg" }
        page.binding.submitButton.performClick()
        // A bank deposit leads to the history screen instead of a payment page.
        assertEquals(HistoryActivity::class.java.name, nextStarted(screen).component?.className)
        val deposit = server.deposits().single()
        // The recorded deposit gives the method, the amount 120.00, the chosen bank id, and the
        // receipt's name and byte count.
        assertEquals("bank_transfer 120.00 9002 slip.jpg 2048",
            "${deposit.method} ${deposit.amount} ${deposit.bankId} ${deposit.receipt?.fileName} ${deposit.receipt?.bytes?.size}")
    }

    @Test
    fun theFormsRefuseAnAmountOutsideTheLimitsAMissingReceiptAndOneOver10Mb() {
        val screen = depositScreen()
        val gateway = screen.page<DepositFragment>(2)
        // An amount of 5 is below the gateway's limit, and the error names the minimum of 20.
        gateway.binding.amountEditText.setEditTextText("5")
        gateway.binding.submitButton.performClick()
        waitFor("the amount error") { gateway.binding.amountEditText.error?.contains("20") == true }
        val bank = screen.page<UploadReceiptFragment>(0)
        bank.binding.searchInput.setEditTextText("120")
        // Submitting a bank transfer with no receipt shows the receipt_required toast.
        bank.binding.submitButton.performClick()
        waitFor("the receipt error") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.receipt_required) }
        // 10 * 1024 * 1024 + 1 = 10485761 bytes, one byte over 10 MB, so a dialog names the 10 MB
        // limit.
        bank.attach("big.pdf", 10 * 1024 * 1024 + 1)
        waitFor("the size message") { dialogMessage(screen)?.contains("10 MB") == true }
        // The refused file leaves the upload row shown, and no deposit POST reaches the server in
        // any of these cases.
        assertEquals(View.VISIBLE, bank.binding.uploadReceiptLinearLayout.visibility)
        assertTrue(server.requests().none { it.path.startsWith("api/wallet/deposit/") && it.method == "POST" })
    }
}
