/*
 * Predicate in which mode decides the casts applied to the stored model and to each tested item,
 * so callers must pair the types as listed; a wrong pairing throws ClassCastException.
 */
package com.example.aiims_rx_creation.activity;

import com.example.aiims_rx_creation.model.ComplaintModel;
import com.example.aiims_rx_creation.model.DrugModel;
import com.example.aiims_rx_creation.model.InvestigationModel;

import java.util.function.Predicate;

import org.json.JSONObject;

/**
 * Matches a cached entry against the master data. Mode 2: a ComplaintModel against a DrugModel
 * (same code as the drug id, or same name); mode 0: an InvestigationModel against a test row
 * (testcode, or testname).
 */
public final class ModelMatcher implements Predicate {
    public final Object model;
    public final int mode;

    public ModelMatcher(Object model, int mode) {
        this.model = model;
        this.mode = mode;
    }

    @Override
    public boolean test(Object o) {
        switch (mode) {
            case 2: {
                ComplaintModel complaint = (ComplaintModel) model;
                DrugModel drug = (DrugModel) o;
                // Either match is enough: the code is compared with case, the name without case,
                // and a null code or name on the complaint skips that check. For example, a null
                // code with name "paracetamol" matches a drug named "Paracetamol".
                return (complaint.code != null && complaint.code.equals(drug.drugId))
                        || (complaint.name != null && complaint.name.equalsIgnoreCase(drug.drugName));
            }
            default: {
                InvestigationModel investigation = (InvestigationModel) model;
                JSONObject test = (JSONObject) o;
                // optString turns a missing testcode or testname into "", so an investigation
                // whose code is empty matches any test row that has no testcode.
                return (investigation.testCode != null && investigation.testCode.equals(test.optString("testcode")))
                        || (investigation.testName != null && investigation.testName.equalsIgnoreCase(test.optString("testname")));
            }
        }
    }
}
