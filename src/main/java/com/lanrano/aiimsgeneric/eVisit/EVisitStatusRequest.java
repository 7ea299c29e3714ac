/*
 * Volley string POST for one patient's eVisit status in a department unit. The constructor stores
 * the CR number and unit code, and getParams sends them with the hospital code.
 */
package com.lanrano.aiimsgeneric.eVisit;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** POST asking for the patient's eVisit status in one department unit (room and queue number). */
public final class EVisitStatusRequest extends StringRequest {
    public final Object activity;
    public final String patientId;
    public final String deptUnitCode;
    public final int mode;

    public EVisitStatusRequest(Object activity, String url, Response.Listener<String> listener,
                               Response.ErrorListener errorListener, String patientId, String deptUnitCode, int mode) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.patientId = patientId;
        this.deptUnitCode = deptUnitCode;
        this.mode = mode;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("patCrNo", patientId);
        params.put("deptUnitCode", deptUnitCode);
        // The hospital code is fixed at "23921" here, whatever the caller holds; activity and mode
        // are kept on the request but never put in the parameters.
        params.put("hospCode", "23921");
        return params;
    }
}
