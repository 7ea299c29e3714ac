/*
 * Callback pair for one chatbot request: onResponse carries the parsed JSON answer and onError a
 * text ready to show the user.
 */
package com.example.imeddeskchatbot;

import org.json.JSONObject;

/**
 * Receives the outcome of one chatbot request: the answer as a JSON object, or a message to show.
 */
public interface ChatErrorCallback {
    void onResponse(JSONObject response);

    void onError(String message);
}
