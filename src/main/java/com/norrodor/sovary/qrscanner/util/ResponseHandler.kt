/*
 * Routes HTTP string responses, packager replies, media-track setup and several small value
 * holders through one class. Its integer kind decides what the two untyped slots, host and
 * payload, hold. For network kinds, Volley calls onResponse, which hands the body to
 * handleResponse; the matching branch parses the JSON, casts host to the screen that sent the
 * request, hides its progress view, fills the list in payload and installs an adapter. getInstance
 * keeps one shared handler whose payload is the request queue used by addToQueue. Methods cast
 * host and payload without checking their types, so an object must be built with the kind and
 * values the called method expects.
 */
package com.norrodor.sovary.qrscanner.util

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.view.View
import android.view.WindowInsetsAnimation
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat as h
import androidx.core.graphics.Insets as g
import com.airbnb.lottie.parser.moshi.b
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.android.volley.toolbox.Volley
import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity
import com.lanrano.aiimsbhopal.R
import com.lanrano.aiimsgeneric.LabReports.LabParameter
import com.lanrano.aiimsgeneric.LabReports.ParameterView
import com.lanrano.aiimsgeneric.LabReports.ReportAdapter
import com.lanrano.aiimsgeneric.LabReports.Trends.ReportTableFragment
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendGroup
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendResult
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendValue
import com.lanrano.aiimsgeneric.StatusActivity
import com.lanrano.aiimsgeneric.adapter.StatusListAdapter
import com.lanrano.aiimsgeneric.appointment.AppointmentStatusActivity
import com.lanrano.aiimsgeneric.appointment.adapter.AppointmentSlotAdapter
import com.lanrano.aiimsgeneric.appointment.adapter.ViewTypeListAdapter
import com.lanrano.aiimsgeneric.appointment.model.AppointmentItem
import com.lanrano.aiimsgeneric.eVisit.eVisitRequestList
import com.lanrano.aiimsgeneric.model.HospitalItem
import com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.SelectEpisodeFragment
import com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters.PatientAdapter
import com.lanrano.aiimsgeneric.patientprescriptionscanner.model.PatientDetail
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity
import com.lanrano.aiimsgeneric.teleconsultency.model.ConsultRequest
import com.example.aiims_rx_creation.adaptor.ComplaintAdapter
import com.example.aiims_rx_creation.model.TrackIdSource
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.animated.impl.e
import com.facebook.react.packagerconnection.l
import com.google.android.exoplayer2.extractor.a0
import com.google.android.exoplayer2.q0
import com.google.android.exoplayer2.r0
import com.google.common.collect.u0
import java.io.File
import java.io.IOException
import java.nio.channels.ClosedChannelException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Objects
import javax.net.ssl.HttpsURLConnection
import com.lanrano.aiimsgeneric.util.AppUtils as i
import okio.Buffer
import okio.ByteString
import okio.Options
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the Volley string listener plus the e and l interfaces. Which overrides do useful
 * work depends on how the instance was constructed, and an override called on an instance of
 * another kind fails at its first cast.
 */
@Suppress("UNCHECKED_CAST")
class ResponseHandler : Response.Listener<String>, e, l {

    /**
     * Chosen by the constructor and read by handleResponse and toString. In handleResponse the
     * values 5 to 15 each pick one screen's branch, and every other value, 0 included, falls into
     * the drug-list branch.
     */
    @JvmField
    var kind = 0

    /**
     * Holds the screen or adapter for response kinds and the Context for request-queue kinds.
     * Other kinds store a Bundle, an array, a Pair or an Insets here. The cast in each method must
     * match what the constructor stored.
     */
    @JvmField
    var host: Any? = null
    /**
     * Response branches append parsed rows to this slot as an ArrayList, or read it as a String.
     * Other kinds keep the request queue, a cache File, an Intent, a Set or a list here.
     * getRequestQueue and getVolleyCacheDir fill it lazily, and only when it is null.
     */
    @JvmField
    var payload: Any? = null

    /**
     * payload is always the middle argument. The Int goes either first or last, and the remaining
     * argument becomes host, so this constructor and the next one store the same values.
     */
    constructor(kind: Int, payload: Any?, host: Any?) {
        this.kind = kind
        this.payload = payload
        this.host = host
    }

    constructor(host: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.host = host
        this.payload = payload
    }

    /**
     * Starts with kind 24, an empty mutable set as payload and a null host. releaseDrmSessions
     * casts payload to a set and clears it.
     */
    constructor() {
        this.kind = 24
        this.payload = HashSet<Any?>()
    }

    /**
     * Kind 28 wraps the binder according to its interface descriptor and leaves exactly one of
     * payload and host set. The plain messenger interface puts a Messenger in payload; the compat
     * interface puts the object built by g in host.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        this.kind = 28
        val descriptor = binder.interfaceDescriptor
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            payload = Messenger(binder)
            host = null
        } else if (Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            host = com.google.android.gms.cloudmessaging.g(binder)
            payload = null
        } else {
            // Any other descriptor, null included, lands here and throws a RemoteException that
            // carries no message.
            val message = "Invalid interface descriptor: "
            message.plus(descriptor)
            throw RemoteException()
        }
    }

    /**
     * Keeps the Context in host. With param 4, payload stays null so that getVolleyCacheDir can
     * later store the cache File there. Every other value builds the Volley queue at once, which
     * is how getInstance uses param 0.
     */
    constructor(context : Context, param: Int) {
        if(param==4){
            this.kind = param
            this.host = context
            this.payload = null
        }
        else {
            this.kind = param
            this.host = context
            // host must be assigned before this call, because getRequestQueue reads it as the
            // Context for both the SSL factory and the queue.
            this.payload = getRequestQueue()
        }
    }

