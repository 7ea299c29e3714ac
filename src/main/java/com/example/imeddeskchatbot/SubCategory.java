/*
 * Immutable value for one chat entry or option. name is assigned the same string as text, so the
 * two fields always agree.
 */
package com.example.imeddeskchatbot;

/**
 * One chat entry or option: type (the kind of chat row, "" for a plain option), the text shown
 * (also read as name) and a value (the query type of an option, the query of an answer).
 */
public final class SubCategory {
    public final String type;
    public final String text;
    public final String name;
    public final String value;

    public SubCategory(String type, String text, String value) {
        this.type = type;
        this.text = text;
        this.name = text;
        this.value = value;
    }
}
