/*
 * Implements many unrelated callback interfaces in one class, where the integer kind chosen at
 * construction picks which behaviour runs and target is cast to whatever type that behaviour
 * needs. Volley successes go through onResponse into handleResponse, and failures go to
 * onErrorResponse, both branching on kind. The scanner, navigation, manifest-parsing,
 * network-completion, event-matching, insets, floating-button sizing, cache, back-press and
 * time-offset callbacks mostly ignore kind and cast target directly. k is the exception: it
 * forwards to z3.G unless kind is 23. A handler must be built with a target whose runtime type
 * matches the callback it is registered for, or the first cast throws ClassCastException.
 */
package com.lanrano.aiimsgeneric.estamping

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.WindowInsetsCompat as l2
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.ResultPoint
import com.lanrano.aiimsbhopal.R
import com.lanrano.aiimsgeneric.feedback.ViewFeedback
import com.lanrano.aiimsgeneric.fragments.UserProfileFragment
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerActivity
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity
import com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.ViewPrescriptionFragment as NewPrescriptionFragment
import com.lanrano.aiimsgeneric.patientprescriptionscanner.fragments.PrescriptionPagesFragment
import com.lanrano.aiimsgeneric.teleconsultency.DocumentUploadActivity
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity
import com.lanrano.aiimsgeneric.teleconsultency.ViewDocumentActivity
import com.lanrano.aiimsgeneric.util.AppConstants
import com.lanrano.aiimsgeneric.util.VolleySingleton
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit
import com.example.aiims_rx_creation.activity.DashboardActivity
import com.example.aiims_rx_creation.fragment.HomeFragment
import com.example.aiims_rx_creation.fragment.ProfileFragment
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.uimanager.events.k
import com.facebook.react.uimanager.u0
import com.facebook.react.y
import com.google.android.exoplayer2.t1
import com.google.android.exoplayer2.upstream.q0
import com.google.android.exoplayer2.util.w
import com.google.android.exoplayer2.util.x
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.location.o
import com.google.android.gms.measurement.internal.l1
import com.google.android.gms.measurement.internal.s0
import com.google.android.gms.measurement.internal.z3
import com.google.android.material.internal.ViewUtils
import com.google.firebase.messaging.s
import com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher
import com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener
import com.lanrano.aiimsgeneric.adapter.SendClickListener

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Objects

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Shared callback implementation; [kind] selects the behaviour and [target] is the object it acts on.
 */
