/*
 * A process-wide store shared by the dashboard and the prescription screens, with one lazily
 * created instance. Screens fill the master lists after the preload and read them later without
 * fetching them again. clearPrescription swaps in fresh JSON arrays between prescriptions, while
 * the master lists and the complaint and investigation model lists stay. Only getInstance is
 * synchronized; the lists and arrays themselves are not.
 */
package com.example.aiims_rx_creation.util;

import com.example.aiims_rx_creation.model.ComplaintModel;
import com.example.aiims_rx_creation.model.DoseModel;
import com.example.aiims_rx_creation.model.DrugModel;
import com.example.aiims_rx_creation.model.FrequencyModel;
import com.example.aiims_rx_creation.model.InvestigationModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Master data loaded by the dashboard (tests, doses, frequencies, drugs) and the prescription being
 * written (complaints, investigations, drugs, vitals), kept for the whole process.
 */
public final class AppDataCache {
    private static AppDataCache instance;

    /** Complaints and investigations of a prescription reopened for editing. */
    public final List<ComplaintModel> complaints = new ArrayList<>();
    public final List<InvestigationModel> investigations = new ArrayList<>();
    /** Test master rows as JSON ({testcode, testname, samplecode, ...}). */
    public final List<JSONObject> testList = new ArrayList<>();
    /** Sample data of the tests; the same rows as testList. */
    public final List<JSONObject> testSampleList = testList;
    public final List<DoseModel> doseList = new ArrayList<>();
    public final List<FrequencyModel> frequencyList = new ArrayList<>();
    public final List<DrugModel> drugList = new ArrayList<>();

    public JSONArray complaintsArray = new JSONArray();
    public JSONArray investigationsArray = new JSONArray();
    public JSONArray prescriptionsArray = new JSONArray();
    public JSONArray vitalsArray = new JSONArray();
    public JSONArray selectedInvestigations = new JSONArray();

    /**
     * Creates the single instance on the first call; it is synchronized so two threads cannot each
     * create one.
     */
    public static synchronized AppDataCache getInstance() {
        if (instance == null) {
            instance = new AppDataCache();
        }
        return instance;
    }

    /**
     * A shorter name for getInstance, with the same locking.
     */
    public static AppDataCache get() {
        return getInstance();
    }

    /** Clears the prescription being written (the master data stays). */
    public void clearPrescription() {
        // Fresh arrays replace the old ones instead of emptying them, so a caller still holding an
        // old array keeps its contents.
        complaintsArray = new JSONArray();
        investigationsArray = new JSONArray();
        prescriptionsArray = new JSONArray();
        vitalsArray = new JSONArray();
        selectedInvestigations = new JSONArray();
    }

    /** Writes duration and preposition (and the other values given) into the complaint with this code. */
    public void updateComplaint(String code, String name, String preposition, String site, String duration) {
        // Every complaint with a matching cf_Code is updated, not just the first, and a null code
        // matches nothing. For example, code C1 given only a preposition and a duration sets
        // cf_Preposition and cf_Duration and leaves cf_Name and cf_Site as they were.
        for (int i = 0; i < complaintsArray.length(); i++) {
            JSONObject complaint = complaintsArray.optJSONObject(i);
            if (complaint != null && code != null && code.equals(complaint.optString("cf_Code"))) {
                try {
                    if (name != null) {
                        complaint.put("cf_Name", name);
                    }
                    if (preposition != null) {
                        complaint.put("cf_Preposition", preposition);
                    }
                    if (site != null) {
                        complaint.put("cf_Site", site);
                    }
                    if (duration != null) {
                        complaint.put("cf_Duration", duration);
                    }
                } catch (JSONException e) {
                    // A failed put skips the remaining puts for this complaint, but the loop goes
                    // on to the others.
                    e.printStackTrace();
                }
            }
        }
    }
}
