// Stand-in for the outside service Firebase Cloud Messaging: the push service. A message comes
// only from inside the process, as the extras of an intent that starts this service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Hands each delivered message to onMessageReceived, then stops when idle. */
public abstract class FirebaseMessagingService extends Service {
    /** A push message has arrived. */
    public abstract void onMessageReceived(RemoteMessage message);

    /** The push token has changed. */
    public abstract void onNewToken(String token);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    /** Started only, never bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
