package com.lanrano.aiimsgeneric.Notification;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * On a new token the app subscribes to the topic "all".
 */
public class MyFirebaseInstanceService extends FirebaseMessagingService {
    @Override
    public final void onNewToken(String token) {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.subscribeToTopic("all");
    }
}
