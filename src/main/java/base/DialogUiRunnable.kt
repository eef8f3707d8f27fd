package base

import app.manager.ActivityResultEvent
import app.manager.EventType
import app.util.DialogUtils
import com.evneren.amg4d.R
import com.evneren.amg4d.common.model.CommonDialogModel

/**
 * Ends the loading of [fragment] for a state that stops the session: 0 the session expired
 * (the sheet closes and the app asks for a new login), any other kind the server is under
 * maintenance.
 */
class DialogUiRunnable(private val fragment: BaseBottomSheetDialogFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.hideLoading()
        if (!fragment.isAdded) return
        if (kind == 0) {
            fragment.eventManager.post(ActivityResultEvent(EventType.NAVIGATE_LOGIN))
            fragment.dismissAllowingStateLoss()
        } else {
            DialogUtils.showCommonDialog(
                fragment.childFragmentManager,
                CommonDialogModel(
                    "", fragment.getString(R.string.maintenance_message), fragment.getString(R.string.ok), "", null, true,
                ),
                null,
            )
        }
    }
}
