/*
 * Holds one tariff row as three immutable strings, set only in the constructor and never changed.
 */
package com.lanrano.aiimsgeneric.TariffEnquiry;

/**
 * One entry of the hospital's tariff (price) list.
 */
public final class TariffModel {
    public final String patientCategory;
    public final String tariffName;
    public final String charge;

    public TariffModel(String patientCategory, String tariffName, String charge) {
        this.patientCategory = patientCategory;
        this.tariffName = tariffName;
        this.charge = charge;
    }

    // The text filter matches on the tariff name.
    @Override
    public String toString() {
        return tariffName;
    }
}
