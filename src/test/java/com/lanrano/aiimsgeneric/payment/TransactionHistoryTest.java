/*
 * Exercises the transaction history screen against the profiles saved for the login: the spinner
 * of CR profiles, the payment list of the selected one, pull to refresh, and what tapping a row
 * does depending on its status. The @Before step writes three profiles as JSON under the crlist
 * preference key and makes the second one the session, so the screen opens on it. open() returns
 * once either the adapter exists or the no-record layout is visible, the two states the screen
 * settles in. A failed row opens a dialog; a successful row downloads a receipt PDF and starts a
 * viewer.
 */
package com.lanrano.aiimsgeneric.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** My Transactions: the payments of each CR profile of the login, pull to refresh, a receipt or the failure sheet. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryTest {
    static {
        Screens.server();
    }

    /**
     * Gives every profile the same last name and mobile number, so the three differ only in CR
     * number and first name.
     */
    private static DeptUnitItem profile(String crNo, String firstName) {
        DeptUnitItem p = new DeptUnitItem();
        p.crNo = crNo;
        p.firstName = firstName;
        p.lastName = "Kumar";
        p.mobileNo = "9876543210";
        return p;
    }

    /** Logged in as Sita, one of three profiles of the mobile number (the third has never paid). */
    @Before
    public void login() {
        DeptUnitItem sita = profile("239212400005678", "Sita");
        ArrayList<DeptUnitItem> list = new ArrayList<>(Arrays.asList(profile("239212400001234", "Ramesh"), sita, profile("239212400009999", "Mohan")));
        UserPreferences session = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        // The list is stored as Gson JSON straight under the crlist key. commit() writes
        // synchronously, so the value is in place before any screen launches.
        session.prefs.edit().putString("crlist", new Gson().toJson(list)).commit();
        session.setCrNo(sita.crNo);
        session.setMobileNo(sita.mobileNo);
        session.setPatientDetails(sita);
    }

    private static TransactionHistory open() {
        Application app = RuntimeEnvironment.getApplication();
        TransactionHistory screen = Screens.launch(TransactionHistory.class, new Intent(app, TransactionHistory.class));
        Screens.await(() -> screen.adapter != null || screen.noRecordLayout.getVisibility() == View.VISIBLE);
        return screen;
    }

    private static View row(ListView list, int position) {
        // ListView creates child rows only during layout, so the list is measured and laid out at
        // a fixed 1000 by 2000 pixels before a child is fetched. Without this, getChildAt would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void myTransactions() {
        TransactionHistory screen = open();
        // The spinner starts on the session's own CR, the second of the three saved profiles.
        assertEquals("239212400005678", ((DeptUnitItem) screen.filterSpinner.getSelectedItem()).crNo);
        assertEquals(2, screen.adapter.getCount());
        assertEquals(View.VISIBLE, screen.dataLayout.getVisibility());

        // Pull to refresh loads the list again.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(screen.swipeRefresh, "mListener");
        pull.onRefresh();
        assertTrue(screen.swipeRefresh.isRefreshing());
        Screens.await(() -> !screen.swipeRefresh.isRefreshing());
        assertEquals(2, screen.adapter.getCount());

        // A failed one: the failure sheet names it, and no receipt is asked for.
        ListView list = screen.transactionList;
        assertEquals("Success", ((TextView) row(list, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("Failed", ((TextView) row(list, 1).findViewById(R.id.tv_status)).getText().toString());
        list.performItemClick(row(list, 1), 1, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(((TextView) sheet.findViewById(R.id.tv_transaction_message)).getText().toString().contains("T-22"));
        // The progress bar staying GONE is how the test checks that no receipt request began for
        // the failed row.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.progressbar).getVisibility());
        sheet.findViewById(R.id.btn_dismiss).performClick();
        assertFalse(sheet.isShowing());

        // A paid one: its receipt is fetched, saved and opened; the row's progress bar shows meanwhile.
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.progressbar).getVisibility());
        Screens.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The receipt is saved under Receipts in the app's files directory and named by its
        // transaction id, so T-21 becomes Receipts/T-21.pdf. A non-zero length shows that bytes
        // were written.
        assertTrue(new File(screen.getFilesDir(), "Receipts/T-21.pdf").length() > 0);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void choosingAProfileWithoutPaymentsShowsNoRecord() {
        TransactionHistory screen = open();
        // Position 2 is the third profile, which has no payments. Waiting also for refreshing to
        // stop keeps the checks from running mid-load.
        screen.filterSpinner.setSelection(2);
        Screens.await(() -> screen.noRecordLayout.getVisibility() == View.VISIBLE && !screen.swipeRefresh.isRefreshing());
        assertEquals(View.VISIBLE, screen.noRecordLayout.getVisibility());
        assertEquals(View.GONE, screen.dataLayout.getVisibility());
        // Back to a profile with payments: its own list comes back.
        screen.filterSpinner.setSelection(1);
        Screens.await(() -> screen.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, screen.adapter.getCount());
    }
}
