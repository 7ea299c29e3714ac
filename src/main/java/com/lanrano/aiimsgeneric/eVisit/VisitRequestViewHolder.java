/*
 * Holds the text views and buttons of one eVisit request row. The constructor binds none of them,
 * so each field stays null until assigned from outside.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of one eVisit request row (evisit_request_listitems). */
public class VisitRequestViewHolder extends RecyclerView.ViewHolder {
    public TextView deptName, deptUnitName, visitNo, roomNo, queueNo, roomNoHead, queueNoHead, visitNoHead, requestStatus, visitDate;
    public Button confirmButton, pdfButton;

    public VisitRequestViewHolder(View itemView) {
        super(itemView);
    }
}
