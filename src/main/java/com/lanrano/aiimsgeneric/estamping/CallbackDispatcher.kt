/*
 * Routes callbacks from many unrelated library interfaces through one object: the integer kind
 * picks the behaviour, and target holds the object acted on. Each instance therefore only makes
 * sense for the interface methods that fit how it was built. Volley responses and errors branch on
 * kind into screen updates for the e-stamping, prescription viewer, login, upload, slot and
 * appointment screens. onComplete sends a changed token to the dashboard server. The payment
 * helpers share target as a lazily created client, so getPaymentsClient or isGooglePayAvailable
 * must run before isReadyToPay reads target directly.
 */
package com.lanrano.aiimsgeneric.estamping

import android.app.Activity
import android.app.Fragment
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.OnApplyWindowInsetsListener as y
import androidx.core.view.WindowInsetsCompat as l2
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsgeneric.feedback.ViewFeedback
import com.lanrano.aiimsgeneric.fragments.UserProfileFragment
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity
import com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.PatientFragment as NewPatientScannerFragment
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.ScannerDeptFragment as PrescriptionViewFragment
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionReviewFragment as ScannerFragment
import com.lanrano.aiimsgeneric.teleconsultency.DocumentUploadActivity
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity
import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentActivity
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit
import com.example.aiims_rx_creation.activity.DashboardActivity
import com.example.aiims_rx_creation.activity.DashboardErrorListener
import com.example.aiims_rx_creation.activity.DashboardRequest
import com.example.aiims_rx_creation.activity.DashboardResponseListener
import com.example.aiims_rx_creation.util.ServiceUrls
import com.google.android.gms.internal.base.zac
import com.google.android.gms.measurement.internal.l1
import com.google.android.gms.measurement.internal.l4
import com.google.android.gms.measurement.internal.z3
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.R
import com.lanrano.aiimsgeneric.util.AppUtils as i
import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] holds the object it acts on.
 */
