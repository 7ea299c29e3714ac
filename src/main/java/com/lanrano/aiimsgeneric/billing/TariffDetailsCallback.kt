/*
 * Parses a tariff response for the TariffDetails screen. It keeps the raw Pat_details array in the
 * activity's tariffs and one TariffItem per entry in its items. The body is re-decoded as UTF-8
 * and Status is read: "1" builds the rows and joins the tariff IDs with "@" into detailsBuilder,
 * "0" shows the no-record card, and any other value shows an "Error" toast. The adapter is set
 * once after the loop, and every error mode prints the trace and passes the error to AppUtils.l.
 */
package com.lanrano.aiimsgeneric.billing

import android.view.View
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsgeneric.adapter.ItemListAdapter
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class TariffDetailsCallback(
    val activity: TariffDetails,
    val mode: Int,
): Response.Listener<String>, Response.ErrorListener {

    override fun onResponse(response: String?) {
        response as String?
        with(activity) {
            // This aliases the activity's builder, so appends here persist on the activity and any
            // earlier contents are kept.
            val detailsBuilder = detailsBuilder
            // The progress view is hidden before parsing, so the spinner stops on every outcome.
            progressView.visibility = View.GONE
            try {
                // Reinterpret the response bytes as UTF-8
                val strISOLatin1 =String(response!!.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
                // Chars are mapped back to their Latin-1 bytes and read as UTF-8, so "Ã©" becomes
                // "é". A null response throws here and is caught at the end.
                val finalResult = String(response.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
                val jsonObject = JSONObject(finalResult)
                val status = jsonObject.getString("Status")
                if (status.equals("1", ignoreCase = true)) {
                    // The parsed array replaces the activity's tariffs field, while items is only
                    // appended to.
                    tariffs = jsonObject.getJSONArray("Pat_details")
                    for (index in 0 until tariffs.length()) {
                        val bill = tariffs.getJSONObject(index)
                        val sBLNUMTARIFFID = try { bill.getString("HBLNUM_TARIFF_ID") } catch (e: Exception) { "NA" }
                        if (!sBLNUMTARIFFID.equals("NA")) {
                            // Starting from an empty builder, IDs 7, NA and 9 give "7@9". An entry
                            // whose ID is missing still gets a row but is left out of the join.
                            if (detailsBuilder.isEmpty()) {
                                detailsBuilder.append(sBLNUMTARIFFID)
                            }
                            else {
                                detailsBuilder.append("@").append(sBLNUMTARIFFID)
                            }
                        }
                        // Each missing key defaults to "NA" on its own, without affecting the
                        // other fields.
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
                        items.add(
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
                    val adapter =
                        ItemListAdapter(1, this, items)
                    detailsList.adapter = adapter
                } else if (status.equals("0", ignoreCase = true)) {
                    noRecordCard.visibility = View.VISIBLE
                } else {
                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // A parse failure only prints a trace, with no card or toast shown. Rows added
                // before the failure remain in items.
                e.printStackTrace()
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        // Every mode runs the same steps.
        when(mode) {
            1 -> {
                error.printStackTrace()
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error)
            }

            2 -> {
                error.printStackTrace()
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error)
            }

            else -> {
                error.printStackTrace()
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error)
            }
        }
    }

}
