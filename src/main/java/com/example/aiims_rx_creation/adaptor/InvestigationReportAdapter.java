/*
 * Lists either a patient's investigation reports or their past prescriptions with a single adapter
 * class, chosen by mode. Mode 0 expects InvestigationItem rows and mode 1 expects PrescriptionItem
 * rows, so the list passed in must match the mode, or onBindViewHolder throws ClassCastException.
 * The adapter reads the caller's list directly and never copies it, so the caller changes that
 * list and then notifies the adapter. Each row's tap listener gets the adapter and the item. It
 * uses the adapter's context, crNo and hospitalCode for the follow-up request.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.model.InvestigationItem;
import com.example.aiims_rx_creation.model.PrescriptionItem;
import com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

/**
 * All investigation reports (mode 0, item_view_invest) or all prescriptions (mode 1, item_viewrx)
 * of a patient; a tap fetches the report or prescription (DispatchingClickListener 11/12).
 */
public final class InvestigationReportAdapter extends RecyclerView.Adapter<InvestigationReportAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView date;
        public final TextView status;

        public Holder(View itemView, TextView title, TextView date, TextView status) {
            super(itemView);
            this.title = title;
            this.date = date;
            this.status = status;
        }
    }

    public final Context context;
    /**
     * This is a raw list shared with the activity. Its element type is decided only by mode.
     */
    public final ArrayList items;
    public final String crNo;
    public final String hospitalCode;
    public final int mode;
    public final UserPreferences userPrefs;

    public InvestigationReportAdapter(Context context, ArrayList items, String crNo, String hospitalCode, int mode) {
        this.context = context;
        this.items = items;
        this.crNo = crNo;
        this.hospitalCode = hospitalCode;
        this.mode = mode;
        this.userPrefs = new UserPreferences(context, 1);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(mode == 0 ? LayoutIds.item_view_invest : LayoutIds.item_viewrx, parent, false);
        // The views are looked up once per inflated row, not on every bind.
        return new Holder(view, (TextView) view.findViewById(ViewIds.testsName), (TextView) view.findViewById(ViewIds.dateTime),
                (TextView) view.findViewById(ViewIds.status));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (mode == 0) {
            InvestigationItem item = (InvestigationItem) items.get(position);
            holder.title.setText(item.testName);
            holder.date.setText(item.reportDate);
            holder.status.setText(item.status);
            // The listener is replaced on each bind because recycled rows move to other items.
            holder.itemView.setOnClickListener(new DispatchingClickListener(11, this, item));
        } else {
            PrescriptionItem item = (PrescriptionItem) items.get(position);
            // For example, deptName "Medicine" and unitName "Unit 2" give "Medicine (Unit 2)". A
            // null field prints as "null".
            holder.title.setText(item.deptName + " (" + item.unitName + ")");
            holder.date.setText(item.visitDate);
            holder.status.setText("Visit " + item.visitNo);
            holder.itemView.setOnClickListener(new DispatchingClickListener(12, this, item));
        }
    }

    @Override
    public int getItemCount() {
        // This reads the live size of the shared list, so it follows every in-place change after a
        // notify.
        return items.size();
    }
}
