/*
 * Shared helpers for the Robolectric tests. They start HospitalServer, poll the main looper until
 * a condition holds, launch activities, and follow the intent one screen starts to the next
 * screen. They also page a ViewPager, clear FileProvider's cache and collect a screen's visible
 * texts. Tests usually chain launch, next and await. next reads the started intent from the
 * current activity's shadow and builds its target from the intent's component.
 */
package com.lanrano.aiimsbhopal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanrano.standin.HospitalServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Helpers for running the app's screens under Robolectric against the stand-in hospital server.
 * Call {@link #server()} in a static block of the test class, before the app's classes load.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the stand-in server once per JVM; every URL of AppConstants is built on it. */
    public static void server() {
        HospitalServer.start();
    }

    /** Runs the main looper (and lets Volley's threads answer) until the condition holds, or 5 s pass. */
    public static boolean await(BooleanSupplier condition) {
        // 200 rounds with a 25 ms sleep give about 5 s. Each round idles the main looper first, so
        // posted callbacks run before the check. The sleep gives network threads time to deliver.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and gives up, reporting false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the final round, which ended on a sleep.
        return condition.getAsBoolean();
    }

    /** Creates, starts and resumes the activity of the intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits for the activity to start another one, then launches that one with the same intent. */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition keeps it. A second call would see the next intent instead.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (started[0] == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            // Only explicit intents work here, because the target class is loaded by name from the
            // intent's component.
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return launch(type, started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Swipes the pager on one slide at a time, as a user does, to its last slide. */
    public static void swipeToLast(ViewPager pager) {
        // Stops at the last slide, at index count − 1. With an empty adapter the loop never runs.
        while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            // Awaiting a condition that is already true just idles the looper once, letting the
            // page change settle.
            await(() -> true);
        }
    }

    /**
     * Forgets FileProvider's roots: its static cache keeps the files folder of the test that first shared a file,
     * and every Robolectric test has its own files folder. Call it before a test that shares a file.
     */
    public static void freshFileProvider() {
        try {
            // Reads FileProvider's private static field sCache by reflection. If the field cannot
            // be found, the method throws IllegalStateException.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts that the activity's visible text views show, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out, and the ones kept are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
