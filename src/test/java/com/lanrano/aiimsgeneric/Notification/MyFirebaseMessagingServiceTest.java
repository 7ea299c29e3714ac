/*
 * Checks how MyFirebaseMessagingService turns a received data push into a notification. A push
 * with requestId and doctor keys becomes a call-category notification whose full-screen intent
 * opens RingActivity. A push with only a title and body becomes an alert whose tap opens
 * LoginMainScreenActivity. Both tests go through receive(), which runs the service on a Bundle and
 * reads the posted notification back.
 */
package com.lanrano.aiimsgeneric.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: a received push becomes an incoming-call notification or a plain alert. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    static {
        // Runs once when the class loads, before any test here.
        Screens.server();
    }

    /**
     * Grants POST_NOTIFICATIONS before the service runs, then returns the notification stored
     * under id 1, or null when nothing was posted there; both push kinds are therefore expected to
     * use id 1.
     */
    private static Notification receive(Bundle push) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void callPushRingsTheCallScreen() {
        Bundle push = new Bundle();
        push.putString("requestId", "R77");
        push.putString("doctor", "Sharma");
        push.putString("title", "Video call");
        push.putString("body", "Your doctor is calling");
        Notification call = receive(push);
        assertNotNull(call);
        assertEquals(Notification.CATEGORY_CALL, call.category);
        // The saved intent is the one wrapped by the PendingIntent; the push key "doctor" arrives
        // as the extra "doctorsName".
        Intent ring = shadowOf(call.fullScreenIntent).getSavedIntent();
        assertEquals(RingActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals("R77", ring.getStringExtra("requestId"));
        assertEquals("Sharma", ring.getStringExtra("doctorsName"));
    }

    @Test
    public void plainPushShowsAnAlertThatOpensTheApp() {
        Bundle push = new Bundle();
        push.putString("title", "Report ready");
        push.putString("body", "Your lab report is ready");
        Notification alert = receive(push);
        assertEquals("Report ready", String.valueOf(alert.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Your lab report is ready", String.valueOf(alert.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Without requestId and doctor keys the push is expected on the alert path, which opens
        // the app's login screen on tap.
        Intent open = shadowOf(alert.contentIntent).getSavedIntent();
        assertEquals(LoginMainScreenActivity.class.getName(), open.getComponent().getClassName());
    }
}
