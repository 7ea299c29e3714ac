/*
 * Orders model objects for sorting, with the kind choosing which class and fields are compared.
 * When both dates parse, strict date parsing lets real chronology decide their order; otherwise
 * the raw strings are compared. For names, the unit is only consulted when the departments tie.
 */
package androidx.constraintlayout.core;

import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendEntry;
import com.lanrano.aiimsgeneric.OPDEnquiry.DepartmentRoster;
import com.lanrano.aiimsgeneric.eVisit.AppointmentItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * App comparators that R8 moved into this package, built as (owner, kind). 3: trend entries by
 * report date, oldest first; 4, 5 and 6: OPD rosters by department, then unit; 10: eVisit
 * departments by department name, then unit; 11: eVisit appointments by department, then unit.
 * Text is compared without regard to case; a missing value sorts first.
 */
public final class f implements Comparator<Object> {
    /**
     * The formats are tried in this order, and the first that reads the value wins.
     */
    private static final String[] DATE_FORMATS = {"dd-MMM-yyyy", "dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy"};

    public final Object owner;
    public final int kind;

    public f(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 3: {
                String date1 = ((TrendEntry) first).reportDate;
                String date2 = ((TrendEntry) second).reportDate;
                Date parsed1 = parseDate(date1);
                Date parsed2 = parseDate(date2);
                // If either date fails to parse, both are compared as case-insensitive text. A
                // day-first string and a year-first string are then ordered by their characters,
                // not by time.
                if (parsed1 != null && parsed2 != null) {
                    return parsed1.compareTo(parsed2);
                }
                return text(date1, date2);
            }
            case 4:
            case 5:
            case 6: {
                DepartmentRoster roster1 = (DepartmentRoster) first;
                DepartmentRoster roster2 = (DepartmentRoster) second;
                int byDepartment = text(roster1.department, roster2.department);
                // The unit only breaks ties, so rosters whose departments are equal, ignoring
                // case, are ordered by unit.
                return byDepartment != 0 ? byDepartment : text(roster1.unit, roster2.unit);
            }
            case 10: {
                AppointmentItem item1 = (AppointmentItem) first;
                AppointmentItem item2 = (AppointmentItem) second;
                int byDepartment = text(item1.deptName, item2.deptName);
                return byDepartment != 0 ? byDepartment : text(item1.unitName, item2.unitName);
            }
            case 11: {
                AppointmentItem item1 = (AppointmentItem) first;
                AppointmentItem item2 = (AppointmentItem) second;
                int byDepartment = text(item1.department, item2.department);
                return byDepartment != 0 ? byDepartment : text(item1.unit, item2.unit);
            }
            default:
                return 0;
        }
    }

    private static int text(String a, String b) {
        if (a == null || b == null) {
            // Null sorts before any string and two nulls are equal, so (null, "ENT") gives -1 and
            // ("ENT", null) gives 1.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareToIgnoreCase(b);
    }

    /** The date part (before any space) in the first format that reads it, or null. */
    private static Date parseDate(String value) {
        if (value == null) {
            return null;
        }
        // Only the text before the first space is parsed, so a trailing time is ignored. A blank
        // value leaves an empty part that no format reads, and null is returned.
        String datePart = value.trim().split(" ")[0];
        for (String format : DATE_FORMATS) {
            try {
                // A fresh parser is made for each attempt. Locale.ENGLISH lets month abbreviations
                // such as "Jan" parse whatever the device language, and setLenient(false) rejects
                // out-of-range values such as day 32 instead of rolling them over.
                SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ENGLISH);
                parser.setLenient(false);
                return parser.parse(datePart);
            } catch (ParseException e) {
                // try the next format
            }
        }
        return null;
    }
}
