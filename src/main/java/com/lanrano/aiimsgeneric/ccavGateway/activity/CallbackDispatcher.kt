/*
 * Routes many unrelated callbacks through one object. Each constructor stores a numeric kind and a
 * target, and each interface method casts target to the type it expects before acting on it.
 * Volley error and success callbacks branch on kind: they hide progress views, report errors
 * through AppUtils.l, start the payment web view or fill the lab enquiry list. When kind is 25,
 * target is an EnumMap from x1 to i that the consent methods write and toString encodes; other
 * helpers read target as l1, g2 or a Context. A target whose type does not match the called method
 * fails at the cast with a ClassCastException.
 */
package com.lanrano.aiimsgeneric.ccavGateway.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.navigation.NavigationBarView
import com.lanrano.aiimsbhopal.R
import com.lanrano.aiimsgeneric.LoginMainScreenActivity
import com.lanrano.aiimsgeneric.TariffEnquiry.EnquiryListAdapter
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList
import com.lanrano.aiimsgeneric.eVisit.eVisitRequestList
import com.lanrano.aiimsgeneric.estamping.EstampingActivity
import com.lanrano.aiimsgeneric.fragments.DoctorHomeFragment
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerActivity
import com.lanrano.aiimsgeneric.labEnquiry.LabEnquiryActivity
import com.lanrano.aiimsgeneric.labEnquiry.LabModel
import com.lanrano.aiimsgeneric.patientWallet.PatientWallet
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionReviewFragment
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.ScannerDeptFragment
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity
import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentSlotSelectionActivity
import com.lanrano.aiimsgeneric.teleconsultency.adapter.DateClickListener
import com.lanrano.aiimsgeneric.teleconsultency.model.DateOption
import com.lanrano.aiimsgeneric.util.UserPreferences
import com.example.aiims_rx_creation.Nurse.NurseDashboard
import com.example.aiims_rx_creation.Nurse.NurseFragments.NurseHomeFragment
import com.example.aiims_rx_creation.ViewIds
import com.example.aiims_rx_creation.fragment.ProfileFragment
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.m
import com.google.android.datatransport.runtime.k
import com.google.android.datatransport.runtime.n
import com.google.android.datatransport.runtime.u
import com.google.android.exoplayer2.source.dash.h
import com.google.android.exoplayer2.upstream.p0
import com.google.android.gms.measurement.internal.g2
import com.google.android.gms.measurement.internal.i
import com.google.android.gms.measurement.internal.l1
import com.google.android.gms.measurement.internal.l4
import com.google.android.gms.measurement.internal.x
import com.google.android.gms.measurement.internal.x1
import com.google.android.material.button.MaterialButtonToggleGroup

import java.util.EnumMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback whose behaviour is selected by [kind]; [target] holds the object it acts on.
 */
