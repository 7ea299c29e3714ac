/*
 * Volley string POST that sends one eVisit booking as form parameters. The constructor only stores
 * the values, and getParams builds the map when Volley sends the request. The paid flag is not
 * passed in but derived from the payment reference.
 */
package com.lanrano.aiimsgeneric.eVisit;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** POST that marks today's eVisit; a paid visit carries its payment reference (otherwise "0"). */
public final class EVisitSaveRequest extends StringRequest {
    public final Object activity;
    public final String crNo, deptCode, unitCode, hospCode, visitReason, remarks, timeSlot, amount, requestId, paymentRefNo;
    public final int mode;

    public EVisitSaveRequest(Object activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                             String crNo, String deptCode, String unitCode, String hospCode, String visitReason, String remarks,
                             String timeSlot, String amount, String requestId, String paymentRefNo, int mode) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.crNo = crNo;
        this.deptCode = deptCode;
        this.unitCode = unitCode;
        this.hospCode = hospCode;
        this.visitReason = visitReason;
        this.remarks = remarks;
        this.timeSlot = timeSlot;
        this.amount = amount;
        this.requestId = requestId;
        this.paymentRefNo = paymentRefNo;
        this.mode = mode;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("patCrNo", crNo);
        params.put("deptCode", deptCode);
        params.put("unitCode", unitCode);
        params.put("hospCode", hospCode);
        // Optional text fields go out as empty strings rather than null, while amount and payment
        // reference fall back to "0".
        params.put("visitReason", visitReason == null ? "" : visitReason);
        params.put("remarks", remarks == null ? "" : remarks);
        params.put("timeSlot", timeSlot == null ? "" : timeSlot);
        params.put("amount", amount == null ? "0" : amount);
        params.put("requestId", requestId);
        params.put("paymentRefNo", paymentRefNo == null ? "0" : paymentRefNo);
        // isPaid is "1" only for a real reference: null or "0" gives "0", so a free visit sent
        // with paymentRefNo "0" gets "0" and a paid one with, say, "PAY123" gets "1".
        params.put("isPaid", paymentRefNo == null || "0".equals(paymentRefNo) ? "0" : "1");
        return params;
    }
}
