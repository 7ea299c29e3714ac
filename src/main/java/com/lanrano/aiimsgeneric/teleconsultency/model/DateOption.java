/*
 * Pairs a date value with the text shown for it.
 */
package com.lanrano.aiimsgeneric.teleconsultency.model;

/** A date offered as a chip: the date as the server takes it (dd-MMM-yyyy) and the label shown. */
public class DateOption {
    public String date;
    public String label;

    public DateOption(String date, String label) {
        this.date = date;
        this.label = label;
    }

    /** The date again, under the name some callers read it by. */
    public String getValue() {
        return date;
    }

    @Override
    public String toString() {
        // ArrayAdapter and other toString-based views therefore show the label rather than the
        // date.
        return label;
    }
}
