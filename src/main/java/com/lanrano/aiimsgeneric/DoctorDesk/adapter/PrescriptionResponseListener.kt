/*
 * Handles both the success and the failure callbacks of a Volley request for a prescription. On
 * success, a non-empty string body is passed to i.u and an empty one shows a server-down toast. On
 * failure, the same toast is shown and the error goes to i.l. Both callbacks hide progressBar and
 * re-enable view once handled, so the caller's widgets come back after a reply. The mode value
 * picks a branch, but every branch shown runs the same steps.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsgeneric.util.AppUtils as i

/**
 * host supplies the Context for toasts, i.u and i.l, and progressBar and view are the widgets
 * restored after a reply or an error is handled.
 */
class PrescriptionResponseListener(
    val host: DoctorDeskActivity2,
    val progressBar: ProgressBar,
    val view: View,
    val mode: Int,
) : Response.Listener<Any>, Response.ErrorListener {

    /**
     * Mode 0 and every other mode behave the same here; the response is cast to a nullable String
     * before the try block starts.
     */
    override fun onResponse(response: Any?) {
        when (mode) {
            0 -> {
                val prescData = response as String?
                val context = host.context
                try {
                    // A null body fails the !! check and lands in the catch, which restores the
                    // widgets without a toast. An empty string shows the toast and stores nothing.
                    if (prescData!!.isEmpty()) {
                        Toast.makeText(
                            context,
                            "FTP server is down , pls try after sometime.",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // A non-empty body is passed to i.u with the context and two
                        // "prescription" arguments.
                        i.u(
                            context,
                            "prescription",
                            "prescription",
                            prescData
                        )
                    }
                    // The widgets are restored only after the toast or the i.u call. If i.u
                    // throws, these lines are skipped and the catch restores the widgets instead.
                    progressBar.visibility = View.GONE
                    view.isEnabled = true
                } catch (e: Exception) {
                    view.isEnabled = true
                    progressBar.visibility = View.GONE
                    e.printStackTrace()
                }
            }

            else -> {
                val prescData = response as String?
                val context = host.context
                try {
                    if (prescData!!.isEmpty()) {
                        Toast.makeText(
                            context,
                            "FTP server is down , pls try after sometime.",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        i.u(
                            context,
                            "prescription",
                            "prescription",
                            prescData
                        )
                    }
                    progressBar.visibility = View.GONE
                    view.isEnabled = true
                } catch (e: Exception) {
                    view.isEnabled = true
                    progressBar.visibility = View.GONE
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        // Mode 1 and all other modes react identically: toast, hide progress, re-enable the view,
        // then pass the context and the VolleyError, which may be null, to i.l.
        when (mode) {
            1 -> {
                val context = host.context
                Toast.makeText(
                    context,
                    "FTP server is down , pls try after sometime",
                    Toast.LENGTH_SHORT
                ).show()
                progressBar.visibility = View.GONE
                view.isEnabled = true
                // i.l runs last, after the UI has already been restored.
                i.l(context, error)
            }
            else -> {
                val context = host.context
                Toast.makeText(
                    context,
                    "FTP server is down , pls try after sometime",
                    Toast.LENGTH_SHORT
                ).show()
                progressBar.visibility = View.GONE
                view.isEnabled = true
                i.l(context, error)
            }
        }
    }
}
