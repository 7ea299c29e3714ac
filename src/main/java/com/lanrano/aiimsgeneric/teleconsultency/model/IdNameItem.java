/*
 * Immutable id and name pair whose toString gives the name, so a spinner lists names while the
 * selected item still carries its id.
 */
package com.lanrano.aiimsgeneric.teleconsultency.model;

/** An id with its name (a city); the spinner shows the name. */
public class IdNameItem {
    public final String id;
    public final String name;

    public IdNameItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
