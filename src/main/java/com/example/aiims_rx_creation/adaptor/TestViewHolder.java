package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * TestViewHolder is a ViewHolder implementation for displaying test items in a RecyclerView.
 * It holds references to the UI components needed to display a test item including the title,
 * delete button, and card container.
 *
 * @see androidx.recyclerview.widget.RecyclerView.ViewHolder
 * @see androidx.cardview.widget.CardView
 * @see android.widget.TextView
 * @see android.widget.ImageButton
 */
public final class TestViewHolder extends RecyclerView.ViewHolder {
    /**
     * All three fields are null after construction. JsonArrayAdapter assigns them in
     * onCreateViewHolder, right after creating the holder and before any bind.
     */
    public ImageButton deleteButton;
    public CardView cardView;
    public TextView titleText;
    /** Row of the test search list (TestListAdapter): its background turns green once picked. */
    public View container;
    public android.widget.ImageView statusIcon;

    /**
     * Creates a new TestViewHolder instance.
     *
     * @param itemView The root view of the item layout.
     */
    public TestViewHolder(final View itemView) {
        // Only the root view is kept. Child lookups are done by the adapter.
        super(itemView);
    }
}
