/*
 * Forwards to the AppsFlyer singleton: each AppsFlyerData gives the event name and values logged
 * with the stored context, and the customer user id goes to the same instance.
 */
package app.manager

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.evneren.amg4d.common.data.AppsFlyerData

/** Sends the app's analytics events to AppsFlyer. */
class AnalyticsTracker(private val context: Context, val sessionManager: SessionManager) {

    fun logEvent(data: AppsFlyerData) {
        AppsFlyerLib.getInstance().logEvent(context, data.eventName, data.eventValues)
    }

    fun setCustomerUserId(userId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }
}
