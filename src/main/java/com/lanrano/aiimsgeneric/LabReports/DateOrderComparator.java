package com.lanrano.aiimsgeneric.LabReports;

import com.lanrano.aiimsgeneric.model.LabReportRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * SimpleDateFormat is not thread-safe, so one instance must not be shared by sorts on several
 * threads at once.
 */
public final class DateOrderComparator implements Comparator<LabReportRecord> {
    public final SimpleDateFormat dateFormat;

    public DateOrderComparator(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    // Orders records newest first by the date part of reportDate
    @Override
    public int compare(LabReportRecord o1, LabReportRecord o2) {
        try {
            // Only the text before the first space is parsed, so a trailing time never affects the
            // order.
            String date1 = o1.reportDate.split(" ")[0];
            String date2 = o2.reportDate.split(" ")[0];
            // The arguments are compared in reverse, which sorts the newest date first.
            return dateFormat.parse(date2).compareTo(dateFormat.parse(date1));
        } catch (ParseException e) {
            e.fillInStackTrace();
            // An unparsable date makes the pair compare as equal.
            return 0;
        }
    }
}
