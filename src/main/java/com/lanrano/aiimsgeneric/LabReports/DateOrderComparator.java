package com.lanrano.aiimsgeneric.LabReports;

import com.lanrano.aiimsgeneric.model.LabReportRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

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
        Date date1 = parseDate(o1);
        Date date2 = parseDate(o2);
        if (date1 == null || date2 == null) {
            // Unparsable dates sort after all valid ones and compare equal to each other.
            return date1 == null ? (date2 == null ? 0 : 1) : -1;
        }
        // The arguments are compared in reverse, which sorts the newest date first.
        return date2.compareTo(date1);
    }

    private Date parseDate(LabReportRecord record) {
        try {
            // Only the text before the first space is parsed, so a trailing time never affects the
            // order.
            return dateFormat.parse(record.reportDate.split(" ")[0]);
        } catch (ParseException e) {
            e.fillInStackTrace();
            return null;
        }
    }
}
