/*
 * Robolectric tests for the billing screens against the local hospital server, sharing one session
 * set in `login` before each test. Each test builds an activity, polls with `await` until its data
 * has loaded, then drives clicks and reads the intents the screen starts. Payment results are fed
 * by calling the result bridge's `processHTML` directly, and the intent that call starts is used
 * to build the outcome screen.
 */
package com.lanrano.aiimsgeneric.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity;
import com.lanrano.aiimsgeneric.billingTransactionhistory.Passbook;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgeneric.patientWallet.PWPassbook;
import com.lanrano.aiimsgeneric.patientWallet.PatientWallet;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lanrano.standin.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
/**
 * The billing jobs run against the stand-in server: tariff list, OPD/IPD bills with PayU (unpaid), service bills
 * through the CCAvenue checkout, the outcome screen, the billing passbook with a receipt, the wallet and its passbook.
 */
public class BillingJobsTest {
    static { HospitalServer.start(); }

    /**
     * `Cond` is a one-method interface, so the tests can pass lambdas and method references such
     * as `t::isFinishing`.
     */
    interface Cond { boolean ok(); }
    /**
     * `await` polls up to 200 times, draining the main looper and sleeping 25 ms each round, so it
     * gives up after about 5 s. It returns silently on timeout, and the assertion that follows
     * reports the failure.
     */
    static void await(Cond c) throws Exception {
        for (int i = 0; i < 200 && !c.ok(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
    }

    /**
     * Only the CR number, mobile number, name and patient details are stored; no hospital code or
     * module name is set here.
     */
    @Before
    public void login() {
        UserPreferences p = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        p.setCrNo("239212400001234"); p.setMobileNo("9876543210"); p.setPatName("Ramesh Kumar");
        DeptUnitItem d = new DeptUnitItem(); d.crNo = "239212400001234"; d.mobileNo = "9876543210"; d.firstName = "Ramesh"; d.lastName = "Kumar";
        p.setPatientDetails(d);
    }

    @Test
    public void tariff() throws Exception {
        TariffActivity a = Robolectric.buildActivity(TariffActivity.class).setup().get();
        await(() -> a.tariffList.getAdapter() != null);
        // With no search text, all three tariffs from the server are listed.
        assertEquals(3, a.tariffList.getAdapter().getCount());
        a.searchEditText.setText("blood");
        // Typing filters asynchronously, so the test waits for the count to drop to the single
        // matching tariff.
        await(() -> a.tariffList.getAdapter().getCount() == 1);
        assertEquals(1, a.tariffList.getAdapter().getCount());
        a.findViewById(com.lanrano.aiimsbhopal.R.id.speech_search).performClick();
        // The speech button is expected to start an activity for result; the test takes that
        // request and answers it.
        Intent speech = shadowOf(a).getNextStartedActivityForResult().intent;
        // -1 is `RESULT_OK`. The screen puts the first recognised phrase, "mri", into the search
        // box and ignores the alternative.
        shadowOf(a).receiveResult(speech, -1, new Intent().putStringArrayListExtra(
                "android.speech.extra.RESULTS", new java.util.ArrayList<>(java.util.Arrays.asList("mri", "m r i"))));
        assertEquals("mri", a.searchEditText.getText().toString());
        // The wait checks both the count and that the one remaining item is the MRI tariff, so a
        // stale single-item list from the earlier search does not pass.
        await(() -> a.tariffList.getAdapter().getCount() == 1 && a.adapter.filteredItems.toString().length() > 0
                && "MRI Brain".equals(((com.lanrano.aiimsgeneric.TariffEnquiry.TariffModel) a.adapter.filteredItems.get(0)).tariffName));
        assertEquals("MRI Brain", ((com.lanrano.aiimsgeneric.TariffEnquiry.TariffModel) a.adapter.filteredItems.get(0)).tariffName);
    }

    @Test
    public void billsTariffsAndPayU() throws Exception {
        Billing b = Robolectric.buildActivity(Billing.class).setup().get();
        await(() -> b.billingList.getAdapter() != null);
        assertEquals(1, b.billingList.getAdapter().getCount());
        // The second tab lists its own bills, and this server holds exactly one of them.
        b.tabLayout.selectTab(b.tabLayout.getTabAt(1));
        assertEquals(1, b.billingList.getAdapter().getCount());
        // The request number and the hidden value are passed exactly as the bills list would pass
        // them.
        Intent i = new Intent(b, TariffBilling.class).putExtra("reqno", "REQ1001").putExtra("hiddenvalue", "REQ1001#11^1");
        TariffBilling t = Robolectric.buildActivity(TariffBilling.class, i).setup().get();
        // Paying needs the patient's email as well as the tariffs, so both must have loaded before
        // the pay button is used.
        await(() -> t.tariffList.getAdapter() != null && !t.emailId.isEmpty());
        // The list is given a size and a layout before its rows are built and ticked below.
        ListView lv = t.tariffList; lv.measure(1000, 1000); lv.layout(0, 0, 1000, 2000);
        assertEquals(2, lv.getAdapter().getCount());
        for (int k = 0; k < 2; k++) ((CheckBox) lv.getAdapter().getView(k, null, lv).findViewById(com.lanrano.aiimsbhopal.R.id.tariffcheckbox)).setChecked(true);
        // Ticking both tariffs adds 150 and 100, and the total is shown as a double: "250.0".
        assertEquals("250.0", t.totalAmountText.getText().toString());
        t.payButton.performClick();
        // The bill screen finishes after handing over to the outcome screen, which is why
        // finishing is the signal to wait for.
        await(t::isFinishing);
        // The PayU stand-in answers unpaid: the outcome screen opens and the bill screen closes.
        Intent outcome = shadowOf(t).getNextStartedActivity();
        assertEquals(PaymentStatus.class.getName(), outcome.getComponent().getClassName());
        assertEquals("failure", outcome.getStringExtra("transStatus"));
    }

    @Test
    public void serviceBills() throws Exception {
        TestBilling b = Robolectric.buildActivity(TestBilling.class).setup().get();
        await(() -> b.billingListView.getAdapter() != null);
        assertEquals(2, b.billingListView.getAdapter().getCount());
        // the second bill's Proceed
        b.billingListView.getAdapter().getView(1, null, b.billingListView).findViewById(com.lanrano.aiimsbhopal.R.id.btn_proceed).performClick();
        // The intent started by Proceed is used directly to build the tariff details screen.
        TariffDetails d = Robolectric.buildActivity(TariffDetails.class, shadowOf(b).getNextStartedActivity()).setup().get();
        await(() -> d.detailsList.getAdapter() != null && !d.emailId.isEmpty());
        assertEquals(1, d.detailsList.getAdapter().getCount());
        // `detailsBuilder` holds the codes of the bill's tariffs; this bill has one.
        assertEquals("T601", d.detailsBuilder.toString());
        d.payNowButton.performClick();
        await(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent web = shadowOf(d).getNextStartedActivity();
        // `merchant_param4` names the service paying, which decides where the gateway result is
        // sent later.
        assertEquals("eBilling", web.getStringExtra("merchant_param4"));
        assertEquals("1200", web.getStringExtra("amount"));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // The access code is fetched after launch, so the test waits for it before checking it.
        await(() -> w.accessCode != null);
        assertTrue(w.accessCode.startsWith("MIG"));
        // A paid response page: cell 47 holds the bank reference, which the outcome screen shows.
        StringBuilder paid = new StringBuilder("<html><p>Success</p><table>");
        // The page has 90 rows; only row 47 holds a value the outcome screen reads, and the others
        // are filler.
        for (int i = 0; i < 90; i++) paid.append("<tr><td>").append(i == 47 ? "BRN4711" : "cell" + i).append("</td></tr>");
        // `processHTML` is called directly, as the page's JavaScript would call it, and it starts
        // the outcome screen.
        new com.lanrano.aiimsgeneric.ccavGateway.activity.CcavResultBridge(new com.lanrano.aiimsgeneric.ccavGateway.activity.ActivityHolder(w)).processHTML(paid + "</table></html>");
        PaymentStatus ps = Robolectric.buildActivity(PaymentStatus.class, shadowOf(w).getNextStartedActivity()).setup().get();
        assertEquals("Bank Id: BRN4711", ps.bankIdText.getText().toString());
    }

    @Test
    public void passbookAndWallet() throws Exception {
        Passbook p = Robolectric.buildActivity(Passbook.class).setup().get();
        await(() -> p.listView.getAdapter() != null);
        assertEquals(1, p.listView.getAdapter().getCount());
        PatientWallet w = Robolectric.buildActivity(PatientWallet.class).setup().get();
        // Recharging needs the wallet account number and the email, so both are awaited.
        await(() -> !w.walletAccountNo.isEmpty() && !w.email.isEmpty());
        assertEquals("750", w.balanceText.getText().toString());
        // The second amount chip fills the recharge box with 500.
        w.amountChip2.performClick();
        assertEquals("500", w.rechargeInput.getText().toString());
        w.transactionHistoryCard.performClick();
        Intent pi = shadowOf(w).getNextStartedActivity();
        PWPassbook pb = Robolectric.buildActivity(PWPassbook.class, pi).setup().get();
        await(() -> pb.passbookListView.getAdapter() != null);
        assertEquals(2, pb.passbookListView.getAdapter().getCount());
        // Recharge starts another screen once its data is ready; the test only checks that
        // something was started.
        w.rechargeButton.performClick();
        await(() -> shadowOf(w).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(w).getNextStartedActivity());
    }

    @Test
    public void ccavResultAndOutcome() throws Exception {
        // This checkout intent carries only the extras needed to reach the result bridge, not the
        // full set the paying screens send.
        Intent web = new Intent().putExtra("merchant_param4", "eBilling").putExtra("merchant_param1", "239212400001234").putExtra("amount", "250")
            .putExtra("fname", "Ramesh").putExtra("lname", "Kumar").putExtra("transactionId", "REQ1001").putExtra("rsa_key_url", com.lanrano.aiimsgeneric.util.AppConstants.url("HISServices/ccavGateway/GetRSA.jsp"));
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // A cell reading "Aborted" after "Order Status" is enough for the bridge to open the
        // outcome screen as a failure.
        new com.lanrano.aiimsgeneric.ccavGateway.activity.CcavResultBridge(new com.lanrano.aiimsgeneric.ccavGateway.activity.ActivityHolder(w)).processHTML("<html><td>Order Status</td><td>Aborted</td></html>");
        Intent st = shadowOf(w).getNextStartedActivity();
        assertEquals(PaymentStatus.class.getName(), st.getComponent().getClassName());
        PaymentStatus ps = Robolectric.buildActivity(PaymentStatus.class, st).setup().get();
        assertEquals("Payment Failed", ps.headerText.getText().toString());
        // The data layout is checked only after six seconds of delayed main-looper work.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, ps.dataLayout.getVisibility());
    }

    @Test
    public void passbookReceipt() throws Exception {
        Passbook p = Robolectric.buildActivity(Passbook.class).setup().get();
        await(() -> p.listView.getAdapter() != null);
        View row = p.listView.getAdapter().getView(0, null, p.listView);
        row.findViewById(com.lanrano.aiimsbhopal.R.id.btn_downloadpdf).performClick();
        await(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(p).getNextStartedActivity();
        // The receipt is saved under the transaction id, and its path is handed to the viewer as
        // "imagepath".
        assertTrue(viewer.getStringExtra("imagepath").endsWith("TXN9001.pdf"));
    }
}
