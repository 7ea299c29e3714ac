/*
 * Tests RingActivity, the incoming video-call screen, on a locked device. It shows the doctor's
 * name and vibrates. Accepting starts JitsiMeetActivity for the request's room and restarts the
 * app from SplashScreen when the user comes back. Rejecting stops the ringing and finishes the
 * screen, and an unanswered call finishes by itself after about twenty seconds. Every test starts
 * from the state set in lockedDeviceWithARingtone().
 */
package com.lanrano.aiimsgeneric.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.util.AppConstants;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job: the incoming video-call screen (ring, accept through the video-call stand-in, reject, timeout). */
@RunWith(RobolectricTestRunner.class)
public class RingActivityTest {
    static {
        Screens.server();
    }

    /**
     * Runs before each test. It resets the static RingActivity.answerCount so one test's count
     * cannot carry into the next, locks the keyguard, and gives every media source a 30000 ms
     * duration with no preparation delay so the ringtone player can prepare.
     */
    @org.junit.Before
    public void lockedDeviceWithARingtone() {
        RingActivity.answerCount = 0;
        shadowOf((android.app.KeyguardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    /**
     * The intent the ring screen receives directly, carrying the request id and the doctor's name
     * under the extra keys RingActivity reads.
     */
    private static Intent call() {
        return new Intent(RuntimeEnvironment.getApplication(), RingActivity.class)
                .putExtra("requestId", "R77").putExtra("doctorsName", "Sharma");
    }

    /**
     * Finds views whose text contains the string resource label, as FIND_VIEWS_WITH_TEXT matches.
     * The first match is used, and an IndexOutOfBoundsException follows if none is found.
     */
    private static android.view.View button(Activity activity, int label) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label),
                android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void acceptedCallOpensTheVideoCallThenTheApp() {
        // the notification's accept action goes through the login screen
        Intent accept = new Intent(RuntimeEnvironment.getApplication(), LoginMainScreenActivity.class)
                .setAction("102").putExtra("requestId", "R77").putExtra("doctorsName", "Sharma");
        Activity login = Screens.launch(LoginMainScreenActivity.class, accept);
        // LoginMainScreenActivity is expected to forward to RingActivity; the forwarded intent is
        // reused so the ring screen gets the same extras as in the real flow.
        Intent ringIntent = shadowOf(login).getNextStartedActivity();
        ActivityController<RingActivity> controller = Robolectric.buildActivity(RingActivity.class, ringIntent).setup();
        RingActivity ring = controller.get();
        assertEquals("Dr. Sharma", ((TextView) ring.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(shadowOf(ring.vibrator).isVibrating());

        button(ring, R.string.accept_call).performClick();
        // Accepting stops the vibration before the video call starts.
        assertFalse(shadowOf(ring.vibrator).isVibrating());
        Intent video = shadowOf(ring).getNextStartedActivity();
        assertEquals(JitsiMeetActivity.class.getName(), video.getComponent().getClassName());
        JitsiMeetConferenceOptions options = (JitsiMeetConferenceOptions) video.getSerializableExtra(JitsiMeetActivity.EXTRA_OPTIONS);
        // The room is AppConstants.url of the request id, and the subject is the same "Dr. " label
        // the screen shows.
        assertEquals(AppConstants.url("R77"), options.getRoom());
        assertEquals("Dr. Sharma", options.getSubject());
        Screens.launch(JitsiMeetActivity.class, video);

        // back from the call: the app starts again from the launcher
        controller.pause().resume();
        // The pause and resume after the call make RingActivity start SplashScreen and finish
        // itself.
        assertEquals(SplashScreen.class.getName(), shadowOf(ring).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ring.isFinishing());
    }

    @Test
    public void rejectedCallStopsRinging() {
        RingActivity ring = Screens.launch(RingActivity.class, call());
        button(ring, R.string.reject_call).performClick();
        assertFalse(shadowOf(ring.vibrator).isVibrating());
        assertTrue(ring.isFinishing());
        assertTrue(ring.callHandled);
    }

    @Test
    public void unansweredCallStopsAfterTwentySeconds() {
        RingActivity ring = Screens.launch(RingActivity.class, call());
        // 19 seconds is still short of the timeout and 2 more seconds pass it, so the limit lies
        // between 19 and 21 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertFalse(ring.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ring.isFinishing());
        assertFalse(shadowOf(ring.vibrator).isVibrating());
    }
}
