/*
 * Listens to the PayU Checkout Pro flow on behalf of a TariffBilling activity. generateHash
 * answers each hash request from the SDK by hashing the given string with SHA-512.
 * onPaymentSuccess and onPaymentFailure parse the JSON in the "payuResponse" entry, which comes in
 * one of two shapes, into ten strings. They pass those strings to showStatus, which opens
 * PaymentStatus with them plus the activity's CR number and last name, then finishes the activity.
 * onError, onPaymentCancel and setWebViewProperties take no further action.
 */
package com.lanrano.aiimsgeneric.billing;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class TariffBilling$13 implements PayUCheckoutProListener
{
    /**
     * The checkout screen; showStatus reads its userDetails and lastName, starts the next screen
     * from it and finishes it.
     */
    final TariffBilling activity;

    TariffBilling$13(final TariffBilling activity)
    {
        this.activity = activity;
    }

    @Override
    public final void generateHash(final HashMap additionalParams, final PayUHashGenerationListener hashGenerationListener)
    {
        // The hash's name and the string to hash arrive in additionalParams under these keys; a
        // key that is absent gives null.
        final String hashName = (String)additionalParams.get("hashName");
        String hashData = (String)additionalParams.get("hashString");
        hashData = new StringBuilder().append(hashData).append((String) null).toString();
        // If either value is null or empty, no hash is produced and hashGenerationListener is
        // never called for this request.
        if (!TextUtils.isEmpty((CharSequence)hashName) && !TextUtils.isEmpty((CharSequence)hashData)) {
            // The checkout expects the SHA-512 of the string in hex, under the hash's name.
            final HashMap<String, String> hashes = new HashMap<>();
            hashes.put(hashName, sha512(hashData));
            hashGenerationListener.onHashGenerated(hashes);
        }
    }

    @Override
    public final void onError(final ErrorResponse errorResponse)
    {
        final String errorMessage = errorResponse.getErrorMessage();
    }

    @Override
    public void onPaymentCancel(final boolean b)
    {
    }

    @Override
    public void onPaymentFailure(final Object o)
    {
        final String payuResponse = (String)((HashMap)o).get("payuResponse");
        // showStatus reads every slot except 4 (phone) and 7 (payment id).
        final String[] v = new String[10];
        try {
            final JSONObject obj = new JSONObject(payuResponse);
            // Flat shape: the fields sit at the top level, and the payment id is under "id".
            if (obj.has("id") && obj.has("status")) {
                v[0] = obj.getString("txnid");
                v[1] = obj.getString("amount");
                v[2] = obj.getString("firstname");
                v[3] = obj.getString("email");
                v[4] = obj.getString("phone");
                // optString returns "" when bank_ref_no is absent. Each getString or getLong here
                // throws JSONException on a missing key, which ends the method without opening any
                // screen.
                v[5] = obj.optString("bank_ref_no");
                v[6] = obj.getString("status");
                // getLong accepts a number or a numeric string, and String.valueOf prints it back;
                // a JSON value of 12345 gives "12345".
                v[7] = String.valueOf(obj.getLong("id"));
                v[8] = obj.getString("addedon");
                v[9] = obj.getString("mode");
            }
            else if (obj.has("result") && obj.getJSONObject("result").has("mihpayid")) {
                final JSONObject result = obj.getJSONObject("result");
                v[0] = result.getString("txnid");
                v[1] = result.getString("amount");
                v[2] = result.getString("firstname");
                v[3] = result.getString("email");
                v[4] = result.getString("phone");
                v[5] = result.optString("bank_ref_no");
                v[6] = result.getString("status");
                v[7] = String.valueOf(result.getLong("mihpayid"));
                v[8] = result.getString("addedon");
                v[9] = result.getString("mode");
            }
            else {
                // Neither shape: returns without a status screen, and the checkout activity stays
                // open.
                return;
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        showStatus(v);
    }

    /**
     * Parses exactly as onPaymentFailure does. PaymentStatus tells success from failure only by
     * the status string placed in v[6].
     */
    @Override
    public void onPaymentSuccess(final Object o)
    {
        final String payuResponse = (String)((HashMap)o).get("payuResponse");
        final String[] v = new String[10];
        try {
            final JSONObject obj = new JSONObject(payuResponse);
            if (obj.has("id") && obj.has("status")) {
                v[0] = obj.getString("txnid");
                v[1] = obj.getString("amount");
                v[2] = obj.getString("firstname");
                v[3] = obj.getString("email");
                v[4] = obj.getString("phone");
                v[5] = obj.optString("bank_ref_no");
                v[6] = obj.getString("status");
                v[7] = String.valueOf(obj.getLong("id"));
                v[8] = obj.getString("addedon");
                v[9] = obj.getString("mode");
            }
            else if (obj.has("result") && obj.getJSONObject("result").has("mihpayid")) {
                final JSONObject result = obj.getJSONObject("result");
                v[0] = result.getString("txnid");
                v[1] = result.getString("amount");
                v[2] = result.getString("firstname");
                v[3] = result.getString("email");
                v[4] = result.getString("phone");
                v[5] = result.optString("bank_ref_no");
                v[6] = result.getString("status");
                v[7] = String.valueOf(result.getLong("mihpayid"));
                v[8] = result.getString("addedon");
                v[9] = result.getString("mode");
            }
            else {
                return;
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        showStatus(v);
    }

    @Override
    public final void setWebViewProperties(final WebView webView, final Object o)
    {
    }

    /**
     * Opens the outcome screen with the payment's values: txnid, amount, firstname, email, phone,
     * bank_ref_no, status, id, addedon, mode.
     */
    private void showStatus(final String[] v)
    {
        // crno and lname come from the activity, not from the payment response.
        final Intent intent = new Intent(activity, PaymentStatus.class);
        intent.putExtra("transStatus", v[6]);
        intent.putExtra("crno", activity.userDetails.getCrNo());
        intent.putExtra("amt", v[1]);
        intent.putExtra("fname", v[2]);
        intent.putExtra("lname", activity.lastName);
        intent.putExtra("emailId", v[3]);
        intent.putExtra("paymode", v[9]);
        intent.putExtra("txnid", v[0]);
        intent.putExtra("txndate", v[8]);
        intent.putExtra("banktxnid", v[5]);
        activity.startActivity(intent);
        // The checkout activity finishes once the status screen starts, so Back from the status
        // screen does not return to it.
        activity.finish();
    }

    /**
     * Hashes the UTF-8 bytes and formats the digest as a positive hex number padded to 128 digits
     * (64 bytes × 2), so leading zero bytes are kept.
     */
    private static String sha512(final String text)
    {
        try {
            final byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%0128x", new BigInteger(1, digest));
        }
        catch (NoSuchAlgorithmException e) {
            // Rethrown as an unchecked exception so callers need no handler; generateHash does not
            // catch it.
            throw new IllegalStateException(e);
        }
    }
}
