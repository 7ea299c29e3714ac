/*
 * Holds the views of one consultation-list row. Every field is public, mutable and null until
 * assigned, and the fields a row fills depend on whether it is a header row or a request row.
 */
package com.lanrano.aiimsgeneric.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of one row of the consultation request list (a request row or a header row).
 */
public final class ViewHolder {
    public ProgressBar progressBar;
    public TextView tvUnitName;
    public TextView tvPatientName;
    public TextView tvConsultantName;
    public TextView tvRequestStatus;
    public TextView tvRequestedDate;
    public TextView tvDocMessage;
    public TextView tvViewPrescription;
    public TextView tvDeptName;
    public TextView tvRateUs;
    public TextView tvJoinCall;
    public TextView tvAppointmentDate;
    public TextView tvUnattendedMessage;
    public TextView tvHeader;
}
