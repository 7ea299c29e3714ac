/*
 * Runs delayed steps that three screens post to handlers, with the kind choosing how the owner is
 * cast. The OTP countdown reposts itself every second until it reaches zero. It therefore relies
 * on the activity's timeoutMillis being set before the first post.
 */
package androidx.appcompat.app;

import android.graphics.Color;

import androidx.core.app.NotificationManagerCompat;

import com.example.imeddeskchatbot.PostDelayedClickListener;
import com.lanrano.aiimsgeneric.Notification.RingActivity;
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;

/**
 * App runnables that R8 moved into this package, built as (owner, kind). 13: one tick of the OTP
 * resend timer; 22: the end of the 20 s ring of an unanswered call; 25: the chat's query button,
 * run 100 ms after the tap.
 */
public final class v0 implements Runnable {
    public final Object owner;
    public final int kind;

    public v0(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                // A second less; at zero the resend button comes back.
                LinkOtpActivity activity = (LinkOtpActivity) owner;
                // The timeout is reduced before it is shown. A 30000 ms start shows "29 s" on the
                // first tick and enables resend on the thirtieth, and integer division drops any
                // remainder under a whole second.
                activity.timeoutMillis -= 1000;
                if (activity.timeoutMillis > 0) {
                    activity.timerText.setText("Resend OTP in " + (activity.timeoutMillis / 1000) + " s");
                    // Reposting this same runnable keeps a single timer chain, which removing the
                    // callback from timerHandler would end.
                    activity.timerHandler.postDelayed(this, 1000);
                } else {
                    activity.timerText.setText("");
                    activity.resendButton.setEnabled(true);
                    activity.resendButton.setTextColor(Color.BLUE);
                }
                return;
            }
            case 22: {
                // Nobody answered: the ring and the vibration stop and the call screen closes.
                RingActivity activity = (RingActivity) owner;
                // callHandled keeps the stop-and-close step from running twice when the flag was
                // already set elsewhere.
                if (!activity.callHandled) {
                    activity.ringtone.stop();
                    activity.vibrator.cancel();
                    activity.callHandled = true;
                    // Cancels the notification posted under id 1, through the application context,
                    // so it goes away together with the screen.
                    NotificationManagerCompat.from(activity.getApplicationContext()).cancel(1);
                    activity.finishAndRemoveTask();
                }
                return;
            }
            case 25:
                // The query button opens the options sheet of the current query type.
                ((PostDelayedClickListener) owner).activity.bottomSheet.show();
                return;
            default:
        }
    }
}
