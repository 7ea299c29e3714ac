/*
 * Starts a payment step from launch extras and hands the result on to the payment status screen.
 * onCreate reads the key URL, access code, order id and merchant_param4 from the intent. It then
 * queues a HealthJsonRequest with a 30-second timeout on ResultDispatcher's request queue. The
 * static openPaymentStatus packs the payment result and appointment into an intent for
 * PaymentStatusActivity and closes this screen.
 */
package com.lanrano.aiimsgeneric.ccavGateway.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.lanrano.aiimsgeneric.util.ResultDispatcher
import com.lorrovia.atompaynetzsdk.DialogClickHandler
import com.norrodor.sovary.qrscanner.link.HealthJsonRequest
import com.lanrano.aiimsbhopal.R
import com.lanrano.aiimsgeneric.LoginMainScreenActivity
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler
import com.lanrano.aiimsgeneric.appointment.PaymentStatusActivity
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails
import com.lanrano.aiimsgeneric.util.UserPreferences
import com.lanrano.aiimsgeneric.util.AppUtils as i

class WebViewActivity : AppCompatActivity(){
    var rsaKeyUrl: String? = null
    @JvmField var accessCode: String? = null
    @JvmField var merchantParam4:String?=null
    lateinit var launchIntent:Intent

    override fun onBackPressed() {
        // super finishes the activity, then the login screen is started and finish is called
        // again, which has no further effect.
        super.onBackPressed()
        val loginMainScreenIntent = Intent(this, LoginMainScreenActivity::class.java)
        startActivity(loginMainScreenIntent)
        finish()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        val userPreferences = UserPreferences(this, Context.MODE_PRIVATE)

        launchIntent = getIntent()
        merchantParam4= launchIntent.getStringExtra("merchant_param4")
        // These locals shadow the same-named properties, so this method writes only merchantParam4
        // to a property.
        val rsaKeyUrl = launchIntent.getStringExtra("rsa_key_url")
        val accessCode = launchIntent.getStringExtra("access_code")
        val orderId = launchIntent.getStringExtra("order_id")
        com.payu.gpay.utils.b.q(this)
        //Volley request and response listener
        val request: Request<*> = HealthJsonRequest(

            this@WebViewActivity,
            rsaKeyUrl,CallbackDispatcher(this@WebViewActivity,0),
            CallbackHandler(this@WebViewActivity,3),
            accessCode,
            orderId,
            6
        )

        // With a timeout of 30000 ms, one retry and a backoff multiplier of 1, the request gets at
        // most two attempts of 30 seconds each.
        request.retryPolicy = com.android.volley.DefaultRetryPolicy(30000, 1, 1f)
        ResultDispatcher.getInstance(this@WebViewActivity).addToRequestQueue(request)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.patient_toolbar_menu, menu)
        // Returning true makes the inflated menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item!!.itemId) {
            android.R.id.home -> {
                // The toolbar home button only closes this screen, unlike the back press, which
                // opens the login screen.
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
    fun showErrorDialog(message: String) {
        val altDial = AlertDialog.Builder(this).create()
        altDial.setTitle("Error!!!")
        // Kotlin parameters are read-only, so a local copy is made that can be rewritten.
        var message = message
        if (message.contains("\n")) {
            //avoids the new lines inside the error msg textview
            message = message.replace("\\n".toRegex(), "")
        }
        // The regex removes newline characters outright, so "a\nb" shows as "ab" with no space
        // between.
        altDial.setMessage(message)
        altDial.setButton(AlertDialog.BUTTON_POSITIVE, "OK",DialogClickHandler (this, 7))
        altDial.show()
    }
    companion object {
        @JvmStatic
        fun openPaymentStatus(activity: WebViewActivity, firstName:String?,lastName:String?,email:String?,mobileNo:String?,transDate:String?,spRespStatus:String?,
                                      payMode:String?, paisaTxId:String?, clientTxId:String?, amount:String?, originTxnAmount:String?, appointmentDetails: AppointmentDetails) {

            val paymentStatusIntent=Intent(activity, PaymentStatusActivity::class.java)
            paymentStatusIntent.putExtra("firstName", i.f(firstName))
            paymentStatusIntent.putExtra("lastName", i.f(lastName))
            paymentStatusIntent.putExtra("email",i.f(email))
            paymentStatusIntent.putExtra("mobileNo", i.f(mobileNo))
            paymentStatusIntent.putExtra("transDate", i.f(transDate))
            paymentStatusIntent.putExtra("spRespStatus",i.f(spRespStatus))
            paymentStatusIntent.putExtra("payMode",i.f(payMode))
            // The paisaTxId argument is stored under the "BrideLiaTxId" key.
            paymentStatusIntent.putExtra("BrideLiaTxId",i.f(paisaTxId))
            paymentStatusIntent.putExtra("ClientTxId",i.f(clientTxId))
            paymentStatusIntent.putExtra("amount",i.f(amount))
            paymentStatusIntent.putExtra("orgTxnAmount",i.f(originTxnAmount))
            // AppointmentDetails is Serializable; PaymentStatusActivity reads it with getSerializableExtra.
            paymentStatusIntent.putExtra("appointmentDetails",appointmentDetails as java.io.Serializable)
            // paymentType is always sent as "1" from this path.
            paymentStatusIntent.putExtra("paymentType","1")

            activity.startActivity(paymentStatusIntent)
            // The caller's activity is finished after the launch, so going back from the status
            // screen does not return to it.
            activity.finish()
        }

    }
}
