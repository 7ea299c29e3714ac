// Stand-in for ML Kit's model registration entry (minified; ML Kit is not served here): the model class it is registered for, and the registered value.
package com.google.mlkit.common.model;

public class c {
    public final Class<? extends a_2> b;
    public final Object a;

    public c(Class<? extends a_2> modelClass, Object value) {
        this.b = modelClass;
        this.a = value;
    }
}
