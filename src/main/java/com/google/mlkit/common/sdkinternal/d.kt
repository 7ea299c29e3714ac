/*
 * Bundles unrelated Android callbacks into one class, which keeps a host object and an integer
 * kind, casts host to whatever each callback needs and, where one callback serves several screens,
 * branches on kind. Volley string responses and errors drive the ABHA login and registration
 * screens, prescription saving, appointment slots and tariff billing. Most of these parse JSON,
 * dismiss a progress indicator, then either start the next activity with the incoming intent's
 * extras copied over or show a toast. The decoder callback sends kinds 0 and 1 to animated
 * decoders and decodes other kinds by image format. The font helpers share pickBestFont and build
 * a Typeface through a temporary file.
 */
package com.google.mlkit.common.sdkinternal

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.ColorSpace
import android.graphics.Path
import android.graphics.Typeface
import android.os.SystemClock
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.n0
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ToolbarMenuState
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.core.view.ViewCompat
import androidx.core.view.d2
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.fragment.app.q0

import com.airbnb.lottie.animation.content.TrimPathContent
import com.android.volley.Response
import com.android.volley.VolleyError
import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity
import com.norrodor.sovary.qrscanner.login.LoginOtpActivity
import com.norrodor.sovary.qrscanner.mobile.LoginWithMobile
import com.norrodor.sovary.qrscanner.model.AbhaProfile
import com.norrodor.sovary.qrscanner.model.AddressDetails
import com.norrodor.sovary.qrscanner.profile.AbhaCardActivity
import com.norrodor.sovary.qrscanner.profile.ProfileActivity
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity
import com.norrodor.sovary.qrscanner.registration.VarificationActivity
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaRegistrationActivity
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateProfile
import com.norrodor.sovary.qrscanner.registrationmobileno.ResponseAbhaAddressCreationActivity
import com.norrodor.sovary.qrscanner.registrationmobileno.ShowAbhaAddressActivity
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity
import com.norrodor.sovary.qrscanner.share.ResultActivity
import com.lanrano.aiimsbhopal.R
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity
import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity
import com.lanrano.aiimsgeneric.LabReports.LabReportFragment
import com.lanrano.aiimsgeneric.LabReports.Trends.ReportTableFragment
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity
import com.lanrano.aiimsgeneric.appointment.model.AppointmentSlot3
import com.lanrano.aiimsgeneric.billing.TariffBilling
import com.lanrano.aiimsgeneric.bloodstock.BloodStockActivity
import com.facebook.common.references.CloseableReference
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.imagepipeline.image.QualityInfo
import com.facebook.imagepipeline.memory.v

import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import kotlin.math.abs

import org.json.JSONException
import org.json.JSONObject

/**
 * host is cast to a different type in each callback, so a host that does not match the callback
 * invoked on it throws ClassCastException; kind chooses the branch inside onResponse,
 * onErrorResponse and the decoder method a.
 */
