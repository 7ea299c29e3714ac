/*
 * Logs in the patient row that was tapped and opens the patient home screen. When the stored ABHA
 * address differs from the row's, the saved token and login fields are removed first. Then the
 * patient details, list position and identifiers are written to the adapter's UserPreferences, and
 * the hosting activity is replaced by PatientDrawerHomeActivity.
 */
package com.lanrano.aiimsgeneric.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;

public final class PatientLoginClickListener implements View.OnClickListener {

    public final int position;
    public final ItemListAdapter owner;
    public final DeptUnitItem item;

    public PatientLoginClickListener(ItemListAdapter owner, DeptUnitItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The default "" means that with nothing stored, the token data is cleared unless the
        // row's ABHA address is also "".
        String ndhmHealthId = PreferenceManager.getDefaultSharedPreferences(owner.context).getString("abhaAddress", "");
        if (!ndhmHealthId.equals(item.abhaAddress)) {
            // another patient was logged in: clear the stored login data
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(owner.context).edit();
            editor.remove("token");
            editor.remove("abhaAddress");
            editor.remove("loginMethod");
            editor.remove("tokenGeneratedTime");
            editor.remove("tokenExpireIn");
            editor.apply();
        }
        owner.userPreferences.setPatientDetails(item);

        SharedPreferences.Editor indexEditor = owner.userPreferences.sharedPreferences.edit();
        // commit writes the list position synchronously, unlike the apply above, which writes in
        // the background.
        indexEditor.putInt("index", position);
        indexEditor.commit();
        owner.userPreferences.setCrNo(item.crNo); // set cr no
        owner.userPreferences.setPatName(item.getPatientName()); // get the patient name
        owner.userPreferences.setNdhmHealthId(item.abhaAddress);
        owner.userPreferences.setRegCardExp(item.regCardExpiry);
        owner.userPreferences.setModuleName("patientlogin");

        // owner.context must be an Activity, because it is cast to one so the list screen finishes
        // after the home screen starts.
        Intent i = new Intent(owner.context, PatientDrawerHomeActivity.class);
        owner.context.startActivity(i);
        ((Activity) owner.context).finish();
    }
}
