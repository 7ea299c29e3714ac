/*
 * Holds every value needed to create a health ID and posts them to the caller's URL as form
 * fields. The values are captured once in the constructor, and Volley reads them back through
 * getParams when it builds the body.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

/**
 * Instances are immutable, so changing a value means building a new request.
 */
public final class CreateHealthIdRequest extends StringRequest {

    public final String mobileNo;
    //User details
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String address;
    public final String dob;
    public final String gender;
    public final String healthId;
    public final String password;
    //Location details
    public final String stateCode;
    public final String districtCode;
    //Authentication details
    public final String txnId;
    public final String token;
    /**
     * Passed through as text. This class does not interpret it, so its accepted values are
     * whatever the server expects.
     */
    public final String overrideExisting;

    public CreateHealthIdRequest(String url, CreateHealthIdResponseListener listener, CreateHealthIdErrorListener errorListener,
                                 String mobileNo,
                                 String firstName,
                                 String middleName,
                                 String lastName,
                                 String address,
                                 String dob,
                                 String gender,
                                 String healthId,
                                 String password,
                                 String stateCode,
                                 String districtCode,
                                 String txnId,
                                 String token,
                                 String overrideExisting) {

        // 1 is Volley's POST method code. Because getBody is not overridden, Volley's default body
        // is the URL-encoded form of getParams.
        super(1, url, listener, errorListener);
        this.mobileNo = mobileNo;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.address = address;
        this.dob = dob;
        this.gender = gender;
        this.healthId = healthId;
        this.password = password;
        this.stateCode = stateCode;
        this.districtCode = districtCode;
        this.txnId = txnId;
        this.token = token;
        this.overrideExisting = overrideExisting;

    }


    /**
     * A fresh map is built on every call. Each key is sent exactly as written here, so renaming a
     * key changes what the server receives. A null value cannot be form-encoded, so every field
     * must be non-null by the time the request is sent.
     */
    @Override
    public final Map<String, String> getParams() {

        HashMap<String, String> params = new HashMap<>();
        params.put("mobileNo", this.mobileNo);
        //User details
        params.put("firstName", this.firstName);
        params.put("middleName", this.middleName);
        params.put("lastName", this.lastName);
        params.put("address", this.address);
        params.put("dob", this.dob);
        params.put("gender", this.gender);
        params.put("healthId", this.healthId);
        params.put("password", this.password);
        //Location details
        params.put("stateCode", this.stateCode);
        params.put("districtCode", this.districtCode);
        //Authentication details
        params.put("txnId", this.txnId);
        params.put("token", this.token);
        params.put("overrideExisting", this.overrideExisting);

        return params;

    }
}
