/*
 * Holds the state of one chat. The language flag is fixed when the session is built, and
 * lastResponse can be replaced after every answer. The request queue comes from the
 * ResultDispatcher of the given context, and the chat's requests are sent through it.
 */
package com.example.imeddeskchatbot;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

import org.json.JSONObject;

/**
 * The chat's language, its last answer and the request queue its requests go through.
 */
public final class ChatSession {
    public final boolean isEnglish;
    public JSONObject lastResponse;
    public final RequestQueue requestQueue;

    public ChatSession(Context context, boolean isEnglish) {
        this.isEnglish = isEnglish;
        this.requestQueue = ResultDispatcher.getInstance(context).getRequestQueue();
    }
}