class CallbackDispatcher : Response.Listener<String>, Response.ErrorListener, NavigationBarView.OnItemSelectedListener,
    DateClickListener, com.facebook.imagepipeline.animated.impl.e,
    com.facebook.imagepipeline.cache.r, com.facebook.react.fabric.mounting.c, p0,
    com.google.android.gms.common.internal.b, l4, com.google.android.material.button.a_2 {

    @JvmField
    var kind: Int = 0
    /**
     * The object every callback acts on, cast anew on each use. Its required type depends on both
     * kind and the method called, so one instance only serves the callbacks whose casts match its
     * target.
     */
    @JvmField
    var target: Any? = null

    /**
     * General form used for most kinds. It stores both values as given and creates nothing.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds a kind-25 dispatcher holding its own EnumMap filled from map. Later setConsentStatus
     * or putConsentStatus writes change the copy, not the caller's map.
     */
    constructor(map: EnumMap<x1, i>) {
        kind = 25
        val copy = EnumMap<x1, i>(x1::class.java)
        target = copy
        copy.putAll(map)
    }

    /**
     * The no-argument form gives kind 21. Since that is not 25, target stays null.
     */
    constructor() : this(21)

    /**
     * Only kind 25 gets an empty EnumMap as target, so the consent methods and toString can use it
     * at once. Every other kind leaves target null until it is assigned directly.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 25) {
            return
        }
        target = EnumMap<x1, i>(x1::class.java)
    }

    constructor(authInfo: com.dropbox.core.oauth.b) {
        kind = 13
        target = authInfo
    }

    /**
     * Delegates to the (target, kind) constructor with kind 28, so the toggle group becomes the
     * target.
     */
    constructor(button: MaterialButtonToggleGroup) : this(button, 28)

    /**
     * Each listed kind hides its screen's progress or submit view where it has one and passes the
     * error to AppUtils.l with a context. Kind 10 ignores the error. Any unlisted kind, 0 and 6
     * included, treats target as a TeleAppointmentSlotSelectionActivity.
     */
    override fun onErrorResponse(error: VolleyError) {
        when (kind) {
            1 -> {
                val activity = target as eVisitDeptUnitList
                activity.submitBt.visibility = View.GONE
                com.lanrano.aiimsgeneric.util.AppUtils.l(target as eVisitDeptUnitList, error)
            }

            2 -> {
                com.lanrano.aiimsgeneric.util.AppUtils.l(target as eVisitRequestList, error)
                error.fillInStackTrace()
                (target as eVisitRequestList).progressCard.visibility = View.GONE
            }

            3 -> {
                (target as EstampingActivity).progressView.visibility = View.GONE

                com.lanrano.aiimsgeneric.util.AppUtils.l(target as EstampingActivity, error)
            }

            4 -> {
                com.lanrano.aiimsgeneric.util.AppUtils.l((target as DoctorHomeFragment).activity, error)
            }

            7 -> {
                (target as PatientWallet).progressView.visibility = View.GONE
                com.lanrano.aiimsgeneric.util.AppUtils.l(target as PatientWallet, error)
                error.printStackTrace()
            }

            8 -> {
                // Reports only while the fragment is attached to an activity; a detached fragment
                // drops the error without any message.
                if ((target as PrescriptionReviewFragment).activity != null) {
                    com.lanrano.aiimsgeneric.util.AppUtils.l((target as PrescriptionReviewFragment).activity, error)
                }
            }

            9 -> com.lanrano.aiimsgeneric.util.AppUtils.l((target as ScannerDeptFragment).activity, error)
            10 -> {}
            else -> com.lanrano.aiimsgeneric.util.AppUtils.l(target as TeleAppointmentSlotSelectionActivity, error)
        }
    }

    /**
     * All three branches call the same method, and handleResponse does its own branching on kind.
     */
    override fun onResponse(response: String?) {
        when (kind) {
            0 -> handleResponse(response)

            6 -> handleResponse(response)

            else -> handleResponse(response)
        }
    }

    /**
     * Kind 0 treats the body as a payment access code, and kind 6 parses a JSON array into the lab
     * list. Every other kind parses a JSON object and reads its "msg" field.
     */
    fun handleResponse(response: String?) {
        when (kind) {

            0 -> {
                // Runs before the body is checked, so it is called on the success path and on both
                // error-dialog paths.
                com.payu.gpay.utils.b.a()

                // A null or empty body shows "No response". Otherwise the body is stored on the
                // activity as its access code before being inspected.
                if (response != null && !response.equals("")) {

                    val webViewActivity = target as WebViewActivity
                    webViewActivity.accessCode = response
                    // A body containing the marker !ERROR! is shown to the user as-is, and
                    // WebViewHolder is not started.
                    if (webViewActivity.accessCode!!.contains("!ERROR!")) {

                        webViewActivity.showErrorDialog(webViewActivity.accessCode!!)

                    } else {
                        WebViewHolder(webViewActivity).execute()
                    }

                } else {

                    val webViewActivity = target as WebViewActivity
                    webViewActivity.showErrorDialog("No response")
                }
            }

            6 -> {

                // The whole list is built before any adapter is created, so the view never shows a
                // partly filled list.
                val EnquiryDatalist = ArrayList<LabModel>()
                (target as LabEnquiryActivity).progressCard.visibility = View.GONE

                try {
                    // Expects a JSON array of objects. A body that is not an array, or any object
                    // missing one of the keys read below, throws JSONException; the catch only
                    // prints it, so no adapter is set, although the progress card is already
                    // hidden.
                    val res = JSONArray(response)
                    for (i in 0 until res.length()) {
                        val jsonObject = res.getJSONObject(i)
                        val test_id = jsonObject.getString("TEST_ID")
                        val test_name = jsonObject.getString("TEST_NAME")
                        val lab_code = jsonObject.getString("LAB_CODE")
                        val lab_name = jsonObject.getString("LAB_NAME")
                        val is_appt_based = jsonObject.getString("IS_APPT_BASED")
                        val charge = jsonObject.getString("TEST_CHARGE")
                        val ischaaraged = jsonObject.getString("IS_APPT_BOOKING")

                        // The adapter receives this prefixed text in the position after the lab
                        // code, not the raw LAB_NAME.
                        val labdetils = "Lab Name : $lab_name"
                        var appLabel = ""
                        // IS_APPT_BASED equal to "1", ignoring case, gives the label "Appointment
                        // Mandatory*". Any other value, such as "0" or "", gives an empty label.
                        appLabel = if (jsonObject.getString("IS_APPT_BASED")
                                .equals("1", ignoreCase = true)
                        ) {
                            "Appointment Mandatory*"
                        } else {
                            ""
                        }

                        // Argument order matters here: IS_APPT_BOOKING goes before TEST_CHARGE,
                        // the reverse of the order in which they were read.
                        EnquiryDatalist.add(
                            LabModel(
                                test_id,
                                test_name,
                                lab_code,
                                labdetils,
                                appLabel,
                                ischaaraged,
                                charge
                            )
                        )
                    }
                    if (target == null) return
                    val activity = target as LabEnquiryActivity?
                    activity!!.labsLoader =
                        EnquiryListAdapter(2, target as LabEnquiryActivity?, EnquiryDatalist)
                    // The adapter is kept on the activity in labsLoader as well as attached to the
                    // list view.
                    activity.labsListView.adapter = activity.labsLoader
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            else -> {
                // A body that is malformed JSON, or that lacks "msg", is caught and printed, so no
                // exception reaches Volley.
                try {
                    val json: JSONObject = JSONObject(response)
                    val message = json.getString("msg")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun w() {}

    /**
     * Does nothing except cast target to m, so a target of another type throws a
     * ClassCastException here; j and p below behave the same way.
     */
    override fun e(key: com.facebook.cache.common.e) {
        target as m
    }

    override fun j(key: com.facebook.cache.common.e) {
        target as m
    }

    override fun p(key: com.facebook.cache.common.e) {
        target as m
    }

    /**
     * First calls a() on target's A, then throws target's C if it is non-null. Any throwable
     * stored in C therefore reaches the caller of a().
     */
    override fun a() {
        (target as h).A.a()
        val value = (target as h).C
        if (value != null) {
            throw value
        }
    }

    /**
     * pos indexes dateList directly, so an out-of-range position throws. The chosen option's label
     * is shown, then loadSlots runs with its value and the activity's current selectionCode.
     */
    override fun onDateClick(pos: Int) {
        val options = (target as SlotSelectionActivity).dateList[pos] as DateOption
        (target as SlotSelectionActivity).selectedDateText.setText(options.label)
        (target as SlotSelectionActivity).loadSlots(options.value,
            (target as SlotSelectionActivity).selectionCode)
    }

    override fun h(index: Int): CloseableReference<*>? {
        return (target as com.facebook.fresco.animation.bitmap.wrapper.a_2).a.l(index)
    }

    /**
     * Kind 5 serves the health worker screen, where unhandled items return false;
     * NavigationBarView then leaves the selection as it was. Every other kind drives the nurse
     * dashboard and returns true for any item.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (kind) {
            5 -> when (item.itemId) {
                R.id.navigation_home -> {
                    val activity = target as HealthWorkerActivity
                    val defaultFlag = HealthWorkerActivity.DEFAULT_FLAG

                    activity.showMobileEntry()
                    return true
                }

                R.id.navigation_logout -> {
                    val preferences = UserPreferences(target as HealthWorkerActivity, 0)

                    // Saved preferences are cleared before the login screen starts. finish() then
                    // removes this activity from the back stack, so Back from the login screen
                    // does not return to it.
                    preferences.clearAll()
                    (target as HealthWorkerActivity).startActivity(
                        Intent(
                            target as HealthWorkerActivity?,
                            LoginMainScreenActivity::class.java
                        )
                    )

                    (target as HealthWorkerActivity).finish()
                    return true
                }

                else -> return false
            }

            else -> return run {
                val fragment: Fragment? = when (item.itemId) {
                    // A new fragment is created on each selection, so the home or profile state is
                    // not kept across tab switches.
                    ViewIds.home -> NurseHomeFragment()
                    ViewIds.profile -> ProfileFragment()
                    else -> null
                }
                if (fragment != null) {
                    val dashboard = target as NurseDashboard
                    val dashboardFlag = NurseDashboard.DEFAULT_FLAG
                    val supportFragmentManager = dashboard.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    // replace() swaps out whatever fragment is in frame_layout. commit() only
                    // schedules the change, so it takes effect after this callback returns.
                    transaction.replace(ViewIds.frame_layout, fragment, null)
                    transaction.commit()
                }
                true
            }
        }
    }

    /**
     * Accepts only a null or empty origin; any other origin throws IllegalStateException. After
     * zzb() on target, the event is passed to K with origin "auto" and the current wall-clock
     * time.
     */
    override fun c(origin: String?, eventName: String?, bundle: Bundle?) {

        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }

        val s = this.target as g2
        s.zzb()
        s.K(
            "auto",
            eventName, bundle, true, true,
            System.currentTimeMillis()
        )
    }

    /**
     * Both connection callbacks below forward to the target's g: suspension passes the reason
     * code, and connection drops the hint bundle.
     */
    override fun d(reason: Int) {
        (target as com.google.android.gms.common.api.internal.g).d(reason);
    }

    override fun g(connectionHint: Bundle?) {
        (target as com.google.android.gms.common.api.internal.g).onConnected()
    }

    /**
     * For kind 25 the result is "1" followed by one i.zza result per x1 constant, in declaration
     * order. A constant missing from the map counts as i.UNSET, so an empty map gives "1" plus one
     * UNSET code per constant. Other kinds use the default Object.toString.
     */
    override fun toString(): String {
        if (kind == 25) {
            val sb = StringBuilder("1")
            for (ve in x1.values()) {
                sb.append(i.zza((target as EnumMap<x1, i>).get(ve) ?: i.UNSET))
            }
            return sb.toString()
        }
        return super.toString()
    }

    companion object {
        @JvmField
        var sharedInstance: CallbackDispatcher? = null
    }

    /**
     * Requires target to be a non-null Context, otherwise it throws IllegalStateException naming
     * Context. Fields a through g of k are filled in order because later providers take earlier
     * ones: b, built from the context, feeds c, d and the scheduling objects. d feeds the event
     * store f, and a, c and f feed the scheduler, uploader and initializer combined into g.
     */
    fun buildTransportComponent(): k {
        val context = this.target as Context?
        if (context == null) {
            throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        }
        val component = k()
        component.a = com.google.android.datatransport.runtime.dagger.internal.a_2.a(n.a)
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        val contextFactory = androidx.activity.result.contract.a_2(context)
        component.b = contextFactory
        val eventClock = com.google.android.datatransport.runtime.time.b.a
        val uptimeClock = com.google.android.datatransport.runtime.time.b.b
        val backendFactory = com.google.android.datatransport.runtime.backends.g(
            contextFactory, eventClock, uptimeClock, 0
        )
        // c is built from the same context factory as the backend factory just created, so both
        // share one context source.
        component.c = com.google.android.datatransport.runtime.dagger.internal.a_2.a(
            com.google.android.datatransport.runtime.backends.i(contextFactory, backendFactory)
        )
        val contextProvider = component.b
        val storeConfig = com.google.android.datatransport.runtime.scheduling.persistence.e.a
        val schemaVersion = com.google.android.datatransport.runtime.scheduling.persistence.e.b
        component.d = com.google.android.datatransport.runtime.backends.g(
            contextProvider, storeConfig, schemaVersion, 1
        )
        val provider = com.google.android.datatransport.runtime.dagger.internal.a_2.a(
            com.google.android.datatransport.runtime.scheduling.c(contextProvider, 1)
        )
        component.e = provider
        val dbName = com.google.android.datatransport.runtime.scheduling.persistence.e.c
        val schemaManager = component.d
        val eventStore = com.google.android.datatransport.runtime.dagger.internal.a_2.a(
            u(eventClock, uptimeClock, dbName, schemaManager, provider, 2)
        )
        // The same eventStore instance is passed in several argument positions of the scheduler,
        // uploader and initializer below, so they all share one store.
        component.f = eventStore
        val schedulerConfig = com.google.android.datatransport.runtime.scheduling.c(eventClock, 0)
        val factoryProvider = component.b
        val workScheduler = com.google.android.datatransport.runtime.scheduling.d(
            factoryProvider, eventStore, schedulerConfig, uptimeClock, 0
        )
        val executor = component.a
        val backendRegistry = component.c
        val scheduler = u(executor, backendRegistry, workScheduler, eventStore, eventStore, 1)
        val uploader = com.google.android.datatransport.runtime.scheduling.jobscheduling.i(
            factoryProvider, backendRegistry, eventStore, workScheduler, executor, eventStore, eventStore
        )
        val initializer = com.google.android.datatransport.runtime.scheduling.d(
            executor, eventStore, workScheduler, eventStore, 1
        )
        component.g = com.google.android.datatransport.runtime.dagger.internal.a_2.a(
            u(eventClock, uptimeClock, scheduler, uploader, initializer, 0)
        )
        return component
    }

    /**
     * Maps a numeric code to an i value before storing it under consentType, replacing any earlier
     * value. For example, -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST and 30 gives
     * INITIALIZATION; any other code, such as 10, gives UNSET. target must be the kind-25 EnumMap.
     */
    fun setConsentStatus(consentType: x1, consentStatusValue: Int) {
        val consentStatus: i
        consentStatus = when (consentStatusValue) {
            -30 -> i.TCF
            -20 -> i.API
            -10 -> i.MANIFEST
            0 -> i.API
            30 -> i.INITIALIZATION
            else -> i.UNSET
        }
        (target as EnumMap<x1, i>).put(consentType, consentStatus)
    }

    /**
     * Stores the value as given, with no code mapping; target must be the kind-25 EnumMap.
     */
    fun putConsentStatus(consentType: x1, consentStatus: i) {
        (target as EnumMap<x1, i>).put(consentType, consentStatus)
    }

    /**
     * Returns true only when the value read from h_2.z is above zero, so zero or a negative value
     * counts as not set. l1.c(storage) is called before each read of h_2, here and below.
     */
    fun isLastUpdateSet(): Boolean {
        val storage = (target as l1).h_2
        l1.c(storage)
        return storage.z.a() > 0L
    }

    /**
     * Compares the milliseconds elapsed since the stored time with the limit from g.x(null, x.V).
     * For example, stored 1000, now 5000 and limit 3000 give 4000 > 3000, so the result is true.
     * Without a stored time it returns false.
     */
    fun isTimeToRefresh(): Boolean {
        if (!isLastUpdateSet()) {
            return false
        }
        val now: Long = System.currentTimeMillis()
        val storage = (target as l1).h_2
        l1.c(storage)
        return now - storage.z.a() > (target as l1).g.x(null, x.V)
    }

    /**
     * Returns without storing anything when target.e() is true. Otherwise it builds a relative URI
     * whose path is the event name, or "auto" when the name is null or empty, with each bundle key
     * as a query parameter read through getString. For example, "open" with a bundle holding a="1"
     * gives "open?a=1". The string goes to h_2.y, and the current time goes to h_2.z, the value
     * isLastUpdateSet and isTimeToRefresh read.
     */
    fun logInternalEvent(eventName: String?, bundle: Bundle) {
        val worker = (target as l1).j
        l1.d(worker)
        worker.p()
        if (!(target as l1).e()) {
            var data: String? = null

            // An empty bundle leaves data null, so neither the string nor the timestamp is
            // written, even when an event name is given.
            if (!bundle.isEmpty) {
                val str = if (eventName == null || eventName.isEmpty()) "auto" else eventName
                val uri = Uri.Builder()
                uri.path(str)
                for (key2 in bundle.keySet()) {
                    uri.appendQueryParameter(key2, bundle.getString(key2))
                }
                data = uri.build().toString()
            }
            if (!TextUtils.isEmpty(data)) {
                val storage = (target as l1).h_2
                l1.c(storage)
                storage.y.u(data)
                val timeStorage = (target as l1).h_2
                l1.c(timeStorage)
                val millis = System.currentTimeMillis()
                timeStorage.z.b(millis)
            }
        }
    }
}
