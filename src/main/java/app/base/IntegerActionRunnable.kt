package app.base

import android.widget.Toast
import androidx.fragment.app.DialogFragment

/**
 * Shows the string [messageRes] of [dialog] as a toast (run on the UI thread); mode 1 also
 * closes the dialog. A null resource shows nothing.
 */
class IntegerActionRunnable(private val dialog: DialogFragment, private val messageRes: Int?, private val mode: Int) :
    Runnable {
    override fun run() {
        val context = dialog.context ?: return
        messageRes?.let { Toast.makeText(context, context.getString(it), Toast.LENGTH_SHORT).show() }
        if (mode == 1) dialog.dismissAllowingStateLoss()
    }
}
