/*
 * Shows the parameters of one lab report. onCreate reads the LabReport from the launching intent,
 * displays its test name, and sends a GET request whose URL is built from the stored CR number.
 * The reply goes to a ResponseHandler that is given this activity and an empty list, so the
 * results are handled outside this class. The toolbar closes the screen on Up and passes the share
 * action to i.v.
 */
package com.lanrano.aiimsgeneric.LabReports

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.a0
import androidx.appcompat.widget.Toolbar
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.StringRequest
import com.norrodor.sovary.qrscanner.util.ResponseHandler
import com.lanrano.aiimsbhopal.R
import com.lanrano.aiimsgeneric.util.AppConstants
import com.lanrano.aiimsgeneric.util.ResultDispatcher
import com.lanrano.aiimsgeneric.util.UserPreferences
import com.lanrano.aiimsgeneric.util.AppUtils as i
import net.bohush.geometricprogressview.GeometricProgressView

class ParameterView : AppCompatActivity() {

    /**
     * Assigned in onCreate from the "reportListDetails" intent extra.
     */
    lateinit var reportDetails: LabReport
    lateinit var urlHelper: UserPreferences
    lateinit var testNameView: TextView
    lateinit var listAdapter: ReportAdapter
    lateinit var parametersList: ListView
    lateinit var progressBox: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parametersview);
        setSupportActionBar(findViewById<Toolbar>(R.id.patient_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // This must be created before the URL below, because its crNo is appended to that URL.
        urlHelper = UserPreferences(this, 0)
        val myIntent = Intent()
        // The extra is required: if it is missing, null cannot be cast to the non-null LabReport,
        // and onCreate throws.
        reportDetails = intent.getSerializableExtra("reportListDetails") as LabReport

        // The spinner is hidden at start; progressBox is looked up, but its visibility keeps
        // whatever the layout sets.
        val progressView = findViewById<GeometricProgressView>(R.id.progress_view)!!
        progressView.setVisibility(View.GONE)

        testNameView = findViewById<TextView>(R.id.testname)!!
        parametersList = findViewById<ListView>(R.id.parameterslist)!!
        progressBox  = findViewById<LinearLayout>(R.id.pb)!!

        testNameView.setText(reportDetails.testName)

        val reports = ArrayList<LabParamReport>()
        // crNo is appended directly to the constant, so any query separator must already end
        // labReportParametersUrl.
        val url =
            AppConstants.labReportParametersUrl + urlHelper.crNo + "&hosCode=23921"

        // Method 0 is Volley's GET. ResponseHandler is the success listener, and a0(this, 24)
        // fills the error-listener slot.
        val getReportDetailsOprStringReq: StringRequest = StringRequest(
            0,
            url,
            ResponseHandler(this, reports, 7),
            a0(this, 24)
        )

        // The timeout is 50000 ms with one retry and a multiplier of 1, so the retry's timeout
        // grows by 50000 × 1 to 100000 ms.
        getReportDetailsOprStringReq.setRetryPolicy(DefaultRetryPolicy(50000, 1, 1f))
        // Sending is asynchronous, so onCreate returns before any reply arrives.
        ResultDispatcher.getInstance(this).addToRequestQueue(getReportDetailsOprStringReq)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.patient_toolbar_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Up simply finishes this activity instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish()
            return true
        } else if (id == R.id.action_share) {
            // Share is passed to i.v with this activity, and the click is reported as consumed.
            i.v(this)
            return true
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
