package com.example.aiims_rx_creation.activity;

import com.example.aiims_rx_creation.model.InvestigationItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * ReportDateComparator is a comparator implementation that compares investigation reports
 * based on their report dates. It supports both ascending (oldest first) and descending
 * (newest first) comparison modes.
 *
 * @see java.util.Comparator
 * @see InvestigationItem
 * @see java.text.SimpleDateFormat
 */
public final class ReportDateComparator implements Comparator {
    /**
     * true sorts later dates first, and false sorts earlier dates first. The response handler
     * fills missing dates with "NA", which never parses.
     */
    public final boolean newestFirst;

    /**
     * Creates a new ReportDateComparator instance.
     *
     * @param newestFirst The comparison order:
     *            true for descending order (newest first)
     *            false for ascending order (oldest first)
     */
    public ReportDateComparator(final boolean newestFirst) {
        this.newestFirst = newestFirst;
    }

    /**
     * Compares two investigation items based on their report dates.
     * The comparison considers:
     * - Date format: "dd-MMMM-yyyy HH:mm"
     * - Locale: Uses ENGLISH locale for consistent date parsing
     * - Order: Based on the newestFirst field (true for descending, false for ascending)
     * Items whose dates cannot be parsed sort after all others and compare as equal to each other.
     *
     * @param o The first investigation item to compare
     * @param o2 The second investigation item to compare
     * @return A negative integer, zero, or a positive integer as the first argument
     *         is less than, equal to, or greater than the second
     * @see SimpleDateFormat#parse(String)
     */
    @Override
    public final int compare(final Object o, final Object o2) {
        final InvestigationItem investigationItem = (InvestigationItem)o;
        final InvestigationItem investigationItem2 = (InvestigationItem)o2;
        // A new SimpleDateFormat is created on every call because the class is not thread-safe.
        // The cost is one allocation per comparison. With ENGLISH, month names parse the same on
        // any device locale.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMMM-yyyy HH:mm", Locale.ENGLISH);
        int compareTo = 0;
        final Date date = parseOrNull(simpleDateFormat, investigationItem.reportDate);
        final Date date2 = parseOrNull(simpleDateFormat, investigationItem2.reportDate);
        if (date == null || date2 == null) {
            // Unparsable dates sort after all parsable ones and compare as equal to each other.
            compareTo = (date == null ? 1 : 0) - (date2 == null ? 1 : 0);
        }
        else if (this.newestFirst) {
            // Swapping the operands reverses the natural Date order instead of negating the
            // result.
            compareTo = date2.compareTo(date);
        }
        else {
            compareTo = date.compareTo(date2);
        }
        return compareTo;
    }

    private static Date parseOrNull(final SimpleDateFormat format, final String text) {
        try {
            return format.parse(text);
        }
        catch (ParseException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
