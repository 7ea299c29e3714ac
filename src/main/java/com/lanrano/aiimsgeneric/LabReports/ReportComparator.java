package com.lanrano.aiimsgeneric.LabReports;

import com.lanrano.aiimsgeneric.model.LabReportRecord;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

/**
 * A raw comparator whose behaviour depends on kind. Callers must pass elements of the matching
 * type, or the casts throw ClassCastException.
 */
public final class ReportComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {

        switch (kind){
            case 0:

                LabReportRecord p1 = (LabReportRecord)obj1;
                LabReportRecord p2 = (LabReportRecord)obj2;
                Date d1 = parseDate(p1);
                Date d2 = parseDate(p2);
                if (d1 == null || d2 == null) {
                    // Unparsable dates sort after all valid ones and compare equal to each other.
                    return d1 == null ? (d2 == null ? 0 : 1) : -1;
                }
                // The arguments are reversed, so later dates sort first.
                return d2.compareTo(d1);

            default:
                Size firstSize = (Size)obj1;
                Size secondSize= (Size)obj2;

                // For any other kind, helper and format must hold the cast types. Items with a
                // higher score from a sort first.
                // The score itself is not public: the strategy's own best-first order of the pair
                // gives the same result.
                PreviewScalingStrategy strategy = (PreviewScalingStrategy) helper;
                return strategy.getBestPreviewOrder(Arrays.asList(firstSize, secondSize), (Size) format).get(0) == firstSize ? -1 : 1;

        }

    }


    private Date parseDate(LabReportRecord record) {
        try {
            // Only the text before the first space is parsed, so same-day records compare equal
            // whatever their time part. For kind 0, format must be a SimpleDateFormat.
            return ((SimpleDateFormat)format).parse(record.date.split(" ")[0]);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final int kind;
    public final Object helper;
    public final Object format;

    public ReportComparator(int kind , Object helper, Object format) {
        this.kind = kind;
        this.helper = helper;
        this.format = format;
    }
}
