/*
 * Draws each teleconsultation unit as a two-line row, reading straight from the list it was given,
 * so a change to that list shows only when the list redraws.
 */
package com.lanrano.aiimsgeneric.teleconsultency.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.teleconsultency.model.TeleConsultUnit;

import java.util.ArrayList;

/** The units that offer teleconsultation, each with its department and consultant. */
public class ConsultationAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<TeleConsultUnit> units;

    public ConsultationAdapter(Context context, ArrayList<TeleConsultUnit> units) {
        this.context = context;
        // Held by reference, so the activity refilling its list changes what this adapter reports.
        this.units = units;
    }

    @Override
    public int getCount() {
        return units.size();
    }

    @Override
    public Object getItem(int position) {
        return units.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stays stable only while the list keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.opd_department_item, parent, false);
        }
        // Both texts are set on every call, so a recycled row never keeps a previous unit's text.
        // The second line adds " - " and the consultant only when a consultant name is present,
        // giving "Medicine" or "Medicine - C".
        TeleConsultUnit unit = units.get(position);
        ((TextView) view.findViewById(R.id.tv_dept_name)).setText(unit.unitName);
        ((TextView) view.findViewById(R.id.tv_unit_name)).setText(unit.deptName + (unit.consultantName == null || unit.consultantName.isEmpty() ? "" : " - " + unit.consultantName));
        return view;
    }
}
