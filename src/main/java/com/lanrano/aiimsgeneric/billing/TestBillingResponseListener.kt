/*
 * Handles the server reply for a patient's test billing list as a Volley success and error
 * callback that writes straight into the TestBilling activity it was built with. On success the
 * text is re-decoded as UTF-8 and parsed, and the Status field picks the path. A status of "1"
 * turns each Pat_details element into a BillingItem in the activity's itemList and binds a
 * BillingListAdapter to billingListView. A status of "0" shows noRecordCard, and any other status
 * shows noRecordCard plus an "Error" toast. Parse failures and network errors also end at
 * noRecordCard.
 */
package com.lanrano.aiimsgeneric.billing

import android.view.View
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONObject

class TestBillingResponseListener(private val billingActivity: TestBilling) : Response.Listener<String>, Response.ErrorListener {

    override fun onResponse(result: String) {
        val response = result as String
        System.out.println("GetTestList"+"---------->"+response)
        // The spinner is hidden before parsing starts, so it stays hidden on every outcome below,
        // including the catch branch.
        billingActivity.progressView.setVisibility(View.GONE)
        // The re-decode maps each char back to its single ISO-8859-1 byte and reads those bytes as
        // UTF-8, so text seen as the two chars "Ã©" becomes bytes C3 A9 and then "é".
        try {
            // Re-decode the response text from ISO-8859-1 bytes as UTF-8
            val utf8Response = String(response.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            val jsnobject = JSONObject(utf8Response)
            val status = jsnobject.getString("Status")
            if(status.equals("1", ignoreCase = true)){
                // The array replaces any earlier one on the activity; getJSONArray throws if
                // Pat_details is missing or not an array, which ends in the catch below.
                billingActivity.bills = jsnobject.getJSONArray("Pat_details")
                var i = 0
                while (i < billingActivity.bills.length()){
                    val billingItemList = billingActivity.itemList
                    // A non-object element throws here, which aborts the loop and skips binding
                    // the adapter, while rows added before it stay in itemList.
                    val jsonObject = billingActivity.bills.getJSONObject(i)
                    var requestNo: String
                    try {
                        // Each field is read in its own try, so a missing key gives "NA" for that
                        // field alone instead of dropping the row.
                        requestNo = jsonObject.getString("REQUESTNO")
                    } catch (e: Exception) {
                        requestNo = "NA"
                    }
                    var requestDate: String
                    try {
                        requestDate = jsonObject.getString("REQUESTDATE")
                    } catch (e: Exception) {
                        requestDate = "NA"
                    }

                    var chargeType: String
                    try {
                        chargeType = jsonObject.getString("CHARGETYPE")
                    } catch (e: Exception) {
                        chargeType = "NA"
                    }

                    var subServiceNo: String
                    try {
                        subServiceNo = jsonObject.getString("SBLNUM_BSERVICE_ID")
                    } catch (e: Exception) {
                        subServiceNo = "NA"
                    }

                    var serviceId: String
                    try {
                        serviceId = jsonObject.getString("SBLNUM_SERVICE_ID")
                    } catch (e: Exception) {
                        serviceId = "NA"
                    }

                    var serviceId2: String
                    try {
                        serviceId2 = jsonObject.getString("HASTR_ADM_NO")
                    } catch (e: Exception) {
                        serviceId2 = "NA"
                    }

                    var instriId: String
                    try {
                        instriId = jsonObject.getString("HBLNUM_PATACCOUNT_NO")
                    } catch (e: Exception) {
                        instriId = "NA"
                    }

                    var hospitalService: String
                    try {
                        hospitalService = jsonObject.getString("HOSPITAL_SERVICE")
                    } catch (e: Exception) {
                        hospitalService = "NA"
                    }

                    var request: String
                    try {
                        request = jsonObject.getString("REQUEST")
                    } catch (e: Exception) {
                        request = "NA"
                    }

                    var deptName: String
                    try {
                        deptName = jsonObject.getString("DEPT_NAME")
                    } catch (e: Exception) {
                        deptName = "NA"
                    }

                    var totAmt: String
                    try {
                        totAmt = jsonObject.getString("TOT_AMT")
                    } catch (e: Exception) {
                        totAmt = "NA"
                    }

                    var catName: String
                    try {
                        catName = jsonObject.getString("CAT_NAME")
                    } catch (e: Exception) {
                        catName = "NA"
                    }

                    var hiddenVlaue: String
                    try {
                        hiddenVlaue = jsonObject.getString("HIDDEN_VALUE")
                    } catch (e: Exception) {
                        hiddenVlaue = "NA"
                    }

                    // The argument order must match BillingItem's constructor, and itemList is
                    // appended to without being cleared, so any rows already in it remain.
                    billingItemList.add(BillingItem(requestNo, requestDate, hospitalService, request, deptName, totAmt, catName, hiddenVlaue))
                    i++
                    }
                // The adapter is bound only after every row is in; an empty Pat_details array
                // still binds an empty list.
                val adapter = BillingListAdapter(1,billingActivity, billingActivity.itemList)
                billingActivity.billingListView.setAdapter(adapter)
                           }
            else if(status.equals("0", ignoreCase = true)){
                billingActivity.noRecordCard.setVisibility(View.VISIBLE)
                       }
            else{
                billingActivity.noRecordCard.setVisibility(View.VISIBLE)
                Toast.makeText(billingActivity, "Error", Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            // This is reached for malformed JSON or a missing Status, and noRecordCard is shown
            // over whatever the list view already holds.
            billingActivity.noRecordCard.setVisibility(View.VISIBLE)

            e.printStackTrace()
        }
    }



    override fun onErrorResponse(error: VolleyError?) {
        // Network and HTTP failures show the no-record card, and the error is also handed to
        // AppUtils.l with the activity.
        billingActivity.noRecordCard.setVisibility(View.VISIBLE)

        error?.printStackTrace()
        com.lanrano.aiimsgeneric.util.AppUtils.l(billingActivity, error)
    }
}
