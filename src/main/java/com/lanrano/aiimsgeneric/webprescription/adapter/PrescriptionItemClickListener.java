/*
 * One click listener class serves several lists. Each instance stores three untyped arguments and
 * a kind, and onClick casts them to the types that kind expects, so wrong arguments fail only at
 * click time with a ClassCastException. Kinds 1 to 3 edit the adapter's JSONArray in place and
 * refresh it. Any kind outside 0 to 3 takes the donation-toggle path.
 */
package com.lanrano.aiimsgeneric.webprescription.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.aiims_rx_creation.adaptor.JsonArrayAdapter;
import com.lanrano.aiimsgeneric.TariffEnquiry.EnquiryListAdapter;
import com.lanrano.aiimsgeneric.eVisit.PatientFragment;
import com.lanrano.aiimsgeneric.prescriptionscanner.model.PrescriptionModel;
import com.lanrano.aiimsgeneric.webprescription.ViewPrescriptionActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Row clicks of several lists, picked by kind. 0: a visit of the web prescription list (first is
 * the EnquiryListAdapter, second the row holder, third the position) opens its printable
 * prescription. 1, 2, 3: the delete button of a test, complaint or diagnosis chip (first is the
 * JsonArrayAdapter, second the position, third the item's code) removes that item. 9: a donation
 * row of the payment sheet (first the row holder, second the position, third the adapter)
 * toggles the donation's selection.
 */
public final class PrescriptionItemClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PrescriptionItemClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                EnquiryListAdapter adapter = (EnquiryListAdapter) first;
                // third is the row position as an Integer. It is read from filteredItems, so the
                // visit matches what the filtered list shows.
                PrescriptionModel visit = (PrescriptionModel) adapter.filteredItems.get((Integer) third);
                Context context = view.getContext();
                Intent intent = new Intent(context, ViewPrescriptionActivity.class);
                // Builds the query string for the viewer, for example
                // hosCode=H1&CrNo=C1&episodeCode=E1&visitNo=2&deptUnitCode=U1.
                intent.putExtra("params", "hosCode=" + visit.hospCode + "&CrNo=" + visit.crNo + "&episodeCode="
                        + visit.episodeCode + "&visitNo=" + visit.visitNo + "&deptUnitCode=" + visit.unitCode);
                context.startActivity(intent);
                return;
            }
            case 1:
            case 2:
            case 3: {
                JsonArrayAdapter adapter = (JsonArrayAdapter) first;
                // The kind picks the JSON field that holds the chip's code: 1 is test_code, 2 is
                // cf_Code and 3 is diagnosisCode.
                String key = kind == 1 ? "test_code" : kind == 2 ? "cf_Code" : "diagnosisCode";
                JSONArray array = adapter.jsonArray;
                for (int i = 0; i < array.length(); i++) {
                    try {
                        // third must be a String equal to the field's text. Only the first match
                        // is removed, and rows lacking the field are logged and skipped.
                        if (array.getJSONObject(i).getString(key).equals(third)) {
                            array.remove(i);
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                PatientFragment adapter = (PatientFragment) third;
                int position = (Integer) second;
                Object donationId = ((com.bridelia.gateway.android.sdk.models.DonationData) adapter.items.get(position)).getDonationDetailsId();
                ArrayList selected = (ArrayList) adapter.extra;
                if (selected.contains(donationId)) {
                    // donationId is typed Object, so this calls remove(Object) and drops the id
                    // itself, not the element at an index.
                    selected.remove(donationId);
                } else {
                    selected.add(donationId);
                }
                // Only the clicked row is redrawn to show its new selection.
                adapter.notifyItemChanged(position);
            }
        }
    }
}