class CallbackDispatcher : Response.Listener<String>, lecho.lib.hellocharts.listener.a_2, Response.ErrorListener,
    OnCompleteListener<String>, com.facebook.fresco.animation.backend.c,
    com.facebook.imagepipeline.cache.u<com.facebook.imagepipeline.image.d>,
    com.google.android.gms.common.api.internal.v<com.google.android.gms.common.internal.service.c, TaskCompletionSource<Void>>,
    l4, y, com.google.android.material.floatingactionbutton.g,
    com.google.android.play.core.appupdate.internal.c<com.google.android.play.core.appupdate.e>, OnFailureListener {
    /**
     * Selects the branch in onResponse, handleResponse and onErrorResponse. The constructors set
     * 21, 22, 26 and 27 for their own argument types, and 1, 17 and 18 through the two-argument
     * constructor.
     */
    @JvmField
    var kind: Int = 0
    /**
     * Every method casts this before use, so a call on an instance whose target has a different
     * type fails with ClassCastException. The payment helpers and captureThread fill it lazily
     * when it is null.
     */
    @JvmField
    var target: Any? = null

    /** The bottom-sheet padding callback installed by onApplyWindowInsets (removed before replaced). */
    private var edgeToEdgeCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Leaves target null; the second Int argument is not read.
     */
    constructor(kind: Int, ignored: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Rejects a null wrapper with NullPointerException before storing it, so target is never null
     * for kind 21.
     */
    constructor(wrapper: com.google.android.gms.dynamic.a_2?) {
        this.kind = 21
        if (wrapper == null) {
            throw NullPointerException("null reference")
        }
        this.target = wrapper
    }

    constructor(measurement: l1) {
        this.kind = 22
        this.target = measurement
    }

    /**
     * Keeps only the group's overlay, not the group itself.
     */
    constructor(group: ViewGroup) {
        this.kind = 26
        this.target = group.overlay
    }

    /**
     * Kind 19 gets an empty CopyOnWriteArrayList, which is the list removeListener walks; every
     * other kind gets an empty SparseIntArray.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 19) {
            this.target = SparseIntArray()
            return
        }
        this.target = CopyOnWriteArrayList<Any>()
    }

    constructor(feedback: ViewFeedback) : this(feedback, 1)

    constructor(drmSession: com.google.android.exoplayer2.drm.i) : this(drmSession, 17)

    constructor(dashSource: com.google.android.exoplayer2.source.dash.h) : this(dashSource, 18)

    /**
     * Target stays null and the behaviour is configured once. Both alpha distances are clamped
     * into 0..1, so 0.1 and 0.6 pass unchanged, and swipe direction 0 is
     * SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END.
     */
    constructor(behavior: SwipeDismissBehavior<*>) {
        this.kind = 27
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f))
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f))
        behavior.setSwipeDirection(0)
    }

    /**
     * Returns true only when target's b_2 is empty and its logger answers true to x(3). A
     * non-empty b_2 returns false without touching the logger.
     */
    fun isLoggable(): Boolean {
        if (TextUtils.isEmpty((target as l1).b_2)) {
            val logger = (target as l1).i
            l1.d(logger)
            if (logger.x(3)) {
                return true
            }
        }
        return false
    }

    override fun a(): Int = (target as com.facebook.imagepipeline.animated.impl.a_2).c.a()

    /**
     * Writes the telemetry held in target into a parcel taken from the service, sends it with
     * zad(1, parcel), and only then completes source with null, so an exception from zad leaves
     * the task unfinished.
     */
    override fun accept(client: com.google.android.gms.common.internal.service.c, source: TaskCompletionSource<Void>) {
        val service = client.getService() as com.google.android.gms.common.internal.service.a_2
        val telemetry = target as com.google.android.gms.common.internal.y
        val parcel = service.zaa()
        zac.zac(parcel, telemetry)
        service.zad(1, parcel)
        source.setResult(null)
    }

    override fun b(): Int = (target as com.facebook.imagepipeline.animated.impl.a_2).c.b()

    /**
     * With an empty or null appId, the event name is logged through l's logger and the call stops;
     * if l is also null, the event is dropped silently. A non-empty appId passes a new g, built
     * from this dispatcher, the event and 8, to zzl().y.
     */
    override fun c(appId: String?, name: String?, params: Bundle?) {
        if (TextUtils.isEmpty(appId)) {
            val measurement = (target as z3).l
            if (measurement != null) {
                val logger = measurement.i
                l1.d(logger)
                logger.g.b("AppId not known when logging event", name)
                return
            }
        } else {
            (target as z3).zzl().y(androidx.appcompat.view.menu.g(this, appId, name, params, 8))
        }
    }

    override fun d(value: com.facebook.imagepipeline.image.d): Int = value.c()

    override fun f() {}

    override fun getHeight(): Int = (target as com.google.android.material.floatingactionbutton.h).measuredHeight

    override fun getPaddingEnd(): Int = (target as com.google.android.material.floatingactionbutton.h).B

    override fun getPaddingStart(): Int = (target as com.google.android.material.floatingactionbutton.h).A

    /**
     * Subtracts the collapsed padding from both sides and adds A and B instead; e.g. measured 200,
     * collapsed padding 16, A 12 and B 20 gives 200 - 32 + 32 = 200.
     */
    override fun getWidth(): Int {
        val button = target as com.google.android.material.floatingactionbutton.h
        val width = button.measuredWidth - button.getCollapsedPadding() * 2
        return width + button.A + button.B
    }

    override fun h(): ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun i(index: Int): Int = (target as com.facebook.imagepipeline.animated.impl.a_2).e[index]

    override fun k() {}

    /**
     * Every kind goes to handleResponse, which does its own branching on kind.
     */
    override fun onResponse(response: String) {
        when (kind) {
            0 -> handleResponse(response)
            else -> handleResponse(response)
        }
    }

    /**
     * A failed task is ignored. A successful token is sent to TOKEN_URL only when the stored token
     * is null or differs ignoring case, so stored "AbC" and received "abc" sends nothing, while a
     * new value shows progress and queues a DashboardRequest whose listener is given the token.
     */
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            task.exception
            return
        }
        val token = task.result
        val dashboard = target as DashboardActivity
        if (dashboard.preferences.getToken() == null || !dashboard.preferences.getToken().equals(token, ignoreCase = true)) {
            dashboard.showProgress(true)
            val request = DashboardRequest(
                dashboard,
                ServiceUrls.TOKEN_URL,
                DashboardResponseListener(dashboard, token, 0),
                DashboardErrorListener(dashboard, 0),
                3
            )
            com.lanrano.aiimsgeneric.util.ResultDispatcher.getInstance(dashboard).addToRequestQueue(request)
        }
    }

    /**
     * Only com.google.firebase.k failures reschedule; any other exception is ignored. The new
     * delay replaces refresher.b, a is set to the absolute time of the next attempt, and d is
     * posted through c.postDelayed after that many milliseconds.
     */
    override fun onFailure(e: Exception) {
        if (e is com.google.firebase.k) {
            val logger = com.google.firebase.auth.internal.h.e
            logger.c("Failure to refresh token; scheduling refresh after failure")
            val refresher = (target as com.google.firebase.auth.internal.j).b
            // The previous delay is compared as an Int: e.g. 120 becomes 240, 480 becomes 960, 960
            // stays 960, and any other value such as 45 resets to 30.
            val delaySeconds = refresher.b.toInt()
            // Doubles the retry delay up to 960 s, otherwise restarts at 30 s.
            refresher.b = if (delaySeconds != 30 && delaySeconds != 60 && delaySeconds != 120 && delaySeconds != 240 && delaySeconds != 480) {
                if (delaySeconds != 960) 30L else 960L
            } else {
                2L * refresher.b
            }
            val currentTimeMillis = System.currentTimeMillis()
            // Stored in milliseconds; with b = 240 and a current time of T, a becomes T + 240000.
            refresher.a = refresher.b * 1000L + currentTimeMillis
            logger.c("Scheduling refresh for " + refresher.a)
            refresher.c.postDelayed(refresher.d, refresher.b * 1000L)
        }
    }

    /**
     * Runs on each insets change. The previous padding callback is removed first, so at most one
     * EdgeToEdgeCallback, built from the newest insets, stays attached; the insets are returned as
     * received.
     */
    override fun onApplyWindowInsets(view: View, insets: l2): l2 {
        val dialog = target as BottomSheetDialog
        val edgeToEdgeCallback = this.edgeToEdgeCallback
        if (edgeToEdgeCallback != null) {
            dialog.behavior.removeBottomSheetCallback(edgeToEdgeCallback)
        }
        // Material keeps the dialog's own edge-to-edge callback private; this one pads the sheet
        // the same way.
        this.edgeToEdgeCallback = EdgeToEdgeCallback(insets)
        // addBottomSheetCallback adds a callback only when it is not in the list yet.
        dialog.behavior.addBottomSheetCallback(this.edgeToEdgeCallback!!)
        return insets
    }

    /**
     * Creates the client once from the given context and caches it in target, so later calls
     * return that instance even when a different context is passed. Its b field is used as the
     * payment app's package name in the methods below.
     */
    fun getPaymentsClient(applicationContext: Context): com.giphy.sdk.ui.b {
        if ((target as com.giphy.sdk.ui.b?) == null) {
            target = com.giphy.sdk.ui.b(applicationContext, com.payu.gpay.d.google_pay_inapp_api_config)
        }
        return target as com.giphy.sdk.ui.b
    }

    /**
     * Opens the store listing when the availability check fails. Otherwise it starts the payment
     * app with the JSON under paymentDataRequestJson and request code 101, which the caller's
     * onActivityResult has to match. If no activity handles the intent, it also falls back to the
     * store listing.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun requestLoadPaymentData(activity: Activity, paymentDataRequestJson: String?) {
        val applicationContext = activity.applicationContext
        if (!isGooglePayAvailable(applicationContext)) {
            activity.startActivity(createMarketIntent(applicationContext))
        } else {
            val args = Bundle()
            args.putString("paymentDataRequestJson", paymentDataRequestJson)
            val request = Intent("com.google.android.apps.nbu.paisa.user.LOAD_PAYMENT_DATA")
            request.setPackage(getPaymentsClient(applicationContext).b as String)
            request.putExtras(args)
            try {
                activity.startActivityForResult(request, 101)
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(createMarketIntent(applicationContext))
            }
        }
    }

    /**
     * Kinds map to screens: 2 profile, 3 health-worker login, 4 new-patient scanner, 7 document
     * upload, 8 slot selection and 9 appointment. Kind 5 does nothing, and any other kind is
     * treated as a newDepartmentVisit target.
     */
    override fun onErrorResponse(error: VolleyError) {
        when (kind) {
            2 -> {
                error.printStackTrace()
                i.l((target as UserProfileFragment).activity, error)
            }
            3 -> {
                Toast.makeText(target as HealthWorkerLoginActivity, "please check your internet connection and try again.", Toast.LENGTH_SHORT).show()
                (target as HealthWorkerLoginActivity).progressView.visibility = View.GONE
            }
            4 -> {
                val fragment = target as NewPatientScannerFragment
                if (fragment.activity != null) {
                    i.l(fragment.activity, error)
                }
            }
            5 -> {}
            // Re-enables the upload button and all three image pickers so the user can retry.
            7 -> {
                val upload = target as DocumentUploadActivity
                upload.uploadButton.isEnabled = true
                upload.statusText.setText("Image upload failed, please try again.")
                upload.firstImage.isEnabled = true
                upload.secondImage.isEnabled = true
                upload.thirdImage.isEnabled = true
            }
            8 -> {
                (target as SlotSelectionActivity).finish()
                Toast.makeText(target as SlotSelectionActivity, "Error Loading Calendar.", Toast.LENGTH_SHORT).show()
            }
            // A null target is tolerated, and the error is then dropped.
            9 -> {
                val appointment = target as TeleAppointmentActivity?
                if (appointment != null) {
                    appointment.progressView.visibility = View.GONE
                    i.l(appointment, error)
                }
            }
            else -> {
                val visit = target as newDepartmentVisit
                visit.hideLoading()
                Objects.toString(error)
                com.google.android.gms.common.wrappers.b.y((target as newDepartmentVisit).baseContext, error)
            }
        }
    }

    /**
     * Accepts the installed payment app only when its version code is at least the client's a, it
     * has exactly one signature, and that signature's SHA-256 digest equals the client's c bytes.
     * A package that is not installed gives false.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun isGooglePayAvailable(context: Context): Boolean {
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(getPaymentsClient(context).b as String, PackageManager.GET_SIGNATURES)
            val minApkVersionCode = getPaymentsClient(context).a
            if (Log.isLoggable("GooglePayInApp", Log.INFO)) {
                String.format("Google Pay package version: %d [minimum: %d]", packageInfo.versionCode, minApkVersionCode)
            }
            // E.g. installed version 5 with minimum 7 returns false here, before any signature is
            // read.
            if (packageInfo.versionCode < minApkVersionCode) {
                return false
            }
            val signatures = packageInfo.signatures!!
            if (signatures.size != 1) {
                return false
            }
            val signatureSha256 = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray())
            val expectedSignature = getPaymentsClient(context).c as ByteArray
            if (Log.isLoggable("GooglePayInApp", Log.INFO)) {
                String.format(
                    "Google Pay signature: %s [expected: %s]",
                    Base64.encodeToString(signatureSha256, Base64.NO_WRAP),
                    Base64.encodeToString(expectedSignature, Base64.NO_WRAP)
                )
            }
            return Arrays.equals(signatureSha256, expectedSignature)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * Records the calling thread on the first call; after that it passes c.d true only when called
     * from that same thread.
     */
    fun captureThread() {
        val thread = Thread.currentThread()
        if ((target as Thread?) == null) {
            target = thread
        }
        com.giphy.sdk.ui.views.dialogview.c.d(target as Thread? == thread)
    }

    fun createMarketIntent(applicationContext: Context): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(String.format("market://details?id=%s", getPaymentsClient(applicationContext).b as String))
        return intent
    }

    /**
     * Resolves to false at once when the availability check fails or bindService returns false;
     * otherwise the connection object holding source completes the task. The availability check
     * calls getPaymentsClient first, which is what makes the direct read of target below non-null.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun isReadyToPay(activity: Activity, paymentDataRequestJson: String?): Task<Boolean> {
        val source = TaskCompletionSource<Boolean>()
        if (!isGooglePayAvailable(activity)) {
            source.setResult(false)
            return source.task
        }
        val applicationContext = activity.applicationContext
        val intent = Intent("com.google.android.apps.nbu.paisa.user.inapp.sdk.service.IS_READY_TO_PAY")
        intent.setPackage((target as com.giphy.sdk.ui.b).b as String)
        val didBind = applicationContext.bindService(
            intent,
            com.google.android.apps.nbu.paisa.inapp.client.api.b(source, paymentDataRequestJson, applicationContext),
            Context.BIND_AUTO_CREATE
        )
        if (!didBind) {
            source.setResult(false)
        }
        return source.task
    }

    /**
     * Kind 0 hides progress, then shows details[0].MSG when status is "1" ignoring case; any other
     * status shows nothing. Malformed JSON or a missing key falls back to a top-level msg, and if
     * that also fails only the stack trace is printed.
     */
    fun handleResponse(response: String) {
        when (kind) {
            0 -> {
                (target as EstampingActivity).progressView.visibility = View.GONE
                try {
                    val json = JSONObject(response)
                    if (json.getString("status").equals("1", ignoreCase = true)) {
                        val message = json.getJSONArray("details").getJSONObject(0).getString("MSG")
                        EstampingActivity.showMessageSheet(target as EstampingActivity, message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    try {
                        val message = JSONObject(response).getString("msg")
                        EstampingActivity.showMessageSheet(target as EstampingActivity, message)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
            else -> {
                // Any kind other than 0 is the prescription viewer. The buttons are re-enabled
                // first so they stay usable even if the parsing below fails.
                val viewer = target as PrescriptionViewFragment
                viewer.firstButton.isEnabled = true
                viewer.secondButton.isEnabled = true
                viewer.thirdButton.isEnabled = true
                try {
                    val images = JSONObject(response).getJSONArray("ImageData")
                    // With no images, the viewer is replaced by a new scanner fragment, but the
                    // code below still runs and hides the second and third buttons.
                    if (images.length() == 0) {
                        // E.g. "A^123#B" becomes "A#123#B" and splits into A, 123 and B, so 123 is
                        // passed as crno; trailing empty pieces are dropped.
                        val details = viewer.episodeDetails.replace("^", "#").split("#").dropLastWhile { it.isEmpty() }
                        val fragment: Fragment = ScannerFragment(0)
                        val bundle = Bundle()
                        bundle.putString("crno", details[1])
                        fragment.arguments = bundle
                        viewer.fragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
                        Toast.makeText(viewer.activity, "No Prescription found for this episode", Toast.LENGTH_SHORT).show()
                    }
                    // One image hides the second and third buttons, two hide only the third, and
                    // three or more hide neither.
                    if (images.length() < 3) {
                        viewer.thirdButton.visibility = View.GONE
                        if (images.length() < 2) {
                            viewer.secondButton.visibility = View.GONE
                        }
                    }
                    // Only the first three images reach the views; later ones are decoded and
                    // scaled but not shown, and prescriptionBitmap ends up holding the last
                    // unscaled decode.
                    for (index in 0 until images.length()) {
                        val image = images.getJSONObject(index)
                        image.getString("HRGNUM_PUK")
                        val bytes = Base64.decode(image.getString("IMG_DOCUMENT"), Base64.DEFAULT)
                        viewer.prescriptionBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        val original = viewer.prescriptionBitmap
                        // Scales the longer side down to 1000 px, keeping the aspect ratio.
                        val ratio = original.width.toFloat() / original.height
                        var width = 1000
                        val height: Int
                        // E.g. 2000x1000 gives ratio 2.0 and 1000x500, and 800x1600 gives 0.5 and
                        // 500x1000; a square image takes the else branch and becomes 1000x1000.
                        if (ratio > 1.0f) {
                            height = (1000 / ratio).toInt()
                        } else {
                            width = (1000 * ratio).toInt()
                            height = 1000
                        }
                        val bitmap = Bitmap.createScaledBitmap(original, width, height, true)
                        if (index == 0) {
                            viewer.firstImage.setImageBitmap(bitmap)
                            viewer.firstImage.visibility = View.VISIBLE
                        } else if (index == 1) {
                            viewer.secondImage.setImageBitmap(bitmap)
                        } else if (index == 2) {
                            viewer.thirdImage.setImageBitmap(bitmap)
                        }
                    }
                    viewer.progressView.visibility = View.GONE
                } catch (e: Exception) {
                    viewer.firstImage.visibility = View.VISIBLE
                    viewer.progressView.visibility = View.GONE
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * CopyOnWriteArrayList iterators walk a snapshot, so removing inside the loop is allowed, and
     * every entry whose b is eventListener gets c = true and is removed, not only the first.
     */
    fun removeListener(eventListener: com.google.android.exoplayer2.upstream.e) {
        val listeners = target as CopyOnWriteArrayList<com.google.android.exoplayer2.upstream.d>
        for (handler in listeners) {
            if (handler.b === eventListener) {
                handler.c = true
                listeners.remove(handler)
            }
        }
    }

    /**
     * Unwraps the provider held in target and turns a null result into a NullPointerException with
     * a fixed message instead of returning null.
     */
    override fun zza(): com.google.android.play.core.appupdate.e {
        val manager = (target as com.google.android.play.core.appupdate.internal.c<*>).zza() as com.google.android.play.core.appupdate.e?
        if (manager == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return manager
    }

    /**
     * While the sheet reaches under the status bar its top padding is the part it covers, so the
     * content starts below the bar; lower down the padding is 0.
     */
    private class EdgeToEdgeCallback(val insets: l2) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = setPaddingForPosition(bottomSheet)

        override fun onSlide(bottomSheet: View, slideOffset: Float) = setPaddingForPosition(bottomSheet)

        /**
         * E.g. a status bar inset of 60 with the sheet top at 20 gives padding 40, while a top of
         * 100 gives 0; setPadding is skipped when the value is already right, avoiding repeated
         * calls during slides.
         */
        private fun setPaddingForPosition(bottomSheet: View) {
            val statusBarTop = insets.systemWindowInsetTop
            val top = if (bottomSheet.top < statusBarTop) statusBarTop - bottomSheet.top else 0
            if (bottomSheet.paddingTop != top) {
                bottomSheet.setPadding(bottomSheet.paddingLeft, top, bottomSheet.paddingRight, bottomSheet.paddingBottom)
            }
        }
    }
}
