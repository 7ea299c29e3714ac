/*
 * Holds the views of one request row, found once when the row is inflated, so DoctorDeskAdapter
 * can rebind them as rows are recycled. context is taken from the row view, so it is whatever
 * context inflated the row.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsbhopal.R;

/**
 * One row of the doctor's request list. context is the screen the row's prescription download
 * reports to (PrescriptionResponseListener).
 */
public final class DoctorDeskActivity2 extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView nameText;
    public final TextView crText;
    public final TextView departmentText;
    public final TextView dateText;
    public final TextView statusText;
    public final Button prescriptionButton;
    public final ProgressBar progressBar;

    public DoctorDeskActivity2(View view) {
        super(view);
        this.context = view.getContext();
        this.nameText = view.findViewById(R.id.tv_patient_name);
        this.crText = view.findViewById(R.id.tv_cr_no);
        this.departmentText = view.findViewById(R.id.tv_dept_name);
        this.dateText = view.findViewById(R.id.tv_requested_date);
        this.statusText = view.findViewById(R.id.tv_request_status);
        // The adapter shows progressBar and disables this button while a prescription request is
        // running.
        this.prescriptionButton = view.findViewById(R.id.btn_view_prescription);
        this.progressBar = view.findViewById(R.id.progressbar);
    }
}
