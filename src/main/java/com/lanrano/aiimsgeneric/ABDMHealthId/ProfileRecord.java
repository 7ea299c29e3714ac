/*
 * Immutable code and name pair. CreateHealthID creates its three instances itself.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

/**
 * A gender choice of the health-ID form (code M/F/O and name). Found by name with StringMatchPredicate.
 */
public final class ProfileRecord {
    public final String code;
    public final String name;

    public ProfileRecord(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Name only, shown by the gender spinner and matched by submit.
     */
    @Override
    public String toString() {
        return name;
    }
}
