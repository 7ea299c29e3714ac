/*
 * Immutable name and code pair; toString returns the name, so an ArrayAdapter can show it without
 * a custom view.
 */
package com.example.aiims_rx_creation.activity;

/** A department of the prescriptions filter: name shown, code sent. */
public class DepartmentOption {
    public final String name;
    public final String code;

    public DepartmentOption(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String toString() {
        return name;
    }
}
