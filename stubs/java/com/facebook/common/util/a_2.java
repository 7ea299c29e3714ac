// Stand-in for a minified Play services auth exception (merged into a Fresco package; not served here): a message and a code.
package com.facebook.common.util;

public class a_2 extends Exception {
    public final int code;

    public a_2(String message, int code) {
        super(message);
        this.code = code;
    }
}
