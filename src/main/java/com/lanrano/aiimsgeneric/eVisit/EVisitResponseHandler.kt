/*
 * Drives the eVisit booking steps on the eVisitDeptUnitList screen: it handles the payment
 * activity's result, the server's reply to a visit request, and Volley errors. On RESULT_OK,
 * onActivityResult reads "bankrefno" from the returned intent, makes a random UUID and calls
 * sendPaymentRequest with the selected department's crNo and fields from details. onResponse reads
 * "success": "1" shows a confirmation dialog with department, unit, room and queue number, and "0"
 * shows the server's message. The dialog buttons get a DialogClickListener built with this handler
 * and code 0 or 1.
 */
package com.lanrano.aiimsgeneric.eVisit

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsbhopal.R
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class EVisitResponseHandler(val deptUnitList: eVisitDeptUnitList) : Response.Listener<String> ,
    Response.ErrorListener,
    ActivityResultCallback<ActivityResult> {

    // on activity return
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val `in` = result.data
            // The !! throws if the activity returned no data intent; a missing extra gives a null
            // bankRefNo, which is passed on as it is.
            val bankRefNo = `in`!!.getStringExtra("bankrefno")
            // A new random UUID is made for each successful result, so a repeated callback sends a
            // different identifier.
            val UUID = java.util.UUID.randomUUID().toString()
            // selectedDept and details must be set before the activity is launched, or these !!
            // calls throw.
            val puk = deptUnitList.selectedDept!!.crNo

            var `val` = deptUnitList.details
            // Arguments are positional: crNo, department and unit codes, reason, time slot,
            // amount, the UUID, bank reference, remarks and visit date.
            deptUnitList.sendPaymentRequest(
                puk,
                `val`!!.deptCode,
                `val`.unitCode,
                deptUnitList.reasonText,
                `val`.timeSlot,
                `val`.amount,
                UUID,
                bankRefNo,
                deptUnitList.remarks,
                `val`.visitDate
            )
        }
    }

    override fun onResponse(response: String) {

        // dismiss progress
        deptUnitList.progressCard!!.visibility = View.GONE
        // The error card is hidden before parsing and shown again only if parsing fails.
        deptUnitList.errorCard!!.visibility = View.GONE
        try {
            val userdata = String(response.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
            val mainObject = JSONObject(userdata)
            // A value other than "1" or "0" (compared ignoring case) opens no dialog, and both
            // cards stay hidden.
            val success = mainObject.getString("success")
            if (success.equals("1", ignoreCase = true)) {
                val department = mainObject.getString("department")
                val unit = mainObject.getString("unit")
                val room = mainObject.getString("room_no")
                val qno = mainObject.getString("queue_no")
                val msg = mainObject.getString("message")
                val builder = AlertDialog.Builder(deptUnitList)
                builder.setCancelable(true)
                builder.setIcon(R.drawable.successicon)
                builder.setTitle(msg)
                // The patient's name, age and gender come from selectedDept, which must be
                // non-null here; the rest of the text comes from the response.
                builder.setMessage("eVisit request for " + deptUnitList.selectedDept!!.patientName + " (" + deptUnitList.selectedDept!!
                    .age + "/" + deptUnitList.selectedDept!!.gender + " ) for " + department + "( " + unit + " ) in Room No: " + room + " with Queue No: " + qno)
                builder.setInverseBackgroundForced(true)
                builder.setPositiveButton("View Request", DialogClickListener(this, 0))

                val alert = builder.create()
                alert.show()
            }
            if (success.equals("0", ignoreCase = true)) {
                val msg = mainObject.getString("message")
                val builder = AlertDialog.Builder(deptUnitList)
                builder.setCancelable(true)
                builder.setIcon(R.drawable.successicon)
                builder.setTitle("eVisit Facility")
                builder.setMessage(msg)
                builder.setInverseBackgroundForced(true)
                // Code 1 marks the OK button of the failure dialog, while code 0 marks the "View
                // Request" button above; what each code does is decided by DialogClickListener.
                builder.setPositiveButton("OK", DialogClickListener(this, 1))

                val alert = builder.create()
                alert.show()
            }
        } catch (ex: JSONException) {
            ex.fillInStackTrace()
            deptUnitList.progressCard!!.visibility = View.GONE
            deptUnitList.errorCard!!.visibility = View.VISIBLE
        }
    }

    /**
     * Same card changes as the non-zero FLAG branch of EVisitDeptUnitErrorHandler: form hidden,
     * list and error card shown.
     */
    override fun onErrorResponse(error: VolleyError) {
        deptUnitList.formCard!!.visibility = View.GONE
        deptUnitList.listView!!.visibility = View.VISIBLE
        deptUnitList.progressCard!!.visibility = View.GONE
        deptUnitList.errorCard!!.visibility = View.VISIBLE
        com.lanrano.aiimsgeneric.util.AppUtils.l(deptUnitList, error)
    }
}
