/*
 * Handles a failed Volley request on the e-stamping screen by hiding its progress view, printing
 * the stack trace and passing the error to i.l with the activity.
 */
package com.lanrano.aiimsgeneric.estamping

import android.view.View
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsgeneric.util.AppUtils as i

class EstampingErrorListener(@JvmField val activity: EstampingActivity, @JvmField val mode: Int) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        // Both modes perform the same three steps; only the order of hiding progress and printing
        // differs.
        if (mode == 0) {
            activity.progressView.visibility = View.GONE
            error.printStackTrace()
            i.l(activity, error)
        } else {
            error.printStackTrace()
            activity.progressView.visibility = View.GONE
            i.l(activity, error)
        }
    }
}
