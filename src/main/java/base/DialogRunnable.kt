package base

import app.util.DialogUtils
import com.evneren.amg4d.R
import com.evneren.amg4d.common.model.CommonDialogModel

/**
 * Ends the loading of [fragment] and tells the user why a request failed: 0 no connection,
 * 1 the app must be updated, any other kind a general failure.
 */
class DialogRunnable(private val fragment: BaseBottomSheetDialogFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.hideLoading()
        if (!fragment.isAdded) return
        val message = when (kind) {
            0 -> R.string.no_connection
            1 -> R.string.force_update_message
            else -> R.string.bad_request
        }
        DialogUtils.showCommonDialog(
            fragment.childFragmentManager,
            CommonDialogModel("", fragment.getString(message), fragment.getString(R.string.ok), "", null, true),
            null,
        )
    }
}
