/*
 * Plain immutable holder of four untyped slots plus an int kind. The kind tells readers how to
 * cast and interpret the slots. Code that builds one and code that reads it must therefore agree
 * on both the kind value and the slot order.
 */
package com.google.firebase.messaging;

/**
 * A four-slot holder that R8 moved into this package, built as (b_2, c_2, d_3, e, kind). Kind 10
 * is the profile tab's view binding: b_2 the root layout, c_2 the "about us" card, d_3 the logout
 * card, e the user name text. The chat uses it as the playback state of one answer: b_2 the row's
 * view holder, c_2 whether to go on to the next answer, d_3 the row position, e the chat adapter.
 */
public final class s {
    public final Object b_2;
    public final Object c_2;
    public final Object d_3;
    public final Object e;
    public final int kind;

    public s(Object b_2, Object c_2, Object d_3, Object e, int kind) {
        this.b_2 = b_2;
        this.c_2 = c_2;
        this.d_3 = d_3;
        this.e = e;
        this.kind = kind;
    }
}
