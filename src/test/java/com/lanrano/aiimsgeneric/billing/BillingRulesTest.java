/*
 * Robolectric tests for the rules behind the billing screens, each setting its own session through
 * `login(crNo)`. They cover the running total and tariff-code string as checkboxes change, an
 * empty bill list for a CR with no bills, and how the payment outcome screen reacts to a failed or
 * a successful status.
 */
package com.lanrano.aiimsgeneric.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.payment.TransactionHistory;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules under the bill jobs: the amount to pay, a CR without bills, and what the outcome screen offers after a payment. */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {
    static {
        Screens.server();
    }

    /**
     * The CR number is a parameter, so a test can log in as a patient the server holds no bills
     * for; no name is stored in the preferences.
     */
    private static void login(String crNo) {
        UserPreferences p = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        p.setCrNo(crNo);
        p.setMobileNo("9876543210");
        DeptUnitItem d = new DeptUnitItem();
        d.crNo = crNo;
        d.mobileNo = "9876543210";
        d.firstName = "Ramesh";
        d.lastName = "Kumar";
        p.setPatientDetails(d);
    }

    @Test
    public void theTotalFollowsTheTickedTariffsAndNoneCannotBePaid() {
        login("239212400001234");
        Intent bill = new Intent(RuntimeEnvironment.getApplication(), TariffBilling.class).putExtra("reqno", "REQ1001").putExtra("hiddenvalue", "REQ1001#11^1");
        TariffBilling screen = Screens.launch(TariffBilling.class, bill);
        Screens.await(() -> screen.tariffList.getAdapter() != null);
        ListView list = screen.tariffList;
        // Each `getView` call inflates a row bound to that tariff, and toggling its checkbox
        // updates the screen's total and codes. The test therefore works on rows it built itself,
        // not on rows on screen.
        CheckBox cbc = list.getAdapter().getView(0, null, list).findViewById(R.id.tariffcheckbox);
        CheckBox sugar = list.getAdapter().getView(1, null, list).findViewById(R.id.tariffcheckbox);
        sugar.setChecked(true);
        cbc.setChecked(true);
        assertEquals("250.0", screen.totalAmountText.getText().toString());
        // Codes are joined with "@" in the order they were ticked: the second tariff first, then
        // the first.
        assertEquals("T502@T501", screen.tariffCodes);
        cbc.setChecked(false);
        // Unticking the 150 tariff leaves 100, again shown as a double.
        assertEquals("100.0", screen.totalAmountText.getText().toString());
        assertEquals("T502", screen.tariffCodes);
        sugar.setChecked(false);
        assertEquals("0.0", screen.totalAmountText.getText().toString());

        // With nothing ticked, paying only shows the toast; the screen stays open and starts
        // nothing.
        screen.payButton.performClick();
        assertEquals("Please select at least one tariff.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aCrWithoutBillsShowsNoRecord() {
        // This CR number has no bills on the server, so both bill lists come back empty.
        login("239212400009999");
        Billing bills = Screens.launch(Billing.class);
        Screens.await(() -> bills.noRecordCard.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, bills.noRecordCard.getVisibility());
        assertEquals(View.GONE, bills.progressCard.getVisibility());
        // Neither the first-tab nor the second-tab list holds a bill.
        assertEquals(0, bills.opdBills.size() + bills.ipdBills.size());

        TestBilling serviceBills = Screens.launch(TestBilling.class);
        Screens.await(() -> serviceBills.noRecordCard.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, serviceBills.noRecordCard.getVisibility());
    }

    /**
     * The helper builds the outcome screen the way the gateway hands over a result; only the
     * status text differs between calls.
     */
    private static PaymentStatus outcome(String status) {
        Intent result = new Intent(RuntimeEnvironment.getApplication(), PaymentStatus.class).putExtra("transStatus", status)
                .putExtra("crno", "239212400001234").putExtra("amt", "250").putExtra("fname", "Ramesh").putExtra("lname", "Kumar")
                .putExtra("paymode", "CC Avenue").putExtra("txnid", "REQ1001").putExtra("txndate", "15-12-2026");
        return Screens.launch(PaymentStatus.class, result);
    }

    @Test
    public void aFailedPaymentOffersHelpAndAPaidOneItsTransactions() {
        // Any status other than the success text is shown as a failure.
        PaymentStatus failed = outcome("Transaction Declined!");
        assertEquals("Payment Failed", failed.headerText.getText().toString());
        assertEquals("Need Help?", failed.helpText.getText().toString());
        assertEquals("Order Id: REQ1001", failed.orderIdText.getText().toString());
        // On a failed payment the help link opens a dialog quoting the order id and starts no
        // screen.
        failed.helpText.performClick();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(help).getMessage().toString().contains("REQ1001"));
        assertNull(shadowOf(failed).getNextStartedActivity());

        // A test's own call: the CCAvenue page reported the bill paid.
        PaymentStatus paid = outcome("Transaction Successful!");
        assertEquals("Money Paid", paid.headerText.getText().toString());
        // On a paid result the same link opens `TransactionHistory` instead.
        paid.helpText.performClick();
        Intent summary = shadowOf(paid).getNextStartedActivity();
        assertEquals(TransactionHistory.class.getName(), summary.getComponent().getClassName());
    }
}
