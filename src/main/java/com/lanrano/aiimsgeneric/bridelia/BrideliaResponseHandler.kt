/*
 * Reports the outcome of a patient wallet recharge on the BrideliaGateway screen, acting as both
 * the success and the error listener of a Volley string request. onResponse parses the body as
 * JSON and shows one AlertDialog per outcome. Each dialog's OK button uses a WalletDialogListener
 * built with kind 0 for a successful transaction, 1 for a failed one and 2 when the whole reply
 * has a status other than "1". Transport errors skip all parsing and go to onErrorResponse.
 */
package com.lanrano.aiimsgeneric.bridelia

import android.app.AlertDialog
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsgeneric.util.AppUtils as i
import org.json.JSONObject

class BrideliaResponseHandler(private val gateway: BrideliaGateway) :
    Response.Listener<String>, Response.ErrorListener {

    override
    fun onResponse(response: String) {

        val responseStr = response

        val recv = BrideliaGateway.flag

        // Any parse error is caught here and only printed, including a missing "status",
        // "slot_list" or per-slot status key. The user then sees no dialog for that entry or for
        // any later one.
        try {
            val paymentSuccessJson =
                JSONObject(responseStr)

            val status = paymentSuccessJson
                .getString("status")

            // Status 1: check the status of each listed transaction
            if (status.equals("1", ignoreCase = true)) {
                val slotArr = paymentSuccessJson.getJSONArray(
                    "slot_list"
                )

                // Each slot gets its own dialog, so a list of three entries stacks three dialogs,
                // and an empty list with status 1 shows nothing at all.
                for (i in 0 until slotArr.length()) {
                    val jee = slotArr.getJSONObject(i)
                    val txStatus = jee
                        .getString("HBLSTR_TANSACTION_STATUS")

                    // Successful Wallet Recharge
                    if (txStatus.equals("SUCCESS", ignoreCase = true)) {
                        val alert = AlertDialog.Builder(
                            gateway
                        )
                        alert.setMessage(
                            "Patient Wallet Recharge Successful."
                        )
                        alert.setCancelable(true)

                        alert.setPositiveButton(
                            "OK",
                            WalletDialogListener(gateway, 0)
                        )

                        val alertDialog = alert.create()
                        alertDialog.show()
                    } else {
                        val alert = AlertDialog.Builder(
                            gateway
                        )
                        alert.setMessage("Patient Wallet Recharge FAILED.")
                        alert.setCancelable(true)

                        alert.setPositiveButton(
                            "OK",
                            WalletDialogListener(gateway, 1)
                        )

                        val alertDialog = alert.create()
                        alertDialog.show()
                    }
                }
            } else {
                // A status other than "1" gets both the failure dialog and a short "Error" toast.
                val alert =
                    AlertDialog.Builder(gateway)
                alert.setMessage("Patient Wallet Recharge FAILED.")
                alert.setCancelable(true)

                alert.setPositiveButton(
                    "OK",
                    WalletDialogListener(gateway, 2)
                )

                val alertDialog = alert.create()
                alertDialog.show()

                Toast.makeText(
                    gateway,
                    "Error",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override
    fun onErrorResponse(error: VolleyError) {

        val progressView = BrideliaGateway.flag

        // The error is printed and then handed to i.l with the gateway as context; no dialog is
        // shown here.
        error.printStackTrace()
        i.l(gateway, error)
    }
}
