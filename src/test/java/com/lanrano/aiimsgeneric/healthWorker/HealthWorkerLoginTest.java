package com.lanrano.aiimsgeneric.healthWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.standin.HospitalServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The health worker picks the hospital, signs in with the salted password hash (salt from the pre-login
 * request) and reaches the health-worker home.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthWorkerLoginTest {
    static {
        HospitalServer.start(); // before AppConstants is loaded
    }

    /**
     * Runs the main looper and sleeps 25 ms for up to 200 rounds, which comes to about five
     * seconds. On timeout it returns quietly, so the assertion that follows reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void signsInAndOpensTheHome() throws InterruptedException {
        HealthWorkerLoginActivity activity = Robolectric.buildActivity(HealthWorkerLoginActivity.class).setup().get();
        // The hospital list fills the spinner, whose listener picks the hospital code.
        waitFor(() -> activity.getHospitalCode() != null);
        assertEquals("23921", activity.getHospitalCode());

        ((EditText) activity.findViewById(R.id.edt_username)).setText("hw1");
        ((EditText) activity.findViewById(R.id.edt_password)).setText("hw@123");
        // Calls the click handler directly, passing the username field as the view. The handler
        // reads the fields itself.
        activity.login(activity.findViewById(R.id.edt_username));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("5a1t", activity.sessionToken);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the login did not open the health-worker home", next);
        assertEquals(HealthWorkerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("healthworkerlogin", activity.sessionStore.getModuleName());
    }
}
