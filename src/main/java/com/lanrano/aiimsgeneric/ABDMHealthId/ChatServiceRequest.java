/*
 * A single Volley POST request class that carries one of three payloads, chosen by which
 * constructor is used: a health ID creation form, chatbot feedback, or a chatbot query. The
 * constructor fixes requestType, and getParams, getHeaders and getBody each switch on it to decide
 * what is sent. The two chatbot variants send a JSON body with a JSON content type. The form
 * variant leaves the body to Volley, which encodes getParams as form fields. All three types share
 * the same fields with different meanings, so a change to one variant means checking all three
 * switches.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.TariffEnquiry.BarcodeResultCallback;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher;
import com.example.imeddeskchatbot.ChatErrorCallback;
import com.example.imeddeskchatbot.ChatSession;
import com.example.imeddeskchatbot.VolleyResponseHandler;

import app.core.util.MiscUtils;

public final class ChatServiceRequest extends StringRequest {

    // 0: health ID creation form, 1: chatbot feedback, 2: chatbot query
    public final int requestType;
    /**
     * What each of these fields holds depends on requestType. For example, when requestType is 0,
     * hospitalCode holds the last name and appName holds the middle name.
     */
    public final String primaryText, feedbackOrFirstName, senderOrHealthId, hospitalCode, appName;
    /**
     * answerOrPassword holds an Integer input-mode flag for type 2, a JSONArray answer for type 1,
     * or a String password for type 0. callback holds the last constructor argument; types 1 and 2
     * cast it to ChatErrorCallback when JSON building fails.
     */
    public final Object context, callback, answerOrPassword;

    /**
     * Chatbot query, type 2, posted to the nlu_service URL. In getBody the rating argument is sent
     * as "sender" and the feedback argument as "enquiry_type".
     */
    public ChatServiceRequest(ChatSession context, VolleyResponseHandler volleyResponseHandler, VolleyResponseHandler volleyResponseHandler1, String question, String rating, String feedback, Integer answerAsrFlag, String hospitalCode, String appName, androidx.core.content.res.d params) {
        // 1 is Volley's code for the POST method; the other two constructors pass it as well.
        super (1, AppConstants.url("nlu_service"), volleyResponseHandler, volleyResponseHandler1);
        requestType = 2;
        this.context = context;
        this.primaryText = question;
        this.feedbackOrFirstName = rating;
        this.senderOrHealthId = feedback;
        this.answerOrPassword = answerAsrFlag;
        this.hospitalCode = hospitalCode;
        this.appName = appName;
        this.callback = params;
    }

    /**
     * Chatbot feedback, type 1, posted to the feedback_service URL. The answer array is sent as
     * the "answer" value.
     */
    public ChatServiceRequest(ChatSession context, CallbackDispatcher responseListener, CallbackHandler errorListener, String query, JSONArray answer, String feedback, String sender, String hospitalCode, String appName, BarcodeResultCallback errorCallback) {
        super (1, AppConstants.url("feedback_service"), responseListener, errorListener);
        requestType = 1;
        this.context = context;
        this.primaryText = query;
        this.answerOrPassword = answer;
        this.feedbackOrFirstName = feedback;
        this.senderOrHealthId = sender;
        this.hospitalCode = hospitalCode;
        this.appName = appName;
        this.callback = errorCallback;
    }

    /**
     * Health ID form, type 0. The caller supplies the full URL, and lastName, middleName and txnId
     * are stored in hospitalCode, appName and callback.
     */
    public ChatServiceRequest(AadhaarCreateHealthID activity, String url, Response.Listener responseListener, AadhaarHealthIdErrorListener errorListener, String email, String firstName, String healthId, String lastName, String middleName, String password, String txnId) {
        super (1, url, responseListener, errorListener);
        requestType = 0;
        this.context = activity;
        this.primaryText = email;
        this.feedbackOrFirstName = firstName;
        this.senderOrHealthId = healthId;
        this.hospitalCode = lastName;
        this.appName = middleName;
        this.answerOrPassword = password;
        this.callback = txnId;
    }

    @Override
    public final Map<String, String> getParams() {
        // Only the form variant returns parameters, and profilePhoto is always sent as an empty
        // string. Types 1 and 2 get null here because getBody builds their bodies.
        if(0==requestType) {
            HashMap<String, String> params = new HashMap<> ();
            params.put("middleName", this.appName);
            params.put("firstName", this.feedbackOrFirstName);
            params.put("lastName", this.hospitalCode);
            params.put("password", (String) this.answerOrPassword);
            params.put("healthId", this.senderOrHealthId);
            params.put("email", this.primaryText);
            params.put("profilePhoto", "");
            params.put("txnId", (String) this.callback);
            return params;
        }else {
            return null;
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers;
        // Only the chatbot variants add a JSON Content-Type header. The form variant adds no
        // headers and relies on Volley's default form content type.
        switch (requestType) {
            case 1://feedback service
            case 2://nlu service
                headers = MiscUtils.singletonMap("Content-Type", "application/json");
                break;

            default:return Collections.emptyMap();
        }
        return headers;

    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        switch (requestType) {
            case 2://nlu service
                JSONObject feedbackRequestJson = new JSONObject();

                try {
                    feedbackRequestJson.put ("sender", this.feedbackOrFirstName);
                    feedbackRequestJson.put ("message", this.primaryText);
                    feedbackRequestJson.put ("enquiry_type", this.senderOrHealthId);
                    // Unboxing a null flag here throws NullPointerException, which the
                    // JSONException catch does not handle.
                    int asrFlag = (Integer) this.answerOrPassword;
                    // The input-mode flag maps as follows: 1 gives "typed_query", 3 gives
                    // "asr_edited_query", and any other value, such as 2, gives "asr_only_query".
                    feedbackRequestJson.put ("asr_flag", asrFlag == 1 ? "typed_query" : asrFlag == 3 ? "asr_edited_query" : "asr_only_query");
                    feedbackRequestJson.put ("hoscode", this.hospitalCode);
                    feedbackRequestJson.put ("app_name", this.appName);
                    // The language comes from the chat session: EN when isEnglish is true,
                    // otherwise HI. The feedback branch uses the same rule.
                    if (((ChatSession) this.context).isEnglish) {
                        feedbackRequestJson.put ("language", "EN");
                    } else {
                        feedbackRequestJson.put ("language", "HI");
                    }
                    feedbackRequestJson.toString();

                } catch (JSONException jsonException) {
                    // If a JSON put fails, the error callback gets a message in the session's
                    // language. The request is still sent, carrying whatever keys were added
                    // before the failure.
                    jsonException.printStackTrace();
                    if (((ChatSession) this.context).isEnglish) {
                        ((ChatErrorCallback) this.callback).onError("Something went wrong! Please try again.");
                    } else {
                        ((ChatErrorCallback) this.callback).onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
                    }
                }

                // getBytes() uses the platform default charset, which is UTF-8 on Android, so
                // Hindi text is encoded as UTF-8.
                String convertedFeedback = feedbackRequestJson.toString();

                return convertedFeedback.getBytes();

            case 1://feedback service
                JSONObject jsonRequest = new JSONObject();
                String query = this.primaryText;
                try {
                    jsonRequest.put ("query", query);
                    jsonRequest.put ("answer", (JSONArray) this.answerOrPassword);
                    jsonRequest.put ("feedback", this.feedbackOrFirstName);
                    jsonRequest.put ("sender", this.senderOrHealthId);
                    jsonRequest.put ("hoscode", this.hospitalCode);
                    jsonRequest.put ("app_name", this.appName);

                    if (((ChatSession) this.context).isEnglish) {
                        jsonRequest.put ("language", "EN");
                    } else {
                        jsonRequest.put ("language", "HI");
                    }
                    jsonRequest.toString ();
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace ();
                    if (((ChatSession) this.context).isEnglish) {
                        ((ChatErrorCallback) this.callback).onError ("Something went wrong! Please try again.");
                    } else {
                        ((ChatErrorCallback) this.callback).onError("कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
                    }
                }
                String convertedRequest = jsonRequest.toString();

                return convertedRequest.getBytes();

            // For the form variant, Volley's default body URL-encodes the map returned by
            // getParams.
            default:
                return super.getBody();
        }
    }
}
