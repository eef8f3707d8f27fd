package checkin

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.manager.ActivityResultEvent
import app.manager.EventType

/**
 * What the daily check-in page can call as "jsInterface": close the dialog, or say the check-in
 * was claimed (the home and the wallet balance load again). Calls arrive off the main thread.
 */
class WebAppInterface(val dialog: WebDialog) {
    private val main = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun closeDialog() {
        main.post { dialog.close() }
    }

    @JavascriptInterface
    fun checkInSuccess() {
        main.post {
            dialog.eventManager.post(ActivityResultEvent(EventType.WALLET_BALANCE))
            dialog.eventManager.post(ActivityResultEvent(EventType.UPDATE_HOME))
        }
    }
}
