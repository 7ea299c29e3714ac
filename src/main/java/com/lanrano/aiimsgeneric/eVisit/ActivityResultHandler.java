/*
 * Callback registered for the payment page's result. For each result it builds a new
 * EVisitResponseHandler on the same eVisitDeptUnitList and forwards the result to it unchanged.
 */
package com.lanrano.aiimsgeneric.eVisit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Result of the payment page: handed to the eVisit submit handler, which saves a paid visit. */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final eVisitDeptUnitList activity;

    public ActivityResultHandler(eVisitDeptUnitList activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        new EVisitResponseHandler(activity).onActivityResult(result);
    }
}
