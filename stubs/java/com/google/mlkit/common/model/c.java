// Stand-in for ML Kit's model registration entry (minified; ML Kit is not served here): the registered value.
package com.google.mlkit.common.model;

public class c {
    public final Object a;

    public c(Object value) {
        this.a = value;
    }
}
