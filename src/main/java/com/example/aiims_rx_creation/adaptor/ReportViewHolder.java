/*
 * Keeps the three child views that ReportAdapter looks up once in onCreateViewHolder, so binding
 * only sets text and visibility.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One of the patient's last investigations (item_lastinvestigations). */
public final class ReportViewHolder extends RecyclerView.ViewHolder {
    public final TextView testName;
    public final TextView date;
    /** Shown while the report is fetched. */
    public final View loaderCard;

    /**
     * The views arrive already found; findViewById gives null for an id missing from the layout,
     * and that null is stored as is.
     */
    public ReportViewHolder(View itemView, TextView testName, TextView date, View loaderCard) {
        super(itemView);
        this.testName = testName;
        this.date = date;
        this.loaderCard = loaderCard;
    }
}