    /**
     * Kind 2 keeps the animation bounds as androidx Insets: lower in payload and upper in host.
     * toString prints them in that order.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 2
        payload = g.toCompatInsets(bounds.lowerBound)
        host = g.toCompatInsets(bounds.upperBound)
    }

    constructor(first: Int, second: Int, colorSpace: ColorSpace?) {
        kind = 19
        payload = colorSpace
        // A Pair is kept only when both values are given. A -1 in either position, as in (-1,
        // 480), leaves host null.
        host = if (first != -1 && second != -1) {
            Pair(first, second)
        } else {
            null
        }
    }

    constructor(formats: List<*>) {
        this.kind = 25
        payload = formats
        // host becomes an array of empty slots, one per entry of formats, which
        // attachCaptionTracks fills. Index i in the two collections therefore refers to the same
        // track.
        host = arrayOfNulls<a0>(formats.size)
    }

    /**
     * Only kind is set. host and payload stay null until they are assigned directly or filled by
     * the lazy getters.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Delegates to the Int-first constructor, so kind is 27, the name goes to payload and the map
     * goes to host.
     */
    constructor(name: String, map: Map<*, *>) : this(27, name, map)

    /**
     * Kind 29 keeps the two carousel values in order: first in payload and second in host.
     */
    constructor(first: com.google.android.material.carousel.f, second: com.google.android.material.carousel.f) {
        kind = 29
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
        payload = first
        host = second
    }

