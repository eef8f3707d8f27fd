/*
 * Runnable that shows a message on the host: mode 0 opens a common dialog holding the message and
 * the localized confirm label, and any other mode hands the text to host.showMessage.
 */
package app.base

import com.evneren.amg4d.R
import com.evneren.amg4d.common.model.CommonDialogModel
import app.util.DialogUtils

internal class DialogActionTask internal constructor(
    private val host: HostActivity,
    private val message: String,
    private val mode: Int,
) : Runnable{

    override fun run() {
        when (mode) {
            0 -> {
                DialogUtils.showCommonDialog(
                    host.supportFragmentManager,
                    CommonDialogModel(
                        "",
                        message,
                        host.getString(R.string.confirm),
                        "",
                        null,
                        true,
                    ),
                    null,
                )
            }
            else -> {
                host.showMessage(message)
            }
        }
    }
}
