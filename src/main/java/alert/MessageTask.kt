package alert

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] as a toast of [fragment] (run on the UI thread); [kind] names the caller's case. */
class MessageTask(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: Fragment, private val message: String) :
    Runnable {
    override fun run() {
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
