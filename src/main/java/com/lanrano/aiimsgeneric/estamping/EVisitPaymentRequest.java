/*
 * Volley POST that sends a registration JSON object with five payment fields added, as a UTF-8
 * JSON body instead of form parameters.
 */
package com.lanrano.aiimsgeneric.estamping;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** JSON POST of a scanned department's registration together with the eVisit payment fields. */
public final class EVisitPaymentRequest extends StringRequest {
    public final String isPaid, visitReason, tariffId, amountCollected, paymentRefNo;
    public final JSONObject jsonData;

    public EVisitPaymentRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                                String isPaid, String visitReason, String tariffId, String amountCollected,
                                String paymentRefNo, JSONObject jsonData) {
        super(Method.POST, url, listener, errorListener);
        this.isPaid = isPaid;
        this.visitReason = visitReason;
        this.tariffId = tariffId;
        this.amountCollected = amountCollected;
        this.paymentRefNo = paymentRefNo;
        this.jsonData = jsonData;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            // Works on a copy made through toString, so the caller's jsonData is left unchanged
            // and the body can be built more than once.
            JSONObject body = new JSONObject(jsonData.toString());
            // A key of the same name already in jsonData is overwritten, and a null value removes
            // that key from the body, as org.json's put does.
            body.put("is_paid", isPaid);
            body.put("visit_reason", visitReason);
            body.put("tariff_id", tariffId);
            body.put("amount_collected", amountCollected);
            body.put("payment_ref_no", paymentRefNo);
            return body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            // A JSON failure becomes an unchecked exception, since this getBody declares no
            // checked exception.
            throw new IllegalStateException(e);
        }
    }
}
