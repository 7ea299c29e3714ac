/*
 * Routes callbacks from Volley requests, a Tasks API completion, menu and drawer-toggle hooks, a
 * ViewPager2 accessibility action and font matching to one target object held in b_2. The Volley
 * success and error callbacks branch on the integer tag a to decide which screen b_2 is and how to
 * handle the reply: parsing JSON, dismissing progress, showing toasts, starting the next activity
 * or queuing a follow-up request. The other callbacks ignore the tag and cast b_2 to the type they
 * need, such as an Activity for action bar access. Each instance must be built with a target whose
 * type matches what its tag selects, because every cast is unchecked and a mismatch throws
 * ClassCastException only when the callback fires.
 */
package com.google.mlkit.common.sdkinternal

import android.app.ActionBar
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.view.GestureDetector
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.a0
import androidx.appcompat.app.m0
import androidx.appcompat.app.n0
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.r
import androidx.cardview.widget.CardView
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.content.res.FontResourcesParserCompat

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.norrodor.sovary.qrscanner.ResponseScreenActivity
import com.norrodor.sovary.qrscanner.link.AbhaLinkRequest
import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity
import com.norrodor.sovary.qrscanner.link.LinkOtpResponseHandler
import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity
import com.norrodor.sovary.qrscanner.model.AbhaProfile
import com.norrodor.sovary.qrscanner.model.AddressDetails
import com.norrodor.sovary.qrscanner.profile.ProfileActivity
import com.norrodor.sovary.qrscanner.registration.AdharWithProfile
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateProfile
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.ShowAbhaAddressActivity
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity
import com.norrodor.sovary.qrscanner.share.ResultActivity
import com.lanrano.aiimsgeneric.LabReports.Chart.BarChartActivity
import com.lanrano.aiimsgeneric.LabReports.DoctorReportListFragment
import com.lanrano.aiimsgeneric.LabReports.LabReportFragment
import com.lanrano.aiimsgeneric.LabReports.Trends.ReportTableFragment
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity
import com.lanrano.aiimsgeneric.appointment.ExitDialogClickListener
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity
import com.lanrano.aiimsgeneric.billing.BillingHistoryAdapter
import com.lanrano.aiimsgeneric.fragments.BarcodeScanFragment
import com.lanrano.aiimsgeneric.util.AppConstants
import com.lanrano.aiimsgeneric.util.ResultDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.karumi.dexter.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * b_2 is the only state the callbacks share, and a chooses the branch in onErrorResponse and in
 * the response handler a(String). Both are fixed at construction except a, which is a var, so
 * changing it later also changes how any pending Volley reply is routed. A single instance can be
 * registered as both the success and the error listener of one request, and both paths then read
 * the same tag.
 */
