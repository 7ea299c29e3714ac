/*
 * Handles a tap on a discharge-summary row by fetching the detail for that admission. It reads the
 * registration and admission numbers from the row's item and shows the holder's progress card. It
 * then queues a GET request whose success goes to a ResponseHandler given the admission number,
 * and whose error goes to a RequestErrorHandler; both are bound to the same holder.
 */
package com.lanrano.aiimsgeneric.discahrgeSummary;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;
import com.lanrano.aiimsgeneric.appointment.adapter.AppointmentSlotAdapter;
import com.lanrano.aiimsgeneric.billing.RequestErrorHandler;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

public final class DischargeRequestClickListener implements View.OnClickListener {
    public final AppointmentSlotAdapter holder;
    public final DischargeSummaryItem item;

    public DischargeRequestClickListener(AppointmentSlotAdapter holder, DischargeSummaryItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String regNo = this.item.crNo;
        String admNo = this.item.admissionNo;

        ((CardView) this.holder.progressCard).setVisibility(View.VISIBLE);

        // Method 0 is Volley's GET. The URL is the detail base URL, then the registration number
        // appended directly, then the admission number as admno. For example, base + "R1" +
        // "&admno=" + "A7".
        StringRequest request = new StringRequest(
                0,
                new StringBuilder()
                        .append(AppConstants.DISCHARGE_SUMMARY_DETAIL_URL)
                        .append(regNo)
                        .append("&admno=")
                        .append(admNo)
                        .toString(),
                new ResponseHandler(this.holder, admNo, 11),
                new RequestErrorHandler(this.holder, 1)
        );

        ResultDispatcher.getInstance(this.holder.context).addToRequestQueue(request);
    }
}
