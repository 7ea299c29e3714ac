/*
 * Immutable id and name pair; toString returns the name so an ArrayAdapter spinner shows it, and
 * the selected item still carries its id.
 */
package com.lanrano.aiimsgeneric.teleconsultency.model;

/** A teleconsultation unit offered on the screening screen; the spinner shows the name. */
public class ScreeningItem {
    public final String id;
    public final String name;

    public ScreeningItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
