/*
 * Adapts one object to many callback interfaces, so an instance can act as a command channel over
 * a wrapped d_2, a drawer-toggle delegate, a menu callback, a Volley listener, a task completion
 * listener or a completion source for a bolts.f. Each constructor fixes the integer type and the
 * delegate the instance works on, and each method casts delegate to the class it needs. A method
 * called on an instance built for another role therefore fails with ClassCastException. The Volley
 * callbacks send every reply through handleResponse or onErrorResponse, which pick a branch by
 * type and then update the screen held in delegate.
 */
package com.google.firebase.platforminfo

import a.a.a.g.d_2
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.a0
import androidx.appcompat.app.n0
import androidx.appcompat.app.x0
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.TintTypedArray
import androidx.appcompat.widget.ActionMenuViewCallbacks
import androidx.appcompat.widget.ToolbarMenuState
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.v3
import androidx.profileinstaller.ProfileInstallReceiver
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity
import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity
import com.norrodor.sovary.qrscanner.profile.ProfileActivity
import com.norrodor.sovary.qrscanner.registration.VarificationActivity
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaRegistrationActivity
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity
import com.norrodor.sovary.qrscanner.share.ResultActivity
import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity
import com.lanrano.aiimsgeneric.DoctorDesk.adapter.DoctorDeskAdapter
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity
import com.lanrano.aiimsgeneric.LabReports.LabReportFragment as LabReportsDetailPage
import com.lanrano.aiimsgeneric.LabReports.DoctorReportListFragment as LabReportsPage
import com.lanrano.aiimsgeneric.LabReports.ReportComparator as ReportDateComparator
import com.lanrano.aiimsgeneric.LabReports.Trends.MyReportsFragment as TrendsFragment
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry
import com.lanrano.aiimsgeneric.RequestErrorListener
import com.lanrano.aiimsgeneric.TokenResponseListener
import com.lanrano.aiimsgeneric.model.LabReport
import com.example.aiims_rx_creation.util.ApiUrls
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor

class c : d_2, ActionBarDrawerToggle.Delegate, MenuBuilder.Callback, androidx.profileinstaller.d, Response.Listener<String?>, Response.ErrorListener, OnCompleteListener<Any?> {
    /**
     * Branch selector read by onErrorResponse and handleResponse; most constructors fix it
     * themselves (5, 6, 8 or 11), while the other two take it from the caller.
     */
    @JvmField
    val type: Int
    /**
     * Target of every cast in this class; it is a val set once per constructor, so the role an
     * instance plays is fixed when it is built.
     */
    @JvmField
    val delegate: Any?

    constructor(delegate: Any?, type: Int) {
        // The caller pairs a screen or helper object with the type that handleResponse or
        // onErrorResponse will match on.
        this.type = type
        this.delegate = delegate
    }

    constructor(type: Int) {
        this.type = type
        // Type 10 builds the bolts.f that setException and setResult later cast delegate to; any
        // other value gets an empty HashSet.
        if (type != 10) {
            this.delegate = HashSet<Any?>()
        } else {
            delegate = bolts.f()
        }
    }

    constructor(handler: Handler?) {
        type = 11
        // The lambda dereferences handler only when a command runs, so a null handler is not
        // caught here but throws NullPointerException on the first execute, for example from
        // postResponse.
        this.delegate = Executor { command -> handler!!.post(command) }
    }

    constructor() {
        type = 8
        // API 28 and above uses androidx.emoji2.text.d, older releases androidx.emoji2.text.c; in
        // both cases type is 8.
        if (Build.VERSION.SDK_INT >= 28) {
            delegate = androidx.emoji2.text.d()
        } else {
            delegate = androidx.emoji2.text.c()
        }
    }

    constructor(source: com.facebook.imagepipeline.nativecode.b) {
        type = 5
        this.delegate = source
    }

    constructor(clipData: ClipData, source: Int) {
        type = 6
        // API 31 and above gets androidx.core.view.d, older releases androidx.core.view.f, both
        // built from the same clip and source value.
        if (Build.VERSION.SDK_INT >= 31) {
            delegate = androidx.core.view.d(clipData, source)
        } else {
            delegate = androidx.core.view.f(clipData, source)
        }
    }

