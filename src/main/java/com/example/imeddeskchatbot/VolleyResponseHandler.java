/*
 * Serves as both the success and error listener of a Volley request: onResponse casts the payload
 * to a String and hands it to handleResponse, which parses it according to type. Type 0 expects a
 * JSON array and uses its first object; every other type expects a single object. A parsed object
 * is stored in state.lastResponse and then passed to callback.onResponse. Parse failures and
 * network errors both produce one localized message through callback.onError.
 */
package com.example.imeddeskchatbot;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VolleyResponseHandler implements Response.ErrorListener, Response.Listener {

    public final int type;
    public final ChatSession state;
    public final ChatErrorCallback callback;

    public void handleResponse(String response) {
        switch (this.type) {
            default: {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // Stored before the callback runs, so the callback can already read the new
                    // response from the session.
                    state.lastResponse = jsonObject;
                    callback.onResponse(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (state.isEnglish)
                        callback.onError("Something went wrong! Please try again.");
                    else callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
                }
                break;
            }
            case 0: {
                // The response is a JSON array; only its first object is used
                JSONObject jsonObject;
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array throws JSONException here, which takes the same error path as
                    // malformed text.
                    jsonObject = jsonArray.getJSONObject(0);
                    state.lastResponse = jsonObject;
                    callback.onResponse(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (state.isEnglish)
                        callback.onError("Something went wrong! Please try again.");
                    else callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
                }
                break;
            }
        }
    }

    public VolleyResponseHandler(ChatSession state, ChatErrorCallback callback, int type) {
        this.type = type;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Both branches log the error and report one message, English or Hindi according to the
        // session flag.
        switch (this.type) {
            default: {
                volleyError.printStackTrace();
                if (state.isEnglish) {
                    callback.onError("Something went wrong! Please try again.");
                } else callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
                break;
            }
            case 0: {
                volleyError.printStackTrace();
                if (state.isEnglish) {
                    callback.onError("Something went wrong! Please try again.");
                } else callback.onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
                break;
            }
        }
    }

    @Override
    public void onResponse(Object object) {
        switch (this.type) {
            default: {
                // The listener is raw-typed, so a payload that is not a String fails here with
                // ClassCastException.
                this.handleResponse((String) object);
                break;
            }
            case 0: {
                this.handleResponse((String) object);
                break;
            }
        }
    }
}
