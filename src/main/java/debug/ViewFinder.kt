/*
 * Writes screen-state messages to the log: log at debug level under one fixed tag, logError at
 * error level under the caller's tag.
 */
package debug

import android.util.Log

/** The debug log of screen states. */
object ViewFinder {
    private const val TAG = "AMG4D"

    @JvmStatic
    fun log(message: Any?) {
        // A null message is logged as the text null rather than throwing.
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logError(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }
}
