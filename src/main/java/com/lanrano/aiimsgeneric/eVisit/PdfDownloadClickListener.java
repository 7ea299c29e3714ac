/*
 * Handles a tap on a visit's PDF button. It shows the owning eVisitRequestList's progress view,
 * then queues a GET to the eVisit PDF URL built from the session's registration number, a fixed
 * hospcode and the visit's payment reference. The response goes to a ResponseHandler with variant
 * 12, and errors go to a CallbackDispatcher with variant 2.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;
import com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

public final class PdfDownloadClickListener implements View.OnClickListener {
    public final DepartmentSelectionHost owner;
    public final DepartmentSelection visit;

    public PdfDownloadClickListener(DepartmentSelectionHost owner, DepartmentSelection visit) {
        this.owner = owner;
        this.visit = visit;
    }

    @Override
    public void onClick(View view) {
        // The cast means only an eVisitRequestList host works here; any other
        // DepartmentSelectionHost throws ClassCastException.
        eVisitRequestList activity = (eVisitRequestList) this.owner;
        Boolean flag = AppConstants.DEBUG;

        String patientId = activity.session.getCrNo();
        String paymentRefNo = this.visit.paymentRefNo;

        activity.progressView.setVisibility(View.VISIBLE);

        System.out.println("DownloadPDF: " + patientId + "&hospcode=23921&payment_ref_no=" + paymentRefNo);

        // The URL is base + registration number + "&hospcode=23921&payment_ref_no=" + reference.
        // In the adapter this button is hidden when the reference is "0".
        String url = new StringBuilder()
                .append(AppConstants.EVISIT_PDF_URL)
                .append(patientId)
                .append("&hospcode=23921&payment_ref_no=")
                .append(paymentRefNo)
                .toString();

        StringRequest request = new StringRequest(
                0,
                url,
                new ResponseHandler(activity, patientId, 12),
                new CallbackDispatcher(activity, 2)
        );

        // Initial timeout of 500 s, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(activity).addToRequestQueue(request);
    }
}
