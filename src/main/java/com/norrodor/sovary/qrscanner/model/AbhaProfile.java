/*
 * Holds one ABHA holder's name parts, ABHA number, ABHA address, gender code and birth date parts
 * as plain strings, plus a new-user flag, and builds a display name from the three name parts.
 * Screens compare gender with "M" and "F" and join the birth parts day-month-year themselves.
 */
package com.norrodor.sovary.qrscanner.model;

import java.io.Serializable;

/**
 * An ABHA holder's profile as the health-ID service returns it. Passed between the ABHA screens
 * as the "ABHA_PROFILE" extra.
 */
public class AbhaProfile implements Serializable {
    public String firstName;
    public String middleName;
    public String lastName;
    public String abhaNumber;
    public String phrAddress;
    public String gender;
    public String dayOfBirth;
    public String monthOfBirth;
    public String yearOfBirth;
    /**
     * Read by AdharWithProfile.displayProfile and forwarded there as the "NEW_USER" extra.
     */
    public boolean newUser;

    public AbhaProfile(String firstName, String middleName, String lastName, String abhaNumber, String phrAddress,
            String gender, String dayOfBirth, String monthOfBirth, String yearOfBirth, boolean newUser) {
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.abhaNumber = abhaNumber;
        this.phrAddress = phrAddress;
        this.gender = gender;
        this.dayOfBirth = dayOfBirth;
        this.monthOfBirth = monthOfBirth;
        this.yearOfBirth = yearOfBirth;
        this.newUser = newUser;
    }

    /** First, middle and last name joined by spaces; empty parts are left out. */
    public String getName() {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{firstName, middleName, lastName}) {
            // Null and whitespace-only parts are skipped and kept parts are trimmed: " Ann ", null
            // and "Lee" give "Ann Lee", and three empty parts give "".
            if (part != null && !part.trim().isEmpty()) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part.trim());
            }
        }
        return name.toString();
    }
}
