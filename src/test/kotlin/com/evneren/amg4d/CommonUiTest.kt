/*
 * Drives the loading, content, error and server-message states of CurrencyActivity from its
 * CurrencyViewModel under Robolectric. currencyScreen builds and sets up the activity, then
 * resolves the view model through Koin from the activity's own ViewModelStore, so the test pushes
 * states into the model held in the screen's store. Each test emits onto that model and then polls
 * with waitFor until the fragment manager or the layouts show the result, because the screen
 * reacts after the emit rather than within it.
 */
package com.evneren.amg4d

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewmodel.CreationExtras
import app.base.CommonDialogFragment
import app.base.LoadState
import app.base.LoadingDialogFragment
import app.register.CurrencyViewModel
import com.evneren.amg4d.module.authenticate.ui.activity.CurrencyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The states and dialogs every screen gets from the base activity (its push popup: ContentTest). */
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
        // Loading adds a LoadingDialogFragment, and SUCCESS must remove it; waiting for its
        // removal keeps the content visibility check from reading the screen while the dialog is
        // still up.
        viewModel.loadingState.onNext(LoadState.DISPLAY_LOADING)
        waitFor("the loading dialog") { activity.supportFragmentManager.fragments.any { it is LoadingDialogFragment } }
        viewModel.loadingState.onNext(LoadState.SUCCESS)
        waitFor("the loading dialog to close") { activity.supportFragmentManager.fragments.none { it is LoadingDialogFragment } }
        assertEquals(View.VISIBLE, activity.contentLayout!!.visibility)

        // NO_NETWORK swaps the content for the error layout, and retry is expected to bring the
        // content back with no further state emitted by the test.
        viewModel.loadingState.onNext(LoadState.NO_NETWORK)
        waitFor("the error layout") { activity.errorLayout!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.contentLayout!!.visibility)
        activity.retryButton!!.performClick()
        waitFor("the content again") { activity.contentLayout!!.visibility == View.VISIBLE }
    }

    @Test
    fun aServerMessageShowsInTheCommonDialog() {
        val (activity, viewModel) = currencyScreen()
        // The text given to showServerMessage must land in the dialog's message view, and the
        // positive button must dismiss that dialog.
        viewModel.showServerMessage("Draw closed")
        waitFor("the message dialog") { activity.supportFragmentManager.fragments.any { it is CommonDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.first { it is CommonDialogFragment } as CommonDialogFragment
        assertEquals("Draw closed", dialog.requireDialog().findViewById<TextView>(R.id.dialogMessageText).text.toString())
        dialog.requireDialog().findViewById<View>(R.id.dialogPositiveButton).performClick()
        waitFor("the dialog to close") { activity.supportFragmentManager.fragments.none { it is CommonDialogFragment } }
    }
}
