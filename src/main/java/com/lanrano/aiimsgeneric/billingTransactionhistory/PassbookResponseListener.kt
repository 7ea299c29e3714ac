/*
 * Loads a patient's payment passbook from the server reply and fills the Passbook activity's two
 * transaction lists. Each Pat_details element becomes a PassbookEntry, with missing fields set to
 * "NA" and the date field split into a date and a time. An ACCOUNTNO of "0" sends the entry to
 * opdBills and anything else to ipdBills. Only opdBills is bound to the list view, so the
 * no-record card appears whenever that list is empty. Status "0", an unknown status, bad JSON and
 * network errors all hide the progress card and show the no-record card.
 */
package com.lanrano.aiimsgeneric.billingTransactionhistory

import android.view.View
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsgeneric.billing.BillingHistoryAdapter
import org.json.JSONObject

class PassbookResponseListener(private val passbookActivity: Passbook) : Response.Listener<String>, Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // Both cards are switched here because the success path is the only other place the
        // progress card gets hidden.
        passbookActivity.progressCard.visibility = View.GONE
        passbookActivity.noRecordCard.visibility =View.VISIBLE
        error?.printStackTrace()
        com.lanrano.aiimsgeneric.util.AppUtils.l(passbookActivity, error)
    }

    override fun onResponse(result: String) {

        val response = result as String
        // The progress card is hidden before the try, so no outcome below leaves it showing.
        passbookActivity.progressCard.visibility= View.GONE
        try {
            // Re-decode the response text from ISO-8859-1 bytes as UTF-8
            val utf8Response = String(response.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            val jsnobject = JSONObject(utf8Response)
            val status = jsnobject.getString("Status")
            if (status.equals("1", ignoreCase = true)) {
                passbookActivity.bills = jsnobject.getJSONArray("Pat_details")
                var i = 0
                while (i < passbookActivity.bills.length()) {
                    // Entries are appended to the activity's existing lists, which are not cleared
                    // in this method.
                    val billingItemList = passbookActivity.opdBills
                    val jsonObject = passbookActivity.bills.getJSONObject(i)
                    var tansactionNo: String
                    try {
                        // Each field has its own try, so one missing key yields "NA" for that
                        // field only and the row is still kept.
                        tansactionNo = jsonObject.getString("TRANSACTION_NO")
                    } catch (e: Exception) {
                        tansactionNo = "NA"
                    }
                    var tranasactionDate: String = "NA"
                    var tranasactionTime: String = "NA"
                    try {
                        val transactionDateTotal = jsonObject.getString("TRANSACTION_DATE")
                        // The value splits on "#", with trailing empty pieces dropped: "A#B" gives
                        // date "A" and time "B", "A#B#C" ignores "C", and "A" or "A#" leaves one
                        // piece so index 1 throws.
                        val transactionDate = transactionDateTotal.split("#").dropLastWhile { it.isEmpty() }
                        tranasactionDate = transactionDate[0]
                        tranasactionTime = transactionDate[1]
                    } catch (e: Exception) {
                        // When there is no time part, the date is also reset to "NA" even though
                        // it was read.
                        tranasactionDate = "NA"
                        tranasactionTime ="NA"
                    }

                    var tarifName = "NA"
                    var deposit = "NA"
                    var tagetPaymantModeName = "NA"
                    var seriveTyp = "NA"
                    var receipeNo = "NA"
                    var accountNo = "NA"
                    try {
                        // Each comma in the tariff name becomes a line break, so "X,Y" is stored
                        // as "X" and "Y" on separate lines.
                        tarifName = jsonObject.getString("TARIFF_NAME").replace(",", "\n")
                    } catch (e: Exception) {
                        tarifName = "NA"
                    }


                    try {
                        deposit = jsonObject.getString("DEPOSIT")
                    } catch (e: Exception) {
                        deposit = "NA"
                    }

                    try {
                        tagetPaymantModeName = jsonObject.getString("GETPAYMENTMODENAME")
                    } catch (e: Exception) {
                        tagetPaymantModeName = "NA"
                    }

                    try {
                        seriveTyp = jsonObject.getString("SERVICETYPE")
                    } catch (e: Exception) {
                        seriveTyp = "NA"
                    }

                    try {
                        receipeNo = jsonObject.getString("RECIEPTNO")
                    } catch (e: Exception) {
                        receipeNo = "NA"
                    }


                    try {
                        accountNo = jsonObject.getString("ACCOUNTNO")
                    } catch (e: Exception) {
                        accountNo = "NA"
                    }

                    // The comparison is exact, so an entry whose ACCOUNTNO is missing ("NA") or
                    // any other value goes to ipdBills.
                    if (accountNo == "0") {
                        billingItemList.add(PassbookEntry(tansactionNo, tranasactionDate, tarifName, deposit, tranasactionTime, seriveTyp,receipeNo,tagetPaymantModeName,accountNo))
                    } else {
                        passbookActivity.ipdBills.add(PassbookEntry(tansactionNo, tranasactionDate, tarifName, deposit, tranasactionTime, seriveTyp,receipeNo,tagetPaymantModeName,accountNo))
                    }

                    i++
                }
                // The adapter shows only opdBills and is also kept on the activity as its adapter.
                val adapterBillingHistory = BillingHistoryAdapter(passbookActivity,passbookActivity.opdBills, passbookActivity.progressCard)
                passbookActivity.adapter=adapterBillingHistory
                passbookActivity.listView.setAdapter(adapterBillingHistory)
              // The no-record card is shown and the list is hidden when opdBills is empty, even if
              // ipdBills received entries.
              if(passbookActivity.opdBills.isEmpty()) {
                  passbookActivity.noRecordCard.visibility = View.VISIBLE
                  passbookActivity.listView.visibility = View.GONE
              }
            } else if (status.equals("0", ignoreCase = true)) {
                passbookActivity.noRecordCard.visibility = View.VISIBLE
            } else {
                passbookActivity.noRecordCard.visibility = View.VISIBLE
                Toast.makeText(passbookActivity, "Error", Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            // This covers malformed JSON, a missing Status or Pat_details, and non-object array
            // elements.
            passbookActivity.noRecordCard.visibility = View.VISIBLE
            e.printStackTrace()
        }
    }
}