    /**
     * Requires delegate to be a com.google.android.gms.iid.b, whose v method supplies the
     * signatures for the provider's package.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun createEmojiFontRequest(providerInfo: ProviderInfo, packageManager: PackageManager): androidx.core.provider.FontRequest {
        val providerAuthority = providerInfo.authority
        val providerPackage = providerInfo.packageName
        val queryCertificate = delegate as com.google.android.gms.iid.b
        val cert: Array<Signature> = queryCertificate.v(packageManager, providerPackage)
        // Every signature's raw bytes go into one list, so a package with two signatures yields a
        // single certificate list of two entries, not two lists.
        val digests: MutableList<ByteArray> = ArrayList()
        for (signature in cert) {
            digests.add(signature.toByteArray())
        }
        // FontRequest takes a list of certificate lists, so the collected bytes are wrapped as its
        // single entry.
        val certs: MutableList<MutableList<ByteArray>> = Collections.singletonList(digests)
        return androidx.core.provider.FontRequest(providerAuthority, providerPackage, "emojicompat-emoji-font", certs)
    }

    /**
     * Passes straight through to the wrapped d_2, so delegate must implement it.
     */
    override fun a(): ByteArray {
        val callerObject = delegate as d_2
        return callerObject.a();
    }

    @Throws(a.a.a.d.a_2::class)
    override fun a(command: ByteArray): ByteArray {
        val callerObject = delegate as d_2
        var response = callerObject.a(command)

        if (a.a.a.h.c.b(response, a.a.a.c.c.SW_6C)) {
            // Repeat the command with the length the card asked for
            command[command.size - 1] = response[response.size - 1]
            response = callerObject.a(command)
        } else if (a.a.a.h.c.b(response, a.a.a.c.c.SW_61)) {
            // Fetch the remaining bytes the card reports as available
            val nResponse = response[response.size - 1]
            // The follow-up is a fresh five-byte array whose last byte copies the first reply's
            // last byte, e.g. a reply ending 0x1A gives 00 C0 00 00 1A; the original command is
            // left untouched on this path.
            val request = byteArrayOf(0, 0xC0.toByte(), 0, 0, nResponse)

            response = callerObject.a(request)

        }
        return response
    }

    /**
     * No work is done for this callback.
     */
    override fun g() {

    }

    /**
     * The static handler sees the code and data first, then the code is stored on the
     * ProfileInstallReceiver in delegate as its result code for the current broadcast.
     */
    override fun h(code: Int, data: Any?) {
        androidx.profileinstaller.e.b_2.h(code, data)
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun isNavigationVisible(): Boolean {
        // Each method that reads o calls C() just before, and that order is kept here and in both
        // setters below.
        val callerObject = delegate as n0
        callerObject.C()
        val supportActionBar = callerObject.o
        // True only when o exists and bit value 4 is set in its display options: options 12 give
        // 12 and 4 = 4, so true; options 11 give 0, so false.
        return supportActionBar != null && (supportActionBar.displayOptions and 4) != 0
    }

    override fun getActionBarThemedContext(): Context {
        val callerObject = delegate as n0
        return callerObject.z()
    }

    override fun getThemeUpIndicator(): Drawable? {
        val context = actionBarThemedContext
        // Resolves homeAsUpIndicator from the themed context rather than a plain one, so the
        // drawable follows the action bar theme; a theme without that attribute yields null.
        val styledAttributes = TintTypedArray.obtainStyledAttributes(context, null, intArrayOf(androidx.appcompat.R.attr.homeAsUpIndicator))
        val result: Drawable? = styledAttributes.getDrawable(0)
        // The array is recycled only after the drawable has been read from it, and must not be
        // used afterwards.
        styledAttributes.recycle()
        return result
    }

    override fun setActionBarUpIndicator(upIndicator: Drawable?, descriptionRes: Int) {
        val callerObject = delegate as n0
        callerObject.C()
        val supportActionBar = callerObject.o
        // With no action bar, both the icon and its description are skipped without any error.
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(upIndicator)
            supportActionBar.setHomeActionContentDescription(descriptionRes)
        }
    }

