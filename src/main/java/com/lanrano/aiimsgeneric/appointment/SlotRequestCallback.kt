/*
 * Handles Volley results and date picks for OPDAppointmentSlotSelectionActivity, reading and
 * writing the activity's fields and views directly through with(activity). The mode given at
 * construction picks the branch in onResponse. Mode 2 scans a feature list for a "GAP" entry and
 * turns online payment off. Every other mode parses a slot list into the activity's timeSlots and
 * updates the progress, confirm and message views. A date pick maps the adapter position to a
 * DateOption and asks the activity to load slots for it, and that request's result comes back
 * through onResponse.
 */
package com.lanrano.aiimsgeneric.appointment

import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsbhopal.R
import com.lanrano.aiimsgeneric.appointment.model.AppointmentSlot3
import com.lanrano.aiimsgeneric.teleconsultency.adapter.ItemSelectionListener
import com.lanrano.aiimsgeneric.teleconsultency.model.DateOption
import org.json.JSONException
import org.json.JSONObject

class SlotRequestCallback(
    val activity: OPDAppointmentSlotSelectionActivity,
    val mode: Int,
) : ItemSelectionListener, Response.ErrorListener, Response.Listener<String> {

    override fun onItemSelected(position: Int) {
        with(activity) {
            // The cast expects a DateOption at the picked position; any other element type throws
            // ClassCastException.
            val selectedDate = availableDates[position] as DateOption
            selectedDateText.text = selectedDate.label
            // The request pairs the chosen date with whatever deptCode the activity holds at the
            // time of the tap.
            loadSlots(selectedDate.date, deptCode)
        }
    }

    override fun onResponse(response: String?) {
        when (mode) {
            MODE_TELECONSULTATION -> {
                response as String
                with(activity) {
                    try {
                        val responseJson = JSONObject(response)
                        // Without a "features" key nothing changes, so isOnlinePaymentEnabled
                        // keeps its prior value.
                        if (responseJson.has("features")) {
                            val features = responseJson.getJSONArray("features")

                            for (index in 0 until features.length()) {
                                val feature = features.getJSONObject(index)
                                // The match ignores case, so "gap" also turns online payment off,
                                // and the loop stops at the first hit.
                                if (feature.getString("featureId").equals("GAP", ignoreCase = true)) {
                                    isOnlinePaymentEnabled = false
                                    break
                                }
                            }
                        }
                    }
                    catch (e: Exception) {
                        // Any parse failure leaves isOnlinePaymentEnabled as it was.
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                response as String
                with(activity) {
                    // Touch input and the progress view are restored before parsing, so the screen
                    // accepts input again whether or not the body parses.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    progressView.visibility = View.GONE

                    try {
                        val responseJson = JSONObject(response)
                        val status = responseJson.getString("status")

                        // A status of "0" means no slots. This branch leaves dataLayout's
                        // visibility as it was and hides the confirm button while keeping its
                        // space.
                        if (status.equals("0", ignoreCase = true)) {
                            availableSlotsText.text = appointmentDetails.dateLabel
                            slotDescriptionText.text = "No slot is available for the selected date, Kindly select another date."
                            thumbsImage.setBackgroundResource(R.drawable.thumbs_down)
                            confirmButton.visibility = View.INVISIBLE
                        }
                        else {
                            // Any status other than "0" counts as success. A missing slot_list key
                            // throws JSONException, which the catch below handles.
                            val slotList = responseJson.getJSONArray("slot_list")
                            thumbsImage.setBackgroundResource(R.drawable.slots_available)
                            confirmButton.visibility = View.VISIBLE

                            availableSlotsText.text = appointmentDetails.dateLabel
                            slotDescriptionText.text = "${slotList.length()} Slots Available, Please press confirm to raise appointment request."

                            // Each kept slot is appended to timeSlots, which is not cleared here,
                            // so a repeated load adds to what the list already holds.
                            for (index in 0 until slotList.length()) {
                                val slotItem = slotList.getJSONObject(index)
                                // Every key must be present. One missing key ends the loop with
                                // JSONException, and the slots added before it stay in timeSlots.
                                val dt = slotItem.getString("DT")
                                val shift = slotItem.getString("SHIFT")
                                val shiftName = slotItem.getString("SHIFTNAME")
                                val shiftStartTime = slotItem.getString("SHIFTST")
                                val shiftEndTime = slotItem.getString("SHIFTET")
                                val slotStTime = slotItem.getString("SLOTST")
                                val slotEndTime = slotItem.getString("SLOTET")
                                val freeSlotDetail = slotItem.getString("FREESLOTDETAIL")
                                val slotStatus = slotItem.getString("SLOTSTATUS")
                                val opdSlot = slotItem.getString("OPDSLOTS")
                                val ipdSlot = slotItem.getString("IPDSLOTS")
                                val opdBookedSlot = slotItem.getString("OPDBOOKEDSLOTS")
                                val ipdBookedSlot = slotItem.getString("IPDBOOKEDSLOTS")

                                // Slots that run from 23:xx into 00:xx are not offered
                                if (slotStTime.startsWith("23") && slotEndTime.startsWith("00")) {
                                    // For example, SLOTST "23:30" with SLOTET "00:00" is skipped,
                                    // while "22:30" to "23:30" is kept; the test looks only at the
                                    // first two characters.
                                    continue
                                }

                                timeSlots.add(
                                    AppointmentSlot3(
                                        dt,
                                        shift,
                                        shiftStartTime,
                                        shiftEndTime,
                                        slotStTime,
                                        slotEndTime,
                                        freeSlotDetail
                                    )
                                )
                            }

                            dataLayout.visibility = View.VISIBLE
                            confirmButton.visibility = View.VISIBLE
                        }

                    }
                    catch (e: JSONException) {
                        // This shows the same no-slot message as the status-"0" branch, but it
                        // also makes the data layout visible and removes the confirm button from
                        // the layout.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        progressView.visibility = View.GONE
                        dataLayout.visibility = View.VISIBLE
                        confirmButton.visibility = View.GONE

                        availableSlotsText.text = appointmentDetails.dateLabel
                        slotDescriptionText.text = "No slot is available for the selected date, Kindly select another date."
                        thumbsImage.setBackgroundResource(R.drawable.thumbs_down)

                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        with(activity) {
            when (mode) {
                MODE_LOAD -> {
                    // Mode 0 closes the activity and shows a toast built with the activity as its
                    // context.
                    finish()
                    Toast.makeText(this, "Error Loading Calendar.", Toast.LENGTH_SHORT).show()
                    progressView.visibility = View.GONE
                }
                MODE_GET_PAYMENT_ORDER_ID -> {
                    com.lanrano.aiimsgeneric.util.AppUtils.l(this, error)
                }
                MODE_NEW_TELECONSULTATION -> {
                    com.lanrano.aiimsgeneric.util.AppUtils.l(this, error)
                }
                MODE_GET_PAYMENT_ORDER_ID_2 -> {
                    // Mode 6 only restores touch, hides the progress view and hides the data
                    // layout, with no message to the user.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    progressView.visibility = View.GONE
                    dataLayout.visibility = View.GONE
                }
                else -> {
                    // Modes without a named constant here, such as 1 and 5, also pass the error to
                    // AppUtils.l.
                    com.lanrano.aiimsgeneric.util.AppUtils.l(this, error)
                }
            }
        }
    }

    /**
     * The mode comes from whoever constructs this callback. onResponse singles out only
     * MODE_TELECONSULTATION, so modes 0, 3, 4 and 6 all take the slot-list parsing path there.
     */
    private companion object {
        private const val MODE_LOAD = 0
        private const val MODE_TELECONSULTATION = 2
        private const val MODE_GET_PAYMENT_ORDER_ID = 3
        private const val MODE_NEW_TELECONSULTATION = 4
        private const val MODE_GET_PAYMENT_ORDER_ID_2 = 6
    }

}
