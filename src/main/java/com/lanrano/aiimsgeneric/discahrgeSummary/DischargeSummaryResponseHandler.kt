/*
 * Turns the server's encounter list into discharge-summary rows on a DischargeSummaryList screen,
 * and switches that screen's progress, list and no-record cards. onResponse decodes the body again
 * as UTF-8 and reads encounters_list.all_data. It keeps only entries whose encounter_type is
 * "IPD", appends them to the screen's dischargeItems list and binds an AppointmentSlotAdapter over
 * that list. A parse failure and a Volley error both leave the same state: no-record card shown,
 * list and progress hidden. The screen's progressCard, listView and noRecordCard must be set
 * before either callback runs, or the !! calls throw.
 */
package com.lanrano.aiimsgeneric.discahrgeSummary

import android.view.View
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsgeneric.appointment.adapter.AppointmentSlotAdapter
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class DischargeSummaryResponseHandler(
    dischargeSummaryList: DischargeSummaryList
) : Response.Listener<String>, Response.ErrorListener {
    private val dischargeSummaryList: DischargeSummaryList = dischargeSummaryList
    override fun onResponse(response: String) {
        // Progress is hidden before parsing, so it goes away whether parsing succeeds or fails.
        dischargeSummaryList.progressCard!!.setVisibility(View.GONE)
        try {
            // Get the JSONObject
            String(response.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
            // Each char is turned back into one ISO-8859-1 byte and the bytes are read as UTF-8,
            // so a body read as Latin-1 gets its multibyte characters back; for example the two
            // chars "Ã©" become "é".
            val userdata = String(response.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
            val obj = JSONObject(userdata)

            //Parsing the JSON object
            val encounterlist = obj.getJSONObject("encounters_list")
            val emprData = encounterlist.getJSONArray("all_data")
            // This is the screen's own list, so rows are appended to whatever it already holds
            // rather than replacing it.
            val records = dischargeSummaryList.dischargeItems

            for (i in 0 until emprData.length()) {
                val empDetails = emprData.getJSONObject(i)
                val encounter_type = empDetails.getString("encounter_type")
                // Entries of any other encounter_type are skipped; their keys are never read, so a
                // missing field there cannot fail the parse.
                if (encounter_type == "IPD") {
                    val crNo = empDetails.getString("cr_no")
                    val department = empDetails.getString("department")
                    val unit = empDetails.getString("unit")
                    val encounterStatus = empDetails.getString("encounter_status")
                    val dischargeDateTime = empDetails.getString("discharge_datetime")
                    val admissionNo = empDetails.getString("admission_no")
                    empDetails.getString("is_discharge_present")
                    val data = DischargeSummaryItem()
                    data.crNo = crNo
                    data.department = department
                    data.unit = unit
                    data.encounterStatus = encounterStatus
                    data.dischargeDateTime = dischargeDateTime
                    data.admissionNo = admissionNo
                    data.encounterType = encounter_type
                    data.message = empDetails.optString("message")

                    records.add(data)
                }
                // A new adapter over the same records list is built and set on each pass of the
                // loop, skipped entries included, so the one left bound comes from the last pass;
                // if all_data is empty, no adapter is set.
                val adapter = AppointmentSlotAdapter(
                    dischargeSummaryList,
                    records,
                    dischargeSummaryList.progressCard,
                    1
                )
                dischargeSummaryList.listView!!.adapter = adapter
            }
            // Zero rows covers both an empty all_data and an array with no IPD entries.
            if (records.size == 0) {
                dischargeSummaryList.noRecordCard!!.setVisibility(View.VISIBLE)
                dischargeSummaryList.listView!!.setVisibility(View.GONE)
                dischargeSummaryList.progressCard!!.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dischargeSummaryList.noRecordCard!!.setVisibility(View.VISIBLE)
            dischargeSummaryList.listView!!.setVisibility(View.GONE)
            dischargeSummaryList.progressCard!!.setVisibility(View.GONE)
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        error.printStackTrace()
        com.lanrano.aiimsgeneric.util.AppUtils.l(dischargeSummaryList, error)
        dischargeSummaryList.noRecordCard!!.setVisibility(View.VISIBLE)
        dischargeSummaryList.listView!!.setVisibility(View.GONE)
        dischargeSummaryList.progressCard!!.setVisibility(View.GONE)
    }
}