class MultiCallbackHandler(
    @JvmField val target: Any?, @JvmField var kind: Int
) :
    BarcodeCallback,
    Response.ErrorListener,
    Response.Listener<String>,
    // The bottom-navigation form (a NavigationBarView.OnItemSelectedListener) that DashboardActivity sets.
    BottomNavigationView.OnNavigationItemSelectedListener,
    com.facebook.react.modules.core.a_2,
    com.facebook.react.uimanager.events.c,
    w,
    q0,
    s0,
    ViewUtils.OnApplyWindowInsetsListener,
    com.google.android.material.floatingactionbutton.g {
    /**
     * Stores the given o target with kind 22; 22 is not tested by any when in this class, so only
     * the callbacks that ignore kind behave specifically for it.
     */
    constructor(target: o) : this(target, 22)

    /**
     * Maps the tapped menu id to a new fragment and swaps it into the dashboard's frame; unknown
     * ids replace nothing but still report the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A fresh instance is created on every selection, so reselecting Home rebuilds
        // HomeFragment instead of reusing the one already shown.
        val selectedFragment: Fragment? = when (item.itemId) {
            com.example.aiims_rx_creation.R.id.home -> HomeFragment()
            com.example.aiims_rx_creation.R.id.profile -> ProfileFragment()
            else -> null
        }

        // target is cast only when a fragment was chosen, and it must be a DashboardActivity at
        // that point, otherwise the cast throws ClassCastException.
        selectedFragment?.let { fragment ->
            val activity = target as DashboardActivity
            val supportFragmentManager = activity.supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            // replace removes whatever fragment sits in frame_layout before adding the new one, so
            // only one of Home or Profile is attached at a time; nothing is added to the back
            // stack, so Back does not return to the previous tab.
            transaction.replace(com.example.aiims_rx_creation.R.id.frame_layout, fragment, null)
            // commit schedules the transaction on the main thread rather than running it at once,
            // and it throws IllegalStateException if called after the activity has saved its
            // state.
            transaction.commit()
        }

        // Returning true makes the navigation bar show the tapped item as selected, even for an id
        // that matched no fragment.
        return true
    }

    /**
     * Creates the XmlPullParserFactory that c later reads from target and pairs it with kind 21,
     * so one factory serves every manifest parsed by this handler.
     */
    constructor() : this(
        try {
            XmlPullParserFactory.newInstance()
        } catch (e: XmlPullParserException) {
            // Converts a factory-creation failure into an unchecked RuntimeException, so
            // constructing the handler fails outright rather than leaving a handler with no
            // factory.
            throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
        }, 21
    )

    /**
     * Parses a Smooth Streaming manifest from the loaded stream; target must be the
     * XmlPullParserFactory stored by the no-arg constructor, and each call gets its own pull
     * parser, so separate loads share no parser state.
     */
    @Throws(IOException::class)
    override fun c(uri: Uri, inputStream: com.google.android.exoplayer2.upstream.o): Any? {
        try {
            val factory = target as XmlPullParserFactory
            val parser = factory.newPullParser()
            // A null encoding lets the pull parser detect the character encoding from the document
            // itself.
            parser.setInput(inputStream, null)
            var manifest =
                com.google.android.exoplayer2.source.smoothstreaming.manifest.g(
                    uri.toString()
                ).e(parser)
            return manifest
        } catch (e: XmlPullParserException) {
            // XML syntax errors are handed to t1.b with a null message and the original exception,
            // and whatever it returns is thrown; I/O failures from the stream propagate unchanged
            // as the declared IOException.
            throw t1.b(null, e)
        }
    }

    /**
     * target must be an EstampingActivity; a scan is acted on only when its text differs from the
     * last accepted paymentRef, so the same QR code held in front of the camera across many frames
     * triggers the payment request once.
     */
    override fun barcodeResult(result: BarcodeResult) {
        val text = result.text
        if (text != null && text != (target as EstampingActivity).paymentRef) {
            val scanResult = result
            // Texts shorter than 20 characters are dropped with no beep and without touching
            // paymentRef, so a short code can be scanned again and is silently ignored each time.
            if (scanResult.text.length >= 20) {
                (target as EstampingActivity).paymentRef = scanResult.text
                (target as EstampingActivity).captureManager.playBeepSoundAndVibrate()
                try {
                    // Two QR layouts are accepted: a JSON object with hospcode, deptcode and
                    // unitcode (token, lat and lon optional), or an object whose key field joins
                    // hospital, department and unit with '$'.
                    val obj =
                        JSONObject((target as EstampingActivity).paymentRef)
                    if (obj.has("hospcode")) {
                        // getString throws JSONException when deptcode or unitcode is missing,
                        // which ends in the catch that toasts the raw text; optString turns an
                        // absent token, lat or lon into an empty string.
                        val hospitalCode = obj.getString("hospcode")
                        val deptcode = obj.getString("deptcode")
                        val unitcode = obj.getString("unitcode")
                        val token = obj.optString("token")
                        val lat = obj.optString("lat")
                        val lon = obj.optString("lon")
                        // A unit code shorter than five characters is treated as relative to its
                        // department and prefixed with it: deptcode "101" with unitcode "02" gives
                        // "10102", while unitcode "10102" is kept as it is.
                        val unitCode = if (unitcode.length < 5) {
                            deptcode + unitcode
                        } else {
                            unitcode
                        }

                        // Body of the payment request; patcrno comes from the signed-in patient's
                        // session rather than from the QR code, and iskiosk is fixed at "0" for
                        // this scanner.
                        val parms = JSONObject()

                        parms.put("deptcode", deptcode)
                        parms.put("deptunitcode", unitCode)
                        parms.put("hospitalcode", hospitalCode)
                        parms.put(
                            "patcrno", (target as EstampingActivity).session.patientDetails
                                .crNo
                        )
                        parms.put("latitude", lat)
                        parms.put("longitude", lon)
                        parms.put("token", token)
                        parms.put("iskiosk", "0")

                        // println writes to standard output, which Android forwards to logcat.
                        println("Self Registartion deptcode:$deptcode")
                        println("Self Registartion deptUnitCode:$unitCode")
                        println("Self Registartion hospitalcode:$hospitalCode")
                        println(
                            "Self Registartion patcrno:${
                                (target as EstampingActivity).session.patientDetails
                                    .crNo
                            }"
                        )
                        println("Self Registartion token:$token")
                        println("Self Registartion jsonObject:$parms")

                        // Constant comparison: the e-visit payment flow is never taken
                        if ("23921" == "98926") {
                            EstampingActivity.postEVisitPayment(
                                target as EstampingActivity,
                                (target as EstampingActivity).lastCode,
                                (target as EstampingActivity).deptCode,
                                (target as EstampingActivity).unitCode,
                                (target as EstampingActivity).visitReason,
                                (target as EstampingActivity).amountCollected,
                                parms
                            )
                        } else {
                            // postQrPayment takes only the activity and the body; the e-visit form
                            // would also need the activity's lastCode, deptCode, unitCode,
                            // visitReason and amountCollected.
                            EstampingActivity.postQrPayment(target as EstampingActivity, parms)
                        }
                    } else if (obj.has("key")) {
                        val key = obj.optString("key")
                        // split takes a regex, so '$' is escaped to match literally, and trailing
                        // empty pieces are dropped: "961$101$02" yields hospital "961", department
                        // "101", unit "02" and so deptunitcode "10102".
                        val dept = key.split("\\$".toRegex()).dropLastWhile { it.isEmpty() }
                        // A key with fewer than three pieces makes one of these indexes throw
                        // IndexOutOfBoundsException, caught by the generic handler that shows
                        // "Invalid QR Code"; pieces beyond the third are ignored.
                        val hospitalCode = dept[0]
                        val deptcode = dept[1]
                        val unitcode = dept[2]
                        // This layout carries no token or location, so those fields are sent as
                        // empty strings.
                        val token = ""
                        val lat = ""
                        val lon = ""
                        val unitCode = if (unitcode.length < 5) {
                            deptcode + unitcode
                        } else {
                            unitcode
                        }

                        val parms = JSONObject()

                        parms.put("deptcode", deptcode)
                        parms.put("deptunitcode", unitCode)
                        parms.put("hospitalcode", hospitalCode)
                        parms.put(
                            "patcrno", (target as EstampingActivity).session.patientDetails
                                .crNo
                        )
                        parms.put("latitude", lat)
                        parms.put("longitude", lon)
                        parms.put("token", token)
                        parms.put("iskiosk", "0")

                        println("Self Registartion deptcode:$deptcode")
                        println("Self Registartion deptUnitCode:$unitCode")
                        println("Self Registartion hospitalcode:$hospitalCode")
                        println(
                            "Self Registartion patcrno:${
                                (target as EstampingActivity).session.patientDetails
                                    .crNo
                            }"
                        )
                        println("Self Registartion token:$token")
                        println("Self Registartion jsonObject:$parms")

                        // Constant comparison: the e-visit payment flow is never taken
                        if ("23921" == "98926") {
                            EstampingActivity.postEVisitPayment(
                                target as EstampingActivity,
                                (target as EstampingActivity).lastCode,
                                (target as EstampingActivity).deptCode,
                                (target as EstampingActivity).unitCode,
                                (target as EstampingActivity).visitReason,
                                (target as EstampingActivity).amountCollected,
                                parms
                            )
                        } else {
                            EstampingActivity.postQrPayment(target as EstampingActivity, parms)
                        }
                    } else {
                        // Well-formed JSON that has neither hospcode nor key is rejected here with
                        // the scanned text appended to the message.
                        Toast.makeText(
                            target as EstampingActivity, "Invalid QR Code" + (target as EstampingActivity).paymentRef, Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: JSONException) {
                    // Reached when the text is not JSON or a required field is missing; the toast
                    // shows only the raw scanned text.
                    e.printStackTrace()
                    Toast.makeText(
                        target as EstampingActivity, (target as EstampingActivity).paymentRef, Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    // Catches every other failure inside the block, including a short key split
                    // and any exception thrown synchronously by the payment call.
                    e.printStackTrace()
                    Toast.makeText(
                        target as EstampingActivity, "Invalid QR Code " + (target as EstampingActivity).paymentRef, Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Candidate points seen while decoding are not used; only decoded results lead to any action.
     */
    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
    }

    /**
     * Network-completion callback: unless kind is 23, target is a z3 and all five arguments are
     * forwarded unchanged to its G. With kind 23, target is an l1 and the deferred deep link
     * response is handled here.
     */
    override fun k(
        url: String?, statusCode: Int, e: Throwable?, data: ByteArray?, headers: Map<*, *>?
    ) {
        if (kind != 23) (target as z3).G(url, statusCode, e, data, headers)
        else {
            val deferredDeepLinkMetricsLogger = target as l1
            val logger = (deferredDeepLinkMetricsLogger.i)
            // Success means status 200, 204 or 304 with no exception, so a 404 with a null
            // exception is logged and abandoned, and so is a 200 that arrived together with an
            // exception.
            if (statusCode != 200 && statusCode != 204 && statusCode != 304 || e != null) {
                l1.d(logger)
                logger.j.c(
                    "Network Request for Deferred Deep Link failed. response, exception",
                    statusCode,
                    e
                )
                return
            }

            val storage = deferredDeepLinkMetricsLogger.h_2
            l1.c(storage)
            // storage.v.a(true) runs once the status is acceptable and before the body is
            // inspected, so it runs for an empty body as well.
            storage.v.a(true)

            // A null or zero-length body is logged and ends processing; nothing is sent or stored.
            if (data == null || data.isEmpty()) {
                l1.d(logger)
                logger.n.a("Deferred Deep Link response empty.")
                return
            }
            // String(data) decodes with the platform default charset, which is UTF-8 on Android.
            val dataString = String(data)
            try {
                val json = JSONObject(dataString)
                // With the empty default, a missing deeplink field and an empty one both stop at
                // the next check.
                val deepLink = json.optString("deeplink", "")
                if (TextUtils.isEmpty(deepLink)) {
                    l1.d(logger)
                    logger.n.a("Deferred Deep Link is empty.")
                    return
                }

                val gclid = json.optString("gclid", "")
                val gbraid = json.optString("gbraid", "")
                val gadSource = json.optString("gad_source", "")
                // A missing or non-numeric timestamp becomes 0.0.
                val timestamp = json.optDouble("timestamp", 0.0)
                val params = Bundle()
                // When both checks pass, the link must pass l.w0 and non-empty gbraid and
                // gad_source are copied into params; otherwise only w0 is checked and those two
                // fields are never added. In both paths a failed w0 logs and returns before
                // anything is sent or stored.
                if (zzov.zza() &&
                    deferredDeepLinkMetricsLogger.g.C(
                        null, com.google.android.gms.measurement.internal.x.S0
                    )
                ) {
                    l1.c(deferredDeepLinkMetricsLogger.l)
                    if (deferredDeepLinkMetricsLogger.l.w0(deepLink)) {
                        if (!TextUtils.isEmpty(gbraid)) {
                            params.putString("gbraid", gbraid)
                        }
                        if (!TextUtils.isEmpty(gadSource)) {
                            params.putString("gad_source", gadSource)
                        }
                    } else {
                        l1.d(logger)
                        logger.j.d(
                            "Deferred Deep Link validation failed. gclid, gbraid, deep link",
                            gclid,
                            gbraid,
                            deepLink
                        )
                        return
                    }
                } else {
                    l1.c(deferredDeepLinkMetricsLogger.l)
                    if (!deferredDeepLinkMetricsLogger.l.w0(deepLink)) {
                        l1.d(logger)
                        logger.j.c(
                            "Deferred Deep Link validation failed. gclid, deep link",
                            gclid,
                            deepLink
                        )
                        return
                    }
                }
                if (zzov.zza()) {
                    deferredDeepLinkMetricsLogger.g.C(
                        null, com.google.android.gms.measurement.internal.x.S0
                    )
                }
                // gclid is put unconditionally, even as an empty string, together with _cis "ddp",
                // before the bundle goes to p.W under origin "auto" and name "_cmp".
                params.putString("gclid", gclid)
                params.putString("_cis", "ddp")
                deferredDeepLinkMetricsLogger.p.W(
                    "auto", "_cmp", params
                )
                val utils = deferredDeepLinkMetricsLogger.l
                l1.c(utils)
                // deepLink was already checked non-empty above, so this branch is taken whenever
                // execution reaches it.
                if (!TextUtils.isEmpty(deepLink)) {
                    try {
                        // Mode 0 is Context.MODE_PRIVATE, so the stored link is readable only by
                        // this app's own processes.
                        val sharedPreferences: SharedPreferences =
                            utils.zza()
                                .getSharedPreferences(
                                    "google.analytics.deferred.deeplink.prefs", 0
                                )
                        val editor: SharedPreferences.Editor = sharedPreferences.edit()
                        editor.putString("deeplink", deepLink)
                        // SharedPreferences has no double setter, so the raw IEEE 754 bits of the
                        // timestamp are stored as a long and must be read back with
                        // Double.longBitsToDouble; a timestamp of 0.0 is stored as 0L.
                        editor.putLong(
                            "timestamp", java.lang.Double.doubleToRawLongBits(timestamp)
                        )
                        // commit writes synchronously and returns false on failure, and then no
                        // broadcast follows, so a receiver reacting to the broadcast finds the new
                        // link already stored.
                        if (!editor.commit()) return
                    } catch (e2: RuntimeException) {
                        utils.zzj().g.b("Failed to persist Deferred Deep Link. exception", e2)
                        return
                    }

                    // The broadcast is implicit, naming only an action, so it reaches any receiver
                    // registered for that action.
                    val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                    utils.zza().sendBroadcast(intent)
                }
            } catch (e2: JSONException) {
                // A body that is not valid JSON is logged; nothing is sent, stored or broadcast.
                l1.d(logger)
                logger.g.b("Failed to parse the Deferred Deep Link response. exception", e2)
            }
        }
    }

    /**
     * Stores a Class as target with kind 29.
     */
    constructor(clazz: Class<*>) : this(clazz, 29)

    /**
     * Stores the drm session as target with kind 19.
     */
    constructor(drmSession: com.google.android.exoplayer2.drm.i) : this(drmSession, 19)

    /**
     * target must be a k; any event name other than its i returns false. For the six pointer event
     * names it matches when any u0 listed under key b in map f has a equal to surfaceId, and for
     * other names only when c_2 equals surfaceId.
     */
    override fun f(surfaceId: Int, eventName: String): Boolean {
        if (eventName != (target as k).i) {
            return false
        }

        return when (eventName) {
            "topPointerDown", "topPointerMove", "topPointerOver", "topPointerUp", "topPointerCancel", "topPointerOut" -> {
                val listenersForSurface = (target as k).l
                // An entry must exist in f under b; a missing entry yields null, and the cast to
                // List then throws.
                val listenedEvents =
                    (listenersForSurface.f as Map<*, *>)[listenersForSurface.b] as List<u0>
                for (listenedEvent in listenedEvents) {
                    if (listenedEvent.a == surfaceId) {
                        return true
                    }
                }
                false
            }

            else -> (target as k).c_2 == surfaceId
        }
    }

    /**
     * Handles the body of a successful string request according to kind; every branch casts target
     * to the screen that issued that request.
     */
    fun handleResponse(response: String?) {
        when (kind) {
            2 ->
                try {
                    // Encodes the text back to ISO-8859-1 bytes and decodes them as UTF-8,
                    // recovering UTF-8 content that was read as Latin-1: "Ã©" becomes "é". A null
                    // response throws here and lands in the catch below.
                    val res = String(
                        response!!.toByteArray(StandardCharsets.ISO_8859_1),
                        StandardCharsets.UTF_8
                    )
                    // Only this exact confirmation, compared ignoring case, shows the dialog; any
                    // other body is ignored without a message.
                    if (res.equals("image uploaded successfully !!", ignoreCase = true)) {
                        val alertDialogBuilder = AlertDialog.Builder(
                            (target as UserProfileFragment).context
                        )
                        alertDialogBuilder.setMessage("Image Uploaded Successfully!!")
                        alertDialogBuilder.setCancelable(true)
                        alertDialogBuilder.setPositiveButton(
                            "OK", com.lorrovia.atompaynetzsdk.g(this, 11)
                        )
                        val alertDialog = alertDialogBuilder.create()
                        alertDialog.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            3 -> {
                (target as HealthWorkerLoginActivity).progressView.setVisibility(View.GONE)
                try {
                    val jsonObject = JSONObject(response)
                    // On valid "1" the name, user id, login type and hospital code go into the
                    // session, then HealthWorkerActivity starts and the login screen finishes so
                    // Back does not return to it. Any missing field throws JSONException and the
                    // user sees no message.
                    if (jsonObject.getString("valid").equals("1", ignoreCase = true)) {
                        (target as HealthWorkerLoginActivity).sessionStore.setUserDisplayName(
                            jsonObject.getString("userdisplayname")
                        )
                        (target as HealthWorkerLoginActivity).sessionStore.setUserId(
                            jsonObject.getString("userId")
                        )
                        (target as HealthWorkerLoginActivity).sessionStore.setLoginType(
                            "healthworkerlogin"
                        )
                        (target as HealthWorkerLoginActivity).sessionStore.setHospCode(
                            jsonObject.getString("hospCode")
                        )
                        val intent = Intent(
                            target as HealthWorkerLoginActivity, HealthWorkerActivity::class.java
                        )
                        (target as HealthWorkerLoginActivity).startActivity(intent)
                        (target as HealthWorkerLoginActivity).finish()
                    } else {
                        Toast.makeText(
                            target as HealthWorkerLoginActivity, "Invalid username or password", Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: JSONException) {
                    (target as HealthWorkerLoginActivity).progressView.setVisibility(View.GONE)
                    e.printStackTrace()
                }
            }

            // Each entry's HRGT_PAGE_COUNT of "1", "2" or "3" marks that page uploaded; other
            // values are ignored, and this branch only ever sets flags to 1.
            5 ->
                try {
                    val obj = JSONObject(response)
                    val jsonArray = obj.getJSONArray("pat_details")
                    for (i in 0 until jsonArray.length()) {
                        val `object` = jsonArray.getJSONObject(i)
                        if (`object`.getString("HRGT_PAGE_COUNT").equals("1", ignoreCase = true)) {
                            (target as PrescriptionPagesFragment).firstPageUploaded = 1
                        } else if (`object`.getString("HRGT_PAGE_COUNT")
                                .equals("2", ignoreCase = true)
                        ) {
                            (target as PrescriptionPagesFragment).secondPageUploaded = 1
                        } else if (`object`.getString("HRGT_PAGE_COUNT")
                                .equals("3", ignoreCase = true)
                        ) {
                            (target as PrescriptionPagesFragment).thirdPageUploaded = 1
                        }
                    }
                    // Icons are updated after the loop from the flags, so a page flagged by an
                    // earlier response also gets its success icon.
                    if ((target as PrescriptionPagesFragment).firstPageUploaded == 1) {
                        (target as PrescriptionPagesFragment).firstPageStatusIcon.setImageResource(R.drawable.successicon)
                    }
                    if ((target as PrescriptionPagesFragment).secondPageUploaded == 1) {
                        (target as PrescriptionPagesFragment).secondPageStatusIcon.setImageResource(R.drawable.successicon)
                    }
                    if ((target as PrescriptionPagesFragment).thirdPageUploaded == 1) {
                        (target as PrescriptionPagesFragment).thirdPageStatusIcon.setImageResource(R.drawable.successicon)
                    }
                } catch (e: JSONException) {
                    // A parse error partway through keeps the flags set by entries read before it,
                    // but the icons are not refreshed because the icon step comes after the loop.
                    e.fillInStackTrace()
                }

            7 -> {
                (target as DocumentUploadActivity).uploadButton.isEnabled = true
                (target as DocumentUploadActivity).chooseFileButton.isEnabled = true
                (target as DocumentUploadActivity).cameraButton.isEnabled = true
                (target as DocumentUploadActivity).galleryButton.isEnabled = true
                (target as DocumentUploadActivity).statusText.text = "Successfully Uploaded."
                (target as DocumentUploadActivity).statusText.setTextColor(
                    Color.parseColor("#FF089C03")
                )
                val fileName = (target as DocumentUploadActivity).fileName
                // Method 0 is Volley's GET; the file name and hospital code are appended to
                // DOCUMENT_URL as query text without encoding.
                val jsonObjectRequest = com.android.volley.toolbox.StringRequest(
                    0,
                    AppConstants.DOCUMENT_URL + fileName + "&hospCode=" + (target as DocumentUploadActivity).session.hospCode,
                    com.google.mlkit.common.internal.model.a_2(
                        target as DocumentUploadActivity, fileName, 13
                    ),
                    CallbackDispatcher(
                        target as DocumentUploadActivity, 10
                    )
                )
                // Allows 50000 ms per attempt, with Volley's default retry count and backoff
                // multiplier.
                jsonObjectRequest.setRetryPolicy(com.android.volley.DefaultRetryPolicy(50000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                // Queued on the shared queue from VolleySingleton; the a_2 object built with code
                // 13 receives the body and CallbackDispatcher with code 10 receives errors.
                VolleySingleton.getInstance(target as DocumentUploadActivity).addToRequestQueue(
                    jsonObjectRequest
                )
            }

            9 ->
                try {
                    val json1 = JSONObject(response)
                    val status = json1.getString("status")
                    // holiday_list is read before status is checked, so a body without that array
                    // throws and refreshSlots is not called.
                    val jsonArray1 = json1.getJSONArray("holiday_list")
                    if (status.equals("1", ignoreCase = true)) {
                        for (i in 0 until jsonArray1.length()) {
                            val jsonObject1 = jsonArray1.getJSONObject(i)
                            val holidayDate = jsonObject1.getString("VARHOLIDAYDATE")
                            // hh is the 12-hour field, and with no AM/PM marker in the pattern the
                            // parsed time is taken as AM.
                            val originalFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
                            val targetFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                            val date = originalFormat.parse(holidayDate)
                            println(targetFormat.format(date))
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            (target as SlotSelectionActivity).calendarList.add(calendar)
                            val originalFormat2 = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                            (target as SlotSelectionActivity).dateStrings.add(
                                originalFormat2.format(date)
                            )
                        }
                        // Slots are refreshed whether or not status is "1", so the slot list is
                        // redrawn even when no holidays were added.
                        SlotSelectionActivity.refreshSlots(target as SlotSelectionActivity)
                    } else {
                        SlotSelectionActivity.refreshSlots(target as SlotSelectionActivity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            else -> {
                (target as newDepartmentVisit).hideProgress()
                val res = String(
                    response!!.toByteArray(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8
                )
                try {
                    val object1 = JSONObject(res)
                    val success = object1.getString("success")
                    // When success is "1", department, unit, room_no, queue_no, message and
                    // episodeCode are all required; a missing one throws JSONException and the raw
                    // body is shown under "Error".
                    if (success.equals("1", ignoreCase = true)) {
                        val department = object1.getString("department")
                        val unit = object1.getString("unit")
                        // Required fields: a missing value is reported as an error
                        object1.getString("room_no")
                        val queue_no = object1.getString("queue_no")
                        object1.getString("message")
                        val episodeCode = object1.getString("episodeCode")
                        val builder = androidx.appcompat.app.AlertDialog.Builder(
                            target as newDepartmentVisit
                        )
                        builder.setCancelable(true)

                        val viewInflated = (target as newDepartmentVisit).layoutInflater
                            .inflate(
                                com.example.aiims_rx_creation.R.layout.dialog_save, null
                            )

                        // The custom layout is set before create, so the dialog is built with it;
                        // the views looked up below belong to this inflated layout.
                        builder.setView(viewInflated)
                        val alertDialog: Dialog = builder.create()

                        // Find the custom dialog components
                        val tvDialogMessage =
                            viewInflated.findViewById<TextView>(com.example.aiims_rx_creation.R.id.tv_dialog_message)!!
                        val btnSkip = viewInflated.findViewById<View>(com.example.aiims_rx_creation.R.id.btn_skip)!!
                        val btnCapture = viewInflated.findViewById<View>(com.example.aiims_rx_creation.R.id.btn_capture)!!

                        // Set the message and actions for dialog buttons
                        tvDialogMessage.text =
                            "eVisit succesfully saved for ${((target as newDepartmentVisit).patientDetails).patientName} in $department( ${unit} ) with Queue No: $queue_no\nWould you like to capture the vitals?"

                        // Skip gets this handler and the dialog with code 7; Capture also receives
                        // the episode code and queue number with code 1.
                        btnSkip.setOnClickListener(
                            DispatchingClickListener(
                                7, this, alertDialog
                            )
                        )

                        btnCapture.setOnClickListener(
                            SendClickListener(
                                this, alertDialog, episodeCode, queue_no, 1
                            )
                        )

                        alertDialog.show()
                    } else {
                        // success "0" shows the server's message, and any other value is itself
                        // shown as the error text.
                        if (success.equals("0", ignoreCase = true)) {
                            val error = object1.getString("message")
                            (target as newDepartmentVisit).showAlertDialog(
                                error, "eVisit Unsuccessful"
                            )
                        } else {
                            (target as newDepartmentVisit).showAlertDialog(
                                success, "eVisit Unsuccessful"
                            )
                        }
                    }
                } catch (e: JSONException) {
                    // A body that is not JSON is shown as converted text under "Error", and
                    // progress is hidden once more.
                    e.toString()
                    (target as newDepartmentVisit).showAlertDialog(
                        res, "Error"
                    )
                    e.printStackTrace()
                    (target as newDepartmentVisit).hideProgress()
                }
            }
        }
    }

    /**
     * Every kind reaches handleResponse, so the per-kind choice is made there and not here.
     */
    override fun onResponse(response: String?) {
        when (kind) {
            2 -> handleResponse(response as String?)
            3 -> handleResponse(response as String?)
            5 -> handleResponse(response as String?)
            7 -> handleResponse(response as String?)
            9 -> handleResponse(response as String?)
            else -> handleResponse(response as String?)
        }
    }

    /**
     * Only kinds 1, 4, 8 and 10 react to a failed request; any other kind leaves the error
     * unreported.
     */
    override fun onErrorResponse(error: VolleyError?) {
        when (kind) {
            1 -> Toast.makeText(
                target as ViewFeedback, "Error While Fetching Feedback Details", Toast.LENGTH_SHORT
            ).show()

            // The error is handed with the fragment's activity to AppUtils.l.
            4 -> com.lanrano.aiimsgeneric.util.AppUtils.l(
                (target as NewPrescriptionFragment).activity, error
            )

            8 -> {
                Objects.toString(error)
            }

            // Re-enables the view, download and delete buttons so the user can try again after the
            // request failed.
            10 -> {
                (target as ViewDocumentActivity).viewButton.isEnabled = true
                (target as ViewDocumentActivity).downloadButton.isEnabled = true
                (target as ViewDocumentActivity).deleteButton.isEnabled = true
            }

            else -> {
            }
        }
    }


    override fun onApplyWindowInsets(
        view: View, insets: l2, initialPadding: ViewUtils.RelativePadding
    ): l2 {
        // Adds the bottom system inset to the stored padding and keeps the sum, so each call adds
        // to the previous total instead of to the original padding.
        initialPadding.bottom = initialPadding.bottom + insets.systemWindowInsetBottom

        // Direction 1 is View.LAYOUT_DIRECTION_RTL; in right-to-left layouts the start edge is on
        // the right, so the right inset goes to start and the left inset goes to end.
        val isRtl = (view.layoutDirection == 1)
        val systemInsets = insets.systemWindowInsetLeft
        val displayCutoutInsets = insets.systemWindowInsetRight

        // With start = 8, a left inset of 24 and LTR, start becomes 32, and 32 is stored back for the
        // next call.
        val start = initialPadding.start + (if (isRtl) displayCutoutInsets else systemInsets)
        initialPadding.start = start

        val end = initialPadding.end + (if (isRtl) systemInsets else displayCutoutInsets)
        initialPadding.end = end

        // The top padding is left as stored, because no top inset is added.
        view.setPaddingRelative(
            start, initialPadding.top, end, initialPadding.bottom
        )

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * The view is hidden only while it has a parent; the bar is dismissed either way.
     */
    fun hideView(view1: View) {
        // GONE rather than INVISIBLE, so the view also stops taking space in its parent's layout.
        if (view1.parent != null) {
            view1.visibility = View.GONE
        }
        // dispatchDismiss(swipe) is protected: the public dismiss() reports a manual dismissal instead.
        (target as com.google.android.material.snackbar.BaseTransientBottomBar<*>).dismiss()
    }

    /**
     * target must be an h; height and width both return collapsedSize, so the collapsed button is
     * square.
     */
    override fun getHeight(): Int {
        return (target as com.google.android.material.floatingactionbutton.h).collapsedSize
    }

    /**
     * Start and end padding both return collapsedPadding, so the collapsed form is symmetric in
     * either layout direction.
     */
    override fun getPaddingEnd(): Int {
        return (target as com.google.android.material.floatingactionbutton.h).collapsedPadding
    }

    override fun getPaddingStart(): Int {
        return (target as com.google.android.material.floatingactionbutton.h).collapsedPadding
    }

    override fun getWidth(): Int {
        return (target as com.google.android.material.floatingactionbutton.h).collapsedSize
    }

    /**
     * Builds new layout params from the collapsed width and height, so the result follows target's
     * current collapsedSize.
     */
    override fun h(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(
            getWidth(), getHeight()
        )
    }

    /**
     * Adds or removes key in the owner's e set while holding the owner's lock; a second add of an
     * equal key changes nothing, and removing an absent key is a no-op.
     */
    fun setCacheKeyPresence(key: Any?, isPresent: Boolean) {
        val cacheKey = key as com.facebook.cache.common.e?
        val owner = target as s
        // Locks on the owner object itself, so other code that synchronizes on the same s instance
        // never sees the set mid-update.
        synchronized(owner) {
            if (isPresent) {
                (owner.e as LinkedHashSet<Any?>).add(cacheKey)
            } else {
                (owner.e as LinkedHashSet<Any?>).remove(cacheKey)
            }
        }
    }

    override fun invokeDefaultOnBackPressed() {
        val reactActivity = target as y
        // Back handling must run on the UI thread, and this checks that before touching the
        // delegate.
        UiThreadUtil.assertOnUiThread()
        val reactDelegate = reactActivity.r
        // Nothing happens when the activity has no delegate in r.
        reactDelegate?.invokeDefaultOnBackPressed()
    }

    override fun j() {
        val source = target as com.google.android.exoplayer2.source.dash.h
        // The value is read under the lock on x.b_2 so x.c and x.d are seen together; when x.c is
        // false the offset becomes -9223372036854775807L, which is Long.MIN_VALUE + 1.
        val timeOffset = synchronized(x.b_2) {
            if (x.c) x.d else -9223372036854775807L
        }
        // L is set before w(true) is called, so w sees the new offset.
        source.L = timeOffset
        source.w(true)
    }
}
