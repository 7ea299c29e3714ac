/*
 * Fills the wallet passbook list from the server's transaction reply. onResponse hides the
 * progress view, stores the "pat_details" array on PWPassbook as transactions and turns each entry
 * into a WalletItem appended to passbook.entries. The list is then shown through a
 * BillingHistoryAdapter. Parsing and list building sit in separate try blocks, so a bad status or
 * body returns early, while a bad entry only cuts the list short.
 */
package com.lanrano.aiimsgeneric.patientWallet

import android.view.View
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsgeneric.billing.BillingHistoryAdapter
import com.lanrano.aiimsgeneric.util.AppUtils as i
import org.json.JSONObject

class PassbookResponseHandler(private val passbook: PWPassbook) : Response.Listener<String>, Response.ErrorListener {
    override
    fun onResponse(response: String) {

        val responseStr = response

        val pro = passbook.progressView
        pro.visibility = View.GONE

        try {
            String(
                responseStr.toByteArray(charset("ISO-8859-1")),
                charset("utf-8")
            )
            // When no charset is given, Volley decodes each byte as one ISO-8859-1 character.
            // Turning the text back into those bytes and decoding them as UTF-8 restores
            // multi-byte characters, so the three bytes of the rupee sign become one ₹ again.
            val s1 = String(
                responseStr.toByteArray(charset("ISO-8859-1")),
                charset("utf-8")
            )

            val responseJson = JSONObject(s1)

            val status = responseJson
                .getString("status")

            // Only status "1" replaces passbook.transactions; any other status shows an "Error"
            // toast and leaves the earlier array in place.
            if (status.equals("1", ignoreCase = true)) {
                passbook.transactions = responseJson.getJSONArray(
                    "pat_details"
                )
            } else {
                Toast.makeText(
                    passbook,
                    "Error",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            var i = 0
            while (i < passbook.transactions.length()) {

                // entries is never cleared here, so each reply adds its items after those already
                // in the list.
                val d = passbook.entries
                val jo = passbook.transactions.getJSONObject(i)

                var t_no: String
                var t_date: String
                var t_time: String
                var t_name: String
                var t_deposit: String

                // Each field falls back to "NA" on its own, so one missing key never drops the
                // row.
                try {
                    t_no = jo.getString("TRANSACTION_NO")
                } catch (e: Exception) {
                    t_no = "NA"
                }

                try {
                    val dat = jo.getString("TRANSACTION_DATE")
                    // Same result as Java's String.split: trailing empty parts are dropped
                    val spl = dat.split("#").dropLastWhile { it.isEmpty() }
                    t_date = spl[0]
                    t_time = spl[1]
                } catch (e: Exception) {
                    t_date = "NA"
                    t_time = "NA"
                }

                try {
                    t_name = jo.getString(
                        "TARIFF_NAME"
                    )
                } catch (e: Exception) {
                    t_name = "NA"
                }

                try {
                    t_deposit = jo.getString("DEPOSIT")
                } catch (e: Exception) {
                    t_deposit = "NA"
                }

                try {
                    jo.getString("DEDUCTIONS")
                } catch (e: Exception) {
                }

                t_deposit.equals("+ \u20b90", ignoreCase = true)

                val wi = WalletItem()
                wi.transactionNo = t_no
                wi.transactionDate = t_date
                wi.tariffName = t_name
                wi.amount = t_deposit
                wi.transactionTime = t_time
                d.add(wi)
                i++
            }

            // The adapter is set only after the whole loop. If getJSONObject fails on an entry,
            // control jumps to the catch and the list view keeps its old adapter.
            val bhAdap =
                BillingHistoryAdapter(passbook, passbook.entries)
            passbook.passbookListView.adapter = bhAdap

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override
    fun onErrorResponse(error: VolleyError) {

        val pro = PWPassbook.initialFlag

        error.printStackTrace()
        i.l(passbook, error)
    }
}
