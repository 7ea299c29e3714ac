/*
 * One Robolectric test of the billing passbook for a logged-in patient. It reads the IPD tab's
 * payment row and its PDF receipt, then switches back to the OPD tab. Tab changes rebuild the list
 * from data already loaded, which is why only the first load is awaited.
 */
package com.lanrano.aiimsgeneric.billingTransactionhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The billing passbook's IPD tab: the IPD account's payments and their receipts. */
@RunWith(RobolectricTestRunner.class)
public class PassbookTest {
    static {
        Screens.server();
    }

    @Test
    public void ipdTabListsTheAccountsPaymentsWithReceipts() throws Exception {
        // Only the CR number, mobile number and patient details are set, which is all the passbook
        // needs.
        UserPreferences p = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        DeptUnitItem d = new DeptUnitItem();
        d.crNo = "239212400001234";
        d.mobileNo = "9876543210";
        p.setCrNo(d.crNo);
        p.setMobileNo(d.mobileNo);
        p.setPatientDetails(d);
        Passbook passbook = Screens.launch(Passbook.class);
        // The test waits for the adapter rather than the list, because tab selection reads it.
        Screens.await(() -> passbook.adapter != null);
        passbook.tabLayout.selectTab(passbook.tabLayout.getTabAt(1));
        // On the second tab the list holds the single IPD payment, and the no-record card is
        // hidden.
        assertEquals(1, passbook.listView.getAdapter().getCount());
        assertEquals(View.GONE, passbook.noRecordCard.getVisibility());
        View row = passbook.listView.getAdapter().getView(0, null, passbook.listView);
        // Amounts are shown with an "Rs " prefix and no decimals.
        assertEquals("Rs 5000", ((TextView) row.findViewById(R.id.deposit)).getText().toString());
        assertEquals("Card", ((TextView) row.findViewById(R.id.paymentmode)).getText().toString());
        assertEquals("Advance", ((TextView) row.findViewById(R.id.tariffname)).getText().toString());

        row.findViewById(R.id.btn_downloadpdf).performClick();
        // The receipt is downloaded before the viewer opens, so the test waits for the started
        // activity.
        Screens.await(() -> shadowOf(passbook).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(passbook).getNextStartedActivity();
        File pdf = new File(viewer.getStringExtra("imagepath"));
        assertEquals("TXN9002.pdf", pdf.getName());
        // Checking the first bytes for "%PDF" shows the saved file is a PDF, not an error page
        // saved under the same name.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "US-ASCII").startsWith("%PDF"));

        // Back to OPD: the OPD payment only.
        passbook.tabLayout.selectTab(passbook.tabLayout.getTabAt(0));
        assertEquals(1, passbook.listView.getAdapter().getCount());
        // A payment covering several tariffs lists their names one per line.
        assertEquals("OPD Registration\nCBC", ((TextView) passbook.listView.getAdapter().getView(0, null, passbook.listView)
                .findViewById(R.id.tariffname)).getText().toString());
    }
}
