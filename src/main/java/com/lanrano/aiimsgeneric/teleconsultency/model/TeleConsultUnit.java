/*
 * Plain holder filled field by field from one JSON row of the unit list, and toString returns
 * unitName.
 */
package com.lanrano.aiimsgeneric.teleconsultency.model;

/** A unit that offers teleconsultation, with the consultant who holds it. */
public class TeleConsultUnit {
    public String unitCode;
    public String unitName;
    public String deptName;
    public String deptCategoryCode;
    public String empCode;
    public String consultantName;
    public String healthId;
    public String hic;
    public String cid;
    public String hirId;

    public TeleConsultUnit() {
    }

    @Override
    public String toString() {
        return unitName;
    }
}
