package helper

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The inputs of a sheet: the fragment and its binding, as the sheet wires them. */
class ViewHelper(val fragment: Fragment, val binding: ViewBinding) {
    companion object {
        private const val TAG = "ViewHelper"

        /** Logs a failure to post to the UI; [tag] and [throwable] may be null, [kind] names the caller. */
        @JvmStatic
        fun logException(tag: String?, throwable: Throwable?, @Suppress("UNUSED_PARAMETER") kind: Int, message: String?) {
            Log.w(tag ?: TAG, message ?: "exception", throwable)
        }
    }
}
