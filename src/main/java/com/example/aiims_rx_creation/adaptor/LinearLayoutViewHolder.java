package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutViewHolder is a ViewHolder implementation for displaying linear layout items
 * in a RecyclerView. It holds references to the UI components needed to display an item
 * including the layout container, title text, and delete button.
 *
 * @see androidx.recyclerview.widget.RecyclerView.ViewHolder
 * @see android.widget.TextView
 * @see android.widget.ImageButton
 * @see android.widget.LinearLayout
 */
public final class LinearLayoutViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves all three fields null. Whoever creates the holder has to assign them
     * before binding.
     */
    public LinearLayout layout;
    public ImageButton deleteButton;
    public TextView titleText;

    /**
     * Only the item's root view is passed up to RecyclerView.ViewHolder.
     */
    public LinearLayoutViewHolder(final View itemView) {
        super(itemView);
    }
}
