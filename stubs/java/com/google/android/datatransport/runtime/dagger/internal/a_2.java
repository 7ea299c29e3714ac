// Stand-in for Firebase datatransport's DoubleCheck (minified; not served here): a = the provider, cached.
package com.google.android.datatransport.runtime.dagger.internal;

public final class a_2 {
    private a_2() {
    }

    public static Object a(Object provider) {
        // Returns the provider unwrapped; Dagger's DoubleCheck.provider wraps it so its first
        // result is cached.
        return provider;
    }
}
