/*
 * Volley POST whose form body is built in getParams: the selected department's CR number, a fixed
 * hospital code, and the mode as the visit type. For example, mode 2 sends visitType=2.
 */
package com.lanrano.aiimsgeneric.eVisit;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST for the departments a patient may mark an eVisit in: mode 0 the patient's appointments,
 * 1 the departments of earlier visits (billing), 2 the departments open for a new visit.
 */
public final class DeptListRequest extends StringRequest {
    public final eVisitDeptUnitList activity;
    public final int mode;

    public DeptListRequest(eVisitDeptUnitList activity, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener, int mode) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // selectedDept must be set before Volley calls getParams while sending the request on its
        // network thread; otherwise this line throws NullPointerException.
        params.put("patCrNo", activity.selectedDept.crNo);
        params.put("hospCode", "23921");
        params.put("visitType", String.valueOf(mode));
        return params;
    }
}
