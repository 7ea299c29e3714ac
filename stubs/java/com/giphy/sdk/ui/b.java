// Stand-in for Google Pay in-app's PaymentsClient, known in the app under a minified GIPHY SDK name (neither SDK is served
// here): holds the Google Pay app's package name (b), lowest accepted version code (a) and expected signing digest (c),
// read from the configuration JSON it is built with.
package com.giphy.sdk.ui;

import android.content.Context;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class b {
    /** Lowest accepted version code of the Google Pay app. */
    public final int a;
    /** Package name of the Google Pay app (a String). */
    public final Object b;
    /** Expected SHA-256 of its signing certificate (a byte[]). */
    public final Object c;

    public b(Context context, String configJson) {
        int minVersion = Integer.MAX_VALUE;
        String packageName = "";
        byte[] signature = new byte[0];
        try {
            JSONObject config = new JSONObject(configJson);
            minVersion = config.optInt("minVersionCode", Integer.MAX_VALUE);
            packageName = config.optString("packageName", "");
            signature = Base64.decode(config.optString("signatureSha256", ""), Base64.DEFAULT);
        } catch (JSONException | IllegalArgumentException e) {
            // an unreadable configuration accepts no app
        }
        this.a = minVersion;
        this.b = packageName;
        this.c = signature;
    }
}
