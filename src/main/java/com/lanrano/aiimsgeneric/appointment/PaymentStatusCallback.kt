/*
 * Handles the Volley result of a payment status request for PaymentStatusActivity and schedules
 * follow-up work on it. Every call posts a PaymentStatusUpdateRunnable five seconds later, with a
 * code that depends on the outcome. Any response posts code 0. A SUCCESS value other than "true"
 * adds code 2, an unparseable body adds code 3, and a network error posts code 1. The only
 * activity state written here is statusMessage.
 */
package com.lanrano.aiimsgeneric.appointment

import android.os.Handler
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONException
import org.json.JSONObject

class PaymentStatusCallback(
    val activity: PaymentStatusActivity,
) : Response.Listener<String>, Response.ErrorListener {

    override fun onResponse(response: String?) {
        response as String?
        with(activity) {
            val mHandler = Handler()
            // This runnable is posted before parsing, so every response schedules the code-0
            // update, including a null body, which skips the block below.
            mHandler.postDelayed(PaymentStatusUpdateRunnable(this, 0), 5000)

            try {
                response?.let {
                    val data = JSONObject(it)
                    // A missing SUCCESS or APPTNO key throws JSONException, which the catch below
                    // handles.
                    if (data.getString("SUCCESS") == "true") {
                        statusMessage = data.getString("APPTNO")
                    }
                    else {
                        Handler().postDelayed(
                            PaymentStatusUpdateRunnable(this, 2),
                            5000
                        )
                    }
                }
            }
            catch (e: JSONException) {
                e.printStackTrace()
                Handler().postDelayed(
                    PaymentStatusUpdateRunnable(this, 3),
                    5000
                )

                Toast.makeText(
                    this,
                    "Unable to make appointment.Please try again later.",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        val mHandler = Handler()
        mHandler.postDelayed(
            PaymentStatusUpdateRunnable(activity, 1),
            5000
        )
        com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error)
    }

}
