/*
 * Keeps the three child views that ReportAdapter finds once per prescription row, so each bind
 * only sets text and visibility.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One of the patient's last prescriptions (item_rxlist). */
public final class RxViewHolder extends RecyclerView.ViewHolder {
    public final TextView unitName;
    public final TextView date;
    /** Shown while the prescription is fetched. */
    public final View loaderCard;

    /**
     * Stores the views as passed; an id missing from item_rxlist would leave a null field.
     */
    public RxViewHolder(View itemView, TextView unitName, TextView date, View loaderCard) {
        super(itemView);
        this.unitName = unitName;
        this.date = date;
        this.loaderCard = loaderCard;
    }
}
