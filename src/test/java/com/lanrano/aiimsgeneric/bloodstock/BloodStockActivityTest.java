/*
 * One Robolectric test of the blood stock screen: it waits for the two stock rows, then checks the
 * blood bank name, the last-updated time, the texts shown and that the progress view is gone.
 */
package com.lanrano.aiimsgeneric.bloodstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanrano.aiimsbhopal.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the blood stock (blood bank details and stock per component and group). */
@RunWith(RobolectricTestRunner.class)
public class BloodStockActivityTest {
    static {
        Screens.server();
    }

    @Test
    public void bloodBankAndStockAreShown() {
        BloodStockActivity stock = Screens.launch(BloodStockActivity.class);
        // The load is complete once the list has exactly the server's two stock rows.
        assertTrue(Screens.await(() -> stock.listView.getAdapter() != null && stock.listView.getAdapter().getCount() == 2));
        assertEquals("AIIMS Bhopal Blood Bank", stock.tvHospitalName.getText().toString());
        assertTrue(stock.tvLastUpdated.getText().toString().contains("15-12-2026 09:00"));
        // `Screens.texts` collects every text on screen, so the following checks pass wherever the
        // component name and count appear.
        String shown = Screens.texts(stock).toString();
        assertTrue(shown, shown.contains("Whole Blood"));
        assertTrue(shown, shown.contains("14"));
        assertEquals(View.GONE, stock.progressView.getVisibility());
    }
}
