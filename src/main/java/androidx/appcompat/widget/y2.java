/*
 * Handles taps on two lists, chosen by kind. One opens a detail table fragment for the tapped
 * position; the other rebuilds a selection string from every checked row. The checked-row kind
 * relies on the list's choice mode tracking checks, and on tariffs holding one JSON object per
 * list row in the same order.
 */
package androidx.appcompat.widget;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LabReports.Trends.MyReportsFragment;
import com.lanrano.aiimsgeneric.LabReports.Trends.ReportTableFragment;
import com.lanrano.aiimsgeneric.billing.TariffDetails;

/**
 * App item-click listeners that R8 moved into this package, built as (owner, kind). Kind 1: a test
 * of the trends list (owner is its response listener, whose owner is MyReportsFragment) opens
 * ReportTableFragment for that test ("testvalue" = position). Kind 2: a bill row of TariffDetails
 * was checked or unchecked; the checked rows' tariff ids, joined with "@", become the hidden value
 * that Pay Now sends.
 */
public final class y2 implements AdapterView.OnItemClickListener {
    public final Object owner;
    public final int kind;

    public y2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1: {
                MyReportsFragment fragment = (MyReportsFragment) ((com.google.mlkit.common.internal.model.a_2) owner).owner;
                ReportTableFragment table = new ReportTableFragment();
                Bundle arguments = new Bundle();
                // Only the tapped position travels in the arguments; the table fragment gets no
                // other data from here.
                arguments.putInt("testvalue", position);
                table.setArguments(arguments);
                // addToBackStack lets Back return to the trends list instead of leaving the
                // screen.
                fragment.getFragmentManager().beginTransaction().replace(R.id.container, table).addToBackStack(null).commit();
                return;
            }
            case 2: {
                TariffDetails activity = (TariffDetails) owner;
                SparseBooleanArray checked = activity.detailsList.getCheckedItemPositions();
                // The string is rebuilt from scratch on every tap, so unchecking a row drops its
                // id. With rows 0 and 2 checked and ids 101 and 305, the result is "101@305".
                activity.detailsBuilder.setLength(0);
                for (int i = 0; i < activity.tariffs.length(); i++) {
                    // checked is null when the list tracks no choices, which leaves the string
                    // empty.
                    if (checked != null && checked.get(i)) {
                        String tariffId = activity.tariffs.optJSONObject(i).optString("HBLNUM_TARIFF_ID", "NA");
                        // Rows without HBLNUM_TARIFF_ID read as "NA" and are skipped, and "@" is
                        // only written between two ids.
                        if (!tariffId.equals("NA")) {
                            if (activity.detailsBuilder.length() > 0) {
                                activity.detailsBuilder.append("@");
                            }
                            activity.detailsBuilder.append(tariffId);
                        }
                    }
                }
                return;
            }
            default:
        }
    }
}
