package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * CfViewHolder is a ViewHolder implementation for displaying
 * CF items in a RecyclerView.
 *
 * @see androidx.recyclerview.widget.RecyclerView.ViewHolder
 * @see androidx.cardview.widget.CardView
 * @see android.widget.TextView
 * @see android.widget.ImageButton
 */
public final class CfViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields stay null until JsonArrayAdapter fills them in mode 1 of onCreateViewHolder. A
     * holder created anywhere else must set them before it is bound.
     */
    public ImageButton deleteButton;
    public CardView cardView;
    public TextView titleText;

    /**
     * Creates a new CfViewHolder instance.
     *
     * @param itemView The root view of the item layout.
     */
    public CfViewHolder(final View itemView) {
        // Only the root view is stored. The child views are looked up by the creator.
        super(itemView);
    }
}
