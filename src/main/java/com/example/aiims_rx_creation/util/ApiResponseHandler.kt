/*
 * One class acts as a shared callback object for many unrelated screens and libraries. Its type
 * number picks which behaviour a call performs, and the untyped data and owner fields hold
 * whatever state that behaviour needs. Constructors set type and fill the two fields, so a method
 * works only on a handler built with the matching constructor or type; a mismatch shows up as a
 * ClassCastException when the method casts. Network bodies arrive through onResponse, which
 * forwards to dispatchResponse, where each type parses JSON and updates the owning screen or
 * adapter, usually by appending to a list held in data; failures go through onErrorResponse. The
 * same object also supplies a lazily built Volley queue behind getInstance, colour/position
 * arrays, ViewPager inset handling, audio playback, a native-library recovery check and
 * event-message serialisation.
 */
package com.example.aiims_rx_creation.util

import android.app.FragmentTransaction
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.MediaPlayer
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.core.f
import androidx.core.view.d2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.lanrano.aiimsgeneric.util.ResultDispatcher
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress
import com.lanrano.aiimsbhopal.R
import com.lanrano.aiimsgeneric.ABDMHealthId.StringMatchPredicate
import com.lanrano.aiimsgeneric.DoctorDesk.fragments.DiagnosisFragment
import com.lanrano.aiimsgeneric.DoctorDesk.model.NamedValue
import com.lanrano.aiimsgeneric.LabReports.LabParameter
import com.lanrano.aiimsgeneric.LabReports.LabReport
import com.lanrano.aiimsgeneric.LabReports.LabReportFragment
import com.lanrano.aiimsgeneric.QMSSlip.QMSSlipActivity
import com.lanrano.aiimsgeneric.QMSSlip.model.EpisodeSlip
import com.lanrano.aiimsgeneric.billing.BillingHistoryAdapter
import com.lanrano.aiimsgeneric.billing.BillingListAdapter
import com.lanrano.aiimsgeneric.eVisit.AppointmentItem
import com.lanrano.aiimsgeneric.eVisit.DepartmentListAdapter
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList
import com.lanrano.aiimsgeneric.fragments.DoctorHomeFragment
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity
import com.lanrano.aiimsgeneric.model.HospitalItem
import com.lanrano.aiimsgeneric.adapter.StatusListAdapter
import com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters.PatientAdapter
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionScanFragment
import com.lanrano.aiimsgeneric.prescriptionscanner.model.PrescriptionModel
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity
import com.lanrano.aiimsgeneric.teleconsultency.adapter.ConsultationAdapter
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem
import com.lanrano.aiimsgeneric.teleconsultency.model.ScreeningItem
import com.lanrano.aiimsgeneric.util.AppConfig
import com.lanrano.aiimsgeneric.util.TaskResult
import com.example.aiims_rx_creation.CreateRxActivity
import com.example.imeddeskchatbot.ChatErrorCallback
import com.example.imeddeskchatbot.ChatSession
import com.example.imeddeskchatbot.audiorecorder.worker.AudioPlayerListener
import com.example.imeddeskchatbot.audiorecorder.worker.PlaybackCompletionListener
import com.facebook.imagepipeline.cache.h
import com.facebook.imagepipeline.cache.o
import com.facebook.imagepipeline.cache.u
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.devsupport.interfaces.PackagerStatusCallback
import com.facebook.soloader.w
import com.google.android.exoplayer2.source.hls.playlist.j
import com.google.android.exoplayer2.upstream.q0
import com.google.android.exoplayer2.util.g
import com.payu.custombrowser.util.d
import app.core.util.MiscUtils

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import javax.net.ssl.HttpsURLConnection