    override fun setActionBarDescription(descriptionRes: Int) {
        val callerObject = delegate as n0
        callerObject.C()
        val supportActionBar = callerObject.o
        if (supportActionBar != null) {
            supportActionBar.setHomeActionContentDescription(descriptionRes)
        }
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val callerObject = delegate as ActionMenuViewCallbacks
        if (callerObject.A != null) {
            val toolbar = (callerObject.A as com.google.mlkit.common.sdkinternal.b).b_2 as ToolbarMenuState
            if (toolbar.G.a(item)) {
                return true
            }
            val menuCallback: v3? = toolbar.I
            if (menuCallback != null) {
                val windowCallbackHolder = (menuCallback as a0).b as x0
                if (windowCallbackHolder.b_2.onMenuItemSelected(0, item)) {
                    return true
                }
            }
        }
        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        val callerObject = delegate as ActionMenuViewCallbacks
        // When v is null the change is dropped, so menu mode changes before v is set reach no one.
        if (callerObject.v != null) {
            callerObject.v!!.onMenuModeChange(menu)
        }
    }

    /**
     * The request is marked delivered (under its own lock) before the marker is added and delivery is
     * queued. The delegate must be an Executor, as built by the Handler constructor (type 11).
     */
    fun postResponse(request: Request<*>, response: Response<*>, completion: Runnable?) {
        request.markDelivered()
        // With the Handler constructor the queued runnable is posted to that handler, so delivery
        // happens on its looper thread rather than the caller's.
        request.addMarker("post-response")
        (delegate as Executor).execute(androidx.core.provider.a_2(request, response, completion, 5, 0))
    }

