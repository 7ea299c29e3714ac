/*
 * Full-screen incoming-call screen opened from the call notification. onCreate lets it show over
 * the lock screen, reads the request id and doctor name from the intent, and starts the default
 * ringtone and a vibration. Accept stops both, cancels notification 1, dismisses the keyguard and
 * joins a Jitsi Meet room derived from the request id. Reject stops both and removes the task. The
 * static answerCount links accept to onResume: when the screen comes back after an accepted call,
 * it hands over to SplashScreen and finishes.
 */
package com.lanrano.aiimsgeneric.Notification;

import android.app.KeyguardManager;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.v0;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.net.MalformedURLException;
import java.net.URL;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;

public class RingActivity extends AppCompatActivity {
    /**
     * Static, so the count is shared across instances. btnAccept increments it, and onResume
     * resets it to 0 after redirecting.
     */
    public static int  answerCount=0;
    public Ringtone ringtone;
    public Vibrator vibrator;
    public TextView nameText;
    public String requestId,doctorName;
    public boolean callHandled = false;
    public AppCompatTextView tv_message;

    public RingActivity() {
    }

    /**
     * Ringing stops first so the sound does not continue into the video call. The request id read
     * in onCreate names the room.
     */
    public void btnAccept(View view) {
        this.ringtone.stop();
        this.vibrator.cancel();
        answerCount++;
        NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(this.getApplicationContext());
        mNotificationManager.cancel(1);
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService("keyguard");
        // From API 26 the keyguard is dismissed through the manager. Older versions use the window
        // flag FLAG_DISMISS_KEYGUARD.
        if (Build.VERSION.SDK_INT >= 26) {
            keyguardManager.requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        openVideoCallActivty(requestId);
    }

    public void btnReject(View view) {
        this.ringtone.stop();
        this.vibrator.cancel();
        this.callHandled = true;
        // finishAndRemoveTask also removes the task from recents. The call notification is then
        // cancelled through the application context rather than this activity.
        this.finishAndRemoveTask();
        NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(this.getApplicationContext());
        mNotificationManager.cancel(1);
    }

    @Override
    public void onBackPressed() {
        this.ringtone.stop();
        this.vibrator.cancel();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ring);
        // These flags let the screen appear on a locked, sleeping device.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        nameText = findViewById(R.id.tv_name);
        tv_message = findViewById(R.id.tv_name);
        Bundle bd = this.getIntent().getExtras();
        // Without extras, requestId and doctorName stay null and the name view keeps its layout
        // text.
        if (bd != null) {
            requestId = bd.getString("requestId");
            nameText.setText("Dr. " + bd.getString("doctorsName"));
            tv_message.setText("Dr. " + bd.getString("doctorsName"));
            doctorName = "Dr. " + bd.getString("doctorsName");
        }

        Handler handler = new Handler();
        // Posts the task to run 20 000 ms (20 s) after the screen is created.
        handler.postDelayed(new v0(this, 22), 20000);
        this.vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // The values are off/on pairs in milliseconds: three 1000 ms pulses with no gaps, then 20
        // 000 ms on, then 100 ms off, about 23 s of vibration in total. Repeat index -1 plays the
        // pattern once.
        this.vibrator.vibrate(new long[]{0, 1000, 0, 1000 ,0,1000,0, 20000,100},-1);
        Uri note = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        this.ringtone = RingtoneManager.getRingtone(this.getApplicationContext(), note);
        this.ringtone.play();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When this screen resumes after an accept, for example on returning from the video call,
        // an answerCount of 1 or more sends the user to SplashScreen in a new task and closes this
        // screen.
        if (answerCount >= 1) {

            Intent i = new Intent(this, SplashScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            answerCount = 0;
            RingActivity.this.finish();

        }
    }

    private void openVideoCallActivty(String requestId) {
        URL serverURL;
        try {
            // A malformed server address stops the call with an unchecked exception instead of
            // opening a room.
            serverURL = new URL(AppConstants.SERVER);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }

        // set defalt settings
        JitsiMeetConferenceOptions defaultOptions = new JitsiMeetConferenceOptions.Builder().
                setServerURL(serverURL).setSubject(doctorName).build();
        // The room options below set no server URL, so the call relies on the server given in
        // these defaults.
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);
        // for directly launching video call
        JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions.Builder()
                .setSubject(doctorName)
                .setRoom(AppConstants.url(requestId))
                .setFeatureFlag("prejoinpage.enabled", false)
                .build();

        // Launches with the pre-join page turned off, so the user enters the room without a lobby
        // screen.
        JitsiMeetActivity.launch(RingActivity.this, options);
        callHandled = true;

    }
}
