package com.lanrano.aiimsgeneric.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.standin.HospitalServer;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bill data the billing screens read comes from the stand-in server; the PayU stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillingStandInTest {
    static {
        HospitalServer.start(); // before AppConstants is loaded
    }

    private static String get(String url) throws InterruptedException {
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        AtomicReference<String> answer = new AtomicReference<>();
        queue.add(new StringRequest(0, url, answer::set, error -> answer.set("error " + error)));
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return answer.get();
    }

    @Test
    public void billsAndTheirTariffsComeFromTheServer() throws Exception {
        JSONObject bills = new JSONObject(get(AppConstants.BILL_LIST_URL + "23921/239212400001234"));
        assertEquals("1", bills.getString("Status"));
        JSONArray details = bills.getJSONArray("Pat_details");
        ArrayList<BillingItem> items = new ArrayList<>();
        for (int i = 0; i < details.length(); i++) {
            JSONObject bill = details.getJSONObject(i);
            items.add(new BillingItem(bill.getString("REQUESTNO"), bill.getString("REQUESTDATE"), bill.getString("HOSPITAL_SERVICE"),
                    bill.getString("REQUEST"), bill.getString("DEPT_NAME"), bill.getString("TOT_AMT"), bill.getString("CAT_NAME"),
                    bill.getString("HIDDEN_VALUE")));
        }
        assertEquals(2, items.size());
        assertEquals("IPD", items.get(1).serviceType);

        JSONObject none = new JSONObject(get(AppConstants.BILL_LIST_URL + "23921/999"));
        assertEquals("0", none.getString("Status"));

        JSONObject tariffs = new JSONObject(get(AppConstants.TARIFF_DETAILS_URL + "23921/" + items.get(0).requestNo));
        JSONArray rows = tariffs.getJSONArray("Pat_details");
        assertEquals(2, rows.length());
        JSONObject row = rows.getJSONObject(0);
        TariffItem tariff = new TariffItem(row.getString("HBLNUM_TARIFF_ID"), row.getString("GSTR_TARIFF_ID"), row.getString("TARIFF_NAME"),
                row.getString("GROUP_NAME"), row.getString("REQ_QTY"), row.getString("HBLNUM_TARIFF_RATE"), row.getString("HRGNUM_PUK"),
                row.getString("TOT_NET_COST"), row.getString("SBLNUM_SERVICE_ID"), row.getString("PAYABLE_AMT"),
                row.getString("CONSUMABLE_CHARGE"), row.getString("AMTPAIDBYPAT"));
        assertEquals("T501", tariff.tariffCode);
        assertEquals(150.0, Double.parseDouble(tariff.rate), 0.0);
    }

    @Test
    public void receiptIsAPdf() throws Exception {
        JSONObject receipt = new JSONObject(get(AppConstants.RECEIPT_URL + "TXN9001&hospcode=23921&crNo=239212400001234&receiptNo=RC%23101"));
        byte[] pdf = android.util.Base64.decode(receipt.getString("pdf"), 0);
        assertTrue(new String(pdf, "US-ASCII").startsWith("%PDF"));
    }

    @Test
    public void payUCheckoutAnswersUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> failure = new AtomicReference<>();
        PayUPaymentParams params = new PayUPaymentParams.Builder().setAmount("250").setTransactionId("TB1").setFirstName("Ramesh").build();
        PayUCheckoutPro.open(activity, params, new PayUCheckoutProListener() {
            @Override public void onPaymentSuccess(Object response) { throw new AssertionError("paid"); }
            @Override public void onPaymentFailure(Object response) { failure.set(response); }
            @Override public void onPaymentCancel(boolean isTxnInitiated) { }
            @Override public void onError(ErrorResponse errorResponse) { }
            @Override public void setWebViewProperties(WebView webView, Object bank) { }
            @Override public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener listener) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(failure.get());
        JSONObject response = new JSONObject((String) ((HashMap) failure.get()).get("payuResponse"));
        assertEquals("failure", response.getString("status"));
        assertEquals("TB1", response.getString("txnid"));
    }
}
