/*
 * Holds a value together with a display name; toString returns only the name, or null if the name
 * was never set.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.model;

public final class NamedValue {

    public String value;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