import com.lanrano.aiimsgeneric.util.AppUtils as i

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ApiResponseHandler : OnApplyWindowInsetsListener, Response.Listener<String?>, Response.ErrorListener, u<Any?>, PackagerStatusCallback,
    com.facebook.soloader.recovery.b,
    com.google.android.exoplayer2.source.hls.playlist.q {

    /**
     * Selects the behaviour of every method that branches on it. In dispatchResponse, 4 and 6 to
     * 13 have their own branches and every other value goes to the screening branch. In
     * onErrorResponse, 16 picks the save-failure branch, and in toString, 19 picks the formatted
     * form. Nothing in this class changes it after construction.
     */
    @JvmField
    var type: Int = 0
    /**
     * Holds the per-type payload: the RequestQueue for type 0, the colour array for 1, the Rect
     * for 2, the MediaPlayer for 17, the flag object for 25 and the byte buffer for 27. For the
     * list-building branches it is the list that parsed items are appended to. Lists in data are
     * never cleared here, so a list reused across responses keeps earlier items.
     */
    @JvmField
    var data: Any? = null
    /**
     * Holds the object results are reported to, or a second payload: the Context for type 0, the
     * ViewPager for 2, the screen or adapter whose views dispatchResponse updates, and the
     * DataOutputStream wrapping data for 27. Every use casts it to the type its branch expects.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Generic constructor that takes the type first and stores the fields as given. A
     * list-building type needs data to be the mutable ArrayList its branch appends to.
     */
    constructor(type: Int, owner: Any?, data: Any?) {
        this.type = type
        this.owner = owner
        this.data = data
    }

    /**
     * Same as the first constructor with the type last. The (name, detail) constructor resolves
     * here, putting name in data and detail in owner.
     */
    constructor(data: Any?, owner: Any?, type: Int) {
        this.type = type
        this.data = data
        this.owner = owner
    }

    /**
     * Builds a type 19 handler whose toString yields data, then '(', then owner and ')'; for name
     * "load" the string begins "load(".
     */
    constructor(name: String, detail: String) : this(name, detail, 19)

    /**
     * Type 29 handler that takes its two fields from options.a and options.b; the initial false in
     * data is replaced by options.a.
     */
    constructor(options: com.google.android.gms.auth.api.d) {
        type = 29
        data = false
        com.google.android.gms.auth.api.d.c
        data = options.a
        owner = options.b
    }

    /**
     * Type 17 audio handler. playAudioUrl and releasePlayer use the fresh MediaPlayer in data, and
     * releasePlayer notifies the listener in owner when playback stops.
     */
    constructor(listener: AudioPlayerListener) {
        type = 17
        data = MediaPlayer()
        owner = listener
    }

    /**
     * Type 0 queue holder. owner must be assigned before data, because the requestQueue getter
     * reads owner as the Context while data is still null.
     */
    constructor(context: Context) {
        type = 0
        owner = context
        // Reading requestQueue here builds the queue at once, so the socket-factory setup and
        // queue lookup happen at construction rather than on the first request.
        data = requestQueue
    }

    /**
     * Type-only constructor. It prepares state for 24, 27 and 29 and leaves data and owner null
     * for any other type.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            24 -> {
                data = ""
                owner = ArrayList<Any?>()
            }
            27 -> {
                // The DataOutputStream in owner writes into the buffer in data, so
                // serializeEventMessage can read the bytes back from data. 512 is only the
                // starting capacity; the buffer grows as needed.
                data = ByteArrayOutputStream(512)
                owner = DataOutputStream(data as ByteArrayOutputStream)
            }
            29 -> data = false
        }
    }

    /**
     * Type 25 keeps the flag object in data. In owner it builds a SparseArray that holds, for each
     * index of the flags' boolean array, the eventTimes entry under the key flags.a(index).
     */
    constructor(flags: g, eventTimes: SparseArray<*>) {
        type = 25
        data = flags
        val flagArray: SparseBooleanArray = flags.a
        // Capacity matches the number of flags, so one slot is reserved for each copied entry.
        val eventTimesByFlag = SparseArray<com.google.android.exoplayer2.analytics.b>(flagArray.size())
        for (index in 0 until flagArray.size()) {
            val event = flags.a(index)
            // Each key must be present in eventTimes with a non-null value. A missing key makes
            // the non-null cast throw and aborts construction.
            val eventTime = eventTimes.get(event) as com.google.android.exoplayer2.analytics.b
            eventTimesByFlag.append(event, eventTime)
        }
        owner = eventTimesByFlag
    }

    /**
     * Type 15 holder of a consultation adapter; data stays null.
     */
    constructor(adapter: ConsultationAdapter) {
        type = 15
        owner = adapter
    }

    /**
     * Type 1 copies two parallel lists into a colour IntArray in data and a position FloatArray in
     * owner. positions must have at least as many entries as colors, and the entries must be Int
     * and Float; otherwise the loop throws.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        type = 1
        val size = colors.size
        data = IntArray(size)
        owner = FloatArray(size)
        for (index in 0 until size) {
            (data as IntArray)[index] = colors[index] as Int
            (owner as FloatArray)[index] = positions[index] as Float
        }
    }

    /**
     * Two-stop form: positions 0 and 1 put startColor at the beginning and endColor at the end.
     */
    constructor(startColor: Int, endColor: Int) {
        type = 1
        data = intArrayOf(startColor, endColor)
        owner = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three-stop form with the centre colour at 0.5, halfway between the two end stops.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        type = 1
        data = intArrayOf(startColor, centerColor, endColor)
        owner = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Type 2 inset handler for a ViewPager. The Rect in data is reused by every
     * onApplyWindowInsets call to collect the minimum insets.
     */
    constructor(viewPager: ViewPager) {
        type = 2
        owner = viewPager
        data = Rect()
    }

    companion object {
        /**
         * The field is public and mutable. The cast of owner to Context in getInstance relies on
         * it holding a handler built by the Context constructor, which is what getInstance stores.
         */
        @JvmField
        var instance: ApiResponseHandler? = null

        /**
         * The Context of the first call is kept while the application stays the same; a new
         * application (a new test) gets a new instance. The queue is the app's one queue.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ApiResponseHandler {
            // Application contexts are compared by reference, so any caller from the same
            // application reuses the instance and its queue. The context passed first, even an
            // activity, stays as owner.
            if (instance == null || (instance!!.owner as Context).applicationContext !== context.applicationContext) {
                instance = ApiResponseHandler(context)
            }
            return instance!!
        }
    }

    // Lazily creates the shared Volley queue, installing the app's SSL socket factory first.
    val requestQueue: RequestQueue
        get() {
            // Only the first access, while data is null, builds the queue; later accesses return
            // the stored object. The cast at the end therefore also needs data to hold a
            // RequestQueue, which is true for type 0 handlers.
            if (data == null) {
                // Volley debug logging is switched off here, and addToRequestQueue repeats this
                // before every enqueue.
                VolleyLog.DEBUG = false
                val context = owner as Context?
                try {
                    // A failure here is only printed. The queue is still created, and
                    // HttpsURLConnection keeps whatever default socket factory it already had.
                    HttpsURLConnection.setDefaultSSLSocketFactory(d.j(context))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The queue comes from ResultDispatcher for the application context rather than
                // from Volley directly, and it is kept in data.
                data = ResultDispatcher.getInstance(
                    (owner as Context).applicationContext
                ).requestQueue
            }
            return data as RequestQueue
        }

    /**
     * Enqueues a request on this handler's queue, building the queue first if needed. Results go
     * to whatever listeners the request was created with.
     */
    fun addToRequestQueue(stringRequest: Request<*>) {
        VolleyLog.DEBUG = false
        requestQueue.add(stringRequest)
    }

    // Volley success callback; every handler type passes the body on as a String.
    override fun onResponse(o: String?) {
        // All branches make the same call; the choice by type is made inside dispatchResponse.
        when (type) {
            4 -> dispatchResponse(o as String?)
            6 -> dispatchResponse(o as String?)
            7 -> dispatchResponse(o as String?)
            8 -> dispatchResponse(o as String?)
            9 -> dispatchResponse(o as String?)
            10 -> dispatchResponse(o as String?)
            11 -> dispatchResponse(o as String?)
            12 -> dispatchResponse(o as String?)
            13 -> dispatchResponse(o as String?)
            else -> dispatchResponse(o as String?)
        }
    }

    /**
     * Parses a response body according to type and updates the owner's UI, so owner must be the
     * screen or adapter its branch casts to. Parse errors are caught and logged, which can leave
     * the UI partly updated: items appended before the error stay in data.
     */
    fun dispatchResponse(response: String?) {
        when (type) {
            // ABHA address login. The dialog is dismissed before parsing, so it closes even when
            // the body is bad. On success the current screen finishes before the OTP screen
            // starts.
            4 -> {
                (owner as LoginWithABHAAddress).progressDialog.dismiss()
                try {
                    val jSONObject = JSONObject(response)
                    // transactionId is required. Without it, JSONException shows the generic toast
                    // instead of navigating.
                    val txnId: String = jSONObject.getString("transactionId")
                    val intent = Intent(
                        (owner as LoginWithABHAAddress), (LoginOtpActivity::class.java)
                    )
                    intent.putExtra("txnId", txnId)
                    intent.putExtra("loginMethod", "ABHA_ADDRESS")
                    // data carries the auth method chosen for this request.
                    intent.putExtra("authMethod", data as String?)
                    // The linking extras are copied unchanged from the current screen's intent,
                    // with intentForLinking defaulting to false. This gives the OTP screen the
                    // same linking context.
                    val abhaNumber: String? =
                        (owner as LoginWithABHAAddress).intent.getStringExtra("abdmlinkConfirm")
                    val mobileno: String? =
                        (owner as LoginWithABHAAddress).intent.getStringExtra("mobileno")
                    val crno: String? =
                        (owner as LoginWithABHAAddress).intent.getStringExtra("crno")
                    val abdmlinkHosCode: String? =
                        (owner as LoginWithABHAAddress).intent.getStringExtra("abdmlinkHosCode")
                    val abhaLinkingStatus: String? =
                        (owner as LoginWithABHAAddress).intent.getStringExtra("abhaLinkingStatus")
                    val patdetailurl: String? =
                        (owner as LoginWithABHAAddress).intent.getStringExtra("patdetailurl")
                    val booleanExtra = (owner as LoginWithABHAAddress).intent.getBooleanExtra(
                        "intentForLinking",
                        false
                    )
                    intent.putExtra("intentForLinking", booleanExtra)
                    intent.putExtra("mobileno", mobileno)
                    intent.putExtra("crno", crno)
                    intent.putExtra("abdmlinkConfirm", abhaNumber)
                    intent.putExtra("abdmlinkHosCode", abdmlinkHosCode)
                    intent.putExtra("abhaLinkingStatus", abhaLinkingStatus)
                    intent.putExtra("patdetailurl", patdetailurl)
                    (owner as LoginWithABHAAddress).finish()
                    (owner as LoginWithABHAAddress).startActivity(intent)
                } catch (e: JSONException) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast
                        .makeText((owner as LoginWithABHAAddress), "Something went wrong", 0)
                        .show()
                    e.printStackTrace()
                }
            }
            // Diagnosis search. Each term/id pair becomes a NamedValue in data, and the list is
            // then bound to the diagnosis field as a single-choice drop-down and opened.
            6 -> {
                try {
                    val jSONArray = JSONArray(response)
                    // An empty array only shows a toast and leaves the previous adapter and list
                    // in place.
                    if (jSONArray.length() == 0) {
                        Toast.makeText(
                            (owner as DiagnosisFragment).activity,
                            "No Results Found",
                            0
                        ).show()
                    } else {
                        // Each entry needs both term and id. A missing key throws, so the list
                        // keeps the entries added so far and is not bound.
                        for (index in 0 until jSONArray.length()) {
                            val jSONObject: JSONObject =
                                jSONArray.getJSONObject(index)
                            val name = jSONObject.getString("term")
                            val value = jSONObject.getString("id")
                            val namedValue = NamedValue()
                            namedValue.name = name
                            namedValue.value = value
                            (data as ArrayList<NamedValue?>).add(namedValue)
                        }
                        (owner as DiagnosisFragment).adapter = ArrayAdapter(
                            (owner as DiagnosisFragment).activity,
                            android.R.layout.select_dialog_singlechoice,
                            data as ArrayList<NamedValue?>
                        )
                        (owner as DiagnosisFragment).finalDiagnosisField.setAdapter(
                            (owner as DiagnosisFragment).adapter
                        )
                        (owner as DiagnosisFragment).adapter.notifyDataSetChanged()
                        if ((owner as DiagnosisFragment).finalDiagnosisField != null) {
                            (owner as DiagnosisFragment).finalDiagnosisField.showDropDown()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Lab reports. The loading view is hidden first. Each report is then appended to data
            // with its filtered parameters, and the list is shown through a BillingListAdapter.
            7 -> {
                (owner as LabReportFragment).loadingView.visibility = View.GONE
                try {
                    val opdReports = JSONArray(response)
                    for (reportIndex in 0 until opdReports.length()) {
                        val opdReportsObject: JSONObject =
                            opdReports.getJSONObject(reportIndex)
                        // Missing report fields become "NA", but parameters is required: without
                        // it, getJSONArray throws and no adapter is set.
                        val testName =
                            opdReportsObject.optString("testName", "NA")
                        val reqDNo =
                            opdReportsObject.optString("reqDNo", "NA")
                        val reportDate =
                            opdReportsObject.optString("reportDate", "NA")
                        val fasting =
                            opdReportsObject.optString("fasting", "NA")
                        val status =
                            opdReportsObject.optString("status", "NA")
                        val parameters =
                            opdReportsObject.getJSONArray("parameters")
                        val paramLists =
                            ArrayList<LabParameter>()
                        for (paramIndex in 0 until parameters.length()) {
                            val parameterObject: JSONObject =
                                parameters.getJSONObject(paramIndex)
                            val parameterName: String =
                                parameterObject.optString("parameterName", "NA")
                            val fromRefRange: String =
                                parameterObject.optString("fromRefRange", "NA")
                            val toRefRange: String =
                                parameterObject.optString("toRefRange", "NA")
                            val unit: String =
                                parameterObject.optString("unit", "NA")
                            val totRefRange: String =
                                parameterObject.optString("totRefRange", "NA")
                            val result: String =
                                parameterObject.optString("result", "NA")

                            // A parameter is kept only if no entry already in this report's list
                            // satisfies StringMatchPredicate(parameterName, 4). It must also have
                            // a range: from non-empty, or to non-empty with a result other than
                            // "--". Example: from "", to "5" and result "--" is dropped, while the
                            // same with result "3.2" is kept. A missing field reads as "NA", which
                            // counts as non-empty.
                            if (!paramLists.stream().anyMatch(StringMatchPredicate(parameterName, 4)) &&
                                (fromRefRange != "" || (toRefRange != "" && result != "--"))
                            ) {
                                paramLists.add(
                                    LabParameter(
                                        parameterName,
                                        fromRefRange,
                                        toRefRange,
                                        unit,
                                        totRefRange,
                                        result
                                    )
                                )
                            }
                            paramLists.toString()
                        }
                        (data as ArrayList<LabReport?>).add(
                            LabReport(
                                testName,
                                reqDNo,
                                reportDate,
                                fasting,
                                status,
                                paramLists
                            )
                        )
                        Objects.toString(data)
                    }
                    (owner as LabReportFragment).adapter = BillingListAdapter(
                        (owner as LabReportFragment).activity,
                        data as ArrayList<LabReport?>,
                        (owner as LabReportFragment).loadingView
                    )
                    // An empty result still sets the adapter, but it hides the list and shows the
                    // empty view.
                    if ((owner as LabReportFragment).adapter.getCount() == 0) {
                        (owner as LabReportFragment).emptyView.visibility = View.VISIBLE
                        (owner as LabReportFragment).listView.setAdapter((owner as LabReportFragment).adapter)
                        (owner as LabReportFragment).listView.visibility = View.GONE
                    } else {
                        (owner as LabReportFragment).listView.setAdapter((owner as LabReportFragment).adapter)
                        (owner as LabReportFragment).emptyView.visibility = View.GONE
                    }
                } catch (e: JSONException) {
                    e.fillInStackTrace()
                }
            }
            // QMS slips. If the body has no top-level episode_list, the branch returns after
            // hiding the progress view, and nothing is shown.
            8 -> {
                (owner as QMSSlipActivity).progressView.visibility = View.GONE
                val episodeList: JSONArray = try {
                    JSONObject(response).getJSONArray("episode_list")
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    // Each episode becomes an EpisodeSlip with all nineteen fields. An exception
                    // here, such as an entry that is not an object, skips showEpisodes, although
                    // slips already added stay in data.
                    for (index in 0 until episodeList.length()) {
                        val episode: JSONObject = episodeList.getJSONObject(index)
                        // Missing fields fall back to "NA".
                        val patCrNo: String = try {
                            episode.getString("PATCRNO")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val episodeCode: String = try {
                            episode.getString("EPISODECODE")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val visitNo: String = try {
                            episode.getString("VISITNO")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val visitType: String = try {
                            episode.getString("VISITTYPE")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val deptUnitCode: String = try {
                            episode.getString("DEPTUNITCODE")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val isEpisodeOpen: String = try {
                            episode.getString("ISEPISODEOPEN")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val episodeStartDate: String = try {
                            episode.getString("EPISODESTARTDATE")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val episodeTariff: String = try {
                            episode.getString("EPISODETARIFF")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val hospName: String = try {
                            episode.getString("HOSPNAME")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val hospCode: String = try {
                            episode.getString("HOSPCODE")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val queueNo: String = try {
                            episode.getString("QUEUENO")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val roomName: String = try {
                            episode.getString("ROOMNAME")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val deptName: String = try {
                            episode.getString("DEPTNAME")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val deptUnitName: String = try {
                            episode.getString("DEPTUNITNAME")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val printedOn: String = try {
                            episode.getString("PRINTEDON")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val umid: String = try {
                            episode.getString("UMID")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val patName: String = try {
                            episode.getString("PATNAME")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val age: String = try {
                            episode.getString("AGE")
                        } catch (e: Exception) {
                            "NA"
                        }
                        val genderCode: String = try {
                            episode.getString("GENDERCODE")
                        } catch (e: Exception) {
                            "NA"
                        }

                        (data as ArrayList<EpisodeSlip?>).add(
                            EpisodeSlip(
                                patCrNo,
                                episodeCode,
                                visitNo,
                                visitType,
                                deptUnitCode,
                                isEpisodeOpen,
                                episodeStartDate,
                                episodeTariff,
                                hospName,
                                hospCode,
                                queueNo,
                                roomName,
                                deptName,
                                deptUnitName,
                                printedOn,
                                umid,
                                patName,
                                age,
                                genderCode
                            )
                        )
                    }
                    // Slips are shown only after the whole array has been read.
                    QMSSlipActivity.showEpisodes((owner as QMSSlipActivity), (data as ArrayList<EpisodeSlip?>))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Prescription upload result. An empty body is reported as the FTP server being down.
            // A non-empty body is passed to i.u together with the adapter's context and two
            // "prescription" strings.
            9 -> {
                try {
                    // A null body throws here and lands in the catch, which still hides the
                    // progress bar.
                    if (response!!.isEmpty()) {
                        Toast.makeText(
                            (owner as StatusListAdapter).context,
                            "FTP server is down , pls try after sometime.", Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        i.u(
                            (owner as StatusListAdapter).context,
                            "prescription",
                            "prescription",
                            response
                        )
                    }
                    (data as ProgressBar).visibility = View.GONE
                } catch (e: Exception) {
                    (data as ProgressBar).visibility = View.GONE
                    e.printStackTrace()
                }
            }

            // Billing report. The view in selectedItems is hidden first. Then the response's pdf
            // string and the String in data are handed to saveReportPdf; a missing pdf key is only
            // logged.
            10 -> {
                ((owner as BillingHistoryAdapter).selectedItems as CardView).setVisibility(View.GONE)
                try {
                    (owner as BillingHistoryAdapter).saveReportPdf(
                        JSONObject(response).getString("pdf"),
                        data as String?
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // E-visit department list. The loading view is hidden and the content shown before
            // parsing. On a JSON error, the catch keeps that state and shows the empty view
            // instead of the list.
            11 -> {
                (owner as eVisitDeptUnitList).loadingView.setVisibility(View.GONE)
                (owner as eVisitDeptUnitList).contentView.setVisibility(View.VISIBLE)
                try {
                    // The body arrives as ISO-8859-1 and is re-decoded as UTF-8.
                    val isoBytes = response!!.toByteArray(StandardCharsets.ISO_8859_1)
                    val jsonObject = JSONObject(
                        String(
                            isoBytes,
                            StandardCharsets.UTF_8
                        )
                    )
                    // puk in the response is compared below with the selected unit's crNo.
                    val patientId: String = jsonObject.getString("puk")
                    val jsonArray: JSONArray = jsonObject.getJSONArray("newDepartmentVisit")

                    if (jsonArray.length() == 0) {
                        Toast.makeText((owner as eVisitDeptUnitList), "No departments found.", Toast.LENGTH_SHORT).show()
                        (owner as eVisitDeptUnitList).recyclerView.setVisibility(View.GONE)
                        (owner as eVisitDeptUnitList).emptyView.setVisibility(View.VISIBLE)

                    } else {
                        for (index in 0 until jsonArray.length()) {
                            val jsonObject1: JSONObject = jsonArray.getJSONObject(index)
                            // Items are added only when puk equals the crNo of the currently
                            // selected unit, ignoring case. The check does not depend on the
                            // entry, so a mismatch adds nothing and leads to the empty view.
                            if (patientId.equals((owner as eVisitDeptUnitList).selectedDeptUnit.crNo, true)) {
                                val deptCode: String = jsonObject1.getString("DEPT_CODE")
                                val deptName: String = jsonObject1.getString("DEPT_NAME")
                                val unitCode: String = jsonObject1.getString("UNIT_CODE")
                                val unitName: String = jsonObject1.optString("UNIT_NAME")
                                val isVisitAllowed: String = jsonObject1.getString("IS_VISIT_ALLOWED")
                                val reasonNotAllowed: String =
                                    jsonObject1.getString("REASON_NOT_ALLOWED")
                                // IS_CHARGES_APPLICABLE and IS_RENEWAL_REQUIRED must be present;
                                // getString throws if either is missing, which ends the parse.
                                jsonObject1.getString("IS_CHARGES_APPLICABLE")
                                jsonObject1.getString("IS_RENEWAL_REQUIRED")
                                val tariffId: String = jsonObject1.getString("TARIFF_ID")
                                val charges: String = jsonObject1.getString("CHARGES")
                                val enabled = AppConfig.enabled
                                val item =
                                    AppointmentItem()
                                item.deptCode = deptCode
                                item.deptName = deptName
                                item.unitCode = unitCode
                                // Every new item starts with selectionFlag "0".
                                item.selectionFlag = "0"
                                item.unitName = unitName
                                item.tariffId = tariffId
                                item.charges = charges
                                item.isVisitAllowed = isVisitAllowed
                                item.reasonNotAllowed = reasonNotAllowed
                                (data as ArrayList<AppointmentItem?>).add(item)
                                Collections.sort(
                                    (data as ArrayList<AppointmentItem?>),
                                    f(this, 10)
                                )
                            }
                        }
                        (owner as eVisitDeptUnitList).selectedDeptUnit =
                            (owner as eVisitDeptUnitList).departmentSpinner.selectedItem as DeptUnitItem?

                        val adapter = DepartmentListAdapter(
                            (owner as eVisitDeptUnitList),
                            (data as ArrayList<AppointmentItem?>),
                            (owner as eVisitDeptUnitList),
                            (owner as eVisitDeptUnitList).patientId
                        )
                        (owner as eVisitDeptUnitList).recyclerView.setLayoutManager(LinearLayoutManager(owner as eVisitDeptUnitList))
                        (owner as eVisitDeptUnitList).recyclerView.setAdapter(adapter)

                        // Visibility follows the filtered list, so a non-empty response whose puk
                        // matched no unit still shows the empty view.
                        if ((data as ArrayList<*>).isEmpty()) {
                            (owner as eVisitDeptUnitList).recyclerView.setVisibility(View.GONE)
                            (owner as eVisitDeptUnitList).emptyView.setVisibility(View.VISIBLE)
                        } else {
                            (owner as eVisitDeptUnitList).recyclerView.setVisibility(View.VISIBLE)
                            (owner as eVisitDeptUnitList).emptyView.setVisibility(View.GONE)
                        }
                    }

                } catch (e: JSONException) {
                    (owner as eVisitDeptUnitList).recyclerView.setVisibility(View.GONE)
                    (owner as eVisitDeptUnitList).emptyView.setVisibility(View.VISIBLE)
                    (owner as eVisitDeptUnitList).loadingView.setVisibility(View.GONE)
                    (owner as eVisitDeptUnitList).contentView.setVisibility(View.VISIBLE)
                    e.fillInStackTrace()
                }
            }

            // Hospital list for health-worker login. Each hospCode/hospName pair becomes a
            // HospitalItem in data, and the list feeds the hospital spinner.
            12 -> {
                (owner as HealthWorkerLoginActivity).progressView.visibility = View.GONE
                try {
                    val jSONArray = JSONArray(response)
                    // A missing hospCode or hospName throws and leaves the spinner without a new
                    // adapter, though data keeps the entries already added.
                    for (index in 0 until jSONArray.length()) {
                        val jSONObject = jSONArray.getJSONObject(index)
                        val hospCode: String = jSONObject.getString("hospCode")
                        val hospName: String = jSONObject.getString("hospName")
                        (data as ArrayList<HospitalItem?>).add(
                            HospitalItem(
                                hospCode,
                                hospName
                            )
                        )
                    }
                    (owner as HealthWorkerLoginActivity).hospitalSpinner.setAdapter(
                        ArrayAdapter<HospitalItem?>(
                            (owner as HealthWorkerLoginActivity), R.layout.new_patient_custom_layout,
                            data as ArrayList<HospitalItem?>
                        )
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Patient lookup for prescription scanning. The loading view is hidden before the body
            // is parsed.
            13 -> {
                (owner as PrescriptionScanFragment).loadingView.visibility = View.GONE
                try {
                    val jSONArray: JSONArray = JSONObject(response).getJSONArray("pat_details")
                    // With no patient details, the container is replaced by a DoctorHomeFragment
                    // built with 0, and a toast is shown.
                    if (jSONArray.length() == 0) {
                        val homeFragment = DoctorHomeFragment(
                            0
                        )
                        val beginTransaction: FragmentTransaction =
                            (owner as PrescriptionScanFragment).fragmentManager.beginTransaction()
                        beginTransaction.replace(com.karumi.dexter.R.id.container, homeFragment)
                        beginTransaction.commit()
                        Toast.makeText((owner as PrescriptionScanFragment).activity, "No record found", Toast.LENGTH_SHORT).show()
                    } else {
                        ((owner as PrescriptionScanFragment).episodeList).add("All")
                        // "All" is added before the department names, so it stays first in the
                        // spinner. The header texts are overwritten on each pass and end up
                        // showing the last record.
                        for (index in 0 until jSONArray.length()) {
                            val patientObject: JSONObject = jSONArray.getJSONObject(index)
                            val unitName: String = patientObject.getString("UNITNAME")
                            val visitNo: String = patientObject.getString("VISITNO")
                            val strVname: String = patientObject.getString("HRGNUM_PUK")
                            val deptCode: String = patientObject.getString("DEPTCODE")
                            val ageSex: String = patientObject.getString("AGE_SEX")
                            val strDeptName: String = patientObject.getString("DEPTNAME")
                            val strEpisodeCode: String = patientObject.getString("EPISODECODE")
                            val visitDate: String = patientObject.getString("VISITDATE")
                            val patAddress: String = patientObject.getString("PATADDRESS")
                            val hospitalCode: String = patientObject.getString("HOSPITAL_CODE")
                            val unitCode: String = patientObject.getString("UNITCODE")
                            val patName: String = patientObject.getString("PATNAME")
                            (owner as PrescriptionScanFragment).hrgNumText.setText(strVname)
                            // AGE_SEX has each '^' turned into '#' and is then split on '#'. For
                            // example, "45 Yr^M" gives ["45 Yr", "M"], and the name shows as "NAME
                            // ( M )". The value must contain a separator so that split[1] exists.
                            val split = Pattern.compile("#").split(
                                Pattern.compile("\\^").matcher(ageSex).replaceAll("#")
                            )
                            (owner as PrescriptionScanFragment).patientNameText.setText("$patName ( ${split[1]} )")
                            (data as ArrayList<PrescriptionModel?>).add(
                                PrescriptionModel(
                                    unitName,
                                    visitNo,
                                    strVname,
                                    deptCode,
                                    strDeptName,
                                    strEpisodeCode,
                                    visitDate,
                                    patAddress,
                                    hospitalCode,
                                    unitCode,
                                    patName,
                                    ""
                                )
                            )
                            ((owner as PrescriptionScanFragment).episodeList).add(strDeptName)
                        }
                        // The adapter is built only while the fragment has an activity. The
                        // LinkedHashSet below keeps first-seen order, so ["All", "ENT", "Eye",
                        // "ENT"] becomes ["All", "ENT", "Eye"].
                        if ((owner as PrescriptionScanFragment).activity != null) {
                            (owner as PrescriptionScanFragment).adapter =
                                PatientAdapter(3, (owner as PrescriptionScanFragment).activity, data as ArrayList<PrescriptionModel?>)
                            (owner as PrescriptionScanFragment).recyclerView.setAdapter((owner as PrescriptionScanFragment).adapter)
                        }
                        // Removes duplicate department names before filling the spinner.
                        val departments = LinkedHashSet(((owner as PrescriptionScanFragment).episodeList))
                        ((owner as PrescriptionScanFragment).episodeList).clear()
                        ((owner as PrescriptionScanFragment).episodeList).addAll(departments)
                        (owner as PrescriptionScanFragment).spinner.setAdapter(
                            ArrayAdapter<String?>(
                                (owner as PrescriptionScanFragment).activity, android.R.layout.simple_spinner_dropdown_item, ((owner as PrescriptionScanFragment).episodeList)
                            )
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            else -> try {
                // Every other type, including values with no branch of their own, parses an
                // ID/NAME array into ScreeningItems for the ScreeningActivity spinner; owner must
                // then be a ScreeningActivity.
                val jSONArray = JSONArray(response)
                for (index in 0 until jSONArray.length()) {
                    val jSONObject: JSONObject = jSONArray.getJSONObject(index)
                    val id: String = jSONObject.getString("ID")
                    val name: String = jSONObject.getString("NAME")
                    (data as ArrayList<Any?>).add(
                        ScreeningItem(id, name)
                    )
                }
                (owner as ScreeningActivity).spinner.setAdapter(
                    ArrayAdapter<Any?>(
                        (owner as ScreeningActivity),
                        R.layout.new_patient_custom_layout,
                        data as ArrayList<Any?>
                    )
                )
            } catch (e: JSONException) {
                e.toString()
            }
        }
    }

    /**
     * Passes the same arguments to the playlist parser in data, then hands 25, that parser's
     * result and owner as a list to a_2. data must be a q, and owner a list or null.
     */
    override fun a(
        masterPlaylist: com.google.android.exoplayer2.source.hls.playlist.m,
        previousMediaPlaylist: j?
    ): q0 {
        return com.google.mlkit.common.internal.model.a_2(
            25,
            (data as com.google.android.exoplayer2.source.hls.playlist.q).a(masterPlaylist, previousMediaPlaylist),
            owner as MutableList<*>?
        )
    }

    /**
     * No-argument counterpart of a(), with the same delegation and wrapping.
     */
    override fun c(): q0 {
        return com.google.mlkit.common.internal.model.a_2(
            25,
            (data as com.google.android.exoplayer2.source.hls.playlist.q).c(),
            owner as MutableList<*>?
        )
    }

    /**
     * The argument must be an h. When owner's h flag is set, the value comes from entry.f;
     * otherwise the u in data is asked with entry.b.j().
     */
    override fun d(obj: Any?): Int {
        val entry = obj as h
        return if ((owner as o).h) entry.f else (data as u<Any?>).d(entry.b.j())
    }

    /**
     * Reads the SparseBooleanArray inside the flag object kept by the type 25 constructor; a key
     * not in it gives false.
     */
    fun contains(event: Int): Boolean {
        return (data as g).a.get(event)
    }

    /**
     * Runs after a native library failed to link. If the installed base APK file is missing, it
     * passes a message of the form "Base apk does not exist: <sourceDir>. " to data's b and throws
     * a soloader q carrying the original error. Otherwise it returns false.
     */
    override fun f(unsatisfiedLinkError: UnsatisfiedLinkError, libraries: Array<w>?): Boolean {
        val sourceDir = (owner as Context).applicationInfo.sourceDir
        if (!File(sourceDir).exists()) {
            val stringBuilder: StringBuilder = MiscUtils.builderWithThree("Base apk does not exist: ", sourceDir, ". ")
            (data as com.facebook.soloader.recovery.a_2).b(stringBuilder)
            throw com.facebook.soloader.q(stringBuilder.toString(), unsatisfiedLinkError)
        }
        return false
    }

    /**
     * Posts the result to the UI thread together with this handler and the listener in data, which
     * may be null.
     */
    override fun onPackagerStatusFetched(isRunning: Boolean) {
        val debugListener = data as com.facebook.react.modules.debug.interfaces.a_2?
        UiThreadUtil.runOnUiThread(com.facebook.react.u(0, this, debugListener, isRunning))
    }

    /**
     * Marks completion in the AtomicBoolean in data. The result is ignored, so any completed task
     * sets the flag.
     */
    fun onCompleted(result: TaskResult?) {
        (data as AtomicBoolean).set(true)
    }

    // Dispatches the insets to every page and keeps the smallest system-window insets.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The pager applies the insets to itself first; if they come back consumed, they are
        // returned unchanged and no page receives them.
        val applied: WindowInsetsCompat = ViewCompat.onApplyWindowInsets(view, insets)
        if (applied.isConsumed) {
            return applied
        }
        // The Rect is seeded with the pager's own insets, so the result never exceeds them on any
        // side.
        val rect: Rect = data as Rect
        rect.left = applied.systemWindowInsetLeft
        rect.top = applied.systemWindowInsetTop
        rect.right = applied.systemWindowInsetRight
        rect.bottom = applied.systemWindowInsetBottom
        val childCount = (owner as ViewPager).childCount
        // Each page receives the same insets, not what a previous page returned. Example: with a
        // pager top of 63 and pages returning 63 and 0, the result top is 0.
        for (index in 0 until childCount) {
            val childInsets: WindowInsetsCompat =
                ViewCompat.dispatchApplyWindowInsets((owner as ViewPager).getChildAt(index), applied)
            rect.left = Math.min(childInsets.systemWindowInsetLeft, rect.left)
            rect.top = Math.min(childInsets.systemWindowInsetTop, rect.top)
            rect.right = Math.min(childInsets.systemWindowInsetRight, rect.right)
            rect.bottom = Math.min(childInsets.systemWindowInsetBottom, rect.bottom)
        }
        // The reported insets are the per-side minimum over the pager and its pages, so a page
        // that consumed a side shrinks that side for the caller.
        return WindowInsetsCompat.Builder(applied)
            .setSystemWindowInsets(androidx.core.graphics.Insets.of(rect.left, rect.top, rect.right, rect.bottom))
            .build()
    }

    /**
     * Pauses only if the player is playing, but notifies the listener even when nothing was
     * playing. The MediaPlayer stays in data.
     */
    fun releasePlayer() {
        val player = data as MediaPlayer?
        if (player != null && player.isPlaying) {
            player.pause()
        }
        val listener = owner as AudioPlayerListener?
        if (listener != null) {
            listener.onStopped()
        }
    }

    /**
     * Type 16 handles a failed prescription save. Every other type is treated as a chat request,
     * with owner a ChatSession and data a ChatErrorCallback.
     */
    override fun onErrorResponse(error: VolleyError) {
        when (type) {
            // The progress dialog is dismissed before the toast, so the screen no longer shows the
            // saving state.
            16 -> {
                (data as ProgressDialog).dismiss()
                error.toString()
                val networkResponse = error.networkResponse
                if (networkResponse != null) {
                    String(networkResponse.data as ByteArray)
                }
                Toast.makeText((owner as CreateRxActivity?), "Failed to save data", Toast.LENGTH_SHORT).show()
                error.fillInStackTrace()
            }
            else
            -> {
                error.printStackTrace()
                // The message language follows the session's isEnglish flag: the English text when
                // it is set, the Hindi text otherwise.
                if ((owner as ChatSession).isEnglish) {
                    (data as ChatErrorCallback).onError("Please speak properly")
                } else {
                    (data as ChatErrorCallback).onError("कृपया ठीक से बोलें")
                }
            }
        }
    }

    /**
     * Loads the URL into the MediaPlayer in data. prepare() is synchronous, so the calling thread
     * waits until the source is ready. A MediaPlayer that already has a source rejects
     * setDataSource; that failure is only printed and no completion listener is set.
     */
    fun playAudioUrl(audioUrl: String?) {
        try {
            (data as MediaPlayer).setDataSource(audioUrl)
            (data as MediaPlayer).prepare()
            (data as MediaPlayer).setOnCompletionListener(PlaybackCompletionListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only type 19 has its own form: data, '(' and owner, then ')'. Every other type uses Object's
     * form.
     */
    override fun toString(): String {
        return when (type) {
            19 -> {
                MiscUtils.appendTwoAndGet(
                    StringBuilder().append(data as String?).append("("),
                    owner as String?, ")"
                )
            }

            else -> super.toString()
        }
    }

    /**
     * For type 27 handlers only. The buffer is reset so each call returns just this message. It
     * writes a and b, each followed by a 0 byte (a null b writes nothing before its 0), then c and
     * d as 8-byte longs, then the raw bytes of e. writeBytes keeps only the low byte of each char.
     * With a two-char a, a null b and three bytes in e, the result is 2+1+0+1+8+8+3 = 23 bytes.
     */
    fun serializeEventMessage(eventMessage: com.google.android.exoplayer2.metadata.emsg.a_2): ByteArray {
        (data as ByteArrayOutputStream).reset()
        try {
            (owner as DataOutputStream).writeBytes(eventMessage.a)
            (owner as DataOutputStream).writeByte(0)
            var value = eventMessage.b
            if (value == null) {
                value = ""
            }
            (owner as DataOutputStream).writeBytes(value)
            (owner as DataOutputStream).writeByte(0)
            (owner as DataOutputStream).writeLong(eventMessage.c)
            (owner as DataOutputStream).writeLong(eventMessage.d)
            (owner as DataOutputStream).write(eventMessage.e)
            (owner as DataOutputStream).flush()
            return (data as ByteArrayOutputStream).toByteArray()
        } catch (exception: IOException) {
            // An IOException is rethrown unchecked, so callers need no throws clause.
            throw RuntimeException(exception)
        }
    }
}
