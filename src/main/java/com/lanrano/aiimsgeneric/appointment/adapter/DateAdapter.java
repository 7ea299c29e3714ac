/*
 * RecyclerView adapter for a row of date chips that keeps the highlighted position itself. Binding
 * draws the chip at selectedIndex with the selected background and all others with the default
 * one. A tap moves selectedIndex and redraws only the old and the new chip.
 */
package com.lanrano.aiimsgeneric.appointment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.teleconsultency.model.DateOption;

import java.util.ArrayList;

/**
 * The date chips of a slot screen. The chip at selectedIndex is highlighted (-1: none, when the
 * date came from the calendar); a tapped chip becomes the highlighted one.
 */
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    public final Context context;
    public final ArrayList<DateOption> dates;
    /**
     * Holds -1 or a position in dates. A tap changes only this field and the chip backgrounds, so
     * the owner reads it to learn the chosen date.
     */
    public int selectedIndex;
    public final int mode;

    public DateAdapter(Context context, ArrayList<DateOption> dates, int selectedIndex, int mode) {
        this.context = context;
        this.dates = dates;
        this.selectedIndex = selectedIndex;
        this.mode = mode;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_list_item, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        holder.dateText.setText(dates.get(position).label);
        holder.dateText.setBackgroundResource(position == selectedIndex ? R.drawable.selected_date_bacground : R.drawable.default_option);
        holder.itemView.setOnClickListener(v -> {
            int old = selectedIndex;
            // The holder's current position is read at tap time, not the bound position, since the
            // row may have moved after binding.
            selectedIndex = holder.getAdapterPosition();
            // The old position is notified first so it loses its highlight. For example, after
            // chip 1, a tap on chip 3 redraws 1 and then 3.
            notifyItemChanged(old);
            notifyItemChanged(selectedIndex);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no chips.
        return dates == null ? 0 : dates.size();
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date);
        }
    }
}
