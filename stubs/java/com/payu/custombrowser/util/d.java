// Stand-in for a PayU CustomBrowser utility class (minified name; PayU is not served here): j(Context) gives the TLS 1.2
// socket factory the SDK installs for HTTPS. j_3 is a static String the app keeps here (the name of the doctor of the
// incoming call), merged into this class by the minifier.
package com.payu.custombrowser.util;

import android.content.Context;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class d {
    /** Name of the doctor of the incoming call (app state). */
    public static String j_3;

    public static SSLSocketFactory j(Context context) throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(null, null, null);
        return tls.getSocketFactory();
    }
}
