/*
 * Binds one of two row types from a single untyped list, chosen by kind. Every element must be of
 * the kind's type, TariffItem for kind 1 and DeptUnitItem otherwise, or the cast in getView
 * throws.
 */
package com.lanrano.aiimsgeneric.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.billing.TariffItem;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

/**
 * List adapter with two kinds of rows. Kind 0: the patient's CR profiles (DeptUnitItem); a tap
 * logs in as that patient. Kind 1: the tariff rows of a bill (TariffItem) in a multiple-choice list.
 */
public final class ItemListAdapter extends BaseAdapter {
    public final int kind;
    public final Context context;
    /**
     * This is a raw ArrayList shared with the caller. Changes to it show only after the adapter is
     * told to refresh.
     */
    public final ArrayList items;
    public final UserPreferences userPreferences;

    public ItemListAdapter(int kind, Context context, ArrayList items) {
        this.kind = kind;
        this.context = context;
        this.items = items;
        this.userPreferences = new UserPreferences(context, 0);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (kind == 1) {
            // A recycled row is reused as is. Kind 1 rows use the platform multiple-choice layout,
            // so checking is handled by the ListView.
            View row = convertView != null ? convertView : LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            TariffItem tariff = (TariffItem) items.get(position);
            ((TextView) row.findViewById(android.R.id.text1)).setText(tariff.tariffName + "\n\u20b9 " + tariff.amount);
            return row;
        }
        // Any kind other than 1 falls through to the CR profile row.
        View row = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(R.layout.cr_list_item, parent, false);
        DeptUnitItem item = (DeptUnitItem) items.get(position);
        ((TextView) row.findViewById(R.id.tv_patient_name)).setText(item.getPatientName());
        ((TextView) row.findViewById(R.id.tv_crno)).setText("CR No.: " + item.crNo);
        ((TextView) row.findViewById(R.id.tv_details)).setText(item.age + " / " + item.gender);
        // A new listener is set on every bind, replacing the one from a recycled row, so a tap
        // always uses this row's item and position.
        row.setOnClickListener(new PatientLoginClickListener(this, item, position));
        return row;
    }
}
