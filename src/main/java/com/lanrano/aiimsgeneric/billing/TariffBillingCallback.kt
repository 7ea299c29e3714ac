/*
 * Parses a tariff detail response for the TariffBilling screen and fills its list. The body is
 * re-decoded as UTF-8 and read as JSON, and its Status decides the outcome. "1" turns every
 * Pat_details entry into a TariffItem added to the activity's tariffs and joins the tariff IDs
 * into the activity's tariffIdBuilder. "0" shows the no-record card, and any other value shows a
 * toast. The list adapter is bound only after the whole array has been read, and network errors of
 * every mode are passed to AppUtils.l.
 */
package com.lanrano.aiimsgeneric.billing

import android.view.View
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class TariffBillingCallback(
    val activity: TariffBilling,
    val mode: Int,
): Response.ErrorListener, Response.Listener<String> {

    override fun onResponse(response: String?) {
        response as String?
        with(activity) {
            // This is a local alias for the activity's builder, so appends through it change the
            // activity's state, and nothing here clears it first.
            val tariffIdBuilder = tariffIdBuilder
            println("GetTariffDetails---------->$response")
            // The progress view is hidden before parsing, so it goes away on every outcome,
            // including a parse failure.
            progressView.visibility = View.GONE
            try {
                // Reinterpret the response bytes as UTF-8
                val strISOLatin1 =String(response!!.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
                // Each char is turned back into its ISO-8859-1 byte and the bytes are decoded as
                // UTF-8; for example, the two chars "Ã©" (0xC3 0xA9) become "é". A null response
                // throws here and is caught below.
                val finalResult = String(response.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
                val jsonObject = JSONObject(finalResult)
                val status = jsonObject.getString("Status")
                if (status.equals("1", ignoreCase = true)) {
                    patientDetails = jsonObject.getJSONArray("Pat_details")
                    for (index in 0 until patientDetails.length()) {
                        val bill = patientDetails.getJSONObject(index)
                        // Each field falls back to "NA" when its key is missing, so one absent
                        // field never drops the row.
                        val sBLNUMTARIFFID = try { bill.getString("HBLNUM_TARIFF_ID") } catch (e: Exception) { "NA" }
                        if (!sBLNUMTARIFFID.equals("NA")) {
                            // Starting from an empty builder, IDs 101, NA and 205 give "101@205":
                            // "NA" is left out, and only later entries get the separator.
                            if (tariffIdBuilder.isEmpty()) {
                                tariffIdBuilder.append(sBLNUMTARIFFID)
                            }
                            else {
                                tariffIdBuilder.append("@").append(sBLNUMTARIFFID)
                            }
                        }
                        val gstrTariffId = try { bill.getString("GSTR_TARIFF_ID") } catch (e: Exception) { "NA" }
                        val tariffName = try { bill.getString("TARIFF_NAME") } catch (e: Exception) { "NA" }
                        val groupName = try { bill.getString("GROUP_NAME") } catch (e: Exception) { "NA" }
                        val reqQty = try { bill.getString("REQ_QTY") } catch (e: Exception) { "NA" }
                        val tariffRate = try { bill.getString("HBLNUM_TARIFF_RATE") } catch (e: Exception) { "NA" }
                        val puk = try { bill.getString("HRGNUM_PUK") } catch (e: Exception) { "NA" }
                        val totNetCost = try { bill.getString("TOT_NET_COST") } catch (e: Exception) { "NA" }
                        val serviceId = try { bill.getString("SBLNUM_SERVICE_ID") } catch (e: Exception) { "NA" }
                        val payableAmount = try { bill.getString("PAYABLE_AMT") } catch (e: Exception) { "NA" }
                        val consumableCharge = try { bill.getString("CONSUMABLE_CHARGE") } catch (e: Exception) { "NA" }
                        val amountPaidByPatient = try { bill.getString("AMTPAIDBYPAT") } catch (e: Exception) { "NA" }
                        tariffs.add(
                            TariffItem(
                                sBLNUMTARIFFID,
                                gstrTariffId,
                                tariffName,
                                groupName,
                                reqQty,
                                tariffRate,
                                puk,
                                totNetCost,
                                serviceId,
                                payableAmount,
                                consumableCharge,
                                amountPaidByPatient
                            )
                        )
                    }
                    // The adapter is built over the same tariffs list the loop filled, once every
                    // row has been read.
                    val adapter = BillingHistoryAdapter(this, tariffs, this)
                    tariffList.adapter = adapter
                } else if (status.equals("0", ignoreCase = true)) {
                    noRecordCard.visibility = View.VISIBLE
                } else {
                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Any exception after the progress view is hidden ends handling with no toast and
                // no record card. Rows added before the failure stay in tariffs.
                e.fillInStackTrace()
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        // Every mode runs the same steps: it refreshes the error's stack trace, which prints
        // nothing, and passes the error to AppUtils.l.
        when(mode) {
            0 -> {
                error.fillInStackTrace()
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error)
            }
            2 -> {
                error.fillInStackTrace()
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error)
            }

            3 -> {
                error.fillInStackTrace()
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error)
            }
            else -> {
                error.fillInStackTrace()
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error)
            }
        }
    }

}
