package popup

import androidx.fragment.app.Fragment
import app.util.DialogUtils
import com.evneren.amg4d.R
import com.evneren.amg4d.base.DialogMessageModel
import com.evneren.amg4d.common.model.CommonDialogModel

/**
 * Shows a view model's [message] in the common dialog of [fragment] (run on the UI thread);
 * a null message shows nothing. [kind] names the caller's case.
 */
class DialogMessageTask(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val fragment: Fragment,
    private val message: DialogMessageModel?,
) : Runnable {
    override fun run() {
        val model = message ?: return
        if (!fragment.isAdded) return
        val text = fragment.getString(model.messageResId, model.messageArg)
        DialogUtils.showCommonDialog(
            fragment.childFragmentManager,
            CommonDialogModel("", text, fragment.getString(R.string.ok), "", null, true),
            null,
        )
    }
}
