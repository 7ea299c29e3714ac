// Stand-in for Fresco's SharedReference (minified; Fresco is not served here): holds one value.
package com.facebook.common.references;

public class d {
    private Object value;

    public d(Object value) {
        this.value = value;
    }

    public synchronized Object b() {
        return value;
    }
}
