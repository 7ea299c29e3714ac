/*
 * Holds the title view of one section tab. The caller passes the view in already found.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A section tab of the prescription screen (item_top). */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public ItemViewHolder(View itemView, TextView title) {
        super(itemView);
        this.title = title;
    }
}
