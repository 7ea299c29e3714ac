/*
 * RecyclerView adapter that shows appointments in the department row layout. onCreateViewHolder
 * inflates evisit_departmentlist_model and keeps its views in a DepartmentViewHolder.
 * onBindViewHolder fills them from the item at that position and attaches a
 * DepartmentClickListener that reports the item to the host. The items list is shared by
 * reference, so changes to it appear only after the adapter is notified.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsbhopal.R;

import java.util.ArrayList;

/**
 * The patient's appointments an eVisit can be marked for (visit type "AppointmenteVisit"); a tap
 * on a row is handed to the host like a department.
 */
public final class AppointmentAdapter extends RecyclerView.Adapter<DepartmentViewHolder> {
    public final eVisitDeptUnitList context;
    public final ArrayList<AppointmentItem> items;
    public final DepartmentListHost host;
    public final String visitType;

    public AppointmentAdapter(eVisitDeptUnitList context, ArrayList<AppointmentItem> items, DepartmentListHost host, String visitType) {
        this.context = context;
        this.items = items;
        this.host = host;
        this.visitType = visitType;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list; it must match the list whenever binding
        // runs, or get(position) throws.
        return items.size();
    }

    @Override
    public DepartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evisit_departmentlist_model, parent, false);
        DepartmentViewHolder holder = new DepartmentViewHolder(view);
        holder.nameText = (TextView) view.findViewById(R.id.tv_dept_name);
        holder.tariffText = (TextView) view.findViewById(R.id.tv_dept_tariff);
        holder.lastVisitText = (TextView) view.findViewById(R.id.tv_lastvisit_day);
        holder.letterImage = (ImageView) view.findViewById(R.id.img_letter);
        return holder;
    }

    @Override
    public void onBindViewHolder(DepartmentViewHolder holder, int position) {
        AppointmentItem item = items.get(position);
        // Uses the appointment fields department and unit rather than deptName and unitName, on
        // two lines.
        holder.nameText.setText(item.department + "\n" + item.unit);
        // Charges are shown as text after the rupee sign; a null value prints as "null".
        holder.tariffText.setText("₹ " + item.charges);
        holder.lastVisitText.setText("Appointment No: " + item.aptNo);
        // A new listener on every bind, so a recycled row always reports the item it now shows.
        holder.itemView.setOnClickListener(new DepartmentClickListener(host, item));
    }
}
