/*
 * Parses the billing test list for the Billing screen and splits its rows by hospital service. It
 * hides the progress card and re-decodes the body as UTF-8. On Status "1" it stores Pat_details in
 * the activity's bills and adds each entry as a BillingItem to ipdBills or opdBills, but only the
 * OPD list is bound to billingList. Status "0", a parse failure and a network error each show the
 * no-record card, and any other status shows a toast.
 */
package com.lanrano.aiimsgeneric.billing

import android.view.View
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class TestListCallback(
    val activity: Billing,
): Response.Listener<String>, Response.ErrorListener {

    override fun onResponse(response: String?) {
        response as String?
        with(activity) {
            println("GetTestList---------->$response")
            progressCard.visibility = View.GONE
            try {
                // Reinterpret the response bytes as UTF-8
                val strISOLatin1 = String(response!!.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
                // Chars go back to their ISO-8859-1 bytes and are decoded as UTF-8, so "Ã©"
                // becomes "é". A null response throws here and is caught below, which shows the
                // no-record card.
                val finalResult = String(response.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
                val jsonObject = JSONObject(finalResult)
                val status = jsonObject.getString("Status")
                if (status.equals("1", ignoreCase = true)) {
                    bills = jsonObject.getJSONArray("Pat_details")
                    for (index in 0 until bills.length()) {
                        val bill = bills.getJSONObject(index)
                        // Each key falls back to "NA" on its own, so a row is kept with whatever
                        // fields it has.
                        val requestNo = try { bill.getString("REQUESTNO") } catch (e: Exception) { "NA" }
                        val requestDate = try { bill.getString("REQUESTDATE") } catch (e: Exception) { "NA" }
                        val chargeType = try { bill.getString("CHARGETYPE") } catch (e: Exception) { "NA" }
                        val sBlnumBServiceID = try { bill.getString("SBLNUM_BSERVICE_ID") } catch (e: Exception) { "NA" }
                        val sBlnumServiceID = try { bill.getString("SBLNUM_SERVICE_ID") } catch (e: Exception) { "NA" }
                        val hastrAdmNo = try { bill.getString("HASTR_ADM_NO") } catch (e: Exception) { "NA" }
                        val hBlnumPatAccountNo = try { bill.getString("HBLNUM_PATACCOUNT_NO") } catch (e: Exception) { "NA" }
                        val hospitalService = try { bill.getString("HOSPITAL_SERVICE") } catch (e: Exception) { "NA" }
                        val request = try { bill.getString("REQUEST") } catch (e: Exception) { "NA" }
                        val deptName = try { bill.getString("DEPT_NAME") } catch (e: Exception) { "NA" }
                        val totAmount = try { bill.getString("TOT_AMT") } catch (e: Exception) { "NA" }
                        val catName = try { bill.getString("CAT_NAME") } catch (e: Exception) { "NA" }
                        val hiddenValue = try { bill.getString("HIDDEN_VALUE") } catch (e: Exception) { "NA" }
                        // The comparison ignores case. Any other value puts the row in opdBills,
                        // including the "NA" default when HOSPITAL_SERVICE is absent.
                        if (hospitalService.equals("IPD", ignoreCase = true)) {
                            ipdBills.add(
                                BillingItem(
                                    requestNo,
                                    requestDate,
                                    hospitalService,
                                    request,
                                    deptName,
                                    totAmount,
                                    catName,
                                    hiddenValue
                                )
                            )
                        } else {
                            opdBills.add(
                                BillingItem(
                                    requestNo,
                                    requestDate,
                                    hospitalService,
                                    request,
                                    deptName,
                                    totAmount,
                                    catName,
                                    hiddenValue
                                )
                            )
                        }
                    }
                    // The adapter receives the value 0 and opdBills only; ipdBills is filled but
                    // not bound here. Neither list is cleared before the loop.
                    listAdapter = BillingListAdapter(0, this, opdBills)
                    billingList.adapter = listAdapter
                    // If the response holds only IPD rows, opdBills is empty and the no-record
                    // card replaces the list.
                    if (opdBills.isEmpty()) {
                        noRecordCard.visibility = View.VISIBLE
                        billingList.visibility = View.GONE
                    }
                } else if (status.equals("0", ignoreCase = true)) {
                    noRecordCard.visibility = View.VISIBLE
                } else {
                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Any failure while parsing shows the no-record card, and rows added before the
                // failure stay in the lists.
                noRecordCard.visibility = View.VISIBLE
                e.printStackTrace()
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        with(activity) {
            // A network error shows the no-record card and hides the progress card before passing
            // the error to AppUtils.l.
            noRecordCard.visibility = View.VISIBLE
            progressCard.visibility = View.GONE
            error.printStackTrace()
            com.lanrano.aiimsgeneric.util.AppUtils.l(this, error)
        }
    }

}
