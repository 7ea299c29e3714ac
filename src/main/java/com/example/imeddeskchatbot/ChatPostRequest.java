/*
 * Builds a Volley POST request (method 1) whose JSON body depends on requestType. Success and
 * failure go to the Volley listeners passed to the constructor. For types 0 and 1, owner must be a
 * ChatSession and listener a ChatErrorCallback, and the body carries the text, hospital code, app
 * name and an EN or HI tag from the session. Any other type treats owner as a DeskActivity and
 * listener as the doctor string. Every type sends a JSON content-type header.
 */
package com.example.imeddeskchatbot;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.util.MiscUtils;

public final class ChatPostRequest extends StringRequest {

    /**
     * Selects the body layout in getBody and so decides which runtime types owner and listener
     * must have, since both are cast without checks.
     */
    public final int requestType;
    public final Object owner;
    public final String text;
    public final String hospitalCode;
    public final String appName;
    /**
     * For types 0 and 1, a ChatErrorCallback that reports body-building errors; for any other
     * type, the doctor value sent in the desk body.
     */
    public final Object listener;

    public ChatPostRequest(final Object owner, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String text, String hospitalCode, String appName, Object listener, int requestType) {
        super(1, url, responseListener, errorListener);
        this.requestType = requestType;
        this.owner = owner;
        this.text = text;
        this.hospitalCode = hospitalCode;
        this.appName = appName;
        this.listener = listener;

    }

    // requestType 0 and 1 send a chat query; any other type sends a doctor desk request
    @Override
    public byte[] getBody() {
        switch (requestType) {
            default: {
                JSONObject jsonObject = new JSONObject();
                try {
                    // The desk body reuses the chat fields under other keys: text goes out as
                    // crno, hospitalCode as title and appName as body.
                    jsonObject.put("crno",this.text);
                    jsonObject.put("title",this.hospitalCode);
                    jsonObject.put("body",this.appName);
                    jsonObject.put("projectId","your-project-id");
                    // The request id is read from the activity's user session each time Volley
                    // asks for the body, not when the request was constructed.
                    jsonObject.put("requestId",((DeskActivity)(owner)).userSession.getRequestId());
                    jsonObject.put("doctor",(String)this.listener);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject.toString().getBytes();
            }
            case 0: {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("message", text);
                    jsonObject.put("hoscode", hospitalCode);
                    jsonObject.put("app_name", appName);
                    if (((ChatSession) owner).isEnglish)
                        jsonObject.put("language", "EN");
                    else jsonObject.put("language", "HI");
                    jsonObject.toString();

                } catch (JSONException e) {
                    // If a put fails, the error is reported in the session's language, but the
                    // partially filled object is still returned and sent.
                    e.printStackTrace();
                    if (((ChatSession) owner).isEnglish)
                        ((ChatErrorCallback) listener).onError("Please speak properly");
                    else
                        ((ChatErrorCallback) listener).onError("कृपया ठीक से बोलें");
                }

                return jsonObject.toString().getBytes();
            }

            case 1: {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Type 1 differs from type 0 only in sending the text under the key text
                    // instead of message, and in the wording of its error message.
                    jsonObject.put("text", text);
                    jsonObject.put("hoscode", hospitalCode);
                    jsonObject.put("app_name", appName);
                    if (((ChatSession) owner).isEnglish)
                        jsonObject.put("language", "EN");
                    else jsonObject.put("language", "HI");
                    jsonObject.toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (((ChatSession) owner).isEnglish)
                        ((ChatErrorCallback) listener).onError("Something went wrong! Please try again.");
                    else
                        ((ChatErrorCallback) listener).onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
                }

                return jsonObject.toString().getBytes();
            }

        }
    }


    @Override
    public Map getHeaders() {
        // Every branch returns the same single JSON Content-Type header; default falls through
        // into case 0.
        switch (requestType) {
            default:
            case 0:{
                return MiscUtils.singletonMap("Content-Type", "application/json");
            }
            case 1: {
                return MiscUtils.singletonMap("Content-Type", "application/json");
            }
            case 2: {
                return MiscUtils.singletonMap("Content-Type", "application/json");
            }
        }
    }
}
