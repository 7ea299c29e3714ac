/*
 * Pins down three display rules in isolation from the report screens. Records sort by calendar
 * day, newest first, keeping their order within a day and putting unparsable dates last. A
 * one-sided reference range shows only its bound and gets the slider only for an upper bound.
 * Trend rows get a chart button only for short numeric values, and long text is replaced by
 * dashes.
 */
package com.lanrano.aiimsgeneric.LabReports;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendResult;
import com.lanrano.aiimsgeneric.model.LabReportRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the lab report screens rest on: newest-first order, one-bound ranges, which trend rows get a chart. */
@RunWith(RobolectricTestRunner.class)
public class LabReportRulesTest {
    static { Screens.server(); }

    @Test
    public void smartViewRecordsSortNewestFirstByDay() {
        // Two records share a day at different times, and the third is on an earlier day.
        List<LabReportRecord> records = new ArrayList<>(Arrays.asList(
                new LabReportRecord("2026-11-02 08:00", "LR2", "GLU"),
                new LabReportRecord("2026-12-10 07:00", "LR1", "CBC"),
                new LabReportRecord("2026-12-10 09:30", "LR4", "LFT")));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Only the day is parsed, so LR1 at 07:00 and LR4 at 09:30 compare equal. Because
        // List.sort is stable they keep their input order, LR1 then LR4, both ahead of LR2 on the
        // earlier day.
        records.sort(new DateOrderComparator(day));
        // Newest day first; the same day keeps its order whatever the time.
        assertEquals(Arrays.asList("LR1", "LR4", "LR2"), Arrays.asList(records.get(0).requestId, records.get(1).requestId, records.get(2).requestId));
        // An unparsable date sorts after a valid one.
        assertEquals(1, new DateOrderComparator(day).compare(new LabReportRecord("not a date", "a", "b"), records.get(0)));
        // With the same day format, ReportComparator also puts an unparsable date after a valid
        // one.
        assertEquals(1, new ReportComparator(0, null, day).compare(new LabReportRecord("bad", "a", "b"), records.get(0)));
        // After the sort, index 2 is LR2 and index 0 is LR1, so 1 here means the older day ranks
        // after the newer.
        assertEquals(1, new ReportComparator(0, null, day).compare(records.get(2), records.get(0)));
    }

    /**
     * Builds a one-parameter adapter and inflates row 0 with no recycled view, so each call
     * returns a fresh row.
     */
    private static View parameterRow(Activity activity, LabParameter parameter) {
        ReportAdapter adapter = new ReportAdapter(activity, new ArrayList<>(Arrays.asList(parameter)), new ArrayList<>(), "Lipid Profile");
        return adapter.getView(0, null, new FrameLayout(activity));
    }

    @Test
    public void oneBoundRangesShowTheirBoundAndTheSliderOnlyForAnUpperBound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is applied before any row is inflated, since inflation reads attributes
        // from this context's theme.
        activity.setTheme(R.style.AppTheme);
        // < 200 has only an upper bound: it shows as High < 200, the low label stays empty, and
        // the slider is shown.
        View below = parameterRow(activity, new LabParameter("Cholesterol", "< 200", "", "mg/dL", "< 200", "180"));
        assertEquals("High < 200", ((TextView) below.findViewById(R.id.tv_test_high_range)).getText().toString());
        assertEquals("", ((TextView) below.findViewById(R.id.tv_test_low_range)).getText().toString());
        assertEquals(View.VISIBLE, below.findViewById(R.id.range_slider).getVisibility());

        // > 40 has only a lower bound: it shows as Low > 40, and the slider is hidden.
        View above = parameterRow(activity, new LabParameter("HDL", "> 40", "", "mg/dL", "> 40", "52"));
        assertEquals("Low > 40", ((TextView) above.findViewById(R.id.tv_test_low_range)).getText().toString());
        assertEquals(View.GONE, above.findViewById(R.id.range_slider).getVisibility());

        // Here the first bound, 17, is above the second, 13, and this reversed pair gets no
        // slider.
        View reversed = parameterRow(activity, new LabParameter("Odd", "17", "13", "g/dL", "17 - 13", "15"));
        assertEquals(View.GONE, reversed.findViewById(R.id.range_slider).getVisibility());
    }

    @Test
    public void onlyShortNumericTrendValuesGetAChart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ArrayList<TrendResult> rows = new ArrayList<>(Arrays.asList(
                new TrendResult("HB01", "Haemoglobin", "13.4", "g/dL", "2026-12-10"),
                new TrendResult("UR01", "Urine Sugar", "Normal", "", "2026-12-10"),
                new TrendResult("CU01", "Culture", "No growth after forty eight hours", "", "2026-12-10")));
        // Three rows: a short number, a short word and a long sentence. Only the first is expected
        // to get a chart button.
        ReportAdapter adapter = new ReportAdapter(activity, rows, 0);
        View numeric = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals(View.VISIBLE, numeric.findViewById(R.id.graph).getVisibility());
        assertEquals(View.GONE, adapter.getView(1, null, new FrameLayout(activity)).findViewById(R.id.graph).getVisibility());
        View longText = adapter.getView(2, null, new FrameLayout(activity));
        assertEquals(View.GONE, longText.findViewById(R.id.graph).getVisibility());
        // The long value is shown as -- instead of its text.
        assertEquals("--", ((TextView) longText.findViewById(R.id.tv_value)).getText().toString());
    }
}
