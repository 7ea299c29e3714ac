package com.lanrano.aiimsgeneric.billing;

import android.text.TextUtils;
import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives PayU checkout events. The success and failure handlers accept the same two response
 * shapes, so keep them in step.
 */
class TariffBilling$13 implements PayUCheckoutProListener
{
    @Override
    public final void generateHash(final HashMap additionalParams, final PayUHashGenerationListener hashGenerationListener)
    {
        // Hash requests carry the hash name and the string to hash under the "hashName" and
        // "hashString" keys.
        final String hashName = (String)additionalParams.get("hashName");
        String hashData = (String)additionalParams.get("hashString");
        hashData = new StringBuilder().append(hashData).append((String) null).toString();
        if (!TextUtils.isEmpty((CharSequence)hashName) && !TextUtils.isEmpty((CharSequence)hashData)) {
            throw null;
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
        // The event object must be a HashMap. Its "payuResponse" entry holds the response as JSON
        // text.
        final String payuResponse = (String)((HashMap)o).get("payuResponse");
        try {
            final JSONObject obj = new JSONObject(payuResponse);
            // Shape one has "id" and "status" at the top level.
            if (obj.has("id") && obj.has("status")) {
                // A missing key makes getString throw JSONException. Only bank_ref_no is optional,
                // and optString returns "" when it is absent.
                obj.getString("txnid");
                obj.getString("amount");
                obj.getString("firstname");
                obj.getString("email");
                obj.getString("phone");
                obj.optString("bank_ref_no");
                obj.getString("status");
                // The id must be numeric, or getLong throws.
                String.valueOf(obj.getLong("id"));
                obj.getString("addedon");
                obj.getString("mode");
            }
            else if (obj.has("result") && obj.getJSONObject("result").has("mihpayid")) {
                final JSONObject result = obj.getJSONObject("result");
                result.getString("txnid");
                result.getString("amount");
                result.getString("firstname");
                result.getString("email");
                result.getString("phone");
                result.optString("bank_ref_no");
                result.getString("status");
                String.valueOf(result.getLong("mihpayid"));
                result.getString("addedon");
                result.getString("mode");
            }
            else {
                // A response matching neither shape ends the handler without further action.
                return;
            }
        }
        catch (JSONException e) {
            throw null;
        }
        throw null;
    }

    @Override
    public void onPaymentSuccess(final Object o)
    {
        final String payuResponse = (String)((HashMap)o).get("payuResponse");
        try {
            final JSONObject obj = new JSONObject(payuResponse);
            if (obj.has("id") && obj.has("status")) {
                obj.getString("txnid");
                obj.getString("amount");
                obj.getString("firstname");
                obj.getString("email");
                obj.getString("phone");
                obj.optString("bank_ref_no");
                obj.getString("status");
                String.valueOf(obj.getLong("id"));
                obj.getString("addedon");
                obj.getString("mode");
            }
            else if (obj.has("result") && obj.getJSONObject("result").has("mihpayid")) {
                final JSONObject result = obj.getJSONObject("result");
                result.getString("txnid");
                result.getString("amount");
                result.getString("firstname");
                result.getString("email");
                result.getString("phone");
                result.optString("bank_ref_no");
                result.getString("status");
                String.valueOf(result.getLong("mihpayid"));
                result.getString("addedon");
                result.getString("mode");
            }
            else {
                return;
            }
        }
        catch (JSONException e) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void setWebViewProperties(final WebView webView, final Object o)
    {
    }
}
