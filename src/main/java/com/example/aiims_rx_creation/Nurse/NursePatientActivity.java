/*
 * Immutable pairing of one screen with its patient, handed to dialog buttons. The constructor
 * stores the same Activity as host, activity and context, so all three fields always refer to one
 * object.
 */
package com.example.aiims_rx_creation.Nurse;

import android.app.Activity;
import android.content.Context;

import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;

/**
 * A nurse screen and the patient it is about, for the dialogs that close the screen and go back to
 * the patient's demographics (DispatchingClickListener 5, ClickDispatcher 5). host and activity are
 * the same screen.
 */
public final class NursePatientActivity {
    public final Activity host;
    public final Activity activity;
    public final Context context;
    public final PatientDetails patientDetails;

    public NursePatientActivity(Activity host, PatientDetails patientDetails) {
        this.host = host;
        this.activity = host;
        this.context = host;
        // Stored as given, so it may be null when the screen had no patient extra.
        this.patientDetails = patientDetails;
    }
}
