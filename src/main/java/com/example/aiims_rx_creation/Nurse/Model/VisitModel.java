/*
 * Plain holder of a visit's unit; the getters cover only the department and location codes, while
 * name and code are read as fields.
 */
package com.example.aiims_rx_creation.Nurse.Model;

/** A department unit open for a new visit: shown as "name (code)". */
public class VisitModel {
    public String name;
    public String code;
    public String deptCode;
    public String locationCode;

    public String getDeptCode() {
        return deptCode;
    }

    public String getLocationCode() {
        return locationCode;
    }
}
