/*
 * Stand-in for Firebase Cloud Messaging's token call. The push service cannot be reached from
 * here, so this takes its place on the app's path: getToken() completes with a token made for
 * this installation of the app (a random id, the same for the life of the process), which the app
 * stores and sends with its log-in and registration calls like a real push token.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
