/*
 * Signs a health worker in against a chosen hospital. onCreate sends the user straight to
 * HealthWorkerActivity when a health worker session is stored. Otherwise it styles the progress
 * view and queues a GET for the hospital list, passing a new hospitalList to the response handler.
 * login(View) stores hashedPassword and sends a pre-login GET, while sendLoginRequest sends the
 * username, hash, token and hospitalCode to the login URL. Every request has a 50-second timeout
 * and goes through the ResultDispatcher queue, and the back key leads to LoginMainScreenActivity.
 */
package com.lanrano.aiimsgeneric.healthWorker

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.a2
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.lanrano.aiimsbhopal.R
import com.lanrano.aiimsgeneric.LoginMainScreenActivity
import com.lanrano.aiimsgeneric.TariffEnquiry.BarcodeResultCallback
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler
import com.lanrano.aiimsgeneric.estamping.CallbackDispatcher
import com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler
import com.lanrano.aiimsgeneric.util.AppConstants
import com.lanrano.aiimsgeneric.util.ResultDispatcher
import com.lanrano.aiimsgeneric.util.UserPreferences
import com.example.aiims_rx_creation.util.ApiResponseHandler
import com.google.android.material.shape.e
import com.lanrano.aiimsgeneric.util.AppUtils as i
import net.bohush.geometricprogressview.GeometricProgressView
import net.bohush.geometricprogressview.GeometricProgressView.TYPE as d
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException

class HealthWorkerLoginActivity : AppCompatActivity() {
    lateinit var usernameField: EditText
    lateinit var passwordField: EditText
    lateinit var progressView: GeometricProgressView
    @JvmField
    var hashedPassword: String? = null
    @JvmField
    var sessionToken: String? = null
    lateinit var sessionStore: UserPreferences
    lateinit var hospitalSpinner: Spinner
    // Set through setHospitalCode by the hospital spinner's listener (a2 kind 10).
    var hospitalCode: String? = null
    lateinit var dataLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_worker_login)

        this.dataLayout = findViewById<LinearLayout>(R.id.ll_data)!!

        e.u(this)

        this.usernameField = findViewById<EditText>(R.id.edt_username)!!
        this.passwordField = findViewById<EditText>(R.id.edt_password)!!
        this.progressView = findViewById<GeometricProgressView>(R.id.progress_view)!!

        progressView.setType(d.KITE)
        progressView.setNumberOfAngles(10)
        progressView.setColor(Color.parseColor("#FF9F00"))

        // sessionStore lives for the whole activity; the check below uses its own separate
        // UserPreferences instance.
        sessionStore = UserPreferences(this, 0)

        try {
            val userPrefs = UserPreferences(this, 0)

            userPrefs.username
            // A null moduleName skips the jump. finish() does not return from onCreate, so the
            // spinner and the hospital-list request below are still set up after
            // HealthWorkerActivity is started.
            if (userPrefs.moduleName != null && userPrefs.moduleName.equals("healthworkerlogin", ignoreCase = true)) {
                val healthWorkerIntent = Intent(this, HealthWorkerActivity::class.java)
                startActivity(healthWorkerIntent)

                this@HealthWorkerLoginActivity.finish()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        hospitalSpinner = findViewById<Spinner>(R.id.hosp_spinner)!!

        val hospitalList = ArrayList<String>()

        val url = AppConstants.HOSPITAL_LIST_URL

        // Method 0 is a GET. Its response goes to ApiResponseHandler kind 12 together with
        // hospitalList, and failures go to CallbackHandler kind 8.
        val eStampRequest = StringRequest(
            0,
            url,
            // The handler is declared a Listener<String?>; StringRequest takes a Listener<String>.
            ApiResponseHandler(12, this, hospitalList) as Response.Listener<String>,
            CallbackHandler(this, 8)
        )

        // The socket timeout is 50000 ms, with Volley's default retry count and backoff
        // multiplier; every request in this activity uses the same policy.
        eStampRequest.setRetryPolicy(DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))

        ResultDispatcher.getInstance(this).addToRequestQueue(eStampRequest)

        hospitalSpinner.onItemSelectedListener = a2(this, 10)

    }

    fun login(view: View) {
        e.u(this)

        // The progress view is shown here and never hidden in this class, so hiding it rests with
        // the request callbacks.
        progressView.visibility = View.VISIBLE

        val username = usernameField.text.toString()
        val password = passwordField.text.toString()

        try {
            // The value is i.c of the password followed by the username, so "pw" and "ann" give
            // i.c("pwann"). If either checked exception is thrown, the trace is printed and the
            // field keeps its previous value, which is null on the first attempt.
            hashedPassword = i.c(password + username)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // The pre-login URL carries no credentials; its response goes to BarcodeResultCallback
        // kind 8.
        val loginRequest = StringRequest(
            0,
            AppConstants.PRE_LOGIN_URL,
            BarcodeResultCallback(this, 8),
            // The same failure handling as the login request below: hide the progress, tell the user.
            CallbackDispatcher(this, 3)
        )

        loginRequest.setRetryPolicy(DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))

        ResultDispatcher.getInstance(this).addToRequestQueue(loginRequest)
    }

    /**
     * The hash and token come in as arguments rather than from the fields, so the caller decides
     * which values are sent; username and hospitalCode are read at call time.
     */
    fun sendLoginRequest(hashedPassword: String?, sessionToken: String?) {
        val username = usernameField.text.toString()

        // Values are joined into the query string as they are, without URL encoding. A null
        // argument or hospitalCode appears as the text "null", and role is always 6.
        val loginRequest = StringRequest(0,
            AppConstants.LOGIN_URL +
                    "?user=" +
                    username +
                    "&pass=" +
                    hashedPassword +
                    "&salt=" +
                    sessionToken +
                    "&hcode=" +
                    this.hospitalCode +
                    "&role=6",
            MultiCallbackHandler(this, 3),
            com.lanrano.aiimsgeneric.estamping.CallbackDispatcher(this, 3)
        )

        loginRequest.setRetryPolicy(DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))

        ResultDispatcher.getInstance(this).addToRequestQueue(loginRequest)
    }

    /**
     * Keys other than back get the default handling; back is always consumed.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent)
        }

        // This reads the platform fragmentManager's back stack, not the support one. While it has
        // entries, the back press is swallowed and nothing else happens.
        if (fragmentManager.backStackEntryCount != 0) {
            return true
        }
        val loginIntent = Intent(this, LoginMainScreenActivity::class.java)
        startActivity(loginIntent)
        finish()
        return true
    }
}
