/*
 * Handles PayU Checkout Pro callbacks for an eVisit payment. The success and failure callbacks
 * share one parsing path. Each takes the "payuResponse" string from the HashMap the SDK passes,
 * parses it as JSON and accepts two shapes: a flat object with "id" and "status", or an object
 * whose "result" holds "mihpayid". Only an unrecognised shape returns normally, and malformed JSON
 * is rethrown as NullPointerException. Hash generation never calls its listener, the cancel, error
 * and web-view callbacks keep nothing, and the class has no fields.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.text.TextUtils;
import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class PayUCheckoutHandler implements PayUCheckoutProListener {
    @Override
    public void onError(ErrorResponse errorResponse) {
        errorResponse.getErrorMessage();
    }

    @Override
    public void onPaymentSuccess(Object o) {
        // The SDK result is cast straight to a HashMap, so any other object type throws
        // ClassCastException before parsing starts.
        HashMap<String, Object> payUResponse = (HashMap) o;
        String payuData = (String) payUResponse.get("payuResponse");

        try {
            JSONObject payuDataObj = new JSONObject(payuData);

            // Flat shape, where the transaction id is the numeric "id" field. Each getString or
            // getLong throws JSONException when its key is absent, so these reads also check that
            // the required fields exist. Only bank_ref_no uses optString and may be missing.
            if (payuDataObj.has("id") && payuDataObj.has("status")) {
                payuDataObj.getString("txnid");
                payuDataObj.getString("amount");
                payuDataObj.getString("firstname");
                payuDataObj.getString("email");
                payuDataObj.getString("phone");
                payuDataObj.optString("bank_ref_no");
                payuDataObj.getString("status");
                String.valueOf(payuDataObj.getLong("id"));
                payuDataObj.getString("addedon");
                payuDataObj.getString("mode");
            } else if (payuDataObj.has("result") && payuDataObj.getJSONObject("result").has("mihpayid")) {
                JSONObject payuDataObjResult = payuDataObj.getJSONObject("result");
                payuDataObjResult.getString("txnid");
                payuDataObjResult.getString("amount");
                payuDataObjResult.getString("firstname");
                payuDataObjResult.getString("email");
                payuDataObjResult.getString("phone");
                payuDataObjResult.optString("bank_ref_no");
                payuDataObjResult.getString("status");
                String.valueOf(payuDataObjResult.getLong("mihpayid"));
                payuDataObjResult.getString("addedon");
                payuDataObjResult.getString("mode");
            } else {
                // Neither shape matched, so the callback ends quietly without reading any field.
                return;
            }
        } catch (JSONException e) {
            // A missing field or malformed JSON becomes an unchecked NullPointerException, because
            // these listener methods cannot declare JSONException.
            throw new NullPointerException();
        }
        // Parsed transaction data has no receiver here, so this path always fails
        throw new NullPointerException();
    }

    @Override
    public void onPaymentFailure(Object o) {
        // Same parsing as onPaymentSuccess, with identical shapes and required fields.
        HashMap<String, Object> payUResponse = (HashMap) o;
        String payuData = (String) payUResponse.get("payuResponse");

        try {
            JSONObject payuDataObj = new JSONObject(payuData);

            if (payuDataObj.has("id") && payuDataObj.has("status")) {
                payuDataObj.getString("txnid");
                payuDataObj.getString("amount");
                payuDataObj.getString("firstname");
                payuDataObj.getString("email");
                payuDataObj.getString("phone");
                payuDataObj.optString("bank_ref_no");
                payuDataObj.getString("status");
                String.valueOf(payuDataObj.getLong("id"));
                payuDataObj.getString("addedon");
                payuDataObj.getString("mode");
            } else if (payuDataObj.has("result") && payuDataObj.getJSONObject("result").has("mihpayid")) {
                JSONObject payuDataObjResult = payuDataObj.getJSONObject("result");
                payuDataObjResult.getString("txnid");
                payuDataObjResult.getString("amount");
                payuDataObjResult.getString("firstname");
                payuDataObjResult.getString("email");
                payuDataObjResult.getString("phone");
                payuDataObjResult.optString("bank_ref_no");
                payuDataObjResult.getString("status");
                String.valueOf(payuDataObjResult.getLong("mihpayid"));
                payuDataObjResult.getString("addedon");
                payuDataObjResult.getString("mode");
            } else {
                return;
            }
        } catch (JSONException e) {
            throw new NullPointerException();
        }
        // Parsed transaction data has no receiver here, so this path always fails
        throw new NullPointerException();
    }

    @Override
    public void onPaymentCancel(boolean b) {

    }

    @Override
    public void setWebViewProperties(WebView webView, Object o) {
    }

    @Override
    public void generateHash(HashMap<String, String> map, PayUHashGenerationListener hashGenerationListener) {
        // PayU passes the hash name under "hashName" and the text to hash under "hashString".
        String hashName = (String) map.get("hashName");
        String postSalt = null;
        String hashData = (String) map.get("hashString") + postSalt;
        // With a null or empty hashName the throw is skipped and the method returns without
        // calling hashGenerationListener.
        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
            // No hash calculator is available, so hash generation always fails
            throw new NullPointerException();
        }
    }
}