class d(@JvmField val host: Any?, @JvmField val kind: Int) :
    OnApplyWindowInsetsListener,
    MenuItemHoverListener,
    MenuBuilder.Callback,
    Response.ErrorListener,
    Response.Listener<String>,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
    com.facebook.imagepipeline.decoder.c {
    /**
     * Builds its own host from the kind alone: kind 5 gives a ConcurrentHashMap, which
     * createFromFontFamilyFilesResourceEntry writes into; kind 9 gives an ArrayList, which
     * applyTrimPaths reads as its list of trim paths; any other kind gives an ArrayDeque.
     */
    constructor(kind: Int) : this(
        when (kind) {
            5 -> ConcurrentHashMap<Any, Any>()
            9 -> ArrayList<Any>()
            else -> ArrayDeque<Any>()
        },
        kind,
    )


    companion object {
        // Picks the font whose weight and italic flag come closest to the requested style.
        @JvmStatic
        fun <T> pickBestFont(fonts: Array<out T>, style: Int, r: androidx.core.graphics.r): T? {
            // Bit 1 of style requests bold (weight 700, otherwise 400) and bit 2 requests italic.
            // For example, style 3 targets weight 700 italic.
            val desiredWeight = if ((style and 1) == 0) 400 else 700
            val italic = (style and 2) != 0
            var best: T? = null
            // Lower scores are better. With a strict comparison, the first font holding the lowest
            // score wins ties, and an empty array returns null.
            var bestScore = Integer.MAX_VALUE
            for (font in fonts) {
                // Weight distance counts double and an italic mismatch adds only 1. For a target
                // of 700 italic, a 700 upright font scores 2*0+1=1 and beats a 600 italic font,
                // which scores 2*100+0=200.
                val score =
                    2 * abs(r.f(font) - desiredWeight) + (if (r.g(font) == italic) 0 else 1)
                if (best == null || bestScore > score) {
                    best = font
                    bestScore = score
                }
            }
            return best
        }
    }

    /**
     * Handles the kind-12 response on LoginWithMobile: a transactionId in the JSON moves the user
     * to LoginOtpActivity, and any other reply is reported as an error toast.
     */
    private fun handleLoginWithMobileResponse(response: String) {
        val activity = host as LoginWithMobile
        // The progress dialog is dismissed before parsing, so it closes on both the success path
        // and the failure path.
        activity.progressDialog.dismiss()
        try {
            val jsonObject = JSONObject(response)
            // getString throws JSONException when transactionId is missing, which sends control to
            // the error-message parsing in the catch block.
            val transactionId = jsonObject.getString("transactionId")

            // The OTP screen receives the new transaction id, the fixed login and auth method
            // values, and the linking extras (mobileno, crno, abdmlinkConfirm, abdmlinkHosCode,
            // abhaLinkingStatus, intentForLinking), each copied unchanged from this activity's
            // intent.
            val intent = Intent(activity, LoginOtpActivity::class.java)
            intent.putExtra("txnId", transactionId)
            intent.putExtra("loginMethod", "ABHA_MOBILE")
            val abdmlinkConfirm = activity.intent.getStringExtra("abdmlinkConfirm")
            val mobileno = activity.intent.getStringExtra("mobileno")
            val crno = activity.intent.getStringExtra("crno")
            intent.putExtra("mobileno", mobileno)
            intent.putExtra("crno", crno)
            intent.putExtra("abdmlinkConfirm", abdmlinkConfirm)
            intent.putExtra(
                "intentForLinking",
                activity.intent.getBooleanExtra("intentForLinking", false)
            )
            intent.putExtra("abdmlinkHosCode", activity.intent.getStringExtra("abdmlinkHosCode"))
            intent.putExtra(
                "abhaLinkingStatus",
                activity.intent.getStringExtra("abhaLinkingStatus")
            )
            intent.putExtra("authMethod", "MOBILE_OTP")
            // CLEAR_TOP is set and the current activity finishes right after the launch, so
            // pressing back does not return to the mobile-entry screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            activity.finish()
        } catch (e: JSONException) {
            e.printStackTrace()


            // Re-parses the same text to read the server's error envelope. A toast appears only
            // when isSuccess is 0 and Error.details has at least one entry, and it shows the first
            // entry's message. Any other isSuccess value, or an empty details array, shows
            // nothing.
            try {
                val jsonObject = JSONObject(response)
                val isSuccess = jsonObject.getInt("isSuccess")
                if (isSuccess == 0) {
                    val error = jsonObject.getJSONObject("Error")
                    val details = error.getJSONArray("details")
                    if (details.length() > 0) {
                        val detailObject = details.getJSONObject(0)
                        val message = detailObject.getString("message")
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            } catch (innerException: JSONException) {
                // This is reached when the reply is not JSON or lacks isSuccess, Error or message,
                // so the user still gets a generic failure notice.
                Toast.makeText(
                    activity,
                    "Something went Wrong Please try again",
                    Toast.LENGTH_SHORT
                ).show()
                innerException.printStackTrace()
            }
        }
    }

    /**
     * Handles the kind-15 response on CreateAbhaActivity. The txnId from the JSON is stored into
     * the activity's aadhaarNumber field and then sent to VarificationActivity as txnId.
     */
    private fun handleCreateAbhaResponse(response: String) {
        val activity = host as CreateAbhaActivity
        activity.progressDialog.dismiss()
        try {
            val jsonObject = JSONObject(response)
            val txnId = jsonObject.getString("txnId")
            // Stores txnId on the activity before building the intent; the intent then reads the
            // id back from that field.
            activity.aadhaarNumber=txnId

            val intent = Intent(activity, VarificationActivity::class.java)
            intent.putExtra("txnId", activity.aadhaarNumber)
            val abdmlinkConfirm = activity.intent.getStringExtra("abdmlinkConfirm")
            val mobileno = activity.intent.getStringExtra("mobileno")
            val crno = activity.intent.getStringExtra("crno")
            val abdmlinkHosCode = activity.intent.getStringExtra("abdmlinkHosCode")
            val abhaLinkingStatus = activity.intent.getStringExtra("abhaLinkingStatus")
            // Besides the linking extras, this flow also forwards patdetailurl, Fname, Lname,
            // Address and GenderCode so later registration screens can prefill patient data.
            val patdetailurl = activity.intent.getStringExtra("patdetailurl")
            val Fname = activity.intent.getStringExtra("Fname")
            val Lname = activity.intent.getStringExtra("Lname")
            val address = activity.intent.getStringExtra("Address")
            val genderCode = activity.intent.getStringExtra("GenderCode")
            intent.putExtra(
                "intentForLinking",
                activity.intent.getBooleanExtra("intentForLinking", false)
            )
            intent.putExtra("mobileno", mobileno)
            intent.putExtra("crno", crno)
            intent.putExtra("abdmlinkConfirm", abdmlinkConfirm)
            intent.putExtra("abdmlinkHosCode", abdmlinkHosCode)
            intent.putExtra("abhaLinkingStatus", abhaLinkingStatus)
            intent.putExtra("patdetailurl", patdetailurl)
            intent.putExtra("Fname", Fname)
            intent.putExtra("Lname", Lname)
            intent.putExtra("Address", address)
            intent.putExtra("GenderCode", genderCode)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            activity.finish()
        } catch (e: JSONException) {
            e.printStackTrace()


            try {
                val jsonObject = JSONObject(response)
                val isSuccess = jsonObject.getInt("isSuccess")
                if (isSuccess == 0) {
                    val error = jsonObject.getJSONObject("Error")
                    val details = error.getJSONArray("details")
                    if (details.length() > 0) {
                        val detailObject = details.getJSONObject(0)
                        val message = detailObject.getString("message")
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            } catch (innerException: JSONException) {
                Toast.makeText(
                    activity,
                    "Something went Wrong Please try again",
                    Toast.LENGTH_SHORT
                ).show()
                innerException.printStackTrace()
            }
        }
    }

    /**
     * Handles the kind-16 response on AbhaRegistrationActivity. A phrAdress value in the reply
     * opens ResponseAbhaAddressCreationActivity, which also receives the ABHA_PROFILE and
     * ADDRESS_DETAILS objects taken from the incoming intent.
     */
    private fun handleCreatePhrAddressResponse(response: String) {
        val activity = host as AbhaRegistrationActivity
        activity.progressDialog.dismiss()
        System.out.println("createPhrAddress$response")
        try {
            val jsonObject = JSONObject(response)
            // The value is read under the key phrAdress, spelled as the server sends it, and is
            // passed on under that same key.
            val transactionId = jsonObject.getString("phrAdress")
            val intent = Intent(activity, ResponseAbhaAddressCreationActivity::class.java)
            intent.putExtra("phrAdress", transactionId)
            val abdmlinkConfirm = activity.intent.getStringExtra("abdmlinkConfirm")
            val mobileno = activity.intent.getStringExtra("mobileno")
            val crno = activity.intent.getStringExtra("crno")
            val abdmlinkHosCode = activity.intent.getStringExtra("abdmlinkHosCode")
            val abhaLinkingStatus = activity.intent.getStringExtra("abhaLinkingStatus")
            val patdetailurl = activity.intent.getStringExtra("patdetailurl")
            intent.putExtra("mobileno", mobileno)
            intent.putExtra("crno", crno)
            intent.putExtra("abdmlinkConfirm", abdmlinkConfirm)
            intent.putExtra("abdmlinkHosCode", abdmlinkHosCode)
            intent.putExtra("abhaLinkingStatus", abhaLinkingStatus)
            intent.putExtra("patdetailurl", patdetailurl)
            // Both serializable extras may be absent; a null is then forwarded as the extra value
            // rather than failing.
            val abhaProfile =
                activity.intent.getSerializableExtra("ABHA_PROFILE") as AbhaProfile?
            val addressDetails =
                activity.intent.getSerializableExtra("ADDRESS_DETAILS") as AddressDetails?
            intent.putExtra("ADDRESS_DETAILS", addressDetails)
            intent.putExtra("ABHA_PROFILE", abhaProfile)
            intent.putExtra("intentForLinking", activity.intent.getBooleanExtra("intentForLinking", false))
            // Here finish is called before startActivity, and no CLEAR_TOP flag is set, unlike the
            // other handlers.
            activity.finish()
            activity.startActivity(intent)
        } catch (e: JSONException) {
            // A generic toast is always shown first when parsing fails. If the reply also carries
            // isSuccess 0, a second toast follows saying the address is unavailable.
            Toast.makeText(
                activity,
                "Something went Wrong Please try again",
                Toast.LENGTH_SHORT
            ).show()
            e.printStackTrace()
            try {


                val jsonObject = JSONObject(response)
                val issuccess = jsonObject.getInt("isSuccess")
                if (issuccess == 0) {
                    Toast.makeText(
                        activity,
                        "Abha Address is not available please try another",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (innerE: JSONException) {
                Toast.makeText(
                    activity,
                    "Something went Wrong Please try again",
                    Toast.LENGTH_SHORT
                ).show()
                innerE.printStackTrace()
            }
        }
    }

    /**
     * Decodes an encoded image into a closeable image. Kinds 0 and 1 use the animated GIF and
     * animated WebP decoders held by the host's AnimatedFactoryV2Impl; every other kind treats
     * host as a decoder.b and dispatches on the image format found in g.
     */
    override fun a(
        g: com.facebook.imagepipeline.image.g,
        length: Int,
        i: QualityInfo,
        c: com.facebook.imagepipeline.common.c
    ): com.facebook.imagepipeline.image.d {
        return when (kind) {
            0 -> {
                val animatedFactory = host as AnimatedFactoryV2Impl
                // Creates the host's field e lazily on first use, so later calls reuse the same
                // instance.
                if (animatedFactory.e == null) {
                    animatedFactory.e = com.facebook.imagepipeline.animated.factory.b()
                }
                val bitmapConfig = c.b_2
                val imageDecoder = com.facebook.imagepipeline.animated.factory.b.a
                // The animated decoder is read from a static field of factory.b, and decoding is
                // refused with UnsupportedOperationException while that field is null.
                if (imageDecoder == null) {
                    throw UnsupportedOperationException(
                        "To encode animated gif please add the dependency " +
                                "to the animated-gif module"
                    )
                }
                // The reference obtained here is passed to CloseableReference.f in the finally
                // block, so that step runs whether decoding returns or throws.
                val bytesRef = CloseableReference.b(g.a)
                try {
                    val pooledByteBuffer = bytesRef.j() as v
                    com.facebook.imagepipeline.animated.factory.b.a(c,
                        when {
                            // Chooses between the decoder's d method, which takes the result of
                            // b(), and its i method, which takes e() and j(); d is used whenever
                            // b() is non-null.
                            pooledByteBuffer.b() != null -> {
                                imageDecoder.d(pooledByteBuffer.b(), c)
                            }
                            else -> {
                                imageDecoder.i(
                                    pooledByteBuffer.e(),
                                    pooledByteBuffer.j(), c)
                            }
                        })
                } finally {
                    CloseableReference.f(bytesRef)
                }
            }
            1 -> {
                val animatedFactory = host as AnimatedFactoryV2Impl
                if (animatedFactory.e == null) {
                    animatedFactory.e = com.facebook.imagepipeline.animated.factory.b()
                }
                val bitmapConfig = c.b_2
                // Mirrors kind 0 but reads the decoder from static field b and names the
                // animated-webp module in the error message.
                val imageDecoder = com.facebook.imagepipeline.animated.factory.b.b
                if (imageDecoder == null) {
                    throw UnsupportedOperationException(
                        "To encode animated webp please add the dependency " +
                                "to the animated-webp module"
                    )
                }
                val bytesRef = CloseableReference.b(g.a)
                try {
                    val pooledByteBuffer = bytesRef.j() as v
                    com.facebook.imagepipeline.animated.factory.b.a(c,
                        when {
                            pooledByteBuffer.b() != null -> {
                                imageDecoder.d(pooledByteBuffer.b(), c)
                            }
                            else -> {
                                imageDecoder.i(
                                    pooledByteBuffer.e(),
                                    pooledByteBuffer.j(), c)
                            }
                        })
                } finally {
                    CloseableReference.f(bytesRef)
                }
            }
            else -> {
                // g.p() is called before each read of g's fields in this branch, as the format,
                // colour-space, width and height reads below show.
                g.p()
                val imageFormat = g.c_2
                val realHost = host as com.facebook.imagepipeline.decoder.b
                // Reads the colour space from g only when the static flag in common.internal.i.b
                // is true; otherwise null is passed to the decoder.
                val colorSpace: ColorSpace? = if (com.facebook.common.internal.i.b.get() as Boolean) {
                    g.p()
                    g.k
                } else {
                    null
                }
                when {
                    imageFormat === com.facebook.imageformat.b.a -> {
                        // For this format the host's c_2 produces the reference. It is wrapped
                        // together with g's width and height into an image.f marked with
                        // is_rounded false, and the reference is handed to CloseableReference.f in
                        // finally.
                        val bytesRef = realHost.c_2.b(g, c.a_3, length, colorSpace)
                        try {
                            g.p()
                            val width = g.d_3
                            g.p()
                            val height = g.e_2
                            val i2 = com.facebook.imagepipeline.image.b.i
                            val qoiImage = com.facebook.imagepipeline.image.f(bytesRef, i, width, height)
                            qoiImage.f(false, "is_rounded")
                            qoiImage
                        } finally {
                            CloseableReference.f(bytesRef)
                        }
                    }
                    imageFormat === com.facebook.imageformat.b.c -> {
                        g.p()
                        // This format is decoded only when both g.f and g.g differ from -1;
                        // otherwise an a_2 exception is thrown that names the bad width or height.
                        if (g.f != -1) {
                            g.p()
                            if (g.g != -1) {
                                val imageDecoder = realHost.a
                                // Returns straight out of the method. The host's optional decoder
                                // a is preferred, and realHost.b(g, c) is the fallback when a is
                                // null.
                                return if (imageDecoder != null) imageDecoder.a(g, length, i, c) else realHost.b(g, c)
                            }
                        }
                        throw com.facebook.imagepipeline.decoder.a_2("image width or height is incorrect", g)
                    }
                    imageFormat === com.facebook.imageformat.b.j -> {
                        val imageDecoder = realHost.b_2
                        // The same preference pattern applies: the host's b_2 decoder if set,
                        // otherwise realHost.b.
                        if (imageDecoder != null) imageDecoder.a(g, length, i, c) else realHost.b(g, c)
                    }
                    imageFormat === com.facebook.imageformat.c.c -> {
                        // This format value is rejected outright with an unknown-format exception
                        // instead of being passed to the fallback decoder.
                        throw com.facebook.imagepipeline.decoder.a_2("unknown image format", g)
                    }
                    else -> realHost.b(g, c)
                }
            }
        }
    }

    /**
     * Delays opening the hovered submenu's content. Pending posts are cancelled, and a runnable is
     * queued 200 ms ahead, keyed by the hovered menu.
     */
    override fun onItemHoverEnter(
        menu: MenuBuilder,
        item: MenuItem
    ) {
        val popupMenu = host as androidx.appcompat.view.menu.i

        // A null token clears every pending callback and message, so only the most recent hover
        // can fire.
        popupMenu.g_2.removeCallbacksAndMessages(null)
        // Looks for the entry whose b field is the hovered menu; hovering a menu that is not in
        // the host's list i does nothing further.
        val index = popupMenu.i.indexOfFirst { menu === (it as androidx.appcompat.view.menu.h).b }
        if (index == -1) {
            return
        }

        val nextIndex = index + 1
        // Takes the entry after the hovered one when there is one, and null when the hovered entry
        // is last.
        val nextItem = if (nextIndex < popupMenu.i.size) popupMenu.i[nextIndex] as androidx.appcompat.view.menu.h else null

        val runnable = androidx.appcompat.view.menu.g(
            this@d,
            nextItem,
            item,
            menu,
            0
        )
        val uptimeMillis = SystemClock.uptimeMillis() + 200L

        // Using menu as the token lets onItemHoverExit cancel just this post by calling
        // removeCallbacksAndMessages(menu).
        popupMenu.g_2.postAtTime(runnable, menu, uptimeMillis)
    }

    /**
     * Requires host to be a List of TrimPathContent, as the kind-9 constructor provides. Each
     * visible, non-null trim path is applied to path in turn, from the last element to the first.
     */
    fun applyTrimPaths(path: Path) {
        val trimPaths = host as List<*>
        for (index in trimPaths.size - 1 downTo 0) {
            val trimPath = trimPaths[index] as TrimPathContent?
            if (trimPath != null && !trimPath.isHidden) {
                // Converts the animated values to fractions: start and end are divided by 100, and
                // offset is divided by 360. For example, start 25, end 75 and offset 90 become
                // 0.25, 0.75 and 0.25.
                com.airbnb.lottie.utils.Utils.applyTrimPathIfNeeded(
                    path,
                    trimPath.start.value / 100.0f,
                    trimPath.end.value / 100.0f,
                    trimPath.offset.value / 360.0f
                )
            }
        }
    }

    /**
     * Loads the best-matching font file from a font-family resource. Any Typeface created is
     * stored in the shared cache of core.graphics.l, and the entry is recorded in host under the
     * typeface's native handle. host must therefore be a ConcurrentHashMap, as the kind-5
     * constructor provides.
     */
    fun createFromFontFamilyFilesResourceEntry(
        context: Context,
        entry: androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry,
        resources: Resources,
        style: Int
    ): Typeface? {
        val weightStyle = com.google.mlkit.common.sdkinternal.b(this, 4)
        // Returns null when the family has no entries, because pickBestFont then yields null.
        val font = pickBestFont(entry.entries, style, weightStyle) as androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry? ?: return null
        val resourceId = font.resourceId
        val fileName = font.fileName
        val typeface = androidx.core.graphics.l.a.j(context, resources, resourceId, fileName, style)
        if (typeface != null) {
            // The cache key is built from resources, id, file name and style, with 0 in the fourth
            // position.
            val cacheKey = androidx.core.graphics.l.b(resources, resourceId, fileName, 0, style)
            androidx.core.graphics.l.b.put(cacheKey, typeface)
        }
        // The native typeface handle is used as the key for the font family entry.
        val nativeInstance: Long = if (typeface != null) {
            try {
                // Reads the private native_instance field by reflection. If the field is missing
                // or inaccessible the handle becomes 0.
                val declaredField = Typeface::class.java.getDeclaredField("native_instance")
                declaredField.isAccessible = true
                (declaredField.get(typeface) as Number).toLong()
            } catch (e: NoSuchFieldException) {
                0L
            } catch (e: IllegalAccessException) {
                0L
            }
        } else {
            0L
        }
        // A handle of 0, whether from a null typeface or a failed reflective read, means nothing
        // is recorded in the map.
        if (nativeInstance != 0L) {
            @Suppress("UNCHECKED_CAST")
            (host as ConcurrentHashMap<Any, Any>).put(nativeInstance, entry)
        }
        return typeface
    }

    /**
     * Cancels only the delayed post that onItemHoverEnter queued for this menu, leaving posts for
     * other menus in place.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        val popupMenu = host as androidx.appcompat.view.menu.i
        popupMenu.g_2.removeCallbacksAndMessages(menu)
    }

    /**
     * Reports the item as handled only when the host's O callback is set and that callback itself
     * returns true.
     */
    override fun onMenuItemSelected(
        menu: MenuBuilder,
        item: MenuItem
    ): Boolean {
        val toolbar = host as ToolbarMenuState
        return toolbar.O != null && toolbar.O!!.onMenuItemSelected(menu, item)
    }

    /**
     * Pull-to-refresh on DoctorRequestListActivity turns the spinner on, reloads the request list
     * and selects the first tab. The !! throws if the tab layout has no tab at index 0.
     */
    override fun onRefresh() {
        val activity = host as DoctorRequestListActivity
        activity.swipeRefreshLayout.setRefreshing(true)
        activity.loadRequestList()
        activity.tabLayout.getTabAt(0)!!.select()
    }

    /**
     * Picks the best FontInfo for style, opens its URI through the content resolver and builds the
     * Typeface from that stream. An empty array or an IOException gives null.
     */
    fun createFromFontInfo(context: Context, fonts: Array<androidx.core.provider.FontsContractCompat.FontInfo>, style: Int): Typeface? {
        var stream: InputStream? = null
        if (fonts.size < 1) {
            return null
        }
        val font = findBestFontInfo(style, fonts)
        try {
            // font!! assumes findBestFontInfo found a match. For a non-empty array pickBestFont
            // always keeps at least the first element.
            stream = context.contentResolver.openInputStream(font!!.uri)
            return createFromInputStream(context, stream)
        } catch (e: IOException) {
            return null
        } finally {
            // The stream is closed in finally on every path, including success and IOException.
            androidx.core.graphics.TypefaceCompatUtil.closeQuietly(stream)
        }
    }

    /**
     * Copies the stream into a temporary file and builds the Typeface from that file's path. If no
     * temporary file can be obtained, or copyToFile returns false, the result is null.
     */
    fun createFromInputStream(context: Context, stream: InputStream?): Typeface? {
        val file = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context) ?: return null
        val typeface: Typeface?
        try {
            typeface = if (androidx.core.graphics.TypefaceCompatUtil.copyToFile(file, stream)) {
                Typeface.createFromFile(file.path)
            } else {
                null
            }
        } catch (e: RuntimeException) {
            file.delete()
            return null
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
        // On the normal path the temporary file is deleted after the Typeface has been created
        // from it.
        file.delete()
        return typeface
    }

    /**
     * Uses the same temporary-file steps as createFromInputStream, but the bytes come from the raw
     * resource resourceId. The path and style parameters are not read here.
     */
    fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        resourceId: Int,
        path: String?,
        style: Int
    ): Typeface? {
        val file = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context) ?: return null
        val typeface: Typeface?
        try {
            typeface = if (androidx.core.graphics.TypefaceCompatUtil.copyToFile(file, resources, resourceId)) {
                Typeface.createFromFile(file.path)
            } else {
                null
            }
        } catch (e: RuntimeException) {
            file.delete()
            return null
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
        file.delete()
        return typeface
    }

    /**
     * When the presenter at toolbar.a.t is absent or its m() is false, every provider in
     * toolbar.G.b is first notified through its q0 field a. The host's O callback, if set, is then
     * told of the mode change.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val toolbar = host as ToolbarMenuState
        val menuPresenter = toolbar.a.t
        if (menuPresenter == null || !menuPresenter.m()) {
            for (menuProvider in toolbar.G.b) {
                (menuProvider as q0).a.s(menu)
            }
        }
        val menuPresenterCallback2 = toolbar.O
        if (menuPresenterCallback2 != null) {
            menuPresenterCallback2.onMenuModeChange(menu)
        }
    }

    /**
     * Reuses pickBestFont with a selector built from this object and the value 4.
     */
    fun findBestFontInfo(style: Int, fonts: Array<androidx.core.provider.FontsContractCompat.FontInfo>): androidx.core.provider.FontsContractCompat.FontInfo? {
        return pickBestFont(fonts, style, com.google.mlkit.common.model.d(this, 4))
    }

    /**
     * Volley success entry point; every kind is routed through handleResponse.
     */
    override fun onResponse(response: String) {
        handleResponse(response as String)
    }

    /**
     * Dispatches a response body by kind. Kinds 12, 15 and 16 go to the private handlers above,
     * 13, 14, 17, 22 and 27 are handled inline, 23 is ignored, and every other kind fills patient
     * fields on a TariffBilling host.
     */
    fun handleResponse(response: String) {
        when (kind) {
            12 -> handleLoginWithMobileResponse(response)
            13 -> {
                val activity = host as AbhaCardActivity
                activity.progressDialog.dismiss()
                try {
                    val jsonObject = JSONObject(response)
                    // The ABHA card arrives as a Base64 string under base64String. A decoding or
                    // rendering failure is only logged, but a missing key shows the retry toast.
                    val base64String = jsonObject.getString("base64String")


                    try {
                        // Decode the Base64 string into a byte array
                        val pdfBytes = Base64.decode(base64String, Base64.DEFAULT)
                        activity.renderPdf(pdfBytes)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                } catch (e: JSONException) {
                    // Only a JSONException on the outer parse reaches this toast; a bad Base64
                    // payload is handled by the inner catch.
                    e.printStackTrace()
                    Toast.makeText(
                        activity,
                        "Unable to get Abha Card Please try Again later1",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            14 -> {
                val activity = host as ProfileActivity
                activity.progressDialog.dismiss()
                try {
                    // refreshProfile is called whether or not the reply parses or contains
                    // success, so the screen reloads after every response.
                    val jsonObject = JSONObject(response)
                    jsonObject.getBoolean("success")
                    activity.refreshProfile()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    activity.refreshProfile()
                }

            }
            15 -> handleCreateAbhaResponse(response)
            16 -> handleCreatePhrAddressResponse(response)
            17 -> {
                val activity = host as VerifyOtpWithMobileNO
                activity.progressDialog.dismiss()
                try {
                    val jsonObject = JSONObject(response)
                    val transactionId = jsonObject.getString("transactionId")
                    // The number of addresses in mappedPhrAddress decides the next screen. One or
                    // more opens ShowAbhaAddressActivity to pick among them, and zero opens
                    // CreateProfile. Both receive the array as a JSON string along with the
                    // transaction id.
                    val gson = jsonObject.getJSONArray("mappedPhrAddress")

                    val gson1 = gson.length()
                    if (gson1 > 0) {
                        val abhaDetailsIntent =
                            Intent(activity, ShowAbhaAddressActivity::class.java)
                        // mobileNo comes from the activity's own field, while mobileno below is
                        // copied from its incoming intent; the two keys differ only in case.
                        abhaDetailsIntent.putExtra("mobileNo", activity.mobileNo)
                        abhaDetailsIntent.putExtra("txnId", transactionId)
                        abhaDetailsIntent.putExtra(
                            "mappedPhrAddress",
                            gson.toString()
                        )
                        val abdmlinkConfirm = activity.intent.getStringExtra("abdmlinkConfirm")
                        val mobileno = activity.intent.getStringExtra("mobileno")
                        val crno = activity.intent.getStringExtra("crno")
                        val abdmlinkHosCode = activity.intent.getStringExtra("abdmlinkHosCode")
                        val abhaLinkingStatus = activity.intent.getStringExtra("abhaLinkingStatus")
                        val patdetailurl = activity.intent.getStringExtra("patdetailurl")
                        val Fname = activity.intent.getStringExtra("Fname")
                        val Lname = activity.intent.getStringExtra("Lname")
                        val address = activity.intent.getStringExtra("Address")
                        val genderCode = activity.intent.getStringExtra("GenderCode")
                        abhaDetailsIntent.putExtra(
                            "intentForLinking",
                            activity.intent.getBooleanExtra("intentForLinking", false)
                        )
                        abhaDetailsIntent.putExtra("mobileno", mobileno)
                        abhaDetailsIntent.putExtra("crno", crno)
                        abhaDetailsIntent.putExtra("abdmlinkConfirm", abdmlinkConfirm)
                        abhaDetailsIntent.putExtra("abdmlinkHosCode", abdmlinkHosCode)
                        abhaDetailsIntent.putExtra("abhaLinkingStatus", abhaLinkingStatus)
                        abhaDetailsIntent.putExtra("patdetailurl", patdetailurl)
                        abhaDetailsIntent.putExtra("Fname", Fname)
                        abhaDetailsIntent.putExtra("Lname", Lname)
                        abhaDetailsIntent.putExtra("Address", address)
                        abhaDetailsIntent.putExtra("GenderCode", genderCode)
                        activity.finish()
                        activity.startActivity(abhaDetailsIntent)
                        System.out.println("CreateAbhaWithMobileNoLogin$transactionId")
                    } else {
                        val createProfileIntent =
                            Intent(activity, CreateProfile::class.java)
                        createProfileIntent.putExtra("mobileNo", activity.mobileNo)
                        createProfileIntent.putExtra("txnId", transactionId)
                        createProfileIntent.putExtra(
                            "mappedPhrAddress",
                            gson.toString()
                        )
                        val abdmlinkConfirm = activity.intent.getStringExtra("abdmlinkConfirm")
                        val mobileno = activity.intent.getStringExtra("mobileno")
                        val crno = activity.intent.getStringExtra("crno")
                        val abdmlinkHosCode = activity.intent.getStringExtra("abdmlinkHosCode")
                        val abhaLinkingStatus = activity.intent.getStringExtra("abhaLinkingStatus")
                        val patdetailurl = activity.intent.getStringExtra("patdetailurl")
                        val Fname = activity.intent.getStringExtra("Fname")
                        val Lname = activity.intent.getStringExtra("Lname")
                        val address = activity.intent.getStringExtra("Address")
                        val genderCode = activity.intent.getStringExtra("GenderCode")
                        createProfileIntent.putExtra(
                            "intentForLinking",
                            activity.intent.getBooleanExtra("intentForLinking", false)
                        )
                        createProfileIntent.putExtra("mobileno", mobileno)
                        createProfileIntent.putExtra("crno", crno)
                        createProfileIntent.putExtra("abdmlinkConfirm", abdmlinkConfirm)
                        createProfileIntent.putExtra("abdmlinkHosCode", abdmlinkHosCode)
                        createProfileIntent.putExtra("abhaLinkingStatus", abhaLinkingStatus)
                        createProfileIntent.putExtra("patdetailurl", patdetailurl)
                        createProfileIntent.putExtra("Fname", Fname)
                        createProfileIntent.putExtra("Lname", Lname)
                        createProfileIntent.putExtra("Address", address)
                        createProfileIntent.putExtra("GenderCode", genderCode)
                        activity.finish()
                        activity.startActivity(createProfileIntent)
                    }
                } catch (e: JSONException) {
                    // A failed parse falls back to the same isSuccess and Error.details message
                    // lookup used by the other ABHA handlers.
                    e.printStackTrace()


                    try {


                        val jsonObject = JSONObject(response)
                        val isSuccess = jsonObject.getInt("isSuccess")
                        if (isSuccess == 0) {
                            val error = jsonObject.getJSONObject("Error")
                            val details = error.getJSONArray("details")
                            if (details.length() > 0) {
                                val detailObject = details.getJSONObject(0)
                                val message = detailObject.getString("message")
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    } catch (innerException: JSONException) {
                        Toast.makeText(
                            activity,
                            "Something went Wrong Please try again",
                            Toast.LENGTH_SHORT
                        ).show()
                        innerException.printStackTrace()
                    }
                }
            }
            22 -> {
                try {
                    // Treats the presence of PRES_PDF as success. getString throws when the key is
                    // missing, which sends control to the outer catch that re-enables the screen.
                    val json = JSONObject(response)

                    json.getString("PRES_PDF")
                    val activity = host as PrescriptionPreviewActivity
                    try {
                        // Errors after a successful parse, in afterPrescriptionSaved or during
                        // navigation, are only logged, and the user stays on the preview screen.
                        activity.afterPrescriptionSaved(activity.patientDetails.getCrNo(), activity.patientDetails.getVisitNo())
                        val intent = Intent(activity, DoctorRequestListActivity::class.java)
                        // CLEAR_TOP brings an existing DoctorRequestListActivity forward instead
                        // of adding another copy on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    // Restores the form after a failure. The progress bar is hidden and Save and
                    // Back are enabled again so the user can retry.
                    val activity = host as PrescriptionPreviewActivity
                    activity.progressBar.setVisibility(View.GONE)
                    activity.saveButton.isEnabled = true
                    activity.backButton.isEnabled = true
                    Toast.makeText(
                        activity,
                        "Unable to save prescription.",
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }
            }
            23 -> {}
            27 -> {
                val activity = host as AppointmentRescheduleActivity
                activity.progressBar.setVisibility(View.GONE)
                try {
                    val jsonObject = JSONObject(response)
                    val message = jsonObject.getJSONArray("slot_list")
                    // An empty slot_list hides Confirm and shows the no-slot message with the
                    // thumbs_down image. The slot panel is made visible after either branch.
                    if (message.length() == 0) {
                        activity.confirmButton.visibility = View.GONE
                        activity.dateTextView.text = activity.appointment.appointmentDate
                        activity.slotMessageTextView.text =
                            "No slot is available for the selected date, Kindly select another date."
                        activity.slotStatusImageView.setBackgroundResource(R.drawable.thumbs_down)
                    } else {
                        activity.slotStatusImageView.setBackgroundResource(R.drawable.slots_available)
                        activity.confirmButton.visibility = View.VISIBLE
                        activity.dateTextView.text = activity.appointment.appointmentDate
                        // The message starts with the slot count; for example, three slots read "3
                        // Slots Available, ...".
                        activity.slotMessageTextView.text =
                            "" + message.length()
                                .toString() + " Slots Available, Please press confirm to raise appointment request."

                        // Every slot object must have all thirteen keys read below, because
                        // getString throws for a missing one and the catch block then shows the
                        // no-slot state. Slots parsed before the failure stay in slotList.
                        for (i in 0 until message.length()) {
                            val o = message.getJSONObject(i)

                            val aLoopDate = o.getString("DT")
                            val aShiftId = o.getString("SHIFT")
                            val aShiftNm = o.getString("SHIFTNAME")
                            val aShiftFrom = o.getString("SHIFTST")
                            val aShiftTo = o.getString("SHIFTET")
                            val aSlotFrom = o.getString("SLOTST")
                            val aSlotTo = o.getString("SLOTET")
                            val aFreeSlot = o.getString("FREESLOTDETAIL")
                            val aSlotStatus = o.getString("SLOTSTATUS")
                            val aOpdSlot = o.getString("OPDSLOTS")
                            val aIpdSlot = o.getString("IPDSLOTS")
                            val aOpdbookedSlot = o.getString("OPDBOOKEDSLOTS")
                            val aIpdbookedSlot = o.getString("IPDBOOKEDSLOTS")
                            // Only seven of the values read are stored; new slots are appended to
                            // whatever slotList already holds.
                            activity.slotList.add(
                                AppointmentSlot3(
                                    aLoopDate,
                                    aShiftId,
                                    aShiftFrom,
                                    aShiftTo,
                                    aSlotFrom,
                                    aSlotTo,
                                    aFreeSlot
                                )
                            )
                        }
                    }
                    activity.slotLayout.visibility = View.VISIBLE
                } catch (e: JSONException) {
                    // A parse failure shows the same no-slot state as an empty list, with the slot
                    // panel made visible.
                    activity.progressBar.setVisibility(View.GONE)
                    activity.slotLayout.visibility = View.VISIBLE
                    activity.confirmButton.visibility = View.GONE
                    activity.dateTextView.text = activity.appointment.appointmentDate
                    activity.slotMessageTextView.text =
                        "No slot is available for the selected date, Kindly select another date."
                    activity.slotStatusImageView.setBackgroundResource(R.drawable.thumbs_down)
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    val jsonResponse = JSONObject(response)

                    // Fields are filled only when status equals "1", ignoring case; any other
                    // status leaves the billing host unchanged.
                    if (jsonResponse.getString("status").equals("1", ignoreCase = true)) {
                        val jsonArray = jsonResponse.getJSONArray("patientdetails")
                        val billing = host as TariffBilling

                        // Traverse the JSONArray
                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.getJSONObject(i)
                            billing.firstName = obj.getString("HRGSTR_FNAME")
                            billing.lastName = obj.getString("HRGSTR_LNAME")
                            billing.emailId = obj.getString("HRGSTR_EMAIL_ID")
                            billing.address = obj.getString("HRGSTR_ADDRESS_LINE1")

                        }


                        // Validate and set default values
                        if (billing.emailId!!.equals("", ignoreCase = true)) {
                            billing.emailId = "grievance@hospital.example"
                        } else {
                            if (billing.emailId == null || billing.emailId.isEmpty()) {
                                billing.emailId = "grievance@hospital.example"
                            }
                        }

                        if (billing.lastName!!.equals("", ignoreCase = true)) {
                            billing.lastName = "NA"
                        } else {
                            if (billing.lastName == null || billing.lastName.isEmpty()) {
                                billing.lastName = "NA"
                            }
                        }

                        if (billing.address!!.equals("", ignoreCase = true)) {
                            billing.address = "NA"
                        } else {
                            if (billing.address == null || billing.address.isEmpty()) {
                                billing.address = "NA"
                            }
                        }

                        // Print the updated values
                        println("Fname: ${billing.firstName}")
                        println("Lname: ${billing.lastName}")
                        println("EmailId: ${billing.emailId}")
                        println("Address: ${billing.address}")

                    }
                } catch (e: Exception) {
                    // Any exception, including a missing key or a host that is not TariffBilling,
                    // ends handling without a message to the user.
                    e.fillInStackTrace()
                }
            }
        }
    }

    /**
     * Replaces the top system-window inset with the value returned by the host's L. For example, a
     * top inset of 24 with L returning 0 becomes (left, 0, right, bottom). The insets are then
     * dispatched through ViewCompat.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        var windowInsets = windowInsets
        val systemInsets: Int = windowInsets.systemWindowInsetTop
        val topInset: Int = (host as n0).L(windowInsets, null)
        // Insets are rebuilt only when the two values differ; otherwise the incoming insets are
        // dispatched unchanged.
        if (systemInsets != topInset) {
            val left = windowInsets.systemWindowInsetLeft
            val right = windowInsets.systemWindowInsetRight
            val bottom = windowInsets.systemWindowInsetBottom
            val builder = com.airbnb.lottie.network.c(windowInsets)
            val insets = androidx.core.graphics.Insets.of(left, topInset, right, bottom)
            (builder.b_2 as d2).g(insets)
            windowInsets = builder.c()
        }
        return ViewCompat.onApplyWindowInsets(view, windowInsets)

    }

    /**
     * Volley failure entry point, dispatched by kind. Kinds 10, 18, 19 and 20 dismiss the progress
     * dialog and show a retry toast, kind 11 only dismisses, kind 26 only logs, and kinds 24 and
     * 25 and every other kind adjust the lab report, trend table or blood stock screens.
     */
    override fun onErrorResponse(error: VolleyError) {
        when (kind) {
            10 -> {
                val activity = host as LinkABHANumberActivity
                error.printStackTrace()
                activity.progressDialog.dismiss()
                Toast.makeText(
                    activity,
                    "Something went wrong Please Try Again",
                    Toast.LENGTH_SHORT
                ).show()
            }
            11 -> {
                (host as LinkOtpActivity).progressDialog.dismiss()
                error.printStackTrace()
            }
            18 -> {
                val activity = host as CreateAbhaAddressWithAbhaNumberActivity
                error.printStackTrace()
                activity.progressDialog.dismiss()
                Toast.makeText(
                    activity,
                    "Something went wrong Please Try Again",
                    Toast.LENGTH_SHORT
                ).show()
            }
            19 -> {
                val activity = host as VerifyOtpWithAbhaNumberActivity
                activity.progressDialog.dismiss()
                error.printStackTrace()
                Toast.makeText(
                    activity,
                    "Something went wrong Please Try Again",
                    Toast.LENGTH_SHORT
                ).show()
            }
            20 -> {
                val activity = host as ResultActivity
                error.printStackTrace()
                activity.progressDialog.dismiss()
                Toast.makeText(
                    activity,
                    "Something went wrong Please Try Again",
                    Toast.LENGTH_SHORT
                ).show()
            }
            24 -> (host as LabReportFragment).progressBar.setVisibility(View.GONE)
            25 -> {
                val fragment = host as ReportTableFragment
                // The error goes to AppUtils.l only while the fragment is still attached to an
                // activity; a detached fragment ignores it.
                if (fragment.getActivity() != null) com.lanrano.aiimsgeneric.util.AppUtils.l(fragment.getActivity(), error)
            }
            26 -> error.printStackTrace()
            else -> {
                // Every kind without its own case, including kinds 12 to 17, lands here and is
                // cast to BloodStockActivity.
                val activity = host as BloodStockActivity
                activity.progressBar.setVisibility(View.GONE)
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error)
            }
        }
    }
}
