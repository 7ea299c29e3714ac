/*
 * Handles the two profile taps, chosen by an action code from ProfileFragment. Code 0 opens About
 * Us, and any other code logs the user out. Logging out wipes the shared preferences, writes a few
 * default hospital-selection values, deletes the messaging token, opens the login screen by class
 * name and finishes the current activity.
 */
package com.example.aiims_rx_creation.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.aiims_rx_creation.activity.AboutUsActivity;
import com.google.firebase.messaging.FirebaseMessaging;

public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final int action;

    public ProfileClickListener(ProfileFragment fragment, int action) {
        this.action =  action;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // ProfileFragment passes 0 for the About Us card and 1 for logout; 1 and any other value
        // reach the default branch.
        switch(action){
            case 0:{
                int index = ProfileFragment.DEFAULT_INDEX;
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), AboutUsActivity.class));
                return;
            }

            default:{
                SharedPreferences.Editor editor = this.fragment.prefs.prefs.edit();
                // clear and apply wipe every key first. The same editor then collects the writes
                // below, which commit saves on top of the wiped preferences.
                editor.clear();
                editor.apply();
                // putString with null removes the key, so after commit these keys are absent
                // rather than stored as null.
                editor.putString("crno", (String) null);
                editor.putString("mobileno", (String) null);
                editor.putString("patientHasWallet", (String) null);
                editor.putString("isMultiCr", (String) null);
                editor.putString("crlist", (String) null);
                editor.putString("signupname", (String) null);
                editor.putString("patName", (String) null);
                editor.putString("newpatientcrno", (String) null);
                editor.putString("accountNumber", (String) null);
                editor.putString("fcmToken", (String) null);
                editor.putString("hospitalType", (String) null);
                editor.putString("firstTime", (String) null);
                editor.putString("latLong", (String) null);
                // hospName is written twice on this editor and the later null write wins, so it
                // ends up removed. After commit only hospSelectedType, hospNameConfirm and
                // hospScreenVisited hold values.
                editor.putString("hospName", "Select Hospital");
                editor.putString("hospSelectedType", "Nearby Hospital");
                editor.putBoolean("hospNameConfirm", false);
                editor.putBoolean("hospScreenVisited", false);
                editor.putString("ndhmHealthId", (String) null);
                editor.putString("username", (String) null);
                editor.putString("seatid", (String) null);
                editor.putString("moduleName", (String) null);
                editor.putString("userId", (String) null);
                editor.putString("doctorusername", (String) null);
                editor.putString("employeeCode", (String) null);
                editor.putString("newPatientDetails", (String) null);
                editor.putString("token", (String) null);
                editor.putString("hospCode", (String) null);
                editor.putString("hospName", (String) null);
                editor.putString("PatientDetails", (String) null);
                // commit writes synchronously, so the wipe is on disk before the token is deleted
                // and the login screen starts.
                editor.commit();
                // deleteToken returns a Task that is not awaited here, so the app moves on while
                // the deletion is still running.
                FirebaseMessaging.getInstance().deleteToken();
                // The login activity is named by a string, so the class is only resolved when
                // startActivity runs.
                ComponentName componentName = new ComponentName(this.fragment.getActivity(),"com.lanrano.aiimsgeneric.LoginMainScreenActivity");
                Intent intent = new Intent().setComponent(componentName);
                intent.addFlags(335544320);
                this.fragment.startActivity(intent);
                this.fragment.getActivity().finish();
            }
        }
    }
}
