/*
 * A Predicate for filtering lists, where matchMode picks the element type and the field compared.
 * Modes 0 to 2 compare an entry's name with value, ignoring case. Mode 3 and every other mode
 * compare a LabParameter's code exactly. An element of the wrong type throws ClassCastException,
 * and a null name or code throws NullPointerException.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import java.util.function.Predicate;

import com.lanrano.aiimsgeneric.LabReports.DoctorReportListFragment;
import com.lanrano.aiimsgeneric.LabReports.LabParameter;
import com.lanrano.aiimsgeneric.LabReports.LabReportFragment;

public final class StringMatchPredicate
        implements Predicate {

    public final String value;
    /**
     * Fixed at construction, so one instance always tests a single element type.
     */
    public final int matchMode;

    public StringMatchPredicate(String value, int matchMode) {

        this.matchMode = matchMode;
        this.value = value;
    } //constructor

    @Override
    public final boolean test(Object object) {

        switch (matchMode) {


            case 0:
                HealthIdEntry entry = (HealthIdEntry) object;

                int version_code = CreateHealthID.REQUEST_ID;
                // Case is ignored here, so "ram" matches "Ram". A null value never matches, since
                // equalsIgnoreCase returns false for null.
                return entry.name.equalsIgnoreCase(value);

            case 1:
                ProfileEntry profileEntry = (ProfileEntry) object;

                version_code = CreateHealthID.REQUEST_ID;
                return profileEntry.name.equalsIgnoreCase(value);

            case 2:
                ProfileRecord record = (ProfileRecord) object;

                version_code = CreateHealthID.REQUEST_ID;
                return record.name.equalsIgnoreCase (value);

            case 3:
                LabParameter labParameter = (LabParameter) object;

                int labCode = DoctorReportListFragment.DEFAULT_INDEX;
                // Case matters here, so "hb" does not match "HB".
                return labParameter.code.equals (value);

            // Any mode other than 0 to 3 runs the same exact code test as mode 3.
            default:
                labParameter = (LabParameter) object;

                labCode = LabReportFragment.DEFAULT_INDEX;
                return labParameter.code.equals (value);
        }
    }
}
