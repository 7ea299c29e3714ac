/*
 * Builds eVisitDeptUnitList with HospitalServer running and polls until the screen's holidays
 * collection is filled. It then checks that the collection holds a date in the dd-MMM-yyyy text
 * form that the screen compares against today.
 */
package com.lanrano.aiimsgeneric.eVisit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrano.standin.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The eVisit screen keeps the hospital's holidays in the form its "today is a holiday" check compares. */
@RunWith(RobolectricTestRunner.class)
public class EVisitHolidaysTest {
    static {
        HospitalServer.start(); // before AppConstants is loaded
    }

    @Test
    public void holidaysAreLoaded() throws InterruptedException {
        eVisitDeptUnitList activity = Robolectric.buildActivity(eVisitDeptUnitList.class).setup().get();
        // At most 200 rounds of draining the main looper and sleeping 25 ms, about 5 seconds,
        // because the holidays arrive asynchronously.
        for (int i = 0; i < 200 && activity.holidays.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(activity.holidays.toString(), activity.holidays.contains("25-Dec-2026"));
    }
}
