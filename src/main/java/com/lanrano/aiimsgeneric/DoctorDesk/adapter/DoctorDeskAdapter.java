/*
 * Binds each PatientRequest to a row and decides what the row does from its status. A completed
 * row (status "2") shows a button that requests the prescription through
 * PrescriptionResponseListener; every other row, rejected ones included, opens DeskActivity when
 * tapped. items is the filtered list passed in by showTab, kept as the same object. Rows are
 * recycled, so each bind resets visibility and listeners instead of relying on what an earlier
 * bind left.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.model.PatientRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

import java.util.ArrayList;

/**
 * The doctor's e-consultation requests. A pending or approved request opens the desk to write its
 * prescription; a completed one offers its prescription PDF.
 */
public final class DoctorDeskAdapter extends RecyclerView.Adapter<DoctorDeskActivity2> {
    public final Context context;
    public final ArrayList<PatientRequest> items;

    public DoctorDeskAdapter(Context context, ArrayList<PatientRequest> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public DoctorDeskActivity2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorDeskActivity2(LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_request_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final DoctorDeskActivity2 holder, int position) {
        final PatientRequest request = items.get(position);
        holder.nameText.setText(request.getPatName() + " (" + request.getPatAge() + "/" + request.getPatGender() + ")");
        holder.crText.setText("CR No: " + request.getCrNo());
        holder.departmentText.setText(request.getDeptUnitName());
        // Request ID and appointment date joined by a slash; for example, request 105 shows "105/"
        // followed by its date.
        holder.dateText.setText(request.getRequestId() + "/" + request.getApptDate());
        holder.statusText.setText(statusLabel(request.getRequestStatus()));
        // Reset on every bind because a recycled holder may still show the bar from a download
        // started for a row it showed earlier.
        holder.progressBar.setVisibility(View.GONE);
        boolean completed = "2".equals(request.getRequestStatus());
        holder.prescriptionButton.setVisibility(completed ? View.VISIBLE : View.GONE);
        holder.prescriptionButton.setOnClickListener(v -> {
            holder.progressBar.setVisibility(View.VISIBLE);
            v.setEnabled(false);
            // With hospital code 101, CR 2023001 and request 105, this appends
            // "101&uhid=2023001&requestId=105&deptcontextvisit=1" to PRESCRIPTION_DOWNLOAD_URL.
            String url = AppConstants.PRESCRIPTION_DOWNLOAD_URL + request.getHospCode() + "&uhid=" + request.getCrNo()
                    + "&requestId=" + request.getRequestId() + "&deptcontextvisit=1";
            PrescriptionResponseListener listener = new PrescriptionResponseListener(holder, holder.progressBar, v, 0);
            StringRequest pdfRequest = new StringRequest(0, url, (Response.Listener) listener, listener);
            pdfRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
            ResultDispatcher.getInstance(context).addToRequestQueue(pdfRequest);
        });
        // Completed rows get a null listener, which clears a tap handler left by a recycled row
        // that was not completed; rejected ("4") rows still open the desk.
        holder.itemView.setOnClickListener(completed ? null : (View.OnClickListener) v -> {
            Intent intent = new Intent(context, DeskActivity.class);
            // Sent as Serializable under "patientDetails", the key DeskActivity reads.
            intent.putExtra("patientDetails", request);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Request status codes: 0 pending, 1 approved, 2 completed, 4 rejected. */
    public static String statusLabel(String status) {
        if ("1".equals(status)) {
            return "Approved";
        } else if ("2".equals(status)) {
            return "Completed";
        } else if ("4".equals(status)) {
            return "Rejected";
        }
        return "Pending";
    }
}
