package com.evneren.amg4d.common.service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.manager.ActivityResultEvent
import app.manager.EventChannel
import app.manager.EventType
import com.evneren.amg4d.common.data.FCMMessage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject

/**
 * The app's push receiver: a message's data (type, title, body) becomes the INTENT event whose
 * FCMMessage ("OBJECT") the screen in front shows as a popup (ActivityEventConsumer).
 */
class AppMessagingService : FirebaseMessagingService() {

    private val eventChannel: EventChannel by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        val push = FCMMessage(message.data["type"], message.data["title"], message.data["body"])
        // Messages arrive off the main thread; the popup is shown on it.
        Handler(Looper.getMainLooper()).post {
            eventChannel.post(ActivityResultEvent(EventType.INTENT, Intent().putExtra("OBJECT", push)))
        }
    }
}