    companion object {
        @JvmField
        var instance: ResponseHandler? = null

        // Shared handler holding the app's request queue
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ResponseHandler {
            // The method is synchronized, so concurrent first calls still create a single
            // instance. Param 0 builds the request queue during construction.
            // Keyed to the application context, so a new application (a new test run) gets a new
            // queue and no activity is kept alive by the shared handler.
            if (instance == null || instance!!.host !== context.applicationContext) {
                instance = ResponseHandler(context.applicationContext, 0)
            }
            return instance!!
        }

        // Writes each name as a quoted JSON string and keeps its encoded bytes for option matching
        @JvmStatic
        fun ofStrings(vararg names: String): ResponseHandler {
            try {
                // There is one slot per name, filled in order, so option index i matches names[i].
                val strings = arrayOfNulls<ByteString>(names.size)
                val buffer = Buffer()
                for (index in names.indices) {
                    val name = names[index]
                    // This table is indexed by character code for characters below 128. A null
                    // entry means the character is copied unchanged; otherwise the entry's string
                    // replaces it.
                    val replacementChars = b.e
                    // 34 is the ASCII double quote, which opens the string.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    // Unchanged runs are copied in bulk. last marks the start of the pending run,
                    // and each escaped character first flushes name[last, pos), then writes its
                    // replacement. For a name made of x, U+2028 and y, the loop writes x, then the
                    // six-character escape, and sets last to 2; y is written after the loop.
                    for (pos in 0 until length) {
                        val ch = name[pos]
                        val replacement: String
                        // Among characters at 128 or above, only U+2028 and U+2029 are escaped.
                        // Every other one reaches a continue and stays in the pending run.
                        if (ch < '\u0080') {
                            replacement = replacementChars[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < pos) {
                            buffer.writeUtf8(name, last, pos)
                        }
                        buffer.writeUtf8(replacement)
                        last = pos + 1
                    }
                    // Flushes the tail after the last escape, or the whole name when nothing was
                    // escaped.
                    if (last < length) {
                        buffer.writeUtf8(name, last, length)
                    }
                    buffer.writeByte(34)
                    // Drops the opening quote written above. Each stored ByteString is therefore
                    // the escaped name followed only by its closing quote, and readByteString then
                    // empties the buffer for the next name.
                    buffer.readByte()
                    strings[index] = buffer.readByteString()
                }
                // Kind 3 keeps a copy of the raw names in payload and the Options built from the
                // encoded forms in host, both in the same order.
                return ResponseHandler(3, names.clone(), Options.of(*(strings as Array<ByteString>)))
            } catch (ex: IOException) {
                throw AssertionError(ex)
            }
        }
    }

    /**
     * Sends an error response to the packager.
     */
    override fun d(err: Any?) {
        // The reply echoes payload as the id under version 2, so payload must hold the id of the
        // message being answered.
        try {
            val jsonResponse = JSONObject()
            jsonResponse.put("version", 2)
            jsonResponse.put("id", payload)
            jsonResponse.put("error", err)
            val webSocket = (host as com.facebook.react.packagerconnection.d).a
            val jsonString = jsonResponse.toString()
            // Sends while holding the lock of the object read from the host's field a. When its
            // field f is null, a ClosedChannelException is thrown. Like any other failure here, it
            // is only logged by the catch, so nothing reaches the caller.
            synchronized(webSocket) {
                val ws = webSocket.f
                if (ws == null) {
                    throw ClosedChannelException(
                    )
                }
                ws.send(jsonString)
            }
        } catch (ex: Exception) {
            com.facebook.common.logging.a_2.h(
                "d",
                "Responding with error failed",
                ex
            )
        }
    }


    override fun onResponse(obj: String?) {
        // Every kind goes to handleResponse. obj must not be null, or the cast throws before
        // dispatch.
        when (kind) {
            5 -> {handleResponse (obj as String)} // LoginWithAbhaNumber
            6 -> {handleResponse (obj as String)} // CreateAbhaAddressWithAbhaNumberActivity
            7 -> {handleResponse (obj as String)} // ParameterView
            8 -> {handleResponse (obj as String)} // ReportTableFragment
            9 -> {handleResponse (obj as String)} // StatusActivity
            10 -> {handleResponse (obj as String)} // AppointmentStatusActivity
            11 -> {handleResponse (obj as String)} // AppointmentSlotAdapter
            12 -> {handleResponse (obj as String)} // eVisitRequestList
            13 -> {handleResponse (obj as String)} // SelectEpisodeFragment
            14 -> {handleResponse (obj as String)} // ScreeningActivity
            15 -> {handleResponse (obj as String)} // SlotSelectionActivity
            else -> {
                handleResponse(obj as String) // ComplaintAdapter
            }
        }
    }
    /**
     * Kind 6 handler. The progress dialog is dismissed before parsing, so it closes on every
     * outcome. MOBILE_OTP is tested first and wins when both methods appear; the match is a
     * substring test on the array's JSON text, and payload is forwarded to requestOtp. A
     * JSONException, such as a missing healthIdNumber, makes the method reparse the body as an
     * error. When isSuccess is 0, the first detail message is shown; any other isSuccess shows
     * nothing; if that parse also fails, a generic toast appears.
     */
    private fun onHealthIdSearchResult(response: String) {
        println("searchWithHealthIdNumber" + response.toString())
        (host as CreateAbhaAddressWithAbhaNumberActivity).progressDialog.dismiss()
        try {
            val jsonobject = JSONObject(response)
            (host as CreateAbhaAddressWithAbhaNumberActivity).abhaNumber = jsonobject.getString("healthIdNumber")
            val jsonArray = jsonobject.getJSONArray("authMethods")
            if (jsonArray.toString().contains("MOBILE_OTP")) {
                CreateAbhaAddressWithAbhaNumberActivity.requestOtp(host as CreateAbhaAddressWithAbhaNumberActivity, payload as String?, "MOBILE_OTP")
            } else if (jsonArray.toString().contains("AADHAAR_OTP")) {
                CreateAbhaAddressWithAbhaNumberActivity.requestOtp(host as CreateAbhaAddressWithAbhaNumberActivity, payload as String?, "AADHAAR_OTP")
            } else {
                Toast.makeText(host as CreateAbhaAddressWithAbhaNumberActivity, "Invalid Auth", Toast.LENGTH_SHORT).show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            try {
                val jsonobject = JSONObject(response)
                if (jsonobject.getInt("isSuccess") == 0) {
                    val errorjsonObject = jsonobject.getJSONObject("Error")
                    val details = errorjsonObject.getJSONArray("details")
                    if (details.length() > 0) {
                        val jsonobject2 = details.getJSONObject(0)
                        Toast.makeText(host as CreateAbhaAddressWithAbhaNumberActivity, jsonobject2.getString("message"), Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e1: JSONException) {
                Toast.makeText(host as CreateAbhaAddressWithAbhaNumberActivity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show()
                e1.printStackTrace()
            }
        }
    }

    /**
     * Runs the branch for kind on the raw body. Each branch casts host to its own screen type, and
     * most branches cast payload to an ArrayList of their row type and append to it. Rows are
     * never cleared here, so a second response on the same handler adds to the earlier rows.
     */
    fun handleResponse(response: String) {
        when(kind) {
            // Same flow as onHealthIdSearchResult, applied to the login screen instead.
            5 -> {
                (host as LoginWithAbhaNumber).progressDialog.dismiss()
                try {
                    val jsonobject = JSONObject(response)
                    (host as LoginWithAbhaNumber).abhaNumber = jsonobject.getString("healthIdNumber")
                    val jsonArray = jsonobject.getJSONArray("authMethods")
                    if (jsonArray.toString().contains("MOBILE_OTP")) {
                        LoginWithAbhaNumber.requestOtp(host as LoginWithAbhaNumber, payload as String?, "MOBILE_OTP")
                    } else if (jsonArray.toString().contains("AADHAAR_OTP")) {
                        LoginWithAbhaNumber.requestOtp(host as LoginWithAbhaNumber, payload as String?, "AADHAAR_OTP")
                    } else {
                        Toast.makeText(host as LoginWithAbhaNumber, "Invalid Auth", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    try {
                        val jsonobject = JSONObject(response)
                        if (jsonobject.getInt("isSuccess") == 0) {
                            val errorjsonObject = jsonobject.getJSONObject("Error")
                            val details = errorjsonObject.getJSONArray("details")
                            if (details.length() > 0) {
                                val jsonobject2 = details.getJSONObject(0)
                                Toast.makeText(host as LoginWithAbhaNumber, jsonobject2.getString("message"), Toast.LENGTH_SHORT).show()
                            }
                        }
                    } catch (e1: JSONException) {
                        Toast.makeText(host as LoginWithAbhaNumber, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show()
                        e1.printStackTrace()
                    }
                }
            }
            6 -> {
                onHealthIdSearchResult(response)
            }
            7 -> {
                (host as ParameterView).progressBox.visibility = View.GONE
                try {
                    val jsonArray = JSONArray(response)
                    // Starts as an empty object. An empty array therefore reaches
                    // getString("TESTNAME") with no such key and throws into the catch.
                    var jsonObject: JSONObject = JSONObject()
                    // pick the first test whose groups contain the shown parameter
                    for (i in 0 until jsonArray.length()) {
                        jsonObject = jsonArray.getJSONObject(i)
                        val parsedGroups = TrendGroup.parseList(jsonObject.getJSONArray("DATA"))
                        var match = false
                        for (group in parsedGroups) {
                            val groupName = (group as TrendGroup).name()
                            val parameters = (host as ParameterView).reportDetails.parameters
                            // When the screen has no parameters the name is empty, and it matches
                            // only a group whose name is also empty.
                            val parameterName: String =
                                if (parameters.size > 0) (parameters[0] as LabParameter).testName else ""
                            if (parameterName.equals(groupName, ignoreCase = true)) {
                                match = true
                                break
                            }
                        }
                        // When no test matches, the loop ends with jsonObject on the last element,
                        // and that test is the one shown.
                        if(match) {
                            break
                        }
                    }
                    // From here on, only the chosen test is used. Its DATA is parsed again to
                    // build the rows.
                    val testName = jsonObject.getString("TESTNAME")
                    (host as ParameterView).testNameView.setText(testName)

                    val parsedGroups = TrendGroup.parseList(jsonObject.getJSONArray("DATA"))

                    for (pIdx in parsedGroups.indices) {
                        val group = parsedGroups[pIdx] as TrendGroup
                        var groupTestName = group.name()
                        val groupCode = group.code()
                        val trendValues = group.values()
                        for (vIdx in trendValues.indices) {
                            val data = trendValues[vIdx] as TrendValue
                            val date = data.date()
                            val value = data.value()
                            val unit = data.unit()
                            // Keeps only digits and dots, so "12.5 mg/dL" becomes "12.5" and
                            // "<0.5" becomes "0.5". A value with no digits becomes empty.
                            val cleanValue = value.replace("[^0-9.]".toRegex(), "")
                            val result = TrendResult(groupCode, groupTestName, cleanValue, unit, date)
                            (payload as ArrayList<TrendResult>).add(result)
                            // Only the first value row of a group carries the group name. Later
                            // rows get an empty name, so each name appears once per group in the
                            // list.
                            groupTestName = ""
                        }
                    }
                    (host as ParameterView).listAdapter =  ReportAdapter( host as ParameterView, payload as ArrayList<TrendResult>, 0)
                    (host as ParameterView).parametersList.adapter = (host as ParameterView).listAdapter

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            8 -> {
                onTrendDetailLoaded(response)
            }
            9 -> {
                onUpcomingRequestsLoaded(response)
            }
            10 -> {
                    (host as AppointmentStatusActivity).progressView.visibility = View.GONE
                    try {
                        val jsonObject = JSONObject(response)
                        val appointments = jsonObject.getJSONArray("appointments_list")
                        // An empty appointments_list shows the empty view and a toast, and leaves
                        // payload and the list adapter untouched.
                        if (appointments.length() == 0) {
                            Toast.makeText(host as AppointmentStatusActivity,
                                "No appointments found.", Toast.LENGTH_SHORT).show()
                            (host as AppointmentStatusActivity).emptyView.visibility = View.VISIBLE
                            (host as AppointmentStatusActivity).appointmentList.visibility = View.GONE
                        } else {
                            (host as AppointmentStatusActivity).emptyView.visibility = View.GONE
                            (host as AppointmentStatusActivity).appointmentList.visibility = View.VISIBLE
                            // getString throws on any missing key, so one incomplete row stops the
                            // loop. Rows added before it stay in payload, but no adapter is set,
                            // because control jumps straight to the catch.
                            for (i in 0 until appointments.length()) {
                                val obj = appointments.getJSONObject(i)
                                val appointmentno = obj.getString("APPOINTMENTNO")
                                val cr_no = obj.getString("PATCRNO")
                                val episode = obj.getString("EPISODECODE")
                                val firstname = obj.getString("PATFIRSTNAME")
                                val middleName = obj.getString("PATMIDDLENAME")
                                val lastName = obj.getString("PATLASTNAME")
                                val guardianName = obj.getString("PATGUARDIANNAME")
                                val gender = obj.getString("PATGENDERCODE")
                                val emailId = obj.getString("EMAILID")
                                val mobileNo = obj.getString("MOBILENO")
                                val queue = obj.getString("APPOINTMENTQUEUENO")
                                val appointmentTime = obj.getString("APPOINTMENTTIME")
                                val status = obj.getString("APPOINTMENTSTATUS")
                                val statusRemarks = obj.getString("STATUSREMARKS")
                                val slotType = obj.getString("SLOTTYPE")
                                val remarks = obj.getString("REMARKS")
                                val appointmentType = obj.getString("APPOINTMENTTYPEID")
                                val moduleSpecial = obj.getString("MODULESPECIFICCODE")
                                val mode = obj.getString("APPOINTMENTMODE")
                                val moduleName = obj.getString("MODULESPECIFICKEYNAME")
                                val age = obj.getString("PATAGE")
                                val guardian = obj.getString("PATSPOUSENAME")
                                val date = obj.getString("APPOINTMENTDATE")
                                val hospitalId = obj.getString("APPOINTMENTFORID")
                                val hospitalName = obj.getString("APPOINTMENTFORNAME")
                                val docId = obj.getString("ACTUALPARAID1")
                                val appointmentMode = obj.getString("ACTUALPARAID2")
                                val actualParam3 = obj.getString("ACTUALPARAID3")
                                val actualParam4 = obj.getString("ACTUALPARAID4")
                                val actualParam5 = obj.getString("ACTUALPARAID5")
                                val actualParam6 = obj.getString("ACTUALPARAID6")
                                val actualParam7 = obj.getString("ACTUALPARAID7")
                                val docName = obj.getString("ACTUALPARANAME1")
                                val departmentName = obj.getString("ACTUALPARANAME2")
                                val timeStart = obj.getString("ACTUALPARANAME3")
                                val timeEnd = obj.getString("ACTUALPARANAME4")
                                val actualParamName5 = obj.getString("ACTUALPARANAME5")
                                val actualParamName6 = obj.getString("ACTUALPARANAME6")
                                val actualParamName7 = obj.getString("ACTUALPARANAME7")
                                val feesPaid = obj.getString("IS_FEES_PAID")

                                val appointmentItem: AppointmentItem =
                                    AppointmentItem(
                                        appointmentno,
                                        cr_no,
                                        firstname,
                                        middleName,
                                        lastName,
                                        guardianName,
                                        gender,
                                        emailId,
                                        mobileNo,
                                        queue,
                                        status,
                                        remarks,
                                        age,
                                        guardian,
                                        date,
                                        docId,
                                        docName,
                                        feesPaid,
                                        0
                                    )

                                (payload as ArrayList<AppointmentItem>).add(appointmentItem)
                            }
                            val appointmentAdapter: ViewTypeListAdapter =
                                ViewTypeListAdapter(host as AppointmentStatusActivity,
                                    payload as ArrayList<AppointmentItem>,
                                    0)
                            (host as AppointmentStatusActivity).appointmentList.adapter = appointmentAdapter
                        }
                    } catch (ex: JSONException) {
                        (host as AppointmentStatusActivity).progressView.visibility = View.GONE
                        ex.printStackTrace()
                    }
            }
            11 -> {
                ((host as AppointmentSlotAdapter).cardView as CardView).visibility = View.GONE
                try {
                    // The PDF arrives base64-encoded under discharge.content.content_base64. It is
                    // passed to savePdf with the payload string as the second argument. Any
                    // failure, including a missing level, is only printed, and the card stays
                    // hidden.
                    val body = JSONObject(response)
                    val discharge = body.getJSONObject("discharge")
                    val content = discharge.getJSONObject("content")
                    val index = content.getString("content_base64")
                    println("Base64: $index")
                    (host as AppointmentSlotAdapter).savePdf(index, payload as String?)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            12 -> {
                // download case
                (host as eVisitRequestList).progressBar.visibility = View.GONE
                try {
                    println("DownloadPDF response: $response")
                    // The current day, formatted as dd-MM-yyyy in the device's default time zone,
                    // is appended to the payload string to form showPdf's second argument. The
                    // response body is passed through as received.
                    val calender = Calendar.getInstance()
                    val date = calender.time
                    val format = SimpleDateFormat("dd-MM-yyyy")
                    val formatedData = format.format(date)
                    (host as eVisitRequestList).showPdf(response, (payload as String?) + formatedData)

                } catch (ex: Exception) {
                    ex.fillInStackTrace()
                    (host as eVisitRequestList).progressBar.visibility = View.GONE
                }
            }
            13 -> {
                      (host as SelectEpisodeFragment).progressLayout.visibility = View.GONE
                    try {
                        val jsonObject = JSONObject(response)
                        val jsonArray = jsonObject.getJSONArray("pat_details")
                        // An empty pat_details shows the no-record layout and hides the heading;
                        // rows are parsed only when there is at least one.
                        if (jsonArray.length() == 0) {
                            (host as SelectEpisodeFragment).noRecordLayout.visibility = View.VISIBLE
                            (host as SelectEpisodeFragment).headingView.visibility = View.GONE
                        } else {
                            (host as SelectEpisodeFragment).noRecordLayout.visibility = View.GONE
                            (host as SelectEpisodeFragment).headingView.visibility = View.VISIBLE
                            (host as SelectEpisodeFragment).items.add("All")
                            // items starts with "All" and gains one department name per row,
                            // repeats included. The set pass below removes the repeats.
                            for (i in 0 until jsonArray.length()) {
                                val `object` = jsonArray.getJSONObject(i)
                                val department = `object`.getString("UNITNAME")
                                val visitno = `object`.getString("VISITNO")
                                val hrg = `object`.getString("HRGNUM_PUK")
                                val unitcode = `object`.getString("DEPTCODE")
                                val age = `object`.getString("AGE_SEX")
                                val unitname = `object`.getString("DEPTNAME")
                                val episodeno = `object`.getString("EPISODECODE")
                                val visitdate = `object`.getString("VISITDATE")
                                val address = `object`.getString("PATADDRESS")
                                val hospitalcode = `object`.getString("HOSPITAL_CODE")
                                val deptcode = `object`.getString("UNITCODE")
                                val patientname = `object`.getString("PATNAME")
                                // this line not needed
                                age.replace("\\^".toRegex(), "#").split("#")

                                val specilization = ""
                                val detail =
                                    PatientDetail(department
                                        ,visitno
                                        ,hrg
                                        ,unitcode
                                        ,unitname
                                        ,episodeno
                                        ,visitdate
                                        ,address
                                        ,hospitalcode
                                        ,deptcode
                                        ,patientname
                                        ,specilization)
                                (payload as ArrayList<PatientDetail>).add(detail)
                                (host as SelectEpisodeFragment).items.add(unitname)
                            }
                            // Adapters are built only while the fragment is attached. A response
                            // that arrives after detach still fills payload and items but updates
                            // no list.
                            if ((host as SelectEpisodeFragment).activity != null) {
                                (host as SelectEpisodeFragment).episodeAdapter =
                                    PatientAdapter(1,
                                       (host as SelectEpisodeFragment).activity,
                                        payload as ArrayList<PatientDetail>)
                                (host as SelectEpisodeFragment).episodeList.adapter =
                                    (host as SelectEpisodeFragment).episodeAdapter
                            }
                            // A LinkedHashSet drops repeats while keeping first-seen order, so
                            // [All, Cardiology, Ortho, Cardiology] becomes [All, Cardiology,
                            // Ortho]. A row named All would merge into the leading entry.
                            val episodeSet = LinkedHashSet<String>()
                            episodeSet.addAll((host as SelectEpisodeFragment).items)
                            (host as SelectEpisodeFragment).items.clear()
                            (host as SelectEpisodeFragment).items.addAll(episodeSet)
                            if ((host as SelectEpisodeFragment).activity != null) {
                                val arrayAdapter =
                                    ArrayAdapter((host as SelectEpisodeFragment).activity!!,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        (host as SelectEpisodeFragment).items)
                                (host as SelectEpisodeFragment).filterSpinner.adapter = arrayAdapter
                            }
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
            }
            14 -> {
                // fetch hospitals case
                (host as ScreeningActivity).progressView.visibility = View.GONE
                try {
                    // The body is a bare JSON array of hospitals. Each one becomes a HospitalItem
                    // appended to payload, and the spinner shows the whole payload list.
                    val hospitals = JSONArray(response)
                    for (i in 0 until hospitals.length()) {
                        val obj = hospitals.getJSONObject(i)
                        val hospCode = obj.getString("hospCode")
                        val hospName = obj.getString("hospName")
                        (payload as ArrayList<HospitalItem>).add(HospitalItem(hospCode, hospName))
                    }
                    (host as ScreeningActivity).hospitalSpinner.adapter = ArrayAdapter(host as ScreeningActivity, R.layout.new_patient_custom_layout, payload as ArrayList<HospitalItem>)
                } catch (e: JSONException) {
                    e.toString()
                    (host as ScreeningActivity).progressView.visibility = View.GONE
                }
            }
            15 -> {
                try {
                    // Status, Message and CrNo are all required. A missing one throws into the
                    // catch, which shows the generic toast.
                    val jsonresponse = JSONObject(response)
                    val status = jsonresponse.getBoolean("Status")
                    val message = jsonresponse.getString("Message")
                    val crNo = jsonresponse.getString("CrNo")
                    if (status) {
                        // The request id is the text between the first "no" and "raised", minus
                        // one space on each side. For "Your request no 4521 raised", indexOf("no")
                        // is 13, so the start is 16; indexOf("raised") is 21, so the end is 20,
                        // which gives "4521". A message without those words gives the wrong text,
                        // or throws into the catch.
                        val requestId = message.substring(message.indexOf("no") + 3, message.indexOf("raised") - 1)
                        SlotSelectionActivity.onRequestRaised(host as SlotSelectionActivity, requestId, crNo, payload as String?)
                    } else {
                        AlertDialog.Builder(host as SlotSelectionActivity).setTitle("Cannot Raise Request").setMessage(message).setNegativeButton("Ok", null).show()
                    }
                } catch (ex: Exception) {
                    Toast.makeText(host as SlotSelectionActivity, "Sorry! unable to raise your request.try after sometime.", Toast.LENGTH_SHORT).show()
                    ex.printStackTrace()
                }
            }
            else -> {
                    try {
                        val array = JSONArray(response)
                        // Lists are cleared only for a non-empty array, so an empty result keeps
                        // the previous suggestions on screen.
                        if (array.length() != 0) {
                            (host as ComplaintAdapter).drugIds.clear()
                            (host as ComplaintAdapter).drugNames.clear()
                            for (i in 0 until array.length()) {
                                val obj = array.getJSONObject(i)
                                // Names and ids are trimmed of leading and trailing characters up
                                // to the space code, so " Paracetamol " is stored as
                                // "Paracetamol". The adapter is rebuilt over the refreshed name
                                // list.
                                val drugname = obj.getString("drugname")
                                val drugId = obj.getString("drugid")
                                (host as ComplaintAdapter).drugIds.put(drugname.trim { it <= ' ' }, drugId.trim { it <= ' ' })
                                (host as ComplaintAdapter).drugNames.add(drugname.trim { it <= ' ' })
                            }
                            (host as ComplaintAdapter).drugAdapter = ArrayAdapter((host as ComplaintAdapter).context,
                                android.R.layout.simple_list_item_1, (host as ComplaintAdapter).drugNames)
                            ((host as ComplaintAdapter).binding.listView.apply {
                                adapter = (host as ComplaintAdapter).drugAdapter
                            })
                            (host as ComplaintAdapter).drugAdapter.notifyDataSetChanged()
                            (host as ComplaintAdapter).drugIds.toString()
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
    }

    /**
     * Kind 8 handler. The test is picked by position, taking the element at the fragment's
     * testValue index rather than matching by name. An index outside the array throws a
     * JSONException that is only printed, which leaves the progress layout hidden and the list
     * empty. Unlike kind 7, values keep their units and symbols.
     */
    private fun onTrendDetailLoaded(data: String) {
        (host as ReportTableFragment).progressLayout.visibility = View.GONE
        try {
            val jsonArray = JSONArray(data)
            val jsonObject = jsonArray.getJSONObject((host as ReportTableFragment).testValue)

            val testName = jsonObject.getString("TESTNAME")
            (host as ReportTableFragment).testNameText.text = testName

            val parsedGroups = TrendGroup.parseList(jsonObject.getJSONArray("DATA"))
            for (pIdx in parsedGroups.indices) {
                val group = parsedGroups[pIdx] as TrendGroup
                var testName = group.name()
                val groupCode = group.code()
                val values = group.values()
                for (vIdx in values.indices) {
                    val groupValue = values[vIdx] as TrendValue
                    val dateTime = groupValue.date()
                    val value = groupValue.value()
                    val unit = groupValue.unit()
                    val result = TrendResult(groupCode, testName, value, unit, dateTime)
                    (payload as ArrayList<TrendResult>).add(result)
                    // As in kind 7, only the first row of each group carries the group name.
                    testName = ""
                }
            }

            // The adapter is set only while the fragment has an activity; otherwise the parsed
            // rows stay in payload unused.
            if ((host as ReportTableFragment).activity != null) {
                (host as ReportTableFragment).labReportsHost = ReportAdapter((host as ReportTableFragment).activity, payload as ArrayList<TrendResult>, 1)
                ((host as ReportTableFragment).listView.apply {
                    adapter = (host as ReportTableFragment).labReportsHost
                })
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

    /**
     * Kind 9 handler. Any failure calls showError on the host instead of showing content. That
     * includes a null body, a missing key in any row, or a payload that is not the expected list.
     */
    private fun onUpcomingRequestsLoaded(response: String?) {
        try {
            // Re-encodes the text as ISO-8859-1 bytes and decodes those bytes as UTF-8. This turns
            // a UTF-8 body that was read as Latin-1 back into proper text: the two characters Ã©
            // become é.
            val utf8String = String(response!!.toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
            val jsonobject = JSONObject(utf8String)
            val data: JSONArray = jsonobject.getJSONArray("Data")
            for(index in 0 until data.length()) {
                val object_one = data.getJSONObject(index)
                val requestId : String = object_one.getString("requestID")
                val crNo : String = object_one.getString("CRNo")
                val scrResponse : String = object_one.getString("scrResponse")
                val consName : String = object_one.getString("consName")
                val deptUnitCode : String = object_one.getString("deptUnitCode")
                val deptUnitName : String = object_one.getString("deptUnitName")
                val hospCode : String = object_one.getString("hospCode")
                val requestStatus : String = object_one.getString("requestStatus")
                val patMobileNo : String = object_one.getString("patMobileNo")
                val consMobileNo : String = object_one.getString("consMobileNo")
                val patDocs = object_one.getString("patDocs")
                val docMessage = object_one.getString("docMessage")
                val cnsltntId = object_one.getString("cnsltntId")
                val patName = object_one.getString("patName")
                val patAge = object_one.getString("patAge")
                val patgender = object_one.getString("patGender")
                val rmrks = object_one.getString("rmrks")
                val email = object_one.getString("email")
                val date = object_one.getString("date")
                val patweight = object_one.getString("patWeight")
                val patheight = object_one.getString("patHeight")
                val patmedication = object_one.getString("patMedication")
                val patpastdiagnosis = object_one.getString("patPastDiagnosis")
                val patallergies = object_one.getString("patAllergies")
                val deptname = object_one.getString("deptName")
                val deptcode = object_one.getString("deptCode")
                val appointmentno = object_one.getString("appointmentNo")
                val apptStartTime = object_one.getString("apptStartTime")
                val apptEndTime = object_one.getString("apptEndTime")
                val apptDate = object_one.getString("apptDate")
                val hospitalName = object_one.getString("hospitalName")
                val isEpisodeExist = object_one.getString("isEpisodeExist")
                val episodeCode = object_one.getString("episodeCode")
                val episodeVisitNo = object_one.getString("episodeVisitNo")
                val requestStatusCompleteDate = object_one.getString("requestStatusCompleteDate")
                val requestStatusCompleteMode = object_one.getString("requestStatusCompleteMode")
                val name = patName.let { i.e(it) }
                // Only requests with an empty apptDate are kept. Rows with any appointment date
                // are read, then dropped.
                if(apptDate.equals("", ignoreCase = true)) {
                      (payload as ArrayList<ConsultRequest>).add(ConsultRequest(requestId, crNo, scrResponse, consName, deptUnitName, hospCode, requestStatus, docMessage, name, rmrks, date, patweight, patheight, patmedication, patpastdiagnosis, patallergies, deptname, date, hospitalName, episodeCode, episodeVisitNo, requestStatusCompleteMode, true))
                }
            }

            // Headers are added in order, Upcoming then Past, before the requests are attached.
            val adapter = StatusListAdapter(host as StatusActivity)
            adapter.addHeader("Upcoming")
            adapter.addHeader("Past")
            val requests = payload as ArrayList<ConsultRequest>
            if (adapter.items == null)
                adapter.items = requests

            adapter.items!!.addAll(requests)
            adapter.notifyDataSetChanged()
            (host as StatusActivity).statusList.setAdapter(adapter)
            (host as StatusActivity).showContent()

        } catch (e: Exception) {
                with(host as StatusActivity) {
                         showError()
                }
                e.printStackTrace()
        }
    }

    override fun w() {}

    /**
     * Sets the URI on the Intent held in payload, so each call replaces the data left by the
     * previous call on that same Intent. The Intent is then started with host as the options
     * Bundle, which may be null.
     */
    fun startActivityWithUri(context : Context, uri: Uri) {
        (payload as Intent).data = uri
        h.startActivity(context, payload as Intent, host as Bundle?)
    }

    /**
     * Clears host, then u0.n reads the session set from payload. The set itself is emptied next,
     * and the loop walks only the value that u0.n returned.
     */
    fun releaseDrmSessions(mediaDrmCallbackException: Exception, appContext: Boolean) {
        host = null
        val uniqueRemover = u0.n(payload as Set<Any?>)
        (payload as MutableSet<Any?>).clear()
        val iterator = uniqueRemover.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as com.google.android.exoplayer2.drm.d
            // Every session receives the same exception, with code 1 when appContext is true and 3
            // otherwise.
            val errorCode =  if(appContext) 1 else 3
            session.j(errorCode, mediaDrmCallbackException)
        }
    }


    /**
     * Success counterpart of d. It builds the same version-2 reply with payload as the id, but
     * puts the value under result and logs a failure with its own message.
     */
    override fun r(result: Any?) {
        try {
            val jsonResponse = JSONObject()
            jsonResponse.put("version", 2)
            jsonResponse.put("id", payload)
            jsonResponse.put("result", result)
            val webSocket = (host as com.facebook.react.packagerconnection.d).a
            val jsonString = jsonResponse.toString()
            synchronized(webSocket) {
                val ws = webSocket.f
                if (ws == null) {
                    throw ClosedChannelException(
                    )
                }
                ws.send(jsonString)
            }
        } catch (ex: Exception) {
            com.facebook.common.logging.a_2.h(
                "d",
                "Responding failed",
                ex
            )
        }
    }


    /**
     * Drops both references but keeps kind. A reused instance must be given a new host and payload
     * before its next call; with a Context in host, the next getRequestQueue call builds a fresh
     * queue.
     */
    fun reset() {
        payload = null
        host = null
    }

    /**
     * Builds the queue if needed, then enqueues the request. payload must be null or a
     * RequestQueue, so this cannot share an instance whose payload holds the cache File.
     */
    fun addToQueue(request: Request<*>) {
        // Volley debug logging is switched off on every enqueue, not only when the queue is first
        // built.
        VolleyLog.DEBUG = false
        getRequestQueue()!!.add(request)
    }

    /**
     * Creates the queue only while payload is null. The first call fixes the queue for the life of
     * the instance, and later calls return that same queue.
     */
    fun getRequestQueue(): RequestQueue? {
        if (payload == null) {
            VolleyLog.DEBUG = false
            // set value sslSocketFactory
            try {
                // Replaces the process-wide default SSL socket factory of HttpsURLConnection with
                // the one returned by b.v. A failure here is only printed, and the queue is still
                // built.
                HttpsURLConnection.setDefaultSSLSocketFactory(com.google.android.gms.common.wrappers.b.v(host as Context?))
            }
            catch (e : Exception) {
                e.printStackTrace()
            }
            // host must be a non-null Context here. The queue is built on its application context,
            // not on host itself, even when host is an activity.
            payload = Volley.newRequestQueue((host as Context?)!!.getApplicationContext())
        }
        return payload as RequestQueue?

    }

    /**
     * Lazy like getRequestQueue, but it stores a File named volley under the host's cache
     * directory. Because it shares payload, it works only on an instance whose payload is null or
     * already that File, as with param 4.
     */
    fun getVolleyCacheDir(): File? {
        if (payload == null) payload = File((host as Context).cacheDir, "volley")

        return payload as File?

    }

    /**
     * Reads element index of the payload list as a bitmap reference and returns what
     * CloseableReference.b gives for it. An index outside the list throws.
     */
    override fun h(index: Int): CloseableReference<Bitmap>? {
        return CloseableReference.b((payload as List<*>)[index] as CloseableReference<Bitmap>?)
    }


    /**
     * Fills each slot of the host array with a new output track for the caption format at the same
     * index in payload. The constructor sized host from payload, so one index walks both.
     */
    fun attachCaptionTracks(coreUi: com.google.android.exoplayer2.extractor.p, trackIdGenerator: TrackIdSource) {
        for (i in 0 until (host as Array<a0?>).size) {
            // The generator is advanced and checked for each slot before trackId or formatId is
            // read for that slot.
            trackIdGenerator.nextId()
            trackIdGenerator.checkInitialized()
            val output: a0 = coreUi.q(trackIdGenerator.trackId, 3)
            val format: r0 = (payload as List<*>)[i] as r0
            val mimeType: String? = format.l
            // Passes the error text to a_2.d together with whether the mime type is exactly
            // application/cea-608 or application/cea-708. Any other type, null included, makes
            // that condition false.
            com.facebook.soloader.nativeloader.a_2.d(
                "Invalid closed caption mime type provided: $mimeType",
                "application/cea-608" == mimeType || "application/cea-708" == mimeType
            )
            // The format's own a_3 is kept when present; only a null falls back to the generator's
            // formatId.
            var id: String? = format.a_3
            if (id == null) {
                id = trackIdGenerator.formatId()
            }

            // The new builder gets six fields: the id and mime type chosen above, plus four copied
            // unchanged from the source format.
            val formatBuilder = q0()
            formatBuilder.a = id
            formatBuilder.k = mimeType
            formatBuilder.d = format.d
            formatBuilder.c = format.c
            formatBuilder.C = format.D
            formatBuilder.m = format.n

            // The output receives the built format before it is stored, so every filled slot holds
            // an output that already has its format.
            output.f(r0(formatBuilder))
            (host as Array<a0?>)[i] = output
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 2 has a custom form, printing lower (payload) before upper (host). Every
            // other kind uses the default Object text.
            2 -> "Bounds{lower=" + (payload as g?) + " upper=" + (host as g?) + "}"
            else -> super.toString()
        }
    }

}
