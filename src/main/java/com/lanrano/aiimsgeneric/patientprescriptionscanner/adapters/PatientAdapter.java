/*
 * Backs the visit, episode, review and scan lists with one adapter; the kind fixed at construction
 * decides the item type, the row text and the tap target. Rows come from items, which the
 * department filter clears and refills from the allItems snapshot. Kinds 0 and 1 navigate by
 * replacing the container fragment, while kinds 2 and 3 hand the adapter and the row position to
 * listener classes.
 */
package com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.SelectEpisodeFragment;
import com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.ViewPrescriptionFragment;
import com.lanrano.aiimsgeneric.patientprescriptionscanner.model.PatientDetail;
import com.lanrano.aiimsgeneric.prescriptionscanner.adapters.PrescriptionDetailClickListener;
import com.lanrano.aiimsgeneric.prescriptionscanner.adapters.PrescriptionOpenClickListener;
import com.lanrano.aiimsgeneric.prescriptionscanner.model.PrescriptionModel;

import java.util.ArrayList;

/**
 * Visit rows of the prescription screens, picked by kind: 0 the patient's visits (a row opens its
 * episodes), 1 a visit's episodes (a row opens the scanned pages), 2 the doctor's review list (a
 * row opens the scanned pages), 3 the doctor's scan list (a row opens the camera pages). Kinds 0
 * and 1 hold PatientDetail items, 2 and 3 PrescriptionModel items. deptValue is the '^'-joined
 * value the last tapped row passed on; selectedPatient is the profile the teleconsult list books for.
 * The department filter shows the rows of one department ("" shows all).
 */
public final class PatientAdapter extends BaseAdapter implements Filterable {
    /**
     * Must agree with the item type: getView casts each row to PatientDetail for kinds 0 and 1 and
     * to PrescriptionModel otherwise.
     */
    public final int kind;
    public final Activity context;
    /**
     * This is the caller's list itself; filtering rewrites it in place, so the caller sees the
     * filtered rows too.
     */
    public final ArrayList items;
    /**
     * A copy taken once at construction. Every filter starts from it, so filters do not compound,
     * but rows added to items later never pass a filter.
     */
    public final ArrayList allItems;
    /**
     * In this class only openPatientRow sets it, and only for kind 1.
     */
    public Object deptValue;
    public Object selectedPatient;

    public PatientAdapter(int kind, Activity context, ArrayList items) {
        this.kind = kind;
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList(items);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint is treated like "" and shows every row.
                String department = constraint == null ? "" : constraint.toString();
                ArrayList shown = new ArrayList();
                for (Object item : allItems) {
                    // Anything that is not a PatientDetail is read as a PrescriptionModel.
                    String itemDepartment = item instanceof PatientDetail ? ((PatientDetail) item).deptName : ((PrescriptionModel) item).deptName;
                    // Matches the whole name, ignoring case: "cardiology" keeps "Cardiology" rows,
                    // but "cardio" keeps none.
                    if (department.isEmpty() || department.equalsIgnoreCase(itemDepartment)) {
                        shown.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = shown;
                results.count = shown.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers results on the UI thread, so changing items here and notifying
                // right after keeps getCount in step with the list.
                items.clear();
                items.addAll((ArrayList) results.values);
                notifyDataSetChanged();
            }
        };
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
        // The position doubles as the id, so ids shift when the filter changes the rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old text and listener until the code below overwrites them.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.prescription_scanner_model, parent, false);
        TextView nameText = view.findViewById(R.id.nameTxt);
        TextView dateText = view.findViewById(R.id.propellantTxt);
        TextView visitNoText = view.findViewById(R.id.tv_visit_no);
        ProgressBar progressBar = view.findViewById(R.id.progressbar);
        ImageView uploadedImage = view.findViewById(R.id.img_is_uploaded);
        progressBar.setVisibility(View.GONE);
        uploadedImage.setVisibility(kind == 2 ? View.VISIBLE : View.GONE);
        switch (kind) {
            case 0:
            case 1: {
                final PatientDetail detail = (PatientDetail) items.get(position);
                // E.g. deptName "Medicine" and unitName "Unit 2" show as "Medicine ( Unit 2 )".
                nameText.setText(detail.deptName + " ( " + detail.unitName + " )");
                dateText.setText(detail.visitDate);
                visitNoText.setText(kind == 0 ? detail.visitNo : detail.episodeCode);
                // The lambda captures this row's detail, so a recycled view opens the row it now
                // shows.
                view.setOnClickListener(v -> openPatientRow(detail));
                break;
            }
            case 2: {
                PrescriptionModel model = (PrescriptionModel) items.get(position);
                nameText.setText(model.name + " ( " + model.identifier + " )");
                dateText.setText(model.date);
                visitNoText.setText(model.visitNo);
                // The listener gets the adapter and this position, not the model itself.
                view.setOnClickListener(new PrescriptionDetailClickListener(this, position));
                break;
            }
            default: {
                PrescriptionModel model = (PrescriptionModel) items.get(position);
                nameText.setText(model.name + " ( " + model.identifier + " )");
                dateText.setText(model.date);
                visitNoText.setText(model.visitNo);
                view.setOnClickListener(new PrescriptionOpenClickListener(this, position));
            }
        }
        return view;
    }

    /**
     * A visit opens its episodes for the patient's CR number; an episode opens its scanned pages.
     */
    public final void openPatientRow(PatientDetail detail) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        if (kind == 0) {
            // The visit's puk goes to the episode screen under "crno".
            fragment = new SelectEpisodeFragment(0);
            bundle.putString("crno", detail.puk);
        } else {
            fragment = new ViewPrescriptionFragment();
            // E.g. puk 1001, patName Test, deptCode 5 and visitNo 7 give "hello^1001^Test^5^7";
            // the fixed first piece puts puk at index 1 when the string is split on '^'.
            deptValue = "hello^" + detail.puk + "^" + detail.patName + "^" + detail.deptCode + "^" + detail.visitNo;
            bundle.putString("deptValue", (String) deptValue);
        }
        fragment.setArguments(bundle);
        // replace swaps out whatever fills R.id.container; with no back stack entry, Back does not
        // return to this list.
        context.getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
