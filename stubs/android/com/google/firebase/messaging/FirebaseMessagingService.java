/*
 * Stand-in for Firebase Cloud Messaging's service base. The served firebase-messaging package
 * cannot load beside the token stand-in (FirebaseMessaging) in this folder, and the push service
 * cannot be reached from here: the app's receiver extends this plain Service, and a message is
 * delivered by handing it to onMessageReceived, as the push service would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
