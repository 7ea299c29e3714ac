/*
 * A Volley POST (method 1) whose form body comes from getParams, which Volley calls when it sends
 * the request. The map is read from the activity and its session at that moment, so the activity's
 * visit and payment fields must be set before the request is queued.
 */
package com.lanrano.aiimsgeneric.eVisit;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

public final class VisitParamsRequest extends StringRequest {

    public final int mode;
	public final eVisitRequestList activity;

    public VisitParamsRequest(eVisitRequestList activity, String visitRegDateUrl, Response.Listener visitRegDateResponseListener, Response.ErrorListener visitRegDateErrorListener, int i) {
		super(1, visitRegDateUrl, visitRegDateResponseListener, visitRegDateErrorListener);
		this.mode = i;
		this.activity = activity;
	}

	// Form parameters: mode 0 queries visits, any other mode registers an e-visit
	@Override
	protected final Map getParams() {
		eVisitRequestList activity = this.activity;
		HashMap map;
		switch (mode) {
			case 0:
				map = new HashMap();
				map.put("patCRNo", activity.session.getCrNo());
				Boolean enabled = AppConstants.enabled;
				map.put("hospCode", "23921");
				map.put("visit_date", "");
				break;
			default:
				map = new HashMap();
				enabled = AppConstants.enabled;
				map.put("hospCode", "23921");
				map.put("patCRNo", activity.session.getCrNo());
				// These eight values come from the activity fields that
				// DepartmentSelectClickListener fills from the chosen selection.
				map.put("dept_code", activity.deptCode);
				map.put("unit_code", activity.unitCode);
				map.put("tariff_id", activity.tariffId);
				map.put("amount_collected", activity.amountCollected);
				map.put("visit_reason", activity.visitReason);
				map.put("is_paid", activity.isPaid);
				map.put("unique_evisit_no", activity.uniqueEvisitNo);
				map.put("payment_ref_no", activity.paymentRef);
				break;
		}
		return map;
	}
}
