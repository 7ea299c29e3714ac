/*
 * One BaseAdapter serves two lists, chosen by kind at construction. Kind 1 binds
 * DischargeSummaryItem rows and hands taps to the discharge listeners; any other kind binds
 * AppointmentSlot2 units. The constructor's extra argument is the progress card for kind 1 and the
 * patient object otherwise. A unit tap first copies the unit's codes onto that patient, then
 * passes on to DispatchingClickListener kind 2. All listeners get this adapter and read its
 * context and card from it.
 */
package com.lanrano.aiimsgeneric.appointment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentSlot2;
import com.lanrano.aiimsgeneric.discahrgeSummary.DischargeRequestClickListener;
import com.lanrano.aiimsgeneric.discahrgeSummary.DischargeSummaryItem;
import com.lanrano.aiimsgeneric.discahrgeSummary.MessageDialogClickListener;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;

import java.util.ArrayList;

/**
 * List adapter picked by kind.
 * Kind 0: the OPD department units of a patient; a row opens the slot screen for that unit.
 * Kind 1: the patient's IPD discharges; a row downloads the summary, its message button shows the message.
 */
public final class AppointmentSlotAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Raw list, so nothing checks element types. getView casts each element to its kind's row
     * type, so the caller must fill it with DischargeSummaryItem for kind 1 and AppointmentSlot2
     * otherwise.
     */
    public final ArrayList items;
    /** Kind 0: the patient the booking is for; the tapped unit's fields are copied onto it. */
    public final Object deptUnitItem;
    /** Kind 1: the loading card shown while a summary downloads (also read as cardView). */
    public final View progressCard;
    public final View cardView;
    public final int kind;

    /**
     * For kind 1, extra is cast to View at once. Otherwise it is kept as an Object and cast to
     * DeptUnitItem only when a unit row is tapped.
     */
    public AppointmentSlotAdapter(Activity activity, ArrayList items, Object extra, int kind) {
        this.context = activity;
        this.items = items;
        this.kind = kind;
        if (kind == 1) {
            this.progressCard = (View) extra;
            this.deptUnitItem = null;
        } else {
            this.progressCard = null;
            this.deptUnitItem = extra;
        }
        // Both fields name the same card; both are null outside kind 1.
        this.cardView = this.progressCard;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (kind == 1) {
            // Recycled rows keep their old text and listeners, but each bind overwrites all three
            // texts and both listeners. A reused row therefore always acts on its current item.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.discharge_summary_item, parent, false);
            }
            DischargeSummaryItem item = (DischargeSummaryItem) getItem(position);
            ((TextView) view.findViewById(R.id.tv_department)).setText(item.department + " / " + item.unit);
            ((TextView) view.findViewById(R.id.tv_discharge_date)).setText(item.dischargeDateTime);
            ((TextView) view.findViewById(R.id.tv_encounter_status)).setText(item.encounterStatus);
            view.setOnClickListener(new DischargeRequestClickListener(this, item));
            view.findViewById(R.id.btn_message).setOnClickListener(new MessageDialogClickListener(this, item));
            return view;
        }
        // Every kind other than 1 reaches this department branch.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.opd_department_item, parent, false);
        }
        AppointmentSlot2 unit = (AppointmentSlot2) getItem(position);
        ((TextView) view.findViewById(R.id.tv_dept_name)).setText(unit.deptName);
        ((TextView) view.findViewById(R.id.tv_unit_name)).setText(unit.unitName);
        // Built once per bind. The lambda below only puts the copy step in front of it.
        final DispatchingClickListener open = new DispatchingClickListener(2, this, unit);
        view.setOnClickListener(v -> {
            // The booking is for the chosen patient in the tapped unit.
            DeptUnitItem patient = (DeptUnitItem) deptUnitItem;
            // These fields are written onto the one shared patient object, so the last tapped unit
            // wins. The dispatcher runs after the copy, so everything from the tap onward sees
            // this unit.
            patient.unitName = unit.unitName;
            patient.departmentCode = unit.departmentCode;
            patient.unitCode = unit.unitCode;
            patient.appointmentType = unit.appointmentType;
            open.onClick(v);
        });
        return view;
    }

    /** Saves a base64 PDF under name.pdf and opens it in a PDF viewer. */
    public void savePdf(String base64, String name) {
        com.lanrano.aiimsgeneric.util.AppUtils.u(context, "dischargeSummary", name, base64);
    }
}
