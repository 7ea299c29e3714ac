/*
 * Starts HospitalServer for the class, builds ChatBotActivity through its whole lifecycle, then
 * checks that its dialog shows, and that clicking the cancel view closes both the dialog and the
 * activity.
 */
package com.lanrano.aiimsgeneric.chatbot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrano.aiimsbhopal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat sheet: it opens at the bottom of its screen, and Cancel closes it and the screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatBotActivityTest {
    static {
        com.lanrano.standin.HospitalServer.start();
    }

    @Test
    public void sheetShowsAndCancelCloses() {
        ChatBotActivity activity = Robolectric.buildActivity(ChatBotActivity.class).setup().get();
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(R.id.cancel).performClick();
        // The dismissal and finish are queued on the main thread, so the looper is drained before
        // either is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
