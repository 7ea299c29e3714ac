/*
 * RecyclerView adapter whose element type decides how each row looks. A LabReportRecord row shows
 * the test code and date, and a tap goes to ClickDispatcher kind 0. A String row shows a chatbot
 * question, and a tap goes to DispatchingClickListener 13. Any other element is treated as a
 * LabParameter showing its result, unit, the report date and the reference range. Each constructor
 * fills items and leaves the fields of the other roles null. All rows share one layout and one
 * holder, whose three text views are looked up once in onCreateViewHolder.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.adapter.ClickDispatcher;
import com.lanrano.aiimsgeneric.adapter.TeleItemViewHolder;
import com.lanrano.aiimsgeneric.model.LabReportRecord;

import java.util.ArrayList;

/**
 * Report rows in a RecyclerView, in two roles picked by the constructor: the doctor's smart view
 * (one row per report; a tap downloads its PDF through ClickDispatcher kind 0) and the history of
 * one parameter in TestHistoryActivity (one row per value). controller is the chatbot's bottom
 * sheet when this adapter lists chatbot options; the lab screens leave it null.
 */
public final class ChatbotResponseHandler extends RecyclerView.Adapter<TeleItemViewHolder> {
    /**
     * A raw list, so that the three constructors can share it; onBindViewHolder tells the elements
     * apart with instanceof.
     */
    public final ArrayList items;
    /**
     * Set only by the report-record constructor and stored as Object; the other constructors leave
     * it null.
     */
    public final Object progressCard;
    /**
     * The date shown under every parameter row, since LabParameter carries no date of its own.
     */
    public final String reportDate;
    public Object controller;

    public ChatbotResponseHandler(ArrayList<LabReportRecord> records, CardView progressCard) {
        this.items = records;
        this.progressCard = progressCard;
        this.reportDate = null;
    }

    public ChatbotResponseHandler(String reportDate, ArrayList<LabParameter> parameters) {
        this.items = parameters;
        this.progressCard = null;
        this.reportDate = reportDate;
    }

    /** The chatbot's ready questions; a tap sends one through the sheet (DispatchingClickListener 13). */
    public ChatbotResponseHandler(ArrayList<String> options, com.example.imeddeskchatbot.BottomSheet.BottomSheetController controller) {
        this.items = options;
        this.progressCard = null;
        this.reportDate = null;
        this.controller = controller;
    }

    @Override
    public TeleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lab_report_record_row, parent, false);
        TeleItemViewHolder holder = new TeleItemViewHolder(view);
        holder.titleView = view.findViewById(R.id.tv_record_title);
        holder.subtitleView = view.findViewById(R.id.tv_record_subtitle);
        holder.detailView = view.findViewById(R.id.tv_record_detail);
        return holder;
    }

    @Override
    public void onBindViewHolder(TeleItemViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof LabReportRecord) {
            LabReportRecord record = (LabReportRecord) item;
            holder.titleView.setText(record.testCode);
            holder.subtitleView.setText(record.reportDate);
            holder.detailView.setText("View Report");
            holder.itemView.setOnClickListener(new ClickDispatcher(this, record, holder, 0));
        } else if (item instanceof String) {
            holder.titleView.setText((String) item);
            // Subtitle and detail are cleared because a recycled row may still hold text from a
            // report row.
            holder.subtitleView.setText("");
            holder.detailView.setText("");
            holder.itemView.setOnClickListener(new DispatchingClickListener(13, this, item));
        } else {
            // Anything that is neither a record nor a String is cast to LabParameter, so a list of
            // another type fails here with ClassCastException.
            LabParameter parameter = (LabParameter) item;
            // A result of "5.4" with unit "mmol/L" shows as "5.4 mmol/L".
            holder.titleView.setText(parameter.result + " " + parameter.unit);
            holder.subtitleView.setText(reportDate);
            holder.detailView.setText(parameter.referenceRange);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
