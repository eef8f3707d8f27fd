package app.ui.consumers

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.BaseListFragment
import app.manager.ActivityResultEvent
import app.manager.EventType
import io.reactivex.rxjava3.functions.Consumer

/** The splash screen's notification-permission steps, under the two names the splash screens use. */
typealias SplashEventConsumer = SplashPermissionConsumer

/**
 * Kind 0, once the version check passed: asks for the notification permission where the system
 * has one (API 33 and up) and it is not granted yet, and lets the start go on to the master data
 * (UPDATE_HOME, which the version check listens for) without waiting for the answer. Any other
 * kind closes the splash screen.
 */
class SplashPermissionConsumer(private val activity: BaseListFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        if (kind != 0) {
            activity.finish()
            return
        }
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
        activity.eventChannel.post(ActivityResultEvent(EventType.UPDATE_HOME))
    }
}
