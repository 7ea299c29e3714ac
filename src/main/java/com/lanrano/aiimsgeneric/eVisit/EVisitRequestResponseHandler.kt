/*
 * Fills the eVisitRequestList screen with the patient's eVisit requests taken from a Volley string
 * response. onResponse decodes the body as UTF-8 and stores its "evisits" array on the screen. It
 * turns each element into a DepartmentSelection, sorts the rows by eVisit number in descending
 * order, and binds a PatientFragment adapter through a LinearLayoutManager. An empty array, a
 * parse failure or a Volley error each hide progress and show the no-record card. The screen's
 * progressCard, listView and noRecordCard must be set before either callback runs.
 */
package com.lanrano.aiimsgeneric.eVisit

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class EVisitRequestResponseHandler(
    requestList: eVisitRequestList
) : Response.Listener<String>, Response.ErrorListener {
    private val requestList : eVisitRequestList = requestList;
    override fun onResponse(response: String) {
        requestList.progressCard!!.setVisibility(View.GONE)
        try
        {
            // Each char of the body becomes one ISO-8859-1 byte, and those bytes are decoded as
            // UTF-8 to recover characters that were read as Latin-1.
            val userdata = String(
                response.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8
            )
            val mainObject = JSONObject(userdata)
            // These values are not kept; if "puk" or "evisits" is absent, getString throws and
            // control goes to the catch below without drawing any rows.
            mainObject.getString("puk")
            mainObject.getString("evisits")
            // The array is kept on the screen, and the loop below reads it back from there.
            requestList.visits = mainObject.getJSONArray("evisits")
            // An empty array hides the list and shows the no-record card instead of binding an
            // adapter.
            if (requestList.visits!!.length() == 0) {
                requestList.listView!!.visibility = View.GONE
                requestList.progressCard!!.visibility = View.GONE
                requestList.noRecordCard!!.visibility = View.VISIBLE
            } else {
                // Rows are appended to the screen's requests list, so anything it already holds is
                // kept and sorted together with the new rows.
                val records = requestList.requests
                for (j in 0 until requestList.visits!!.length()) {

                    //start of for loop for jsonarray
                    val `object` = requestList.visits!!.getJSONObject(j)
                    // Each field starts as "NA" and keeps that value when getString throws, so a
                    // missing key affects only that field and not the whole element.
                    var DEPT_NAME = "NA"
                    try {
                        DEPT_NAME = `object`.getString("DEPT_NAME")
                    } catch (ex: Exception) {
                    }
                    var UNIT_NAME = "NA"
                    try {
                        UNIT_NAME = `object`.getString("UNIT_NAME")
                    } catch (ex: Exception) {
                    }
                    var DEPT_CODE = "NA"
                    try {
                        DEPT_CODE = `object`.getString("DEPT_CODE")
                    } catch (ex: Exception) {
                    }
                    var UNIT_CODE = "NA"
                    try {
                        UNIT_CODE = `object`.getString("UNIT_CODE")
                    } catch (ex: Exception) {
                    }
                    var UNIQUE_EVISIT_NO = "NA"
                    try {
                        UNIQUE_EVISIT_NO = `object`.getString("UNIQUE_EVISIT_NO")
                    } catch (ex: Exception) {
                    }
                    var STATUS = "NA"
                    try {
                        STATUS = `object`.getString("STATUS")
                    } catch (ex: Exception) {
                    }
                    var VISIT_REQUEST_DATE = "NA"
                    try {
                        VISIT_REQUEST_DATE = `object`.getString("VISIT_REQUEST_DATE")
                    } catch (ex: Exception) {
                    }
                    var VISIT_REASON = "NA"
                    try {
                        VISIT_REASON = `object`.getString("VISIT_REASON")
                    } catch (ex: Exception) {
                    }
                    var IS_PAID = "NA"
                    try {
                        IS_PAID = `object`.getString("IS_PAID")
                    } catch (ex: Exception) {
                    }
                    var TARIFF_ID = "NA"
                    try {
                        TARIFF_ID = `object`.getString("TARIFF_ID")
                    } catch (ex: Exception) {
                    }
                    var CHARGES = "NA"
                    try {
                        CHARGES = `object`.getString("CHARGES")
                    } catch (ex: Exception) {
                    }
                    var PAYMENT_REF_NO = "NA"
                    try {
                        PAYMENT_REF_NO = `object`.getString("PAYMENT_REF_NO")
                    } catch (ex: Exception) {
                    }
                    var ROOM_NO = "NA"
                    try {
                        ROOM_NO = `object`.getString("ROOM_NO")
                    } catch (ex: Exception) {
                    }
                    var QUEUE_NO = "NA"
                    try {
                        QUEUE_NO = `object`.getString("QUEUE_NO")
                    } catch (ex: Exception) {
                    }
                    // The arguments are passed by position, so their order must match
                    // DepartmentSelection's constructor parameters.
                    val eVisitRequestItem = DepartmentSelection(
                        DEPT_NAME,
                        UNIT_NAME,
                        DEPT_CODE,
                        UNIT_CODE,
                        UNIQUE_EVISIT_NO,
                        STATUS,
                        VISIT_REQUEST_DATE,
                        VISIT_REASON,
                        IS_PAID,
                        TARIFF_ID,
                        CHARGES,
                        PAYMENT_REF_NO,
                        ROOM_NO,
                        QUEUE_NO
                    )
                    records.add(eVisitRequestItem)
                } //end of for loop for jsonarray
                // to sort as descending order
                records.sortWith(compareByDescending { o: DepartmentSelection -> o.uniqueEvisitNo })
                // The adapter is stored on the screen as well as set on the list view, so the
                // screen can reach it later.
                requestList.adapter = PatientFragment(
                    requestList,
                    records,
                    requestList
                )
                // The screen itself is passed as the Context the layout manager needs.
                requestList.listView!!.layoutManager = LinearLayoutManager(requestList)
                requestList.listView!!.adapter = requestList.adapter
            }
        } catch (ex: Exception) {
            requestList.progressCard!!.visibility = View.GONE
            requestList.noRecordCard!!.visibility = View.VISIBLE
            ex.fillInStackTrace()
        }
    }

    /**
     * A network or server error shows the same no-record card as an empty result, after AppUtils.l
     * has been handed the error.
     */
    override fun onErrorResponse(error: VolleyError) {
        error.fillInStackTrace()
        requestList.progressCard!!.setVisibility(View.GONE)
        requestList.noRecordCard!!.setVisibility(View.VISIBLE)
        com.lanrano.aiimsgeneric.util.AppUtils.l(requestList, error)
    }
}
