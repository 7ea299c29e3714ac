/*
 * Opens TestHistoryActivity for one parameter. It passes as extras the parameter's name, the
 * adapter's report list and the adapter's main test name. All three are read from the adapter at
 * click time, not at construction.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * History button of a parameter row: opens TestHistoryActivity for this parameter across all the
 * reports the adapter was given.
 */
public final class ParameterHistoryClickListener implements View.OnClickListener {
    public final ReportAdapter adapter;
    public final LabParameter parameter;

    public ParameterHistoryClickListener(ReportAdapter adapter, LabParameter parameter) {
        this.adapter = adapter;
        this.parameter = parameter;
    }

    @Override
    public void onClick(View view) {
        // adapter.session is cast to Context to build and start the Intent, so it must hold a
        // Context; anything else throws ClassCastException on tap.
        Context context = (Context) adapter.session;
        Intent intent = new Intent(context, TestHistoryActivity.class);
        intent.putExtra("parameterName", parameter.parameterName);
        // The list is sent as a Serializable extra, so every element it holds must be Serializable
        // too.
        intent.putExtra("reportDetailsList", (ArrayList) adapter.extra);
        intent.putExtra("mainTestName", (String) adapter.activity);
        context.startActivity(intent);
    }
}
