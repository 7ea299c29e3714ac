// Stand-in for Fresco's Suppliers (minified; Fresco is not served here): b = the constant false supplier.
package com.facebook.common.internal;

import java.util.function.Supplier;

public final class i {
    public static final Supplier<Object> b = () -> Boolean.FALSE;

    private i() {
    }
}
