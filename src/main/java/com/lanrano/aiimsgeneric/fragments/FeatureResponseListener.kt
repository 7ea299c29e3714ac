/*
 * Handles the server's reply to the feature list request for PatientHomeFragment, serving as both
 * the Volley success and error listener. On success it parses the JSON, records each listed
 * feature id in the fragment's items and detaches the matching home-screen view, then hides the
 * progress card and shows the module grid and scroll view. A parse failure hides the progress card
 * and calls showFetchError. On a network error, the mode given at construction decides the
 * outcome: mode 0 only logs through AppUtils and clears dataFetched, while any other mode also
 * builds a dialog offering Exit and Retry.
 */
package com.lanrano.aiimsgeneric.fragments

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsbhopal.R
import org.json.JSONObject

/**
 * Holds the fragment and changes its views directly from the callbacks. The mode value is read
 * only in onErrorResponse, where 0 selects the quiet path and every other value shows the dialog.
 */
class FeatureResponseListener(fragment: PatientHomeFragment, val mode: Int) : Response.Listener<String>,
    Response.ErrorListener {
    val fragment: PatientHomeFragment = fragment
    override fun onResponse(response: String) {
        try {
            val jsonObject = JSONObject(response)

            // If the key is absent, nothing is removed and the full module layout is shown as if
            // the list were empty.
            if (jsonObject.has("features")) {
                val jsonArray = jsonObject.getJSONArray("features")
                // Every feature id listed by the server removes the matching module from the home screen
                for (i in 0 until jsonArray.length()) {
                    val jsonObj = jsonArray.getJSONObject(i)
                    // getString throws when an entry lacks featureId, which jumps to the catch
                    // block. Views already removed for earlier entries stay removed.
                    val featureId = jsonObj.getString("featureId")
                    // Each id is recorded, including unknown ones and duplicates, before any
                    // matching is done.
                    fragment.items.add(featureId)
                    // Matching ignores case, so "qr" or "Qr" also removes the QR card. Each check
                    // stands alone, so an unknown id removes nothing.
                    if(featureId.equals("QR", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.qrCodeCard)
                    if(featureId.equals("EC", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.eConsultationCard)
                    if(featureId.equals("VR", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.viewRequestsCard)
                    if(featureId.equals("IV", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.labReportsCard)
                    if(featureId.equals("OE", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.enquiryCard)
                    if(featureId.equals("TR", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.tariffCard)
                    if(featureId.equals("LE", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.labEnquiryCard)
                    if(featureId.equals("PS", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.uploadPrescriptionCard)
                    if(featureId.equals("PV", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.viewPrescriptionCard)
                    if(featureId.equals("CR", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.registrationCard)
                    if(featureId.equals("AP", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.appointmentCard)
                    if(featureId.equals("FD", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.feedbackCard)
                    if(featureId.equals("RX", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.opdWebPrescriptionsCard)
                    if(featureId.equals("SA", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.selfAssessFab)
                    if(featureId.equals("DA", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.drugAvailabilityCard)
                    if(featureId.equals("BS", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.bloodStockCard)
                    if(featureId.equals("MT", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.myTransactionsCard)
                    if(featureId.equals("AB", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.abdmHealthIdCard)
                    if(featureId.equals("ES", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.eStampingCard)
                    if(featureId.equals("QS", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.queueNoSlipCard)
                    if(featureId.equals("TB", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.multiBillingCard)
                    if(featureId.equals("BT", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.testBillingHistoryCard)
                    if(featureId.equals("PW", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.patientWalletCard)
                    if(featureId.equals("EV", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.eVisitListCard)
                    if(featureId.equals("VH", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.eVisitRequestCard)
                    if(featureId.equals("DS", ignoreCase = true))
                        PatientHomeFragment.removeFromParent(fragment.dischargeSummaryCard)
                }
            }
            // This is reached for an empty array or a missing key as well, so the grid then
            // appears with every card still attached.
            fragment.progressBarCard.visibility = View.GONE
            fragment.gridLayout.visibility = View.VISIBLE
            fragment.modulesScroll.visibility = View.VISIBLE
        } catch (e: Exception) {
            // This path runs for malformed JSON, a non-array features value or a missing
            // featureId. The grid is not made visible here.
            fragment.progressBarCard.visibility = View.GONE
            fragment.showFetchError()
            e.fillInStackTrace()
        }
    }

    override fun onErrorResponse(volleyError: VolleyError) {
        // Both branches pass the error to AppUtils.l, but only mode 0 resets dataFetched.
        when (mode) {
            0 -> {
                com.lanrano.aiimsgeneric.util.AppUtils.l(fragment.activity, volleyError)
                fragment.dataFetched = false
            }
            else -> {
                // Without an attached activity, no dialog is built and the progress card is left
                // as it was.
                if (fragment.activity != null) {
                    fragment.progressBarCard.visibility = View.GONE
                    fragment.showFetchError()
                    val dialog = com.yarolegovich.lovelydialog.c(fragment.activity, com.yarolegovich.lovelydialog.b.HORIZONTAL)
                    // The header area is tinted with colorAccent. The !! throws if the layout
                    // lacks ld_color_area.
                    val color = ContextCompat.getColor(dialog.b_2.context, R.color.colorAccent)
                    dialog.b_2.findViewById<View>(com.yarolegovich.lovelydialog.d.ld_color_area)!!.setBackgroundColor(color)
                    dialog.k()
                    // The dialog's fields are cast to concrete widget types and made visible one
                    // by one before their content is set.
                    val dialogIcon = (dialog.c as ImageView)
                    dialogIcon.visibility = View.VISIBLE
                    dialogIcon.setImageResource(R.drawable.no_internet_connection)
                    val dialogTitle = (dialog.e as TextView)
                    dialogTitle.visibility = View.VISIBLE
                    dialogTitle.text = "No Internet Connection"
                    val dialogMessage = (dialog.f_2 as TextView)
                    dialogMessage.visibility = View.VISIBLE
                    dialogMessage.text = "You don't seem to be connected to the internet." + "Please check your connection and try again or exit and retry later."
                    // The value 16 given here sets the behaviour of the Exit button, and the value
                    // 17 on the Retry button sets its behaviour, both inside
                    // HomeMenuClickListener2.
                    val exitListener = HomeMenuClickListener2(fragment, 16)
                    val exitButton = dialog.h_2
                    exitButton.visibility = View.VISIBLE
                    exitButton.text = "Exit"
                    // The exit listener is wrapped together with the dialog rather than attached
                    // directly to the button.
                    exitButton.setOnClickListener(com.yarolegovich.lovelydialog.a_2(dialog, exitListener))
                    dialog.l("Retry", HomeMenuClickListener2(fragment, 17))
                    (dialog.a as Dialog).show()
                }
                // This runs for every non-zero mode, even when the activity is null and the dialog
                // was skipped.
                com.lanrano.aiimsgeneric.util.AppUtils.l(fragment.activity, volleyError)
            }
        }
    }
}
