/*
 * Immutable pair of LGD state code and name, created by CreateHealthID.loadStates for each state
 * in the answer.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

/**
 * A state of the health-ID form (LGD code and name). Found by name with StringMatchPredicate.
 */
public final class HealthIdEntry {
    public final String code;
    public final String name;

    public HealthIdEntry(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns the name only, so the spinner shows it and submit can match on it.
     */
    @Override
    public String toString() {
        return name;
    }
}
