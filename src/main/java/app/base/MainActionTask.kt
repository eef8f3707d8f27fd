/*
 * Runnable run on the UI thread that changes the host's loading state by mode. Mode 0 shows a
 * loading dialog and blocks interaction, mode 1 ends a refresh and shows the content layout, and
 * any other mode ends a refresh and shows the error layout with a retry button. Modes 1 and 2 both
 * re-enable interaction.
 */
package app.base

import androidx.fragment.app.Fragment
import app.handlers.ResponseHandler
import app.util.DialogUtils
import app.util.LiveDataFactory

internal class MainActionTask internal constructor(
    private val host: HostActivity,
    private val mode: Int,
) : Runnable{

    override fun run() {
        when (mode) {
            0 -> {
                case0(host)
            }
            1 -> {
                case1(host)
            }
            else -> {
                case2(host)
            }
        }
    }

    private fun case0(host: HostActivity) {
        val fragment: Fragment? = host.loadingDialog

        // The loading dialog is only shown once while it is still attached
        if (fragment != null) return

        val dialog = LoadingDialogFragment()
        // The reference is stored before the dialog is shown, so the guard above skips any later
        // mode-0 run.
        host.loadingDialog = dialog
        DialogUtils.showDialog(dialog, host.supportFragmentManager)
        host.setInteractionEnabled(false)
    }

    private fun case1(host: HostActivity) {
        host.swipeRefreshLayout?.isRefreshing = false
        host.showLayout(host.contentLayout)
        host.setInteractionEnabled(true)
    }

    private fun case2(host: HostActivity) {
        host.swipeRefreshLayout?.isRefreshing = false
        host.showLayout(host.errorLayout)
        // Each run binds another click handler to the retry button, and that handler is disposed
        // through the host's dispose bag.
        host.retryButton?.let {
            LiveDataFactory.bindClick(
                it,
                host.getDisposeBag(),
                ResponseHandler(host, 27),
            )
        }

        host.setInteractionEnabled(true)
    }

}
