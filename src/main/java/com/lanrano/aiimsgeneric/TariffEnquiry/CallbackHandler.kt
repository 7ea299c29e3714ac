/*
 * Sends Volley results, bottom-bar taps and several library callbacks to one object, where the
 * integer kind decides which screen or helper target holds and how each callback treats it. A
 * Volley success goes through onResponse into handleResponse, which parses the body for the screen
 * picked by kind and updates its views. A Volley failure goes to onErrorResponse, which hides that
 * screen's progress view and mostly hands the error to AppUtils.l. Every branch casts target to
 * the type its kind expects, so a handler must be built with a matching pair or the cast throws
 * ClassCastException. kind and target are public mutable fields read by all callbacks, and nothing
 * in the class changes them after construction.
 */
package com.lanrano.aiimsgeneric.TariffEnquiry

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.navigation.NavigationBarView
import com.lanrano.aiimsbhopal.R
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity
import com.lanrano.aiimsgeneric.billing.TariffBilling
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList
import com.lanrano.aiimsgeneric.eVisit.eVisitRequestList
import com.lanrano.aiimsgeneric.eVisit.LoginRedirectDialogListener
import com.lanrano.aiimsgeneric.estamping.EstampingActivity
import com.lanrano.aiimsgeneric.fragments.DoctorHomeFragment
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity
import com.lanrano.aiimsgeneric.labEnquiry.LabEnquiryActivity
import com.lanrano.aiimsgeneric.patientWallet.PatientWallet
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionScanFragment as PrescriptionRequestFragment
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionCaptureFragment as PrescriptionScanFragment
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity
import com.lanrano.aiimsgeneric.teleconsultency.model.SlotModel
import com.example.aiims_rx_creation.Nurse.NurseDashboardPage
import com.example.aiims_rx_creation.Nurse.NurseFragments.NurseHomeFragment
import com.example.aiims_rx_creation.ViewIds
import com.example.aiims_rx_creation.fragment.ProfileFragment
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.react.fabric.FabricUIManager
import com.google.android.gms.measurement.internal.a2
import com.google.android.gms.measurement.internal.l1
import com.google.android.gms.measurement.internal.n0
import com.google.android.gms.measurement.internal.y1
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.EOFException
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * kind selects the branch in handleResponse and onErrorResponse, and for some constructors also
 * the target that is created; target is the screen, fragment or helper each callback casts to its
 * expected type.
 */
