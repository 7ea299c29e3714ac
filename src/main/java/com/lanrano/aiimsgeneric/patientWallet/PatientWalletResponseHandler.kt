/*
 * Loads the patient's wallet balance and account number onto the PatientWallet screen. onResponse
 * hides the progress view and copies "pat_wallet_amt" into wallet.mode. It copies "pat_acc_no"
 * into walletAccountNo and the shared preferences, then shows wallet.mode in balanceText.
 * responseType only picks a branch in onErrorResponse.
 */
package com.lanrano.aiimsgeneric.patientWallet

import android.view.View
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsgeneric.util.AppUtils as i
import org.json.JSONObject

class PatientWalletResponseHandler(
    private val wallet: PatientWallet,
    private val responseType: Int
) : Response.Listener<String>, Response.ErrorListener {

    override fun onResponse(response: String) {

        val responseStr = response

        wallet.progressView.visibility = View.GONE

        try {
            val responseJson = JSONObject(responseStr)
            val status = responseJson.getString("status")

            if (status.equals("1", ignoreCase = true)) {
                val patDetArray = responseJson.getJSONArray("pat_details")

                // With several entries, each one overwrites mode and the account number, so the
                // last entry wins. An empty array leaves balanceText showing whatever mode held
                // before.
                for (i in 0 until patDetArray.length()) {
                    val jo = patDetArray.getJSONObject(i)
                    wallet.mode = jo.getString("pat_wallet_amt")
                    wallet.walletAccountNo =
                        jo.getString("pat_acc_no")

                    val ed = wallet.session
                        .prefs.edit()
                    ed.putString(
                        "patWalletAccNo",
                        wallet.walletAccountNo
                    )
                    // commit writes the preference synchronously, before the mobile-number parsing
                    // that may throw.
                    ed.commit()

                    val mobileNumber =
                        jo.getString("pat_mob_no")
                    // Same result as Java's String.split: trailing empty parts are dropped
                    val mnc = mobileNumber.split("#").dropLastWhile { it.isEmpty() }
                    val name = mnc[1]
                    val acc_no = mnc[2]


                }

                wallet.balanceText.text =
                    wallet.mode
            } else {
                Toast.makeText(
                    wallet,
                    "Error",
                    Toast.LENGTH_SHORT
                ).show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onErrorResponse(error: VolleyError) {

        when (responseType) {
            1 -> {
                val pro = PatientWallet.initialFlag
            }

            else -> {
                val pro = PatientWallet.initialFlag
            }
        }

        // Both branches above only read initialFlag; every error is printed and then handed to i.l
        // with the wallet screen.
        error.printStackTrace()
        i.l(wallet, error)
    }
}
