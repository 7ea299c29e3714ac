/*
 * Static helpers on a class that cannot be instantiated. Two of them pass their arguments straight
 * to AppUtils methods and return or do what those methods do. The third returns a socket factory.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;

import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLSocketFactory;

/** The app's own helpers used by the desks (the Java twins of kotlin.jvm.internal.i). */
public final class b {
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private b() {
    }

    /** Hex SHA-256 of the text, as the server stores passwords. */
    public static String b(String s) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        return com.lanrano.aiimsgeneric.util.AppUtils.c(s);
    }

    /** Shows the message for a failed request. */
    public static void y(Context context, VolleyError error) {
        com.lanrano.aiimsgeneric.util.AppUtils.l(context, error);
    }

    /** The socket factory for the app's HTTPS connections: the platform's trusted roots. */
    public static SSLSocketFactory v(Context context) {
        // Returns the platform default SSLSocketFactory; the context argument is not used, so the
        // result does not depend on the caller.
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }
}
