/*
 * Receives Firebase Cloud Messaging pushes and turns them into notifications. onMessageReceived
 * sends a data message with a non-empty requestId to showCallNotification, which posts an
 * incoming-call alert that opens RingActivity. Other data messages, and any notification payload,
 * go to showNotification, which posts a plain alert that opens the login screen. Both methods post
 * under notification id 1, so a newer alert replaces the previous one. RingActivity cancels id 1
 * when a call is accepted or rejected.
 */
package com.lanrano.aiimsgeneric.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.mlkit.vision.common.internal.a_2;
import com.payu.custombrowser.util.d;

import java.util.Map;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // An empty data map skips straight to the notification-payload check below.
        Map<String, String> data = (Map) remoteMessage.getData();
        if (data.size() > 0) {
            // A call is recognised only by a requestId that is present and non-empty. For example,
            // {requestId: "", body: "Hi"} takes the else branch and shows a plain notification
            // with body "Hi".
            if (data.get("requestId") != null && !Objects.equals(data.get("requestId"), "")) {
                Bundle dataToSend = new Bundle();
                // Every key/value pair is copied into a Bundle, and each pair's log line is
                // emitted only when the guard below passes.
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    String message = "dataPayLoad: " + entry.getKey() + " " + entry.getValue();
                    if (a_2.a_3 <= 4) {
                        a_2.n(message);
                    }
                    dataToSend.putString(entry.getKey(), entry.getValue());
                }
                // The doctor value is assigned and then passed as the caller name along with the
                // request id. If any step here throws, the catch still shows a plain notification
                // built from the same data's body and title.
                try {
                    String body = data.get("body");
                    String title = data.get("title");
                    d.j_3 = data.get("doctor");
                    String requestId = data.get("requestId");
                    showCallNotification(d.j_3, requestId);
                } catch (Exception e) {
                    showNotification(data.get("body"), data.get("title"));
                }
            } else {
                showNotification(data.get("body"), data.get("title"));
            }
        }
        // Handled separately from the data branch. Because both paths post under id 1, whichever
        // post comes later is the one left visible.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
            if (remoteMessage.getNotification().getClickAction() != null) {
                String extra = remoteMessage.getNotification().getClickAction();
            }
        }
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onDeletedMessages() {
    }

    public void showNotification(String body, String title) {
        Intent intent = new Intent(this, LoginMainScreenActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP: an existing login screen is reused and the
        // activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int currentapiVersion = Build.VERSION.SDK_INT;
        // From API 31 onward, a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // used there. Older versions use FLAG_UPDATE_CURRENT.
        PendingIntent contentIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_MUTABLE) : PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder names channel "101". On API 26+ that channel is created below, before
        // notify, so the alert is never posted to a channel that does not exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "101");
        builder.setSmallIcon(R.drawable.baseline_add_alert_24);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setAutoCancel(true);
        // From API 26, the channel's settings control sound, vibration and importance, so these
        // builder values only take effect on older versions.
        builder.setSound(ringtoneUri);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // The values alternate off and on durations in milliseconds: wait 0, vibrate 1000, pause
        // 500, vibrate 1000, pause 1000, vibrate 500, pause 1000. The pattern plays once.
        builder.setVibrate(new long[]{0, 1000, 500, 1000, 1000, 500, 1000});
        builder.setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        if (currentapiVersion >= 26) {
            // Creating a channel that already exists with the same id does not reset it: the
            // user's changes to its settings are kept, and only the name and description can
            // update.
            notificationManager.createNotificationChannel(new NotificationChannel("101",
                    getString(R.string.home_notification_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        Notification notificationObj = builder.build();
        // Id 1 is shared with showCallNotification, so this replaces any call alert still showing.
        notificationManager.notify(1, notificationObj);
    }

    /**
     * Posts the incoming-call alert. On API 33+ it does nothing unless POST_NOTIFICATIONS is
     * granted (0 is PERMISSION_GRANTED).
     */
    public void showCallNotification(String str, String str2) {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        final NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Target for the content tap and the full-screen launch: RingActivity with action "102",
        // plus the requestId and doctor name that RingActivity reads from its extras.
        Intent intent = new Intent(getApplicationContext(), (Class<?>) RingActivity.class);
        intent.setAction(String.valueOf(102));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("requestId", str2);
        intent.putExtra("doctorsName", str);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Target for accepting the call: the login screen, with the same action and extras.
        Intent intent2 = new Intent(getApplicationContext(), (Class<?>) LoginMainScreenActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.setAction(String.valueOf(102));
        intent2.putExtra("requestId", str2);
        intent2.putExtra("doctorsName", str);
        // Target for rejecting the call: the splash screen with action "103" and empty extras, so
        // it carries no call details.
        Intent intent3 = new Intent(getApplicationContext(), (Class<?>) SplashScreen.class);
        intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent3.setAction(String.valueOf(103));
        intent3.putExtra("requestId", "");
        intent3.putExtra("doctorsName", "");


        PendingIntent openpendingIntent;
        PendingIntent acceptpendingIntent;
        PendingIntent rejectpendingIntent;
        // All three PendingIntents use request code 0 but stay distinct, because intent matching
        // compares the target component and action, not extras, and the three targets differ.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing open or accept PendingIntent, so
        // a new call's requestId overrides the old one. The reject intent's extras are always
        // empty, so it needs no update flag.
        if (Build.VERSION.SDK_INT >= 31) {
            // FLAG_IMMUTABLE satisfies the API 31+ mutability requirement.
            openpendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            acceptpendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            rejectpendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent3, PendingIntent.FLAG_IMMUTABLE);
        } else {
            openpendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            acceptpendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            rejectpendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent3, PendingIntent.FLAG_IMMUTABLE);
        }
        Notification notificationObj;
        final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        int currentapiVersion = Build.VERSION.SDK_INT;
        // On API 31+, the platform CallStyle supplies the decline and answer buttons. The reject
        // intent is passed as decline and the accept intent as answer, and the Person carries the
        // caller name and the logo icon.
        if (currentapiVersion >= 31) {
            Icon icon2 = Icon.createWithResource(this, R.drawable.aiims_logo);
            Notification.CallStyle incomingcallstyle = Notification.CallStyle.forIncomingCall(new android.app.Person.Builder().setIcon(icon2).setName(str).setImportant(true).build(), rejectpendingIntent, acceptpendingIntent);
            // Marked ongoing and categorised as a call. The full-screen intent lets the system
            // launch RingActivity directly instead of only showing a heads-up alert.
            Notification notification = new Notification.Builder(this, "incoming_call").setSmallIcon(R.drawable.sym_action_call)
                    .setContentTitle(str)
                    .setContentText("Incoming call from " + getString(R.string.hosp_name))
                    .setStyle(incomingcallstyle)
                    .setContentIntent(openpendingIntent)
                    .setFullScreenIntent(openpendingIntent, true)
                    .setOngoing(true)
                    .setCategory("call")
                    .build();
            // The channel is created after the notification object is built but before notify,
            // which is the point at which the channel must exist.
            NotificationChannel channel = new NotificationChannel("incoming_call", "Incoming calls", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Incoming audio and video call alerts");
            if (currentapiVersion >= 26) {
                notificationManager.createNotificationChannel(channel);
            }
            notificationObj = notification;
            // Posted through the compat manager under id 1, the same id RingActivity cancels on
            // accept or reject.
            mNotificationManager.notify(1, notificationObj);
        } else {
            // Below API 31 there is no CallStyle, so the call alert is assembled by hand with
            // explicit accept and reject actions.
            NotificationCompat.Builder bulider = new NotificationCompat.Builder(this, "incoming_call");
            bulider.setSmallIcon(R.drawable.ic_call_black_24dp);
            bulider.setContentTitle(str);
            bulider.setContentText("Incoming call from " + getString(R.string.hosp_name));
            bulider.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.aiims_logo));
            bulider.setOngoing(true);

            // Channel for incoming call alerts
            NotificationChannelCompat channelCompat = new NotificationChannelCompat.Builder("incoming_call", NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setName("Incoming calls")
                    .setDescription("Incoming audio and video call alerts")
                    .setGroup(null)
                    .setShowBadge(true)
                    .setLightsEnabled(false)
                    .setLightColor(0)
                    .setVibrationPattern(null)
                    .setVibrationEnabled(false)
                    .build();
            // Channels exist only from API 26; on older versions this does nothing.
            mNotificationManager.createNotificationChannel(channelCompat);

            Context applicationContext = getApplicationContext();
            IconCompat acceptIcon = IconCompat.createWithResource(applicationContext, R.drawable.ic_call_black_24dp);
            // The accept and reject buttons use the same call icon and differ only in their label
            // and PendingIntent.
            NotificationCompat.Action acceptAction = new NotificationCompat.Action.Builder(acceptIcon, getString(R.string.accept_call), acceptpendingIntent).build();
            Context rejectContext = getApplicationContext();
            IconCompat rejectIcon = IconCompat.createWithResource(rejectContext, R.drawable.ic_call_black_24dp);
            NotificationCompat.Action rejectAction = new NotificationCompat.Action.Builder(rejectIcon, getString(R.string.reject_call), rejectpendingIntent).build();
            bulider.addAction(acceptAction);
            bulider.addAction(rejectAction);
            bulider.setContentIntent(openpendingIntent);
            // As on API 31+, both the content tap and the full-screen intent open RingActivity.
            bulider.setFullScreenIntent(openpendingIntent, true);
            notificationObj = bulider.build();
            mNotificationManager.notify(1, notificationObj);
        }
    }

}