class CallbackHandler(@JvmField var kind: Int, @JvmField var target: Any?) :
    Response.Listener<String>,
    Response.ErrorListener,
    NavigationBarView.OnItemSelectedListener,
    com.facebook.imagepipeline.animated.impl.b,
    com.facebook.imagepipeline.cache.r,
    com.google.android.exoplayer2.source.dash.i,
    com.google.android.gms.common.internal.c {

    /**
     * Takes the same two values with the arguments swapped, so CallbackHandler(x, 27) stores x as
     * target and 27 as kind; fromFirstChar depends on this order.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    /**
     * Keeps the manager as target, with kind 20.
     */
    constructor(manager: FabricUIManager) : this(manager, 20)

    /**
     * Only kind 23 gets a target, a v built with 10. parseId3Metadata casts target to v and uses
     * the first 10 entries of its a_3 array, so that method needs a handler made this way; any
     * other n leaves target null.
     */
    constructor(n: Int) : this(n, if (n == 23) com.google.android.exoplayer2.util.v(10) else null)

    /**
     * Keeps the context as target with kind 28, then passes it to h.p once during construction.
     */
    @Suppress("unused")
    constructor(context: Context) : this(28, context) {
        com.th3rdwave.safeareacontext.h.p(context)
    }

    /**
     * Returns 0 for any value; none of the long-valued overrides read kind or target.
     */
    override fun a(value: Long): Long = 0L

    /**
     * Only the home and profile ids build a fragment, and any other id changes nothing. true is
     * still returned, so the bar marks the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        val fragment: Fragment? = if (itemId == ViewIds.home) {
            NurseHomeFragment()
        } else if (itemId == ViewIds.profile) {
            ProfileFragment()
        } else {
            null
        }
        if (fragment != null) {
            // target must be a NurseDashboardPage here; any other value makes this cast throw.
            val activity: FragmentActivity = target as NurseDashboardPage
            val supportFragmentManager: FragmentManager = activity.supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            // replace removes whatever fragment sits in frame_layout before adding the new one,
            // and each tap builds a new instance even for the item already shown.
            transaction.replace(ViewIds.frame_layout, fragment, null)
            // Putting the swap on the back stack lets Back return to the previous fragment.
            transaction.addToBackStack(null)
            // commit only schedules the transaction, so the swap happens after this method
            // returns.
            transaction.commit()
        }
        return true
    }

    /**
     * Forwards the result unchanged to target's own c, so target must be a q.
     */
    override fun c(result: com.google.android.gms.common.b) {
        (target as com.google.android.gms.common.api.internal.q).c(result)
    }

    /**
     * Returns its second argument unchanged, e.g. d(5, 9) is 9.
     */
    override fun d(first: Long, second: Long): Long = second

    /**
     * Only casts target: it throws ClassCastException when target is not an m, and otherwise
     * nothing happens. j and p below behave the same way.
     */
    override fun e(key: com.facebook.cache.common.e) {
        target as com.facebook.imagepipeline.cache.m
    }

    override fun f(first: Long, second: Long): Long = 0L

    /**
     * Returns one constant, Long.MIN_VALUE + 1, for every pair of arguments.
     */
    override fun g(first: Long, second: Long): Long = -9223372036854775807L

    /**
     * Returns target itself, so a null target gives null and a target of any other type throws
     * ClassCastException.
     */
    override fun h(value: Long): com.google.android.exoplayer2.source.dash.manifest.j? =
        target as com.google.android.exoplayer2.source.dash.manifest.j?

    override fun i(first: Long, second: Long): Long = 0L

    override fun j(key: com.facebook.cache.common.e) {
        target as com.facebook.imagepipeline.cache.m
    }

    /**
     * Always true, whatever kind and target hold.
     */
    override fun k(): Boolean = true

    override fun l(
        image: com.facebook.imagepipeline.animated.base.f,
        rect: Rect?,
    ): com.facebook.imagepipeline.animated.impl.a_2 {
        val factory = target as AnimatedFactoryV2Impl
        // target must be an AnimatedFactoryV2Impl. Its g field is created with e(17) on first use
        // and then reused, so every a_2 built through one factory shares the same g.
        if (factory.g == null) {
            factory.g = com.google.firebase.heartbeatinfo.e(17)
        }
        val cache = factory.g
        // factory.d is passed on as it stands when this call is made.
        return com.facebook.imagepipeline.animated.impl.a_2(cache, image, rect, factory.d)
    }

    override fun m(): Long = 0L

    /**
     * This is the Volley success path; all parsing happens in handleResponse, which can also be
     * called directly with a body.
     */
    override fun onResponse(response: String?) {
        handleResponse(response)
    }

    override fun o(value: Long): Long = 1L

    override fun p(key: com.facebook.cache.common.e) {
        target as com.facebook.imagepipeline.cache.m
    }

    override fun q(first: Long, second: Long): Long = 1L

    /**
     * Picks a branch by kind: 7, 5, 0, 10, 14 and 11 are handled, and any other kind ignores the
     * response. Branch 11 never reads the response: it re-enables the capture fragment's three
     * buttons, shows a green success message and calls Capture(). Every branch casts target again
     * at each use, so a wrong pairing of kind and target throws ClassCastException.
     */
    @Suppress("CascadeIf")
    fun handleResponse(response: String?) {
        if (kind == 7) {
            try {
                // Any exception from parsing or from the view updates lands in the catch, which
                // hides the progress card and calls showLoadError. The scroll view and grid are
                // shown only after the whole list has been processed.
                val `object` = JSONObject(response)

                // Each feature id listed by the server removes its card from the
                // dashboard; DB hides the stats card.
                if (`object`.has("features")) {
                    // Matching ignores case, so "ps" removes the same card as "PS", and ids
                    // outside the listed codes are skipped. An entry without featureId makes
                    // getString throw, which ends the loop with earlier cards already removed.
                    val feature_array = `object`.getJSONArray("features")
                    for (n in 0 until feature_array.length()) {
                        val feature = feature_array.getJSONObject(n)
                        val featureId = feature.getString("featureId")

                        if (featureId.equals("PS", ignoreCase = true)) {
                            DoctorHomeFragment.removeFromParent(target as DoctorHomeFragment, (target as DoctorHomeFragment).cardUploadPrescription)
                        }
                        if (featureId.equals("PV", ignoreCase = true)) {
                            DoctorHomeFragment.removeFromParent(target as DoctorHomeFragment, (target as DoctorHomeFragment).cardViewPrescription)
                        }
                        if (featureId.equals("TR", ignoreCase = true)) {
                            DoctorHomeFragment.removeFromParent(target as DoctorHomeFragment, (target as DoctorHomeFragment).cardTariff)
                        }
                        if (featureId.equals("OE", ignoreCase = true)) {
                            DoctorHomeFragment.removeFromParent(target as DoctorHomeFragment, (target as DoctorHomeFragment).cardEnquiry)
                        }
                        if (featureId.equals("LE", ignoreCase = true)) {
                            DoctorHomeFragment.removeFromParent(target as DoctorHomeFragment, (target as DoctorHomeFragment).cardLabEnquiry)
                        }
                        if (featureId.equals("DB", ignoreCase = true)) {
                            (target as DoctorHomeFragment).cardStats.visibility = View.GONE
                        }
                        if (featureId.equals("IV", ignoreCase = true)) {
                            DoctorHomeFragment.removeFromParent(target as DoctorHomeFragment, (target as DoctorHomeFragment).cardLabReports)
                        }
                        if (featureId.equals("EC", ignoreCase = true)) {
                            DoctorHomeFragment.removeFromParent(target as DoctorHomeFragment, (target as DoctorHomeFragment).cardEConsultation)
                        }
                        if (featureId.equals("DD", ignoreCase = true)) {
                            DoctorHomeFragment.removeFromParent(target as DoctorHomeFragment, (target as DoctorHomeFragment).cardSpeechToText)
                        }
                        if (featureId.equals("FD", ignoreCase = true)) {
                            DoctorHomeFragment.removeFromParent(target as DoctorHomeFragment, (target as DoctorHomeFragment).cardFeedback)
                        }
                        if (featureId.equals("RX", ignoreCase = true)) {
                            DoctorHomeFragment.removeFromParent(target as DoctorHomeFragment, (target as DoctorHomeFragment).cardOpdWebPrescriptions)
                        }
                        if (featureId.equals("DA", ignoreCase = true)) {
                            DoctorHomeFragment.removeFromParent(target as DoctorHomeFragment, (target as DoctorHomeFragment).cardDrugAvailability)
                        }
                        if (featureId.equals("BS", ignoreCase = true)) {
                            DoctorHomeFragment.removeFromParent(target as DoctorHomeFragment, (target as DoctorHomeFragment).cardBloodStockEnquiry)
                        }
                    }
                }

                (target as DoctorHomeFragment).progressBarCardView.visibility = View.GONE
                (target as DoctorHomeFragment).modulesScrollView.visibility = View.VISIBLE
                (target as DoctorHomeFragment).gridLayout.visibility = View.VISIBLE
            }
            catch(e: Exception) {
                (target as DoctorHomeFragment).progressBarCardView.visibility = View.GONE

                (target as DoctorHomeFragment).showLoadError()
                e.printStackTrace()
            }
        }
        else if (kind == 5) {
            (target as eVisitRequestList).progressView.visibility = View.GONE

            try {
                // The body is turned back into bytes as ISO-8859-1 and decoded again as UTF-8.
                // This restores non-ASCII text that arrived as UTF-8 but was read as Latin-1: é,
                // bytes C3 A9, reads as Ã© and comes back as é. A null response makes !! throw
                // NullPointerException, which is not a JSONException and so escapes this branch.
                val decodedData = String(
                    response!!.toByteArray(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8
                )
                val object2 = JSONObject(decodedData)
                // success is compared as text: "1" shows the confirmation dialog and "0" the
                // failure dialog. Any other value shows nothing once the progress view is hidden.
                val flag = object2.getString("success")

                if (flag.equals("1", ignoreCase = true)) {
                    // e-Visit request has been raised successfully.
                    // Here an alert is popup to show the user.
                    val dept = object2.getString("department")
                    // All five keys are required; a missing one throws JSONException before any
                    // dialog is built.
                    val unit = object2.getString("unit")
                    val room = object2.getString("room_no")
                    val queue = object2.getString("queue_no")
                    val msg = object2.getString("message")

                    // target must be the eVisitRequestList activity, which is both the dialog's
                    // context and the source of doctorModel.doctorName in the message.
                    val builder = AlertDialog.Builder(target as eVisitRequestList)

                    builder.setCancelable(true)
                    builder.setIcon(R.drawable.successicon)
                    builder.setTitle(msg)
                    builder.setMessage(
                        "eVisit request for " + (target as eVisitRequestList).doctorModel.doctorName + " for " +
                                dept + "( " + unit + " ) in Room No: " + room +
                                " with Queue No: " + queue
                    )

                    builder.setInverseBackgroundForced(true)
                    // The listener gets this handler and 0, while the failure dialog below passes
                    // 1; that number is the only difference between the two buttons' listeners.
                    builder.setPositiveButton("View Request", LoginRedirectDialogListener(this, 0))

                    val alert = builder.create()
                    alert.show()
                }
                if (flag.equals("0", ignoreCase = true)) {
                    val msg = object2.getString("message")

                    val builder = AlertDialog.Builder(target as eVisitRequestList)

                    builder.setCancelable(true)
                    builder.setIcon(R.drawable.successicon)
                    builder.setTitle("eVisit Facility")
                    builder.setMessage(msg)

                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("OK", LoginRedirectDialogListener(this, 1))

                    val alert = builder.create()
                    alert.show()
                }
            } catch (e: JSONException) {
                (target as eVisitRequestList).progressView.visibility = View.GONE
                e.fillInStackTrace()
            }
        }
        else if (kind == 0) {
            // A fresh list is built for each response, so the adapter shows only this response's
            // rows.
            val tariffList = ArrayList<TariffModel>()
            (target as TariffActivity).progressBarCardView.visibility = View.GONE
            // If any element lacks one of the four keys, JSONException stops the loop and no
            // adapter is set, so the list shown before stays in place.
            try {
                val jsonArray = JSONArray(response)
                for (i in 0 until jsonArray.length()) {
                    val `object` = jsonArray.getJSONObject(i)
                    val category = `object`.getString("patCategory")
                    val tariffName = `object`.getString("tariffName")
                    val tariffCharge = `object`.getString("tariffCharge")
                    // tariffServiceID must be present for getString to succeed, although
                    // TariffModel below takes only category, name and charge.
                    val serviceId = `object`.getString("tariffServiceID")

                    val tariffItem = TariffModel(category, tariffName, tariffCharge)
                    tariffList.add(tariffItem)
                }
                // A new EnquiryListAdapter replaces the old one, both in the activity's adapter
                // field and on its tariffList view.
                if (target != null) {
                    (target as TariffActivity).adapter = EnquiryListAdapter(
                        0,
                        target as TariffActivity,
                        tariffList
                    )
                    (target as TariffActivity).tariffList.adapter =
                        (target as TariffActivity).adapter
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        else if (kind == 10) {
            try {
                val jsonObject_Detail = JSONObject(response)

                // Any status other than "1" leaves the wallet's lastName, email and address as
                // they were.
                val status = jsonObject_Detail.getString("status")
                if (status.equals("1", ignoreCase = true))
                {
                    val paymentDetailsArray = jsonObject_Detail.getJSONArray("patientdetails")
                    // Each element overwrites the same three fields, so with several entries the
                    // last one wins, and an empty array keeps the earlier values.
                    for (i in 0 until paymentDetailsArray.length())
                    {
                        val jsonObject_details = paymentDetailsArray.getJSONObject(i)
                        jsonObject_details.getString("HRGSTR_FNAME")
                        (target as PatientWallet).lastName = jsonObject_details.getString("HRGSTR_LNAME")
                        (target as PatientWallet).email = jsonObject_details.getString("HRGSTR_EMAIL_ID")
                        (target as PatientWallet).address = jsonObject_details.getString("HRGSTR_ADDRESS_LINE1")
                    }

                    // Empty values get fallbacks: email a fixed address, lastName and address
                    // "NA". A field still null here makes !! throw NullPointerException, which the
                    // catch below prints, and the remaining checks are skipped.
                    if((target as PatientWallet).email!!.equals(""))
                    {
                        (target as PatientWallet).email = "helpdesk@hospital.example"
                    }else if((target as PatientWallet).email.isEmpty())
                    {
                        (target as PatientWallet).email = "helpdesk@hospital.example"
                    }
                    if((target as PatientWallet).lastName!!.equals(""))
                    {
                        (target as PatientWallet).lastName = "NA"
                    }else if((target as PatientWallet).lastName.isEmpty())
                    {
                        (target as PatientWallet).lastName = "NA"
                    }
                    if((target as PatientWallet).address!!.equals(""))
                    {
                        (target as PatientWallet).address = "NA"
                    }else if((target as PatientWallet).address.isEmpty())
                    {
                        (target as PatientWallet).address = "NA"
                    }

                }
            }
            catch (e : java.lang.Exception)
            {
                e.printStackTrace()
            }

        }
        else if(kind == 14)
        {
            // Dismiss the load indicator
            (target as SlotSelectionActivity).progressBarCardView.setVisibility(View.GONE)
            try
            {
                // slot_list is required. A body without it, or a slot missing any of the thirteen
                // keys read below, throws JSONException, and the catch hides slots_date_layout.
                val jsonObject_Detail: JSONObject = JSONObject(response)
                val slotsListArray: JSONArray = jsonObject_Detail.getJSONArray("slot_list")
                // An empty list hides the confirm card and shows the thumbs-down image; otherwise
                // the count goes into the message, e.g. three slots give "3 Slots Available, ...".
                // Both paths show the selected date the same way.
                if(slotsListArray.length()==0)
                {
                    (target as SlotSelectionActivity).confirmCardView.setVisibility(View.GONE)
                    (target as SlotSelectionActivity).txtSelectedDatetxt.setText((target as SlotSelectionActivity).timerSelectedDate.stringDateDDMMMMYYYY)
                    (target as SlotSelectionActivity).txtMessage.setText("No slot is available for the selected date, Kindly select another date.")
                    (target as SlotSelectionActivity).imgAvailable.setBackgroundResource(R.drawable.thumbs_down)

                }
                else{
                    (target as SlotSelectionActivity).imgAvailable.setBackgroundResource(R.drawable.slots_available)
                    (target as SlotSelectionActivity).confirmCardView.setVisibility(View.VISIBLE)
                    (target as SlotSelectionActivity).txtSelectedDatetxt.setText((target as SlotSelectionActivity).timerSelectedDate.stringDateDDMMMMYYYY)
                    (target as SlotSelectionActivity).txtMessage.setText(java.lang.String.valueOf(slotsListArray.length()) + " Slots Available, Please press confirm to raise appointment request.")
                    // Slots are appended to whatever slots_list already holds. If a later slot
                    // throws, the earlier ones stay in the list while the layout is hidden.
                    for (i in 0 until slotsListArray.length())
                    {
                        // Only DT, SHIFT, SHIFTST, SHIFTET, SLOTST, SLOTET and FREESLOTDETAIL
                        // reach SlotModel, in that order, but every key must be present for
                        // getString to succeed.
                        val jsonObject_details: JSONObject = slotsListArray.getJSONObject(i)
                        val dT: String = jsonObject_details.getString("DT")
                        val sHIFT: String = jsonObject_details.getString("SHIFT")
                        val sHIFTNAME: String = jsonObject_details.getString("SHIFTNAME")
                        val sHIFTST: String = jsonObject_details.getString("SHIFTST")
                        val sHIFTET: String = jsonObject_details.getString("SHIFTET")
                        val sLOTST: String = jsonObject_details.getString("SLOTST")
                        val sLOTET: String = jsonObject_details.getString("SLOTET")
                        val FREESLOTDETAIL: String = jsonObject_details.getString("FREESLOTDETAIL")
                        val SLOTSTATUS: String = jsonObject_details.getString("SLOTSTATUS")
                        val OPDSLOTS: String = jsonObject_details.getString("OPDSLOTS")
                        val IPDSLOTS: String = jsonObject_details.getString("IPDSLOTS")
                        val OPDBOOKEDSLOTS: String = jsonObject_details.getString("OPDBOOKEDSLOTS")
                        val IPDBOOKEDSLOTS: String = jsonObject_details.getString("IPDBOOKEDSLOTS")
                        (target as SlotSelectionActivity).slots_list.add(SlotModel(dT, sHIFT, sHIFTST, sHIFTET, sLOTST, sLOTET, FREESLOTDETAIL))
                    }
                }
                (target as SlotSelectionActivity).slots_date_layout.setVisibility(View.VISIBLE)
            }
            catch (e: JSONException)
            {
                (target as SlotSelectionActivity).progressBarCardView.setVisibility(View.GONE)
                (target as SlotSelectionActivity).slots_date_layout.setVisibility(View.GONE)
                e.printStackTrace()
            }
        }
        else if(kind == 11)
        {
            (target as PrescriptionScanFragment).btnButtonMode0.setEnabled(true)
            (target as PrescriptionScanFragment).bt_button_on_camera.setEnabled(true)
            (target as PrescriptionScanFragment).bt_endbutton.setEnabled(true)
            (target as PrescriptionScanFragment).textView_success.setText("Successfully Uploaded.")
            (target as PrescriptionScanFragment).textView_success.setTextColor(Color.parseColor("#FF089C03"))
            (target as PrescriptionScanFragment).Capture()
        }
    }

    /**
     * Reads the ID3 tags at the start of the input and returns the metadata
     * decoded from the first one, or null if there is none.
     */
    @Throws(IOException::class)
    fun parseId3Metadata(
        workingSource: com.google.android.exoplayer2.extractor.o,
        decoderOption: com.google.android.exoplayer2.analytics.e,
    ): com.google.android.exoplayer2.metadata.b? {
        // Only the first tag is decoded into metadata; later tags are passed over by length but
        // still counted in totalBytesRead.
        var metadata: com.google.android.exoplayer2.metadata.b? = null
        var totalBytesRead = 0
        // target must be the v made by the kind-23 constructor, and its a_3 array holds each
        // 10-byte header.
        val workingArray = target as com.google.android.exoplayer2.util.v
        while (true) {
            try {
                // An EOFException from this call ends the scan, the same as a header that does not
                // match.
                workingSource.q(workingArray.a_3, 0, 10)
            } catch (e: EOFException) {
                break
            }
            // The position is reset to 0 before u() is read, and u()'s result must equal
            // id3HeaderWithoutFooter or the scan stops.
            workingArray.C(0)
            if (workingArray.u() != id3HeaderWithoutFooter) break
            workingArray.D(3)
            // After D(3), r() gives framesLength. The tag spans that length plus the 10 header
            // bytes, e.g. 1000 gives a tagLength of 1010.
            val framesLength = workingArray.r()
            val tagLength: Int = framesLength + 10
            if (metadata == null) {
                // The header bytes already in a_3 are copied first, then framesLength more are
                // requested at offset 10, so the decoder gets the whole tag of tagLength bytes.
                val id3Data = ByteArray(tagLength)
                System.arraycopy(workingArray.a_3, 0, id3Data, 0, 10)
                workingSource.q(id3Data, 10, framesLength)
                // If the decoder returns null, metadata stays null and the next matching tag is
                // decoded in its place.
                metadata = com.google.android.exoplayer2.metadata.id3.h(decoderOption).e(id3Data, tagLength)
            } else {
                workingSource.h(framesLength)
            }
            totalBytesRead += tagLength
        }
        // m() runs first, then h gets the summed length of every matched tag, e.g. 1010 + 210 =
        // 1220 for two tags, or 0 when the input starts with no tag.
        workingSource.m()
        workingSource.h(totalBytesRead)
        return metadata
    }

    /**
     * Each case hides its screen's progress view where there is one and in most cases passes the
     * screen and error to AppUtils.l. Kinds without a case, including every success-only kind,
     * only print the stack trace.
     */
    override fun onErrorResponse(error: VolleyError) {
        when (kind) {
            1 -> com.lanrano.aiimsgeneric.util.AppUtils.l(target as AppointmentRescheduleActivity, error)
            2 -> {
                (target as TariffBilling).progressView.visibility = View.GONE
                error.toString()
                com.lanrano.aiimsgeneric.util.AppUtils.l(target as TariffBilling, error)
            }
            // Kind 3 touches neither target nor error; it only calls b.a().
            3 -> com.payu.gpay.utils.b.a()
            4 -> {
                (target as eVisitDeptUnitList).progressView.visibility = View.GONE
                error.toString()
                com.lanrano.aiimsgeneric.util.AppUtils.l(target as eVisitDeptUnitList, error)
            }
            6 -> {
                (target as EstampingActivity).progressView.visibility = View.GONE
                com.lanrano.aiimsgeneric.util.AppUtils.l(target as EstampingActivity, error)
            }
            // Kind 8 only hides the progress view, and the error is not reported.
            8 -> (target as HealthWorkerLoginActivity).progressView.visibility = View.GONE
            9 -> {
                (target as LabEnquiryActivity).progressView.visibility = View.GONE
                com.lanrano.aiimsgeneric.util.AppUtils.l(target as LabEnquiryActivity, error)
            }
            12 -> {
                // A fragment that is not attached has no activity; in that case the error is not
                // passed to AppUtils.l.
                if ((target as PrescriptionRequestFragment).activity != null) {
                    com.lanrano.aiimsgeneric.util.AppUtils.l((target as PrescriptionRequestFragment).activity, error)
                }
            }
            13 -> {
                error.toString()
                (target as ScreeningActivity).progressView.visibility = View.GONE
                com.lanrano.aiimsgeneric.util.AppUtils.l(target as ScreeningActivity, error)
            }
            else -> error.printStackTrace()
        }
    }

    /**
     * target must be a Context. The field i of the object returned by l1.a is passed to l1.d and
     * then returned.
     */
    fun getAnalytics(): n0 =
        l1.a(target as Context, null, null).i.also {
            l1.d(it)
        }

    companion object {
        /**
         * parseId3Metadata compares u()'s result with this value, and a mismatch ends its scan.
         */
        private const val id3HeaderWithoutFooter = 0x494433

        /**
         * null, "" and any string longer than one character give a2.UNINITIALIZED, while a single
         * character c gives y1.e(c): "G" uses y1.e('G') and "GA" gives UNINITIALIZED. The result
         * becomes the handler's target, with kind 27, through the (target, kind) constructor.
         */
        @JvmStatic
        fun fromFirstChar(value: String?): CallbackHandler =
            CallbackHandler(
                if (TextUtils.isEmpty(value) || value!!.length > 1) a2.UNINITIALIZED else y1.e(value[0]),
                27,
            )
    }
}
