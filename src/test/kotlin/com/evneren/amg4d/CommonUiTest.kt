package com.evneren.amg4d

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewmodel.CreationExtras
import app.base.CommonDialogFragment
import app.base.LoadState
import app.base.LoadingDialogFragment
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import app.register.CurrencyViewModel
import app.settings.MessageDialogFragment
import com.evneren.amg4d.common.data.FCMMessage
import com.evneren.amg4d.module.authenticate.ui.activity.CurrencyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J27: the states, dialogs and push popup every screen gets from the base activity. */
@RunWith(RobolectricTestRunner::class)
class CommonUiTest : AppTest() {

    private fun currencyScreen(): Pair<CurrencyActivity, CurrencyViewModel> {
        val activity = Robolectric.buildActivity(CurrencyActivity::class.java).setup().get()
        val viewModel = resolveViewModel(
            CurrencyViewModel::class, activity.viewModelStore, null, CreationExtras.Empty, null,
            GlobalContext.get().scopeRegistry.rootScope, null
        )
        return activity to viewModel
    }

    @Test
    fun loadingContentAndErrorWithRetry() {
        val (activity, viewModel) = currencyScreen()
        viewModel.loadingState.e(LoadState.DISPLAY_LOADING)
        waitFor("the loading dialog") { activity.supportFragmentManager.fragments.any { it is LoadingDialogFragment } }
        viewModel.loadingState.e(LoadState.SUCCESS)
        waitFor("the loading dialog to close") { activity.supportFragmentManager.fragments.none { it is LoadingDialogFragment } }
        assertEquals(View.VISIBLE, activity.contentLayout!!.visibility)

        viewModel.loadingState.e(LoadState.NO_NETWORK)
        waitFor("the error layout") { activity.errorLayout!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.contentLayout!!.visibility)
        activity.retryButton!!.performClick()
        waitFor("the content again") { activity.contentLayout!!.visibility == View.VISIBLE }
    }

    @Test
    fun aServerMessageShowsInTheCommonDialog() {
        val (activity, viewModel) = currencyScreen()
        viewModel.showServerMessage("Draw closed")
        waitFor("the message dialog") { activity.supportFragmentManager.fragments.any { it is CommonDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.first { it is CommonDialogFragment } as CommonDialogFragment
        assertEquals("Draw closed", dialog.requireDialog().findViewById<TextView>(R.id.dialogMessageText).text.toString())
        dialog.requireDialog().findViewById<View>(R.id.dialogPositiveButton).performClick()
        waitFor("the dialog to close") { activity.supportFragmentManager.fragments.none { it is CommonDialogFragment } }
    }

    @Test
    fun aPushMessageOpensThePopupWithItsIcon() {
        val (activity, _) = currencyScreen()
        val message = FCMMessage("deposit_approved", "Deposit approved", "MYR 50.00 is in your wallet")
        GlobalContext.get().get<EventChannel>().post(
            ActivityResultEvent(EventType.INTENT, Intent().putExtra("OBJECT", message))
        )
        waitFor("the popup") { activity.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        val popup = activity.supportFragmentManager.fragments.first { it is MessageDialogFragment } as MessageDialogFragment
        val text = popup.binding.labelText
        assertTrue(text.text.toString().contains("MYR 50.00 is in your wallet"))
        assertTrue(text.compoundDrawables[1] != null)
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is LoadingDialogFragment })
    }
}
