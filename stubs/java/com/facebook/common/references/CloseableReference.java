// Stand-in for Fresco's CloseableReference (Fresco is not served here): a shared value with minified helpers b = cloneOrNull,
// f = closeSafely, j = get.
package com.facebook.common.references;

import java.io.Closeable;
import java.io.IOException;

public class CloseableReference<T> implements Closeable {
    private T value;

    public CloseableReference(T value) {
        this.value = value;
    }

    public static <T> CloseableReference<T> b(CloseableReference<T> reference) {
        return reference == null || reference.value == null ? null : new CloseableReference<>(reference.value);
    }

    public static void f(CloseableReference<?> reference) {
        if (reference != null) {
            reference.close();
        }
    }

    public synchronized T j() {
        return value;
    }

    @Override
    public synchronized void close() {
        // Unlike Fresco, nothing is counted or released; only this holder drops its value.
        value = null;
    }
}
