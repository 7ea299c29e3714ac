package com.lanrano.aiimsgeneric.Notification;

import com.google.android.exoplayer2.c0;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * When d() runs, it chains a continuation built with the string "all" onto the messaging task.
 */
public class MyFirebaseInstanceService extends FirebaseMessagingService {
    @Override
    public final void d() {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.d();
        c0 subscribeContinuation = new c0("all", 13);
        firebaseMessaging.h_2.onSuccessTask(subscribeContinuation);
    }
}
