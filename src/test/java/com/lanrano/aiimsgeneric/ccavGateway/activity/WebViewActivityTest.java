/*
 * Robolectric tests for the web checkout screen. `checkout` builds the launch intent, and
 * `atResponsePage` fires the page-finished callback to get the JavaScript bridge. Feeding the
 * bridge a response page shows how the result is handed back for each service named in
 * `merchant_param4`: appointments start the payment status screen, while eVisit and e-Stamping
 * return a result to the screen that opened the checkout. A bad order id instead shows the key
 * error and closes.
 */
package com.lanrano.aiimsgeneric.ccavGateway.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.appointment.PaymentStatusActivity;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The CCAvenue web checkout: the RSA key, the gateway page, reading the hospital's response page and handing the result
 * back to the appointment, eVisit or e-Stamping screen that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    static {
        Screens.server();
    }

    /**
     * The same page serves as both redirect and cancel URL, so one handler reads paid, aborted and
     * failed outcomes alike.
     */
    private static final String RESPONSE_PAGE = AppConstants.url("HISServices/ccavGateway/ccavResponseHandler.jsp");

    /** The checkout intent as the paying screens build it (OPDAppointmentSlotSelectionActivity.startPayment and the others). */
    private static Intent checkout(String service, String orderId) {
        // `merchant_param4` chooses the service, and `transactionId` repeats the order id that the
        // result is reported under.
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("access_code", "YOUR_ACCESS_CODE").putExtra("merchant_id", "YOUR_MERCHANT_ID").putExtra("order_id", orderId)
                .putExtra("currency", "INR").putExtra("amount", "100").putExtra("merchant_param1", "239212400001234")
                .putExtra("merchant_param2", "9876543210").putExtra("merchant_param3", "23921").putExtra("merchant_param4", service)
                .putExtra("merchant_param5", "100").putExtra("redirect_url", RESPONSE_PAGE).putExtra("cancel_url", RESPONSE_PAGE)
                .putExtra("rsa_key_url", AppConstants.url("HISServices/ccavGateway/GetRSA.jsp")).putExtra("transactionId", orderId);
    }

    /** Opens the checkout, waits for the key and returns the page's JavaScript bridge once the gateway is back on the response page. */
    private static CcavResultBridge atResponsePage(WebViewActivity screen) {
        // The page is only set up after the key arrives, so the callback is fired after waiting
        // for the access code.
        Screens.await(() -> screen.accessCode != null);
        WebView web = screen.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(web);
        // The callback is invoked directly with the response page URL plus a query. That URL makes
        // the client inject a call to `window.HTMLOUT.processHTML`.
        page.getWebViewClient().onPageFinished(web, RESPONSE_PAGE + "?orderNo=1");
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        // The same object registered as "HTMLOUT" is what the page's script would call, so tests
        // drive it directly.
        return (CcavResultBridge) page.getJavascriptInterface("HTMLOUT");
    }

    /** A paid response page: a table whose cell 47 is the bank reference and cell 87 the amount collected. */
    private static String paidPage() {
        // Rows 47 and 87 carry the only values the result reads; every other cell is filler, so
        // the page is long enough for both to be read.
        StringBuilder html = new StringBuilder("<html><body><p>Success</p><table>");
        for (int i = 0; i < 90; i++) {
            html.append("<tr><td>").append(i == 47 ? "BRN4711" : i == 87 ? "50.00" : "cell" + i).append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    @Test
    public void appointmentCheckoutHandsBackTheBookingsPaymentStatus() {
        AppointmentDetails booking = new AppointmentDetails();
        booking.crNo = "239212400001234";
        booking.amount = "100";
        WebViewActivity screen = Screens.launch(WebViewActivity.class, checkout("Appointment", "APT-77").putExtra("appointmentDetails", booking));
        CcavResultBridge bridge = atResponsePage(screen);
        assertTrue(screen.accessCode.startsWith("MIG"));

        // An "Aborted" status after "Order Status" starts the payment status screen and closes the
        // checkout.
        bridge.processHTML("<html><body><table><tr><td>Order Status</td><td>Aborted</td></tr></table></body></html>");
        Screens.await(screen::isFinishing);
        Intent status = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("Aborted", status.getStringExtra("spRespStatus"));
        assertEquals("APT-77", status.getStringExtra("ClientTxId"));
        // The booking passed into the checkout comes back in the status intent, so the status
        // screen can still book it.
        assertEquals("239212400001234", ((AppointmentDetails) status.getSerializableExtra("appointmentDetails")).crNo);
    }

    @Test
    public void paidEVisitAndEStampingGetTheBankReference() {
        WebViewActivity eVisit = Screens.launch(WebViewActivity.class, checkout("eVisit", "EV-1"));
        // For eVisit a paid page finishes the checkout with `RESULT_OK` and the bank reference,
        // but no amount collected.
        atResponsePage(eVisit).processHTML(paidPage());
        assertTrue(eVisit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(eVisit).getResultCode());
        assertEquals("BRN4711", shadowOf(eVisit).getResultIntent().getStringExtra("bankrefno"));
        assertNull(shadowOf(eVisit).getResultIntent().getStringExtra("amountCollected"));

        WebViewActivity eStamping = Screens.launch(WebViewActivity.class, checkout("eStamping", "ES-1"));
        // For e-Stamping the same page also returns cell 87 as the amount collected.
        atResponsePage(eStamping).processHTML(paidPage());
        assertEquals(Activity.RESULT_OK, shadowOf(eStamping).getResultCode());
        assertEquals("BRN4711", shadowOf(eStamping).getResultIntent().getStringExtra("bankrefno"));
        assertEquals("50.00", shadowOf(eStamping).getResultIntent().getStringExtra("amountCollected"));
    }

    @Test
    public void aShortPaidPageStillHandsBackTheEStampingPayment() {
        WebViewActivity eStamping = Screens.launch(WebViewActivity.class, checkout("eStamping", "ES-2"));
        // a paid page without the long receipt table: no bank reference or amount cells to read
        atResponsePage(eStamping).processHTML("<html><body><table><tr><td>Order Status</td><td>Success</td></tr></table></body></html>");
        assertTrue(eStamping.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(eStamping).getResultCode());
        assertEquals("", shadowOf(eStamping).getResultIntent().getStringExtra("bankrefno"));
        assertEquals("", shadowOf(eStamping).getResultIntent().getStringExtra("amountCollected"));
    }

    @Test
    public void aDeclinedEVisitPaymentIsReportedCancelled() {
        WebViewActivity eVisit = Screens.launch(WebViewActivity.class, checkout("eVisit", "EV-2"));
        // A "Failure" status finishes with `RESULT_CANCELED` and starts no screen.
        atResponsePage(eVisit).processHTML("<html><body><table><tr><td>Order Status</td><td>Failure</td></tr></table></body></html>");
        assertTrue(eVisit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(eVisit).getResultCode());
        assertNull(shadowOf(eVisit).getNextStartedActivity());
    }

    @Test
    public void aKeyErrorIsShownAndClosesTheCheckout() {
        // For this order id the server answers the key request with an error.
        WebViewActivity screen = Screens.launch(WebViewActivity.class, checkout("eBilling", "BAD1"));
        // The wait ends once the key reply is stored, even when that reply is an error.
        Screens.await(() -> screen.accessCode != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(error);
        assertEquals("!ERROR!Invalid order id", shadowOf(error).getMessage().toString());
        // After a key error the JavaScript bridge is never registered, so no response page can be
        // read.
        assertNull(shadowOf((WebView) screen.findViewById(R.id.webview)).getJavascriptInterface("HTMLOUT"));
        // Dismissing the error dialog closes the checkout.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
