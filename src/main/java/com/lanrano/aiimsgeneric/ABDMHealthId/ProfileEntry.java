/*
 * Immutable code and name pair, one per entry of a state's districts array, created by
 * showDistricts.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

/**
 * A district of the health-ID form (LGD code and name). Found by name with StringMatchPredicate.
 */
public final class ProfileEntry {
    public final String code;
    public final String name;

    public ProfileEntry(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Name only, shown by the district spinner and matched by submit.
     */
    @Override
    public String toString() {
        return name;
    }
}
