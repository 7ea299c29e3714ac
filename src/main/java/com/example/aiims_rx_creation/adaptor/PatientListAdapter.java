/*
 * Shows the day's patients through a second list, shown, that the activity replaces through show
 * after each filter or search. patientList stays the full list from the intent. The tap listener
 * receives the adapter as well as the patient, so the full list is available to it. Nothing
 * appears until the first call to show.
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
import com.example.aiims_rx_creation.model.PatientRecord;
import com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener;

import java.util.ArrayList;

/** Today's OPD patients; a tap opens the patient's details (DispatchingClickListener 9). */
public final class PatientListAdapter extends RecyclerView.Adapter<PatientListAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView patientName;
        public final TextView crNo;
        public final TextView genderAge;
        public final TextView queueNumber;

        /**
         * The views are found once per inflated row, so binding only sets text.
         */
        public Holder(View itemView) {
            super(itemView);
            patientName = itemView.findViewById(ViewIds.patientName);
            crNo = itemView.findViewById(ViewIds.CrNo);
            genderAge = itemView.findViewById(ViewIds.gender_age);
            queueNumber = itemView.findViewById(ViewIds.queueNumber);
        }
    }

    public final Context context;
    /** The whole list of the day (handed on to the details screen). */
    public final ArrayList<PatientRecord> patientList;
    /** The rows shown (after filter and search). */
    public final ArrayList<PatientRecord> shown = new ArrayList<>();

    public PatientListAdapter(Context context, ArrayList<PatientRecord> patientList) {
        this.context = context;
        this.patientList = patientList;
    }

    public void show(java.util.List<PatientRecord> rows) {
        shown.clear();
        // The rows are copied, so later changes to the caller's list do not reach the adapter
        // without another call to show.
        shown.addAll(rows);
        // A full redraw is used because any row may have been added, removed or reordered.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_patientslist, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position indexes the filtered list, not patientList.
        PatientRecord patient = shown.get(position);
        holder.patientName.setText(patient.patName);
        holder.crNo.setText(patient.crNo);
        holder.genderAge.setText(patient.genderAge);
        holder.queueNumber.setText(patient.queueNumber);
        // A new listener is set on each bind because rows are recycled for other patients.
        holder.itemView.setOnClickListener(new DispatchingClickListener(9, this, patient));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
