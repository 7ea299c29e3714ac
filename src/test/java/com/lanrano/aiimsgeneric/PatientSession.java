/*
 * Stores a logged-in patient session for tests. It writes the profile list taken from
 * HospitalServer's patientByMobile record, the mobile number and the chosen index, then the chosen
 * profile's details, CR number, name and module name.
 */
package com.lanrano.aiimsgeneric;

import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lanrano.standin.HospitalServer;

import org.robolectric.RuntimeEnvironment;

/** Test support (not a test): logs a patient in as LoginMainScreenActivity and PatientLoginClickListener store it. */
public final class PatientSession {

    private PatientSession() {
    }

    /** Stores the stand-in's profiles of 9876543210 and chooses the one at index. */
    public static UserPreferences logIn(int index) {
        UserPreferences session = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        String profiles = HospitalServer.records("patientByMobile").toString();
        // The records are joined into one JSON text and parsed with App.parseProfileList; an index
        // past the list's end throws before anything is written.
        DeptUnitItem item = App.parseProfileList(profiles).get(index);
        // commit() writes synchronously, so these entries are in place before the setters below
        // and before any screen launches.
        session.prefs.edit().putString("mobileno", "9876543210").putString("crlist", profiles)
                .putInt("index", index).commit();
        session.setPatientDetails(item);
        session.setCrNo(item.crNo);
        session.setPatName(item.getPatientName());
        session.setModuleName("patientlogin");
        return session;
    }
}
