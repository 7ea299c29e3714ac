// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (FCM needs Google's servers, not reachable here): a plain
// Service that hands each push delivered to it by intent to onMessageReceived (a "deleted_messages" one to
// onDeletedMessages), and a new device token to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** Action of an intent carrying one push in its extras. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    /** Action of an intent telling the service of a new token (extra "token"). */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // These callbacks run on the main thread here, inside onStartCommand. The real
        // FirebaseMessagingService calls onMessageReceived and onNewToken on a background thread.
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction())
                    && "deleted_messages".equals(intent.getStringExtra("message_type"))) {
                onDeletedMessages();
            } else if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