    /**
     * Cleans up the screen in delegate for the matching type, dismissing a dialog or hiding a
     * progress view and, for most types, showing a toast. Branches using error!! need a non-null
     * error; types 23, 24 and the fallback never read it, and 28 passes it on as given. Any type
     * not listed falls to the last branch, which hides the progress card of an Enquiry delegate.
     */
    override fun onErrorResponse(error: VolleyError?) {

        when (type) {
            13 -> {
                error!!.printStackTrace()
                (delegate as LoginWithABHAAddress).progressDialog.dismiss()
                Toast.makeText((delegate as LoginWithABHAAddress), "Something went wrong", Toast.LENGTH_SHORT).show()
            }
            14 -> {
                (delegate as SelectAbhaAddressActivity).progressDialog.dismiss()
                error!!.printStackTrace()
                Toast.makeText((delegate as SelectAbhaAddressActivity), "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show()

            }
            15 -> {
                (delegate as EditAbhaProfileActivity).progressDialog.dismiss()
                Toast.makeText((delegate as EditAbhaProfileActivity), "SomeThing went wrong Please Try again", Toast.LENGTH_SHORT).show()
                error!!.printStackTrace()

            }
            16 -> {
                (delegate as ProfileActivity).progressBar.visibility = View.GONE
                Toast.makeText((delegate as ProfileActivity), "Unable to get Qr Code. Please reload", Toast.LENGTH_SHORT).show()
                // Called after the progress bar is hidden and the toast shown, letting the
                // activity react to the failed QR code load.
                ProfileActivity.onQrCodeLoadFailed(delegate as ProfileActivity)
                error!!.printStackTrace()
            }
            17 -> {
                (delegate as VarificationActivity).progressDialog.dismiss()
                error!!.printStackTrace()
            }
            18 -> {
                (delegate as AbhaRegistrationActivity).progressDialog.dismiss()
                error!!.printStackTrace()
                Toast.makeText((delegate as AbhaRegistrationActivity), "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show()
            }
            19 -> {
                (delegate as VerifyOtpWithMobileNO).progressDialog.dismiss()
                error!!.printStackTrace()
                Toast.makeText((delegate as VerifyOtpWithMobileNO), "Something went wrong Please try Again", Toast.LENGTH_SHORT).show()
            }
            22 -> {
                error!!.printStackTrace()
            }
            23 -> {
                (delegate as PrescriptionPreviewActivity).progressBar.visibility = View.GONE
                (delegate as PrescriptionPreviewActivity).updateButton.isEnabled = true
                (delegate as PrescriptionPreviewActivity).submitButton.isEnabled = true
                Toast.makeText((delegate as PrescriptionPreviewActivity), "Unable to update status.Try again after sometime.", Toast.LENGTH_SHORT).show()
            }
            24 -> {
                Toast.makeText((delegate as DoctorDeskAdapter).context, "Unable to update status.Try again after sometime.", Toast.LENGTH_SHORT).show()
            }
            27 -> {
                (delegate as LabReportsDetailPage).progressView.visibility = View.GONE
                error!!.message
            }
            28 -> {
                // A fragment not attached to an activity gives null here, and then no error is
                // reported.
                val parent = (delegate as TrendsFragment).activity
                if (parent != null) {
                    com.lanrano.aiimsgeneric.util.AppUtils.l(parent, error)
                }
            }
            else -> {
                (delegate as Enquiry).progressCard.visibility = View.GONE
            }
        }
    }


    /**
     * Every branch hands the raw string to handleResponse, which does its own dispatch on type, so
     * all type-specific work lives there.
     */
    override fun onResponse(response: String?) {

        when (type) {
            12 -> {
                handleResponse(response as String?)
            }
            20 -> {
                handleResponse(response as String?)
            }
            21 -> {
                handleResponse(response as String?)
            }
            else -> {
                handleResponse(response as String?)
            }
        }
    }

    /**
     * Parses the reply for the screen in delegate: 12 for LoginOtpActivity, 20 for
     * CreatePhrAddressActivity, 21 for ResultActivity and any other type for the LabReportsPage
     * list.
     */
    fun handleResponse(response: String?) {
        when (type) {
            12 -> {
                (delegate as LoginOtpActivity).progressDialog.dismiss()
                // Both paths of this block return, so the second block runs only when this one
                // throws JSONException, for example when transactionId, mobileEmail or
                // mappedPhrAddress is missing or the reply is not a JSON object.
                try {
                    val jsonObject = JSONObject(response)
                    val txnId = jsonObject.getString("transactionId")
                    val mobileEmail = jsonObject.getString("mobileEmail")
                    val accountDetails = jsonObject.getJSONArray("mappedPhrAddress")
                    if (accountDetails.length() > 0) {
                        val intent = Intent((delegate as LoginOtpActivity), SelectAbhaAddressActivity::class.java)
                        intent.putExtra("txnId", txnId)
                        intent.putExtra("loginMethod", "MOBILE")
                        intent.putExtra("mappedPhrAddress", accountDetails.toString())
                        // These extras copy values from the intent that started LoginOtpActivity,
                        // so SelectAbhaAddressActivity receives the same linking and patient
                        // fields; absent string extras pass on as null, and intentForLinking
                        // defaults to false.
                        intent.putExtra("authMethod", (delegate as LoginOtpActivity).intent.getStringExtra("authMethod"))
                        intent.putExtra("intentForLinking", (delegate as LoginOtpActivity).intent.getBooleanExtra("intentForLinking", false))
                        intent.putExtra("mobileno", (delegate as LoginOtpActivity).intent.getStringExtra("mobileno"))
                        intent.putExtra("crno", (delegate as LoginOtpActivity).intent.getStringExtra("crno"))
                        intent.putExtra("abdmlinkConfirm", (delegate as LoginOtpActivity).intent.getStringExtra("abdmlinkConfirm"))
                        intent.putExtra("abdmlinkHosCode", (delegate as LoginOtpActivity).intent.getStringExtra("abdmlinkHosCode"))
                        intent.putExtra("abhaLinkingStatus", (delegate as LoginOtpActivity).intent.getStringExtra("abhaLinkingStatus"))
                        intent.putExtra("patdetailurl", (delegate as LoginOtpActivity).intent.getStringExtra("patdetailurl"))
                        intent.putExtra("Fname", (delegate as LoginOtpActivity).intent.getStringExtra("Fname"))
                        intent.putExtra("Lname", (delegate as LoginOtpActivity).intent.getStringExtra("Lname"))
                        intent.putExtra("Address", (delegate as LoginOtpActivity).intent.getStringExtra("Address"))
                        intent.putExtra("GenderCode", (delegate as LoginOtpActivity).intent.getStringExtra("GenderCode"))
                        (delegate as LoginOtpActivity).finish()
                        (delegate as LoginOtpActivity).startActivity(intent)

                        return
                    } else {
                        // An empty mappedPhrAddress array keeps the user on this screen with a
                        // toast instead of moving on.
                        Toast.makeText((delegate as LoginOtpActivity), "ABHA Profile not found", Toast.LENGTH_SHORT).show()
                        return
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                try {
                    val jsonObject = JSONObject(response)
                    // Only the first entry of Error.details is shown, and an empty details array
                    // returns without a message. A reply whose isSuccess is not 0 ends the branch
                    // with no feedback, while a missing key lands in the generic toast below.
                    if (jsonObject.getInt("isSuccess") == 0) {
                        val error = jsonObject.getJSONObject("Error")
                        val details = error.getJSONArray("details")
                        if (details.length() > 0) {
                            var firstError = details.getJSONObject(0)
                            val message = firstError.getString("message")
                            Toast.makeText((delegate as LoginOtpActivity), message, Toast.LENGTH_SHORT).show()
                        }

                        return
                    }

                } catch (e: JSONException) {
                    Toast.makeText(
                        (delegate as LoginOtpActivity),
                        "Something went Wrong Please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }

            }

            20 -> {
                try {
                    val jsonArray = JSONArray(response)
                    // Any array, even an empty one, is passed on; only a reply that does not parse
                    // as a JSON array reaches the catch.
                    CreatePhrAddressActivity.populateSpinner((delegate as CreatePhrAddressActivity), jsonArray)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText((delegate as CreatePhrAddressActivity), "Something went wrong Please Try Again", Toast.LENGTH_SHORT)
                        .show()
                }
            }


            21 -> {
                try {
                    val jsonObject = JSONObject(response)
                    /**
                     * Find Hospital Name
                     */
                    val identifier = jsonObject.getJSONObject("identifier")
                    // The name is both shown on screen and saved as hospitalName in the default
                    // shared preferences; apply writes it in the background.
                    val hospitalName = identifier.getString("name")
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences((delegate as ResultActivity).baseContext)
                    sharedPreferences.edit().putString("hospitalName", hospitalName).apply()
                    (delegate as ResultActivity).resultTextView1.text = hospitalName
                    (delegate as ResultActivity).consentView.text = "You consent to the above information to be shared with " + hospitalName + ". They can use this information for your registration and linking your health records"
                    (delegate as ResultActivity).profileProgressBar.visibility = View.GONE
                    (delegate as ResultActivity).hospitalLayout.visibility = View.VISIBLE

                } catch (e: JSONException) {
                    // A reply without identifier.name is read again as an error object; the
                    // progress bar is hidden first, so it stops on every failure path below.
                    e.printStackTrace()
                    (delegate as ResultActivity).profileProgressBar.visibility = View.GONE
                    try {
                        val jsonObject = JSONObject(response)
                        // Same error shape as the login branch; a reply that is not JSON or lacks
                        // isSuccess shows the hospital-name toast instead.
                        if (jsonObject.getInt("isSuccess") == 0) {
                            val error = jsonObject.getJSONObject("Error")
                            val details = error.getJSONArray("details")
                            if (details.length() > 0) {
                                var firstError = details.getJSONObject(0)
                                val message = firstError.getString("message")
                                Toast.makeText((delegate as ResultActivity), message, Toast.LENGTH_SHORT).show()
                            }

                            return
                        }

                    } catch (e: JSONException) {
                        Toast.makeText(
                            (delegate as ResultActivity),
                            "Unable to get Hospital Name",
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                (delegate as LabReportsPage).progressCard.visibility = View.GONE
                val parent = (delegate as LabReportsPage)
                // A null or empty reply, or one that is not a JSON array, shows the empty state
                // and returns before reports is cleared, so any earlier list stays in memory.
                val jsonArray = try {
                    if (response == null || response.isEmpty()) {
                        parent.showEmptyState()
                        return
                    }
                    JSONArray(response)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    e.message
                    parent.showEmptyState()
                    return
                }
                val reports = parent.reports
                try {
                    // Cleared only once a valid array is in hand; an empty array then leaves an
                    // empty list and the empty state.
                    reports.clear()
                    if (jsonArray.length() == 0) {
                        parent.showEmptyState()
                        return
                    }
                    for (index in 0 until jsonArray.length()) {
                        // getString throws JSONException for an absent key, so all ten keys must
                        // be present in every object even though only RD, RU and TC are kept; one
                        // bad object ends the loop with reports partly filled and the empty state
                        // shown.
                        val jsonObject = jsonArray.getJSONObject(index)
                        jsonObject.getString("Rno")
                        val reportDate = jsonObject.getString("RD")
                        jsonObject.getString("LN")
                        val reportUrl = jsonObject.getString("RU")
                        jsonObject.getString("TN")
                        jsonObject.getString("SN")
                        jsonObject.getString("Rdo")
                        jsonObject.getString("RHC")
                        val testCode = jsonObject.getString("TC")
                        jsonObject.getString("CHc")
                        reports.add(LabReport(reportDate, reportUrl, testCode))
                        val format = SimpleDateFormat("yyyy-MM-dd")
                        // The list is sorted again after every add, using ReportDateComparator
                        // with a yyyy-MM-dd format, so with three reports it is sorted three
                        // times.
                        Collections.sort(reports, ReportDateComparator(0, parent, format))
                    }
                    // After a full loop, reports holds one entry per array element.
                    if (!reports.isEmpty()) {
                        parent.showReports()
                        return
                    }
                    parent.showEmptyState()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    e.message
                    parent.showEmptyState()
                }
            }
        }
    }

    /**
     * A failed task is dropped without retry or message. On success the result is taken as the
     * token string and sent with a request to ApiUrls.tokenUrl, whose reply and error go to
     * TokenResponseListener and RequestErrorListener built for the same DoctorDrawerHomeActivity.
     */
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            task.exception
            return
        }
        val token = task.result as String?
        val homeActivity = (delegate as DoctorDrawerHomeActivity)
        val request = com.lorrovia.atompaynetzsdk.ActivityRequest(
            homeActivity, 1, ApiUrls.tokenUrl,
            TokenResponseListener(homeActivity, token, 0), RequestErrorListener(homeActivity, 1), 6
        )
        com.lanrano.aiimsgeneric.util.ResultDispatcher.getInstance(homeActivity).addToRequestQueue(request)
    }

    /**
     * Completes the bolts.f in delegate with an error at most once: b is checked and set, and e
     * written, together under the lock on a, so of two racing calls exactly one stores its
     * exception and the other throws IllegalStateException.
     */
    fun setException(exception: Exception?) {
        val task = delegate as bolts.f
        synchronized(task.a) {
            if (!task.b) {
                task.b = true
                task.e = exception
                (task.a as java.lang.Object).notifyAll()
                task.f()
                return
            }
        }
        // Reached only when b was already true on entry.
        throw IllegalStateException("Cannot set the error on a completed task.")
    }

    fun setResult(result: Any?) {
        val task = delegate as bolts.f
        // A false return from h becomes IllegalStateException, so a second result on the same task
        // never passes silently.
        if (!task.h(result)) {
            throw IllegalStateException("Cannot set the result of a completed task.")
        }
    }

    companion object {
        /**
         * Volatile, so a value written by one thread is seen by others without locking.
         */
        @Volatile
        @JvmField
        var instance: c? = null
    }
}