class b(
    @JvmField val b_2: Any,
    @JvmField var a: Int
) : ActionBarDrawerToggle.Delegate,
    MenuPresenter.Callback,
    r,
    androidx.core.graphics.r,
    AccessibilityViewCommand,
    Response.Listener<String>,
    Response.ErrorListener,
    OnCompleteListener<Any>
{
    /**
     * Only context and listener are passed on; the flags value takes no part in the object that
     * results.
     */
    constructor(context: Context, listener: com.pdfview.subsamplincscaleimageview.c, flags: Int) : this(context, listener)

    /**
     * Stores a GestureDetector built for the given listener as b_2 and fixes the tag at 5.
     */
    constructor(context: Context, listener: com.pdfview.subsamplincscaleimageview.c) : this(
        GestureDetector(context, listener, null),
        5
    )

    /**
     * The SDK check at 25 chooses which of the two wrappers receives the content URI, its
     * description and the link URI. Either result is stored in b_2 under tag 6.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) : this(
        if (Build.VERSION.SDK_INT >= 25) {
            androidx.core.view.inputmethod.f(uri, description, linkUri)
        } else {
            androidx.appcompat.app.f(uri, description, linkUri, 6, 0)
        },
        6
    )

    /**
     * Volley hands over the body as a String. Every branch, including else, calls a(response), so
     * all routing by tag happens inside a(String) and this when adds no behaviour of its own.
     */
    override fun onResponse(response: String) {
        when(a) {
            8 -> a(response as String)
            9 -> a(response as String)
            17 -> a(response as String)
            18 -> a(response as String)
            23 -> a(response as String)
            25 -> a(response as String)
            else -> a(response as String)
        }
    }

    /**
     * On failure the method returns without any UI change or retry. On success the result is cast
     * to a String token and sent to the saveFCMForPatient endpoint through an AbhaLinkRequest
     * built with that token. b_2 must be a PatientDrawerHomeActivity for this path, whatever the
     * tag is.
     */
    override fun onComplete(task: Task<Any>) {
        if (!task.isSuccessful) {
            task.exception
            return
        }

        // A successful task whose result is not a String throws here, before any request is built.
        val token = task.result as String
        val homeActivity = b_2 as PatientDrawerHomeActivity
        val isEnabled = AppConstants.IS_ENABLED
        val listener = ResultDispatcher(homeActivity, token, 8)
        val errorListener = com.google.mlkit.common.sdkinternal.d(homeActivity, 26)
        val fcm = AbhaLinkRequest(
            homeActivity,
            AppConstants.url("HisServicesMobileApp/fcmNotification/saveFCMForPatient"),
            listener,
            errorListener,
            token,
            19
        )
        // The request only runs once it is added to the queue reached through
        // ResultDispatcher.getInstance for the activity; building it does nothing on its own.
        ResultDispatcher.getInstance(homeActivity).addToRequestQueue(fcm)
    }

    /**
     * Each tag names the screen that sent the request. Most branches first dismiss that screen's
     * progress dialog so the UI is not left blocked, and then show a toast. Any tag without its
     * own branch, including 8, 9, 17, 18, 23 and 25 handled by a(String), falls into else, which
     * expects b_2 to be a BillingHistoryAdapter.
     */
    override fun onErrorResponse(error: VolleyError) {
        when(a) {
            10 -> {
                error.printStackTrace()
                val abhaNumberActivity = b_2 as LoginWithAbhaNumber
                abhaNumberActivity.progressDialog.dismiss()
                Toast.makeText(abhaNumberActivity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show()
            }
            11 -> {
                val abhaActivity = b_2 as SelectAbhaAddressActivity
                abhaActivity.progressDialog.dismiss()
                error.printStackTrace()
            }
            // A profile failure resets the profile state and then hides both the progress and
            // content views, so the screen shows neither a spinner nor stale data.
            12 -> {
                val profileActivity = b_2 as ProfileActivity
                Toast.makeText(profileActivity, "ABHA is not responding. Please retry", Toast.LENGTH_SHORT).show()
                ProfileActivity.ResetProfileState(profileActivity)
                profileActivity.progressView.visibility = View.GONE
                profileActivity.contentView.visibility = View.GONE
                error.printStackTrace()
            }
            13 -> {
                println("VolleyError"+error.toString())
                val abhaProfile = b_2 as AdharWithProfile
                abhaProfile.progressDialog.dismiss()
                Toast.makeText(abhaProfile, "SomeThing went wrong Please Try again", Toast.LENGTH_SHORT).show()
                error.printStackTrace()
            }
            14 -> {
                error.printStackTrace()
            }
            15 -> {
                val abhaProfile = b_2 as CreateProfile
                abhaProfile.progressDialog.dismiss()
                Toast.makeText(abhaProfile, "SomeThing went wrong Please Try again", Toast.LENGTH_SHORT).show()
                error.printStackTrace()
            }
            16 -> {
                val abha = b_2 as CreateAbhaAddressWithAbhaNumberActivity
                abha.progressDialog.dismiss()
                error.printStackTrace()
                Toast.makeText(abha, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show()
            }
            // Errors for tag 19 cause no UI change and no log output.
            19 -> {
            }
            20 -> error.printStackTrace()
            21 -> {
                error.printStackTrace()
            }
            // The chart screen passes the activity and the error to AppUtils.l instead of showing
            // its own toast.
            22 -> {
                val labActivity = b_2 as BarChartActivity
                com.lanrano.aiimsgeneric.util.AppUtils.l(labActivity, error)
            }
            // Only the progress view is hidden; no message reaches the user.
            24 -> {
                val labReports = b_2 as LabReportFragment
                labReports.progressView.visibility = View.GONE
                error.message
            }

            else -> {
                // The adapter's card is hidden before AppUtils.l is called with the adapter's
                // context, so a failed billing load leaves no empty card on screen.
                val billingHistory = b_2 as BillingHistoryAdapter
                (billingHistory.cardView as CardView).visibility = View.GONE
                com.lanrano.aiimsgeneric.util.AppUtils.l(billingHistory.context, error)
                error.printStackTrace()
            }
        }


    }

    /**
     * Parses the reply by tag. Branches 8, 9, 17 and 18 share one fallback: a JSONException from a
     * missing key leads to a second parse that looks for isSuccess 0 and shows
     * Error.details[0].message. For example, {"isSuccess":0,"Error":{"details":[{"message":"X"}]}}
     * shows "X", while an empty details array shows nothing. A body that is not JSON at all, or
     * that lacks those keys, fails again and shows the generic retry toast.
     */
    fun a(response: String) {
        when(a){
            8 -> {
                val abhaActivity = b_2 as LinkABHANumberActivity
                // The dialog is dismissed before parsing, so it closes on success, on a server
                // error and on malformed input alike.
                abhaActivity.progressDialog.dismiss()
                try {
                    val jsonObject = JSONObject(response)
                    abhaActivity.abhaNumber = jsonObject.getString("healthIdNumber")
                    val authMethods: JSONArray = jsonObject.getJSONArray("authMethods")
                    // The match runs on the array's string form, so it is a substring test, and
                    // MOBILE_OTP wins whenever both methods appear. For example,
                    // ["AADHAAR_OTP","MOBILE_OTP"] requests MOBILE_OTP, and an array with neither
                    // shows "Invalid Auth".
                    if (authMethods.toString().contains("MOBILE_OTP")) {
                        LinkABHANumberActivity.requestAbhaOtp(abhaActivity, abhaActivity.abhaNumber, "MOBILE_OTP")
                    } else if (authMethods.toString().contains("AADHAAR_OTP")) {
                        LinkABHANumberActivity.requestAbhaOtp(abhaActivity, abhaActivity.abhaNumber, "AADHAAR_OTP")
                    } else {
                        Toast.makeText(abhaActivity, "Invalid Auth", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    try {
                        val jsonError = JSONObject(response)
                        if (jsonError.getInt("isSuccess") == 0) {
                            val details: JSONArray = jsonError.getJSONObject("Error").getJSONArray("details")
                            if (details.length() > 0) {
                                val errorMsg = details.getJSONObject(0).getString("message")
                                Toast.makeText(abhaActivity, errorMsg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } catch (e1: JSONException) {
                        Toast.makeText(abhaActivity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show()
                        e1.printStackTrace()
                    }
                }
            }
            9 -> {
                val abhaActivity = b_2 as LinkOtpActivity
                abhaActivity.progressDialog.dismiss()
                try {
                    val jsonObject = JSONObject(response)
                    // The transactionId from the OTP reply is passed as the body of the follow-up
                    // link request. A reply without it drops straight to the error fallback and
                    // sends no request.
                    val txnId = jsonObject.getString("transactionId")
                    val linkRequest = AbhaLinkRequest(
                        abhaActivity,
                        AppConstants.url("hip/phr/profile/phr/link"),
                        a0(abhaActivity, 10),
                        LinkOtpResponseHandler(abhaActivity, 1),
                        txnId,
                        1
                    )
                    // Volley's DefaultRetryPolicy here means a 10000 ms timeout, one retry and a
                    // backoff multiplier of 1, so the retry also waits 10000 ms.
                    linkRequest.setRetryPolicy(DefaultRetryPolicy(10000, 1, 1f))
                    ResultDispatcher.getInstance(abhaActivity).addToRequestQueue(linkRequest)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    try {
                        val jsonError = JSONObject(response)
                        if (jsonError.getInt("isSuccess") == 0) {
                            val details: JSONArray = jsonError.getJSONObject("Error").getJSONArray("details")
                            if (details.length() > 0) {
                                val errorMsg = details.getJSONObject(0).getString("message")
                                Toast.makeText(abhaActivity, errorMsg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } catch (e1: JSONException) {
                        Toast.makeText(abhaActivity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show()
                        e1.printStackTrace()
                    }
                }
            }
            17 -> {
                println("VerifyOtpWithAbhaNumberActivity" + response.toString())
                // Every key read below is required, the middle name included. Any one missing
                // throws JSONException, navigation is skipped and the shared error fallback runs
                // instead.
                val abhaActivity = b_2 as VerifyOtpWithAbhaNumberActivity
                abhaActivity.progressDialog.dismiss()
                try {
                    val jsonObject = JSONObject(response)
                    val txnId = jsonObject.getString("sessionId")
                    val phrAddress = jsonObject.getString("phrAddress")
                    val state = jsonObject.getString("stateName")
                    val district = jsonObject.getString("districtName")
                    val address = jsonObject.getString("address")
                    val pincode = jsonObject.getString("pincode")
                    val gender = jsonObject.getString("gender")
                    val dobObject = jsonObject.getJSONObject("dateOfBirth")
                    val nameObject = jsonObject.getJSONObject("name")
                    // The country is fixed as "India"; state, district, address and pincode come
                    // from the reply.
                    val addressDetails = AddressDetails("India", state, district, address, pincode)
                    val abhaProfile = AbhaProfile(
                        nameObject.getString("first"),
                        nameObject.getString("middle"),
                        nameObject.getString("last"),
                        "",
                        "",
                        gender,
                        dobObject.getString("date"),
                        dobObject.getString("month"),
                        dobObject.getString("year"),
                        java.lang.Boolean.TRUE
                    )
                    println("VerifyOtpWithAbhaNumberActivity"+ phrAddress)
                    // An empty phrAddress sends the user to CreatePhrAddressActivity, and a
                    // non-empty one to ShowAbhaAddressActivity. Both intents carry the same
                    // extras.
                    if (phrAddress.isEmpty()) {
                        val intent = Intent(abhaActivity, CreatePhrAddressActivity::class.java)
                        intent.putExtra("txnId", txnId)
                        intent.putExtra("mappedPhrAddress", phrAddress)
                        intent.putExtra("ADDRESS_DETAILS", addressDetails)
                        intent.putExtra("ABHA_PROFILE", abhaProfile)
                        // The linking context is copied from the incoming intent so that it
                        // reaches the next screen. A missing string extra is forwarded as null,
                        // and intentForLinking defaults to false.
                        val confirm = abhaActivity.intent.getStringExtra("abdmlinkConfirm")
                        val mobileno = abhaActivity.intent.getStringExtra("mobileno")
                        val crno = abhaActivity.intent.getStringExtra("crno")
                        val hosCode = abhaActivity.intent.getStringExtra("abdmlinkHosCode")
                        val linkingStatus = abhaActivity.intent.getStringExtra("abhaLinkingStatus")
                        val url = abhaActivity.intent.getStringExtra("patdetailurl")
                        val fname = abhaActivity.intent.getStringExtra("Fname")
                        val lname = abhaActivity.intent.getStringExtra("Lname")
                        val add = abhaActivity.intent.getStringExtra("Address")
                        val gendercode = abhaActivity.intent.getStringExtra("GenderCode")
                        intent.putExtra("intentForLinking", abhaActivity.intent.getBooleanExtra("intentForLinking", false))
                        intent.putExtra("mobileno", mobileno)
                        intent.putExtra("crno", crno)
                        intent.putExtra("abdmlinkConfirm", confirm)
                        intent.putExtra("abdmlinkHosCode", hosCode)
                        intent.putExtra("abhaLinkingStatus", linkingStatus)
                        intent.putExtra("patdetailurl", url)
                        intent.putExtra("Fname", fname)
                        intent.putExtra("Lname", lname)
                        intent.putExtra("Address", add)
                        intent.putExtra("GenderCode", gendercode)
                        // The OTP screen is finished before the next one starts, so Back does not
                        // return to it.
                        abhaActivity.finish()
                        abhaActivity.startActivity(intent)
                    } else {
                        val intent = Intent(abhaActivity, ShowAbhaAddressActivity::class.java)
                        intent.putExtra("txnId", txnId)
                        intent.putExtra("mappedPhrAddress", phrAddress)
                        intent.putExtra("ADDRESS_DETAILS", addressDetails)
                        intent.putExtra("ABHA_PROFILE", abhaProfile)
                        val confirm = abhaActivity.intent.getStringExtra("abdmlinkConfirm")
                        val mobileno = abhaActivity.intent.getStringExtra("mobileno")
                        val crno = abhaActivity.intent.getStringExtra("crno")
                        val hosCode = abhaActivity.intent.getStringExtra("abdmlinkHosCode")
                        val linkingStatus = abhaActivity.intent.getStringExtra("abhaLinkingStatus")
                        val url = abhaActivity.intent.getStringExtra("patdetailurl")
                        val fname = abhaActivity.intent.getStringExtra("Fname")
                        val lname = abhaActivity.intent.getStringExtra("Lname")
                        val add = abhaActivity.intent.getStringExtra("Address")
                        val gendercode = abhaActivity.intent.getStringExtra("GenderCode")
                        intent.putExtra("intentForLinking", abhaActivity.intent.getBooleanExtra("intentForLinking", false))
                        intent.putExtra("mobileno", mobileno)
                        intent.putExtra("crno", crno)
                        intent.putExtra("abdmlinkConfirm", confirm)
                        intent.putExtra("abdmlinkHosCode", hosCode)
                        intent.putExtra("abhaLinkingStatus", linkingStatus)
                        intent.putExtra("patdetailurl", url)
                        intent.putExtra("Fname", fname)
                        intent.putExtra("Lname", lname)
                        intent.putExtra("Address", add)
                        intent.putExtra("GenderCode", gendercode)
                        abhaActivity.finish()
                        abhaActivity.startActivity(intent)
                    }
                    println("CreateAbhaWithMobileNoLogin"+ txnId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    try {
                        val jsonError = JSONObject(response)
                        if (jsonError.getInt("isSuccess") == 0) {
                            val details: JSONArray = jsonError.getJSONObject("Error").getJSONArray("details")
                            if (details.length() > 0) {
                                val errorMsg = details.getJSONObject(0).getString("message")
                                Toast.makeText(abhaActivity, errorMsg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } catch (e1: JSONException) {
                        Toast.makeText(abhaActivity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show()
                        e1.printStackTrace()
                    }
                }
            }
            18 -> {
                // A successful scan stores the token and the current time in milliseconds in the
                // default SharedPreferences under qrToken and qrTokenTime. apply() writes them
                // asynchronously, and the result screen is then shown in place of this one.
                val qrActivity = b_2 as ResultActivity
                qrActivity.progressDialog.dismiss()
                try {
                    val jsonObject = JSONObject(response)
                    val qrStatus = jsonObject.getString("status")
                    val qrToken = jsonObject.getString("tokenNumber")

                    val recipeIntent = Intent(qrActivity, ResponseScreenActivity::class.java)
                    recipeIntent.putExtra("QR_STATUS", qrStatus)
                    recipeIntent.putExtra("QR_TOKEN", qrToken)
                    val time = Date(System.currentTimeMillis())
                    PreferenceManager.getDefaultSharedPreferences(qrActivity.baseContext).edit()
                        .putString("qrToken", qrToken)
                        .putLong("qrTokenTime", time.time)
                        .apply()
                    qrActivity.finish()
                    qrActivity.startActivity(recipeIntent)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    try {
                        val jsonError = JSONObject(response)
                        if (jsonError.getInt("isSuccess") == 0) {
                            val details: JSONArray = jsonError.getJSONObject("Error").getJSONArray("details")
                            if (details.length() > 0) {
                                val errorMsg = details.getJSONObject(0).getString("message")
                                Toast.makeText(qrActivity, errorMsg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } catch (e1: JSONException) {
                        Toast.makeText(qrActivity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show()
                        e1.printStackTrace()
                    }
                }
            }
            // A JSON reply holding a token starts DoctorReportListFragment.fetchReport with it. A
            // reply without the token hides the progress card and stops there.
            23 -> {
                try {
                    val jsonResponse = JSONObject(response)
                    val accessToken = jsonResponse.getString("token")
                    val reportActivity = b_2 as DoctorReportListFragment
                    DoctorReportListFragment.fetchReport(reportActivity, accessToken)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    (b_2 as DoctorReportListFragment).progressCard.visibility = View.GONE
                }
            }
            // An empty pat_details array, or any row whose PATNAME is "NA" in any case, swaps the
            // container for BarcodeScanFragment and shows "No record found". Each other row writes
            // crText and nameText, so with several rows the last one decides what is shown.
            25 -> {
                try {
                    val mainObject = JSONObject(response)
                    val respArray = mainObject.getJSONArray("pat_details")
                    val reportActivity = b_2 as ReportTableFragment
                    if (respArray.length() != 0) {
                        for (i in 0 until respArray.length()) {
                            val resp = respArray.getJSONObject(i)
                            if (resp.getString("PATNAME").equals("NA", ignoreCase = true)) {
                                val scanFragment = BarcodeScanFragment()
                                val ft = reportActivity.fragmentManager.beginTransaction()
                                ft.replace(R.id.container, scanFragment)
                                ft.commit()
                                Toast.makeText(reportActivity.activity, "No record found", Toast.LENGTH_SHORT).show()
                            } else {
                                val crNumber = resp.getString("HRGNUM_PUK")
                                val ageGenderDetails = resp.getString("AGE_SEX")
                                val patientName = resp.getString("PATNAME")
                                reportActivity.crText.text = crNumber
                                val delimiter = "#"
                                // "^" is first rewritten to "#", then the text is split on "#",
                                // and trailing empty parts are dropped. For example, "a^b" gives
                                // ["a", "b"], and index 1 is "b". Without a separator followed by
                                // text, index 1 is shown as empty, and a literal "#" in the input
                                // also splits.
                                val valueSplitted: Array<String> = ageGenderDetails.replace("\\^".toRegex(), delimiter).split(delimiter.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                // For example, PATNAME "X" with AGE_SEX "30^M" splits to
                                // ["30","M"] and displays "X ( M )".
                                reportActivity.nameText.setText("$patientName ( ${valueSplitted.getOrElse(1) { "" }} )")
                            }
                        }
                    } else {
                        // No Record Found Handling
                        val scanFragment = BarcodeScanFragment()
                        val ft = reportActivity.fragmentManager.beginTransaction()
                        ft.replace(R.id.container, scanFragment)
                        ft.commit()
                        Toast.makeText(reportActivity.activity, "No record found", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    // A malformed reply is only logged, and the report screen keeps whatever it
                    // showed before.
                    e.printStackTrace()
                }
            }
            else -> {
                // holiday_list is read before status is checked, so a failure reply without that
                // array throws and ends in the retry dialog rather than the finish-and-toast
                // branch.
                try {
                    val databaseObject = JSONObject(response)
                    val status = databaseObject.getString("status")
                    val jsonArray = databaseObject.getJSONArray("holiday_list")
                    if (status.equals("1", ignoreCase = true)) {
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val holiday: String = jsonObject.getString("VARHOLIDAYDATE")
                            // The input pattern uses hh, the 12-hour field, for the hour part of
                            // each holiday timestamp.
                            val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
                            val sdf2: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                            val holidaydate = sdf.parse(holiday)
                            val slotActivity = b_2 as OPDAppointmentSlotSelectionActivity
                            val format = OPDAppointmentSlotSelectionActivity.NO_FLAG
                            val blockedDate = Calendar.getInstance()
                            blockedDate.time = holidaydate
                            // Each holiday is stored twice: as a Calendar in enabledDates and as a
                            // "dd-MMM-yyyy" string in blockedDates. populateDateList runs only
                            // after the whole list has been added.
                            slotActivity.enabledDates.add(blockedDate)
                            slotActivity.blockedDates.add(SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(holidaydate))
                        }
                        OPDAppointmentSlotSelectionActivity.populateDateList(b_2 as OPDAppointmentSlotSelectionActivity)
                    } else {
                        val slotActivity = b_2 as OPDAppointmentSlotSelectionActivity
                        // When status is not "1", the slot screen is finished and a toast is
                        // shown.
                        slotActivity.finish()
                        Toast.makeText(slotActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
                        slotActivity.progressView.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // Any exception here, including a JSON, date-parse or cast failure, offers
                    // Retry and Exit. Both buttons use ExitDialogClickListener with this instance,
                    // marked 1 and 0.
                    val slotActivity = b_2 as OPDAppointmentSlotSelectionActivity
                    val builder: AlertDialog.Builder = AlertDialog.Builder(slotActivity)
                    builder.setTitle("Error")
                        .setMessage("Unable to load calendar. Do you want to try again or exit?")
                        .setPositiveButton("Retry", ExitDialogClickListener(this, 1))
                        .setNegativeButton("Exit", ExitDialogClickListener(this, 0))
                        .show()
                    e.printStackTrace()
                    slotActivity.progressView.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Closing a submenu is handled through its root menu. The loop looks for the first panel in
     * host.L whose h is that root, then stops. For a submenu, host.r and host.t(panel, true) are
     * called; otherwise p1 is passed on to t. A null panel list, or no matching panel, means
     * nothing happens.
     */
    override fun onCloseMenu(p0: MenuBuilder, p1: Boolean) {
        var menu: MenuBuilder = p0
        val root: MenuBuilder = menu.rootMenu
        val isSubMenu: Boolean = root !== menu
        val host = b_2 as n0

        if (isSubMenu) {
            menu = root
        }

        val panels = host.L
        if (panels != null) {
            for (panel: m0? in panels) {
                if (panel != null && panel.h === menu) {
                    if (isSubMenu) {
                        host.r(panel.a, panel, root)
                        host.t(panel, true)
                    } else {
                        host.t(panel, p1)
                    }
                    break
                }
            }
        }
    }

    /**
     * True only when an action bar exists and its DISPLAY_HOME_AS_UP bit (0x4) is set. For
     * example, displayOptions 0x6 gives true and 0x2 gives false.
     */
    override fun isNavigationVisible(): Boolean {
        val ab: ActionBar? = (b_2 as Activity).actionBar
        return ab != null && (ab.displayOptions and ActionBar.DISPLAY_HOME_AS_UP) != 0
    }

    /**
     * Does nothing when the activity has no framework action bar.
     */
    override fun setActionBarUpIndicator(drawable: Drawable?, contentDescRes: Int) {
        val activity = b_2 as Activity
        val ab = activity.actionBar
        if (ab != null) {
            ab.setHomeAsUpIndicator(drawable)
            ab.setHomeActionContentDescription(contentDescRes)
        }
    }

    /**
     * Steps back one page: currentItem is read from the view passed in, but the move goes to
     * host.f and only happens when user input is enabled there. For example, item 3 moves to 2
     * with a smooth scroll. The method returns true even when no move happens.
     */
    override fun perform(p0: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = p0 as androidx.viewpager2.widget.ViewPager2
        val host = b_2 as androidx.viewpager2.widget.l
        val previousItem = pager.currentItem - 1
        val hostPager = host.f
        if (hostPager.isUserInputEnabled) {
            hostPager.setCurrentItem(previousItem, true)
        }
        return true
    }

    /**
     * Reports the font entry's weight when font entries are matched.
     */
    override fun f(p0: Any?): Int {
        val h = p0 as FontResourcesParserCompat.FontFileResourceEntry
        return h.weight
    }

    /**
     * Reports whether the font entry is italic, the second value used in font matching.
     */
    override fun g(p0: Any?): Boolean {
        val h = p0 as FontResourcesParserCompat.FontFileResourceEntry
        return h.isItalic
    }

    /**
     * Uses the action bar's themed context when there is an action bar, and otherwise the activity
     * itself, so callers always get a non-null Context.
     */
    override fun getActionBarThemedContext(): Context {

        val activity = b_2 as Activity
        val ab = activity.actionBar
        return if (ab != null) ab.themedContext else activity
    }

    override fun getThemeUpIndicator(): Drawable? {

        val context: Context = actionBarThemedContext
        // The attribute is resolved through the actionBarStyle default style in the themed
        // context, so the indicator follows the action bar theme. The result may be null if the
        // theme does not define one.
        val a: TypedArray = context.obtainStyledAttributes(null, intArrayOf(android.R.attr.homeAsUpIndicator), android.R.attr.actionBarStyle, 0)
        val result: Drawable? =
            a.getDrawable(0)

        // The TypedArray is recycled only after the drawable has been taken from it; reading it
        // after recycle() is not allowed.
        a.recycle()
        return result
    }

    /**
     * Only the content description changes; the indicator drawable is left as it is.
     */
    override fun setActionBarDescription(contentDescRes: Int) {
        val activity = b_2 as Activity
        val ab = activity.actionBar
        if (ab != null) {
            ab.setHomeActionContentDescription(contentDescRes)
        }
    }

    /**
     * Only a root menu triggers the callback, and only while n.F is true, the window callback is
     * set and n.Q is false. Submenus skip it. The method returns true in every case.
     */
    override fun onOpenSubMenu(p0: MenuBuilder): Boolean {
        if (p0 === p0.rootMenu) {
            val n: n0 = b_2 as n0
            if (n.F) {
                val cb: Window.Callback? = n.l.callback
                if (cb != null && !n.Q) {
                    // 108 is the support action bar feature id
                    cb.onMenuOpened(108, p0)
                }
            }
        }
        return true
    }
}
