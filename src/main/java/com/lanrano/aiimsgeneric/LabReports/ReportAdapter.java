/*
 * Feeds ListViews with one of three row layouts chosen by viewType. Type 0 shows TrendResult
 * history rows with a graph button, and type 1 shows TrendResult trend rows with a trends button.
 * Type 2, set by the Context constructor, shows LabParameter rows that draw the reference range on
 * a RangeSlider and place the result on a Slider. The two constructors give the shared fields
 * different meanings, so each getView branch casts them to what its constructor stored. Rows of
 * types 0 and 1 hand this adapter to chart-choice listeners, which read activity and session back
 * from it.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LabReports.Trends.adapter.TrendRowHolder;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendResult;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

import java.text.MessageFormat;
import java.util.ArrayList;

public final class ReportAdapter extends BaseAdapter {
    /**
     * Holds the Activity for types 0 and 1 but the report id string for type 2, so only types 0
     * and 1 may cast it to Activity.
     */
    public final Object activity;
    /**
     * Holds TrendResult items for types 0 and 1 and LabParameter items for type 2; getView casts
     * each item to match.
     */
    public final ArrayList dataList;
    /**
     * A Dialog built on the activity for types 0 and 1; the full trend list for type 2.
     */
    public final Object extra;
    /**
     * The Context for type 2, used to inflate its rows. Types 0 and 1 overwrite it with a
     * UserPreferences on every getView, and the chart dialog listener later casts it back.
     */
    public Object session;
    public final int viewType;


    /**
     * Always gives viewType 2; labReportId goes into activity and the context into session.
     */
    public ReportAdapter(Context context, ArrayList<LabParameter> arrayListLabCatParam, ArrayList<TrendResult> allParamsTrendList, String labReportId) {
        this.viewType = 2;
        this.session = context;
        this.dataList = arrayListLabCatParam;
        this.extra = allParamsTrendList;
        this.activity = labReportId;
    }

    /**
     * index becomes viewType. Any value other than 0 or 1 sends getView to the LabParameter
     * layout, so index must be 0 or 1 for a TrendResult list.
     */
    public ReportAdapter(Activity activity, ArrayList<TrendResult> labTrendResultsArrayList, int index) {
        super();
        this.viewType = index;
        if (index != 1) {
            this.activity = activity;
            dataList = labTrendResultsArrayList;
            extra = new Dialog(activity);
        } else {
            this.activity = activity;
            dataList = labTrendResultsArrayList;
            extra = new Dialog(activity);
        }
    }


    /**
     * Types 0 and 1 report an empty autofill options array; type 2 keeps BaseAdapter's answer.
     */
    @Override
    public CharSequence[] getAutofillOptions() {
        switch(viewType){
            case 0:
                return new CharSequence[0];
            case 1:
                return new CharSequence[0];
            default:
                return super.getAutofillOptions();
        }
    }


    /**
     * All branches return the size of the list reference the constructor stored, so the caller's
     * later changes to that list change the count.
     */
    @Override
    public int getCount() {
        switch (viewType) {
            case 0:
                return dataList.size();
            case 1:
                return dataList.size();
            default:
                return dataList.size();
        }
    }

    /**
     * Positions outside the list throw from ArrayList.get.
     */
    @Override
    public Object getItem(int i) {
        switch (viewType) {
            case 0:
                return dataList.get(i);
            case 1:
                return dataList.get(i);
            default:
                return dataList.get(i);
        }
    }

    /**
     * The position serves as the id, so ids do not stay with an item when the list changes.
     */
    @Override
    public long getItemId(int i) {
        switch (viewType) {
            case 0:
                return i;
            case 1:
                return i;
            default:
                return i;
        }
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View view2;
        switch (viewType) {
            case 0:
                // Rebuilt on every bind, so session holds a UserPreferences before any graph
                // button in a row can be tapped.
                session = new UserPreferences((Activity) activity, 0);
                HistoryRowHolder historyRowHolder;
                LayoutInflater layoutInflater = ((Activity) activity).getLayoutInflater();
                // A recycled row carries its holder in its tag, so the findViewById lookups run
                // only once per inflated row.
                if (view == null) {
                    view2 = layoutInflater.inflate(R.layout.historyview_row, null);
                    historyRowHolder = new HistoryRowHolder();
                    historyRowHolder.nameLayout = view2.findViewById(R.id.ll_name);
                    historyRowHolder.dateText = view2.findViewById(R.id.tv_date);
                    historyRowHolder.parameterText = view2.findViewById(R.id.tv_parameter_name);
                    historyRowHolder.categoryText = view2.findViewById(R.id.category);
                    historyRowHolder.valueText = view2.findViewById(R.id.tv_value);
                    historyRowHolder.graphButton = view2.findViewById(R.id.graph);
                    view2.setTag(historyRowHolder);
                } else {
                    view2 = view;
                    historyRowHolder = (HistoryRowHolder) view.getTag();
                }
                // For this type the list must hold TrendResult items.
                TrendResult labTrendResult = (TrendResult) getItem(i);
                historyRowHolder.parameterText.setText(labTrendResult.getParameterName().toString());
                historyRowHolder.categoryText.setText("Range " + labTrendResult.getRange().toString());
                historyRowHolder.valueText.setText("Result " + labTrendResult.getResult().toString());
                historyRowHolder.dateText.setText(labTrendResult.getDate().toString());
                // Reset on every bind because a recycled row may have hidden the button for an
                // earlier item.
                historyRowHolder.graphButton.setVisibility(View.VISIBLE);
                historyRowHolder.graphButton.setOnClickListener(new ChartTypeClickListener(this, labTrendResult));
                // An empty parameter name hides the name block; otherwise the block is shown
                // again, since a recycled row may have hidden it.
                if (labTrendResult.getParameterName().toString().equalsIgnoreCase("")) {
                    historyRowHolder.nameLayout.setVisibility(View.GONE);
                } else {
                    historyRowHolder.parameterText.setVisibility(View.VISIBLE);
                    historyRowHolder.nameLayout.setVisibility(View.VISIBLE);
                    historyRowHolder.parameterText.setText(labTrendResult.getParameterName().toString());
                    historyRowHolder.dateText.setText(labTrendResult.getDate().toString());
                }
                // A result equal to Normal or longer than five characters hides the graph button,
                // and one longer than twenty also shows --. For example, 12.5 keeps its button,
                // Positive hides it but keeps Result Positive, and a 25-character remark becomes
                // --.
                if (labTrendResult.getResult().equalsIgnoreCase("Normal") || labTrendResult.getResult().length() > 5) {
                    if (labTrendResult.getResult().length() > 20) {
                        historyRowHolder.valueText.setText("--");
                    }
                    historyRowHolder.graphButton.setVisibility(View.GONE);
                }
                return view2;
            case 1:
                //trends part
                session = new UserPreferences((Activity) activity, 0);
                LayoutInflater layoutInflater2 = ((Activity) activity).getLayoutInflater();
                TrendRowHolder holder;
                if (view == null) {
                    // Trend rows use their own layout and a TrendRowHolder, which is also cached
                    // in the tag.
                    view2 = layoutInflater2.inflate(R.layout.listview_row, null);
                    holder = new TrendRowHolder();
                    holder.headerLayout = (LinearLayout) view2.findViewById(R.id.llheader);
                    holder.nameLayout = (LinearLayout) view2.findViewById(R.id.ll_name);
                    holder.trendsButton = (Button) view2.findViewById(R.id.btn_trends);
                    holder.dateText = (TextView) view2.findViewById(R.id.tv_date);
                    holder.parameterText = (TextView) view2.findViewById(R.id.tv_parameter_name);
                    holder.categoryText = (TextView) view2.findViewById(R.id.category);
                    holder.valueText = (TextView) view2.findViewById(R.id.tv_value);
                    view2.setTag(holder);
                } else {
                    view2 = view;
                    holder = (TrendRowHolder) view.getTag();

                }
                TrendResult trendItem = (TrendResult) getItem(i);
                holder.parameterText.setText(trendItem.getParameterName().toString());
                // Unlike type 0, the range and the result are shown without a label prefix.
                holder.categoryText.setText(trendItem.getRange().toString());
                holder.valueText.setText(trendItem.getResult().toString());
                holder.dateText.setText(trendItem.getDate().toString());
                holder.trendsButton.setVisibility(View.VISIBLE);
                // The header and the button are made visible on each bind, for the same recycling
                // reason as in type 0.
                holder.headerLayout.setVisibility(View.VISIBLE);
                // Uses the ChartTypeClickListener from the trends adapter package, a different
                // class from the one type 0 uses.
                holder.trendsButton.setOnClickListener(new com.lanrano.aiimsgeneric.LabReports.Trends.adapter.ChartTypeClickListener(this, trendItem));
                // An empty parameter name hides both the name block and the header.
                if (trendItem.getParameterName().toString().equalsIgnoreCase("")) {
                    holder.nameLayout.setVisibility(View.GONE);
                    holder.headerLayout.setVisibility(View.GONE);
                } else {
                    holder.parameterText.setVisibility(View.VISIBLE);
                    holder.nameLayout.setVisibility(View.VISIBLE);
                    holder.parameterText.setText(trendItem.getParameterName().toString());
                    holder.dateText.setText(trendItem.getDate().toString());
                }
                // Same rule as type 0: Normal or more than five characters hides the trends
                // button, and more than twenty also shows --.
                if (trendItem.getResult().equalsIgnoreCase("Normal") || trendItem.getResult().length() > 5) {
                    if (trendItem.getResult().length() > 20) {
                        holder.valueText.setText("--");
                    }
                    holder.trendsButton.setVisibility(View.GONE);
                }
                return view2;
            default:
                View convertView1;
                if (view == null) {
                    // session is still the Context here, since only types 0 and 1 overwrite it.
                    // These rows keep no holder, so every bind repeats the lookups.
                    convertView1 = LayoutInflater.from((Context) this.session).inflate(R.layout.report_list_params_view, viewGroup, false);
                } else {
                    convertView1 = view;
                }
                // Each array pairs a label with a value for the pattern {0}{1}; for example,
                // Result and 5.4 give Result 5.4.
                Object[] objArr = new Object[2];
                objArr[0] = "High ";
                Object[] objArr2 = new Object[2];
                objArr2[0] = "Result ";
                LabParameter labTest = (LabParameter) getItem(i);
                final TextView tvName = (TextView) convertView1.findViewById(R.id.tv_test_name);

                final TextView tvResult = (TextView) convertView1.findViewById(R.id.tv_test_result);
                final TextView tvLowRange = (TextView) convertView1.findViewById(R.id.tv_test_low_range);
                final TextView tvHighRange = (TextView) convertView1.findViewById(R.id.tv_test_high_range);
                final RangeSlider slideRangeBar = (RangeSlider) convertView1.findViewById(R.id.range_slider);
                Slider verticalLineSlider = (Slider) convertView1.findViewById(R.id.slider);
                final ConstraintLayout constraintLayout = (ConstraintLayout) convertView1.findViewById(R.id.slider_layout);
                Button diaBtn = (Button) convertView1.findViewById(R.id.historyBtn);
                // Material here has no custom thumb drawable: the result marker is a small thumb in
                // the marker colour.
                verticalLineSlider.setThumbTintList(android.content.res.ColorStateList.valueOf(0xFFD32F2F));
                verticalLineSlider.setThumbRadius(6);
                tvName.setText(labTest.testName);
                diaBtn.setOnClickListener(new ParameterHistoryClickListener(this, labTest));


                String result = labTest.result;
                objArr2[1] = result;
                tvResult.setText(MessageFormat.format("{0}{1}", objArr2));
                String highRange = labTest.highRange;
                objArr[1] = highRange;

                tvHighRange.setText(MessageFormat.format("{0}{1}", objArr));
                String lowRange = labTest.lowRange;
                // With the pattern {0}{1}, MessageFormat uses only its first two arguments, so a
                // unit passed third never appears in the range texts.
                String unit = labTest.unit;
                // A range written as "< x" or "> x" carries only one bound
                if (lowRange.contains("<")) {
                    tvHighRange.setText(MessageFormat.format("{0}{1}", "High ", lowRange, unit));
                    tvLowRange.setText("");
                    // Trace for "< 5.0 mg": stripping all but digits, dots and spaces leaves " 5.0
                    // ", and split gives an empty token and then 5.0. highRange becomes 5.0 and
                    // lowRange 0, so the bar spans 0 to 5.0. If no token is non-empty, highRange
                    // keeps the parameter's own value.
                    String[] split = lowRange.replaceAll("[^0-9. ]", "").split(" ");
                    for (String s : split) {
                        if (!s.equals("")) {
                            highRange = s;
                            break;
                        }
                    }
                    lowRange = "0";
                } else if (lowRange.contains(">")) {
                    tvLowRange.setText(MessageFormat.format("{0}{1}", "Low ", lowRange, unit));
                    tvHighRange.setText("");
                    String[] split2 = lowRange.replaceAll("[^0-9. ]", "").split(" ");
                    int length2 = split2.length;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length2) {
                            lowRange = "";
                            break;
                        }
                        String s1 = split2[i2];
                        if (!s1.equals("")) {
                            lowRange = s1;
                            break;
                        }
                        i2++;
                    }
                    highRange = "";
                } else {
                    tvLowRange.setText(MessageFormat.format("{0}{1}", "Low ", lowRange, unit));
                }
                try {
                    // Everything but digits and dots is removed, so "5.4 H" parses as 5.4, a text
                    // result such as Normal becomes empty and throws, and the value can never be
                    // negative.
                    float result1 = Float.parseFloat(result.replaceAll("[^0-9.]", ""));
                    float value = Float.parseFloat(lowRange);
                    // A missing upper bound leaves nothing to draw.
                    if (highRange.equalsIgnoreCase("")) {
                        slideRangeBar.setVisibility(View.GONE);
                        verticalLineSlider.setVisibility(View.GONE);
                    } else {
                        float value2 = Float.parseFloat(highRange);
                        // Drawn only when the lower bound is strictly below the upper one; equal
                        // or reversed bounds hide both sliders.
                        if (value < value2) {
                            ArrayList<Float> arrayList = new ArrayList<>();
                            // Both sliders get the same from and to values, so the marker lines up
                            // with the range. Example: a range of 4 to 10 with result 12 gives
                            // from 4 - 0.8 = 3.2 and to 12 + 2.4 = 14.4. Result 2 with the same
                            // range gives from 2 - 0.4 = 1.6 and to 10 + 2 = 12.
                            if (value <= result1) {
                                // abs keeps the margin below a negative lower bound: -5 gives -6.
                                float low = value - (Float.parseFloat("0.2") * Math.abs(value));
                                verticalLineSlider.setValueFrom(low);
                                slideRangeBar.setValueFrom(low);
                            } else {
                                float value4 = result1 - (Float.parseFloat("0.2") * result1);
                                verticalLineSlider.setValueFrom(value4);
                                slideRangeBar.setValueFrom(value4);

                            }

                            if (value2 > result1) {
                                float value5 = value2 + (Float.parseFloat("0.2") * value2);
                                verticalLineSlider.setValueTo(value5);
                                slideRangeBar.setValueTo(value5);

                            } else {
                                float value6 = result1 + (Float.parseFloat("0.2") * result1);
                                verticalLineSlider.setValueTo(value6);
                                slideRangeBar.setValueTo(value6);
                            }
                            // The two range thumbs sit on the bounds and the single thumb sits on
                            // the result.
                            arrayList.add(Float.valueOf(value));
                            arrayList.add(Float.valueOf(value2));
                            slideRangeBar.setValues(arrayList);
                            verticalLineSlider.setValue(result1);
                            slideRangeBar.setVisibility(View.VISIBLE);
                            verticalLineSlider.setVisibility(View.VISIBLE);
                        } else {
                            slideRangeBar.setVisibility(View.GONE);
                            verticalLineSlider.setVisibility(View.GONE);
                        }
                    }
                } catch (NumberFormatException | NullPointerException | IllegalStateException unused) {
                    // Any unparsable or missing value hides both sliders instead of failing the
                    // row.
                    slideRangeBar.setVisibility(View.GONE);
                    verticalLineSlider.setVisibility(View.GONE);
                }
                // Normal has six characters, so the condition reduces to results longer than
                // twenty characters, which show --.
                if ((result.equalsIgnoreCase("Normal") || result.length() > 5) && result.length() > 20) {
                    tvResult.setText("--");
                }
                return convertView1;
        }
    }
}
