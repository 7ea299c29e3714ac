/*
 * Reacts to spinner selections on several screens. The kind chooses how the owner is cast and
 * whether the choice reloads data, sets a value or filters a list. Reloads read the owner's radio
 * group at the moment of selection, so the type checked there decides which request runs.
 * Filtering goes through the adapter's own Filter, which works asynchronously and publishes its
 * results on the main thread.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Filterable;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity;
import com.lanrano.aiimsgeneric.model.HospitalItem;
import com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.PatientFragment;
import com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.SelectEpisodeFragment;
import com.lanrano.aiimsgeneric.payment.TransactionHistory;
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionReviewFragment;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;

/**
 * App spinner listeners that R8 moved into this package, built as (owner, kind). Kinds 8, 9 and
 * 13 reload the owner's list for the patient chosen; 10 takes the hospital chosen; 11, 12, 14 and
 * 17 filter the owner's list by the department chosen ("All" shows every row).
 */
public final class a2 implements AdapterView.OnItemSelectedListener {
    public final Object owner;
    public final int kind;

    public a2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item is read once for all kinds; the kinds that reload data ignore it.
        Object item = parent.getItemAtPosition(position);
        switch (kind) {
            case 8: {
                // Departments for the chosen patient, by the department type checked.
                OPDAppointmentActivity activity = (OPDAppointmentActivity) owner;
                // With no radio button checked the id is -1, so neither branch matches and the
                // unfiltered load runs instead.
                int checked = activity.departmentTypeGroup.getCheckedRadioButtonId();
                if (checked == R.id.radio_general) {
                    activity.loadFilteredRequests("1");
                } else if (checked == R.id.radio_special) {
                    activity.loadFilteredRequests("2");
                } else {
                    activity.loadPatientRequests();
                }
                return;
            }
            case 9: {
                // eVisit units for the chosen patient, by the visit type checked.
                eVisitDeptUnitList activity = (eVisitDeptUnitList) owner;
                // If none of the three visit types is checked, nothing is loaded.
                int checked = activity.departmentTypeGroup.getCheckedRadioButtonId();
                if (checked == R.id.radio_NewDeptVist) {
                    activity.loadDepartmentsByType();
                } else if (checked == R.id.radio_OldDeptVist) {
                    activity.loadBillingDetails();
                } else if (checked == R.id.radio_appt) {
                    activity.loadAppointmentList();
                }
                return;
            }
            // The spinner's items must be HospitalItem objects, or this cast fails.
            case 10:
                ((HealthWorkerLoginActivity) owner).setHospitalCode(((HospitalItem) item).hospCode);
                return;
            case 11:
                filter(((PatientFragment) owner).patientAdapter, item);
                return;
            case 12:
                filter(((SelectEpisodeFragment) owner).episodeAdapter, item);
                return;
            // The selected item is not used here, since refreshHistory takes no argument.
            case 13:
                ((TransactionHistory) owner).refreshHistory();
                return;
            case 14:
                filter(((PrescriptionReviewFragment) owner).adapter, item);
                return;
            case 17:
                filter(((PatientEpisodeListActivity) owner).tariffEnquiry, item);
                return;
            default:
        }
    }

    private static void filter(Filterable adapter, Object department) {
        // The list arrives with the first response; a selection before that has nothing to filter.
        if (adapter == null) {
            return;
        }
        // A null item becomes the empty string, and "All" in any case is also mapped to "", so
        // "ALL" and "all" both clear the department filter.
        String text = department == null ? "" : department.toString();
        adapter.getFilter().filter("All".equalsIgnoreCase(text) ? "" : text);
    }

    /**
     * Clearing the selection does nothing, so the last filter or reload stays in effect.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
