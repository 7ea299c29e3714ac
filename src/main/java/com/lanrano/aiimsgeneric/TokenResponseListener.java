/*
 * Saves the push token in UserPreferences once the server answers successfully.
 */
package com.lanrano.aiimsgeneric;

import android.content.Context;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.util.UserPreferences;

/** Kind 0: the server kept the doctor's push token; it is remembered so it is sent once. */
public final class TokenResponseListener implements Response.Listener<String> {
    public final Context context;
    public final String token;
    public final int kind;

    public TokenResponseListener(Context context, String token, int kind) {
        this.context = context;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        // The response body is not inspected. Any successful response stores the token given to
        // the constructor.
        new UserPreferences(context, 0).setFcmToken(token);
    }
}
