/*
 * Holds the views of one diagnosis chip. The constructor sets none of its fields, so each one
 * stays null until the adapter assigns it after inflating the view.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/** A diagnosis chip (cardview_rv_layout); JsonArrayAdapter fills the fields. */
public final class DiagnosisViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageButton deleteButton;
    public CardView cardView;

    public DiagnosisViewHolder(View itemView) {
        super(itemView);
    }
}
