/*
 * Mutable row of the blood stock table: one component name plus eight per-group stock values, all
 * kept as text. The constructor's parameters follow the field order exactly, so callers must pass
 * the groups in that order.
 */
package com.lanrano.aiimsgeneric.bloodstock.model;

/**
 * Stock of one blood component per blood group ("0" when none).
 */
public class BloodStockModel {
    public String component;
    public String oneg;
    public String aneg;
    public String opos;
    public String apos;
    public String abpos;
    public String bpos;
    public String bneg;
    public String abneg;

    public BloodStockModel(String component, String oneg, String aneg, String opos, String apos,
                           String abpos, String bpos, String bneg, String abneg) {
        this.component = component;
        this.oneg = oneg;
        this.aneg = aneg;
        this.opos = opos;
        this.apos = apos;
        this.abpos = abpos;
        this.bpos = bpos;
        this.bneg = bneg;
        this.abneg = abneg;
    }
}
