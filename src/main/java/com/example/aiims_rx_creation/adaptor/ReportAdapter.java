/*
 * Binds one patient's past reports in one of two row kinds, fixed by mode at construction.
 * getItemViewType returns mode for every row, so onCreateViewHolder builds ReportViewHolder rows
 * for 0 and RxViewHolder rows otherwise, and onBindViewHolder casts each item and holder to the
 * matching pair. Callers fill the public items list. Each bind hides the row's loader and attaches
 * a ClickDispatcher that receives this adapter, the row's item and its holder.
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
import com.example.aiims_rx_creation.model.InvestigationReport;
import com.example.aiims_rx_creation.model.PrescriptionItem2;
import com.lanrano.aiimsgeneric.adapter.ClickDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

/**
 * The patient's last investigations (mode 0) or last prescriptions (mode 1) on the details screen.
 * A tap fetches the report or prescription (ClickDispatcher 8/9). As ClickDispatcher reads them,
 * inflater holds the session (UserPreferences) and context the patient's CR number.
 */
public final class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw list: with mode 0 it must hold only InvestigationReport objects, otherwise only
     * PrescriptionItem2 objects, or the cast in onBindViewHolder throws ClassCastException.
     */
    public final ArrayList items = new ArrayList();
    public final Object inflater;
    public final Object context;
    public final Context appContext;
    public final int mode;

    public ReportAdapter(Context appContext, String crNo, int mode) {
        this.appContext = appContext;
        // Created once here, so every click handler reaches the same UserPreferences through this
        // adapter.
        this.inflater = new UserPreferences(appContext, 1);
        this.context = crNo;
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, so one adapter never mixes the two holder kinds.
        return mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Any viewType other than 0 falls through to the prescription row, matching the else
        // branch in onBindViewHolder; mode 1 and mode 2 both get item_rxlist.
        if (viewType == 0) {
            View view = layoutInflater.inflate(LayoutIds.item_lastinvestigations, parent, false);
            return new ReportViewHolder(view, (TextView) view.findViewById(ViewIds.testName),
                    (TextView) view.findViewById(ViewIds.date), view.findViewById(ViewIds.Loader));
        }
        View view = layoutInflater.inflate(LayoutIds.item_rxlist, parent, false);
        return new RxViewHolder(view, (TextView) view.findViewById(ViewIds.unitName),
                (TextView) view.findViewById(ViewIds.date), view.findViewById(ViewIds.Loader));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on mode, not on the holder's class; the two agree only because getItemViewType
        // returns mode.
        if (mode == 0) {
            InvestigationReport report = (InvestigationReport) items.get(position);
            ReportViewHolder reportHolder = (ReportViewHolder) holder;
            reportHolder.testName.setText(report.testName);
            reportHolder.date.setText(report.reportDate);
            // Reset on every bind, because a recycled holder may still show the loader from a tap
            // on the item it held before.
            reportHolder.loaderCard.setVisibility(View.GONE);
            // A new listener on each bind ties the click to the item now at this position, not to
            // the one the holder showed before it was recycled.
            holder.itemView.setOnClickListener(new ClickDispatcher(this, report, reportHolder, 8));
        } else {
            PrescriptionItem2 prescription = (PrescriptionItem2) items.get(position);
            RxViewHolder rxHolder = (RxViewHolder) holder;
            rxHolder.unitName.setText(prescription.unitName);
            rxHolder.date.setText(prescription.visitDate);
            rxHolder.loaderCard.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new ClickDispatcher(this, prescription, rxHolder, 9));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
