/*
 * Runs the list search for EnquiryListAdapter: performFiltering builds a new list from
 * adapter.items on the Filter's worker thread, and publishResults swaps it into filteredItems on
 * the main thread and refreshes the list. The kind decides which model type every item is cast to,
 * so it must match the items the adapter holds, or ClassCastException is thrown during filtering.
 */
package androidx.cursoradapter.widget;

import android.widget.Filter;

import com.lanrano.aiimsgeneric.OPDEnquiry.DepartmentRoster;
import com.lanrano.aiimsgeneric.TariffEnquiry.EnquiryListAdapter;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffModel;
import com.lanrano.aiimsgeneric.drugavailability.model.DrugAvailabilityModel;
import com.lanrano.aiimsgeneric.labEnquiry.LabModel;
import com.lanrano.aiimsgeneric.prescriptionscanner.model.PrescriptionModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The search filter of EnquiryListAdapter, one variant per list (kind): 4 tariffs by name, 5 drugs
 * by name, 6 lab tests by name, 12 prescriptions by department, 2 (and any other) OPD rosters by
 * department, unit or OPD name. The match is a case-insensitive "contains"; an empty text keeps
 * every item. The result replaces the adapter's filteredItems.
 */
public final class d extends Filter {
    public final EnquiryListAdapter adapter;
    public final int kind;

    public d(EnquiryListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        // The query is trimmed and lowercased with Locale.ROOT, the same locale contains() applies
        // to values; e.g. "  Para " becomes "para" and matches "Paracetamol".
        String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        // A null items list filters to an empty result instead of throwing.
        ArrayList source = adapter.items == null ? new ArrayList() : adapter.items;
        ArrayList result = new ArrayList();
        // An empty query skips matches() entirely, so every item is kept without any cast being
        // tried.
        for (Object item : source) {
            if (text.isEmpty() || matches(item, text)) {
                result.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = result;
        results.count = result.size();
        return results;
    }

    private boolean matches(Object item, String text) {
        switch (kind) {
            case 4:
                return contains(((TariffModel) item).tariffName, text);
            case 5:
                return contains(((DrugAvailabilityModel) item).drugName, text);
            case 6:
                return contains(((LabModel) item).testName, text);
            case 12:
                return contains(((PrescriptionModel) item).deptName, text);
            default: {
                DepartmentRoster roster = (DepartmentRoster) item;
                // One of the three fields matching is enough; the null check in contains() lets a
                // roster with a missing field still match on the others.
                return contains(roster.department, text) || contains(roster.unit, text) || contains(roster.opdName, text);
            }
        }
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(text);
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        // performFiltering always returns a list, so filteredItems is never set to null here,
        // though it may be empty.
        adapter.filteredItems = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
