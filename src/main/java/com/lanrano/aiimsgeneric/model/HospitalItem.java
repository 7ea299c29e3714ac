/*
 * Code-and-name pair; toString returns only the name, so a spinner's adapter shows names while the
 * selected item still carries hospCode.
 */
package com.lanrano.aiimsgeneric.model;

/**
 * One hospital of the hospital list; the spinners show its name.
 */
public class HospitalItem {
    public String hospCode;
    public String hospName;

    public HospitalItem(String hospCode, String hospName) {
        this.hospCode = hospCode;
        this.hospName = hospName;
    }

    @Override
    public String toString() {
        return hospName;
    }
}
