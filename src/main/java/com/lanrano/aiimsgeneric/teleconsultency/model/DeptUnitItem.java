/*
 * Carries a patient profile plus booking-unit fields, with four getters that all return the same
 * trimmed full name.
 */
package com.lanrano.aiimsgeneric.teleconsultency.model;

import java.io.Serializable;

/**
 * One patient profile (CR number) of the logged-in mobile number, as the server lists it and as
 * it is stored (Gson) under "PatientDetails" and in "crlist". When an OPD unit is picked for a
 * booking, the unit's fields (unitName, departmentCode, unitCode ...) are filled as well.
 * toString() is the label the profile spinners show.
 */
public class DeptUnitItem implements Serializable {
    public String crNo;
    public String prefix;
    public String firstName;
    public String lastName;
    public String age;
    public String ageText;
    public String gender;
    public String genderCode;
    public String mobileNo;
    public String alternateMobileNo;
    public String phoneNo;
    public String email;
    public String address;
    public String category;
    public String healthId;
    public String abhaNumber;
    public String abhaAddress;
    public String regCardExpiry;
    public String unitName;
    public String departmentCode;
    public String unitCode;
    public String appointmentType;

    public DeptUnitItem() {
    }

    public String getFullName() {
        // Each part is trimmed and null counts as empty, then the join is trimmed so a missing
        // part leaves no stray space. First " X " with last null gives "X", and both null give "".
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        return (first + " " + last).trim();
    }

    public String getName() {
        // Alias of getFullName, like the two getters below, so all four always agree.
        return getFullName();
    }

    public String getPatientName() {
        return getFullName();
    }

    public String getDisplayName() {
        return getFullName();
    }

    @Override
    public String toString() {
        // crNo is not checked, so a null CR number appears as the text null inside the brackets.
        return getFullName() + " (" + crNo + ")";
    }
}
