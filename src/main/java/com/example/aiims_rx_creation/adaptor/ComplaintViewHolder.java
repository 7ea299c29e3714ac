/*
 * Holds the five input fields of one chief complaint so that the code reading the form can reach
 * them by name. All five views are passed in and fixed at construction, and none of them may be
 * swapped later.
 */
package com.example.aiims_rx_creation.adaptor;

import android.widget.TextView;

/** The input fields of one chief complaint (name, side, number type, remark, number). */
public final class ComplaintViewHolder {
    public final TextView complaintField;
    public final TextView sideField;
    public final TextView typeField;
    public final TextView remarkField;
    public final TextView numberField;

    public ComplaintViewHolder(TextView complaintField, TextView sideField, TextView typeField, TextView remarkField,
            TextView numberField) {
        this.complaintField = complaintField;
        this.sideField = sideField;
        this.typeField = typeField;
        this.remarkField = remarkField;
        this.numberField = numberField;
    }
}
