/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): no Firebase and no
 * push service here. The token is a fixed local string; topic calls succeed and do nothing.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A plain Service: nothing delivers messages or tokens here. A caller (e.g. a test) can create the
 * service and call onMessageReceived / onNewToken itself.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
