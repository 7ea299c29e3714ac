/*
 * Draws a row of text tabs from items and colours the one at selectedPosition differently. While
 * binding that tab it tells the owner which section to show. Each bind attaches a
 * DispatchingClickListener built with 10, this adapter and the holder. Changing selectedPosition
 * and then rebinding the rows is what moves the highlight and asks for the new section.
 */
package com.example.aiims_rx_creation.adaptor;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.RxSelectionCallback;
import com.example.aiims_rx_creation.ViewIds;
import com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener;

import java.util.List;

/**
 * The section tabs of the prescription screen; one is selected (selectedPosition). A tap goes to
 * DispatchingClickListener 10, which selects it; binding the selected tab shows its section.
 */
public final class SelectableAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final List<String> items;
    /** An RxSelectionCallback holding the prescription screen. */
    public final Object owner;
    /**
     * Starts at 0, so the first tab is highlighted and its section requested on the first bind;
     * with an empty items list nothing is bound and no section is requested.
     */
    public int selectedPosition = 0;

    public SelectableAdapter(List<String> items, RxSelectionCallback owner) {
        this.items = items;
        this.owner = owner;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_top, parent, false);
        return new ItemViewHolder(view, (TextView) view.findViewById(ViewIds.topTextView));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.title.setText(items.get(position));
        // Both colours are taken from this one comparison, so a recycled holder always has its
        // background and text colour reset.
        boolean selected = position == selectedPosition;
        holder.itemView.setBackgroundColor(selected ? Color.parseColor("#1565C0") : Color.parseColor("#E3F2FD"));
        holder.title.setTextColor(selected ? Color.WHITE : Color.parseColor("#0D47A1"));
        holder.itemView.setOnClickListener(new DispatchingClickListener(10, this, holder));
        // Runs on every bind of the selected row, so scrolling it back into view or rebinding it
        // calls sectionSelected again with the same position.
        if (selected) {
            ((RxSelectionCallback) owner).sectionSelected(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
