package app.base

import android.app.Activity
import java.lang.ref.WeakReference

/** Knows which activity came to the front last; screens attach themselves on start. */
class ActivityObserver {
    private var current: WeakReference<Activity>? = null

    val currentActivity: Activity? get() = current?.get()

    fun attach(activity: Activity) {
        current = WeakReference(activity)
    }
}
