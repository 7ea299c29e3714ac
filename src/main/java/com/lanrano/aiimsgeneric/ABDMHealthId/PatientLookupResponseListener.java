/*
 * One listener serves two callers. kind selects the caller, and target is cast to that caller's
 * type. Any kind other than 0 takes the fragment path. Every response first replaces the contents
 * of the list the caller passed in, so the caller sees the new profiles through its own reference.
 * Profiles are saved together as the mobileno, crlist and isMultiCr preferences.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.SelectCrActivity;
import com.lanrano.aiimsgeneric.fragments.PatientHomeFragment;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Answer of the patient-by-mobile lookup: a JSON array of the patient profiles (CR numbers)
 * registered with the mobile number. The profiles are put in list and the array is kept as
 * "crlist".
 * kind 0 (LoginMainScreenActivity): stores the mobile number and opens SelectCrActivity.
 * kind 1 (PatientHomeFragment): refreshes the stored profile at index and reports to
 * handleAbhaStatus whether it is still there.
 */
public final class PatientLookupResponseListener implements Response.Listener<String> {
    /**
     * A LoginMainScreenActivity when kind is 0, otherwise a PatientHomeFragment. A mismatch fails
     * at the cast.
     */
    public final Object target;
    public final String mobileNo;
    public final ArrayList list;
    /**
     * Position of the current profile in list. It may be null, which the fragment path treats as
     * not found.
     */
    public final Integer index;
    public final Boolean queue;
    public final int kind;

    public PatientLookupResponseListener(Object target, String mobileNo, ArrayList list, Integer index, Boolean queue, int kind) {
        this.target = target;
        this.mobileNo = mobileNo;
        this.list = list;
        this.index = index;
        this.queue = queue;
        this.kind = kind;
    }

    /**
     * Clears first, so an unparsable body or a JSON null leaves list empty rather than stale. Gson
     * errors are only logged.
     */
    private void parse(String response) {
        list.clear();
        try {
            DeptUnitItem[] items = new Gson().fromJson(response, DeptUnitItem[].class);
            if (items != null) {
                list.addAll(Arrays.asList(items));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * commit writes synchronously, so the next screen reads the new values. isMultiCr is 1 for two
     * or more profiles and 0 otherwise. For example, three profiles give 1.
     */
    private static void storeProfiles(UserPreferences session, String mobileNo, ArrayList list) {
        SharedPreferences.Editor editor = session.prefs.edit();
        editor.putString("mobileno", mobileNo);
        editor.putString("crlist", new Gson().toJson(list));
        editor.putString("isMultiCr", list.size() > 1 ? "1" : "0");
        editor.commit();
    }

    @Override
    public void onResponse(String response) {
        parse(response);
        // Login path. An empty list stops with a toast, stores nothing and keeps the user on the
        // login screen.
        if (kind == 0) {
            LoginMainScreenActivity activity = (LoginMainScreenActivity) target;
            activity.progressBar.setVisibility(View.GONE);
            if (list.isEmpty()) {
                Toast.makeText(activity, "No patient is registered with this mobile number", Toast.LENGTH_LONG).show();
                return;
            }
            storeProfiles(activity.session, mobileNo, list);
            activity.startActivity(new Intent(activity, SelectCrActivity.class));
            activity.finish();
            return;
        }
        PatientHomeFragment fragment = (PatientHomeFragment) target;
        Context context = fragment.getActivity();
        // The fragment may be detached by the time the answer arrives. In that case nothing is
        // stored or reported.
        if (context == null) {
            return;
        }
        UserPreferences session = new UserPreferences(context, 0);
        // Bounds check. With index 2 and two profiles, found is false and the stored patient
        // details are left as they were.
        boolean found = index != null && index >= 0 && index < list.size();
        // An empty answer keeps the previously stored profile list.
        if (!list.isEmpty()) {
            storeProfiles(session, mobileNo, list);
        }
        if (found) {
            session.setPatientDetails((DeptUnitItem) list.get(index));
        }
        fragment.handleAbhaStatus(session, found);
    }
}
