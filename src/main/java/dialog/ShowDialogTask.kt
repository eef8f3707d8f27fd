package dialog

import app.base.DialogActionTask
import app.base.HostActivity
import com.evneren.amg4d.base.DialogMessageModel

/** Shows a view model's message on [host] in the common dialog. */
class ShowDialogTask(@Suppress("UNUSED_PARAMETER") kind: Int, private val host: HostActivity, private val model: DialogMessageModel) : Runnable {
    override fun run() = DialogActionTask(host, host.getString(model.messageResId, model.messageArg), 0).run()
}
