/*
 * Robolectric tests for the credit transfer screen: a valid transfer moves the amount to the
 * downline, while bad fields are refused first by the screen and then by the server. RxJava's
 * computation scheduler is replaced by a TestScheduler before each test and reset after it. submit
 * moves that scheduler's virtual time one second ahead before each tap, so every tap is handled.
 * transferScreen opens the screen from the wallet tab and waits for the loaded balance.
 */
package com.evneren.amg4d.wallet

import com.evneren.amg4d.AppTest
import com.evneren.amg4d.R
import com.evneren.amg4d.module.wallet.ui.activity.TransferActivity
import com.evneren.amg4d.stubserver.Store
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** Credit transfer to a downline. */
@RunWith(RobolectricTestRunner::class)
class TransferTest : AppTest() {
    /**
     * Virtual clock for any RxJava work that runs on the computation scheduler.
     */
    private val rxTime = TestScheduler()

    @Before
    fun throttleOnTestTime() = RxJavaPlugins.setComputationSchedulerHandler { rxTime }

    @After
    fun realTime() = RxJavaPlugins.reset()

    private fun submit(screen: TransferActivity) {
        // One second of virtual time passes before the tap, so any time window that an earlier tap
        // opened on the computation scheduler has run out.
        rxTime.advanceTimeBy(1, TimeUnit.SECONDS)
        screen.binding.submitButton.performClick()
    }

    private fun transferScreen(): TransferActivity {
        signIn()
        val tab = walletTab()
        tab.binding.transferButton.performClick()
        val screen = launch(nextStarted(tab.requireActivity())) as TransferActivity
        waitFor("the balance") { screen.binding.balanceTextView.text.contains("1,000.00") }
        return screen
    }

    @Test
    fun aTransferMovesTheAmountToTheDownline() {
        val screen = transferScreen()
        val downline = server.user("60111111111")!!
        screen.binding.inputEditText.setEditTextText(downline.username)
        screen.binding.amountEditText.setEditTextText("50")
        submit(screen)
        // Sending 50 from a 1,000.00 balance leaves 950.00, the downline's server balance becomes
        // 150.00, and the amount field is cleared.
        waitFor("the new balance") { screen.binding.balanceTextView.text.contains("950.00") }
        assertEquals("150.00", downline.balance.toPlainString())
        assertEquals("", screen.binding.amountEditText.editTextText.toString())
    }

    @Test
    fun theFieldsAreCheckedHereAndByTheServer() {
        val screen = transferScreen()
        // Submitting empty fields sets both field errors without a server call.
        submit(screen)
        waitFor("the field errors") { screen.binding.inputEditText.error == app.getString(R.string.transfer_username_required) }
        assertEquals(app.getString(R.string.deposit_amount_invalid), screen.binding.amountEditText.error)
        screen.binding.inputEditText.setEditTextText("demo")
        // 1000.01 is one cent over the 1,000.00 balance, so the screen refuses it.
        screen.binding.amountEditText.setEditTextText("1000.01")
        submit(screen)
        waitFor("the balance error") { screen.binding.amountEditText.error == app.getString(R.string.transfer_amount_over_balance) }
        // A valid amount to "demo" reaches the server, which refuses it because that user is not a
        // downline.
        screen.binding.amountEditText.setEditTextText("10")
        submit(screen)
        waitFor("the server's error") { screen.binding.inputEditText.error == "This user is not one of your downlines." }
        assertEquals("1000.00", server.user(Store.DEMO_PHONE)!!.balance.toPlainString())
        // The balance is unchanged, and exactly one transfer request reached the server, which
        // shows that the screen stopped the first two submits.
        assertEquals(1, server.requests().count { it.path == "api/wallet/transfer" })
    }
}
