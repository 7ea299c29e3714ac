/*
 * Loads the teleconsultation request list for the session's CR and mobile numbers in one GET and
 * switches among three states: progress, list and error text. ResponseHandler kind 9 receives the
 * answer along with this activity and a new ConsultRequest list. The error path shows the error
 * text. The "fetaureIdArrayList" extra is kept in featureIds and is null when the extra is absent.
 */
package com.lanrano.aiimsgeneric;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.teleconsultency.model.ConsultRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import java.util.ArrayList;

/**
 * The teleconsultation requests of the logged-in patient (or of the mobile number a health worker
 * entered), upcoming and past, with their status, messages and prescriptions.
 */
public class StatusActivity extends AppCompatActivity {
    public ListView statusList;
    public View progressView;
    public TextView errorText;
    public UserPreferences session;
    public ArrayList featureIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        featureIds = (ArrayList) getIntent().getSerializableExtra("fetaureIdArrayList");
        session = new UserPreferences(this, 0);
        statusList = findViewById(R.id.status_list);
        progressView = findViewById(R.id.progress_view);
        errorText = findViewById(R.id.tv_no_request);
        loadRequests();
    }

    public final void loadRequests() {
        progressView.setVisibility(View.VISIBLE);
        // Both numbers are joined as query values, so CR 123 and mobile M give a URL ending in
        // 123&mobileNo=M&hospCode=23921.
        String url = AppConstants.TELE_REQUEST_LIST_URL + session.getCrNo() + "&mobileNo=" + session.getMobileNo() + "&hospCode=23921";
        // The raw cast lets the handler be passed where a String listener is expected.
        StringRequest request = new StringRequest(0, url, (Response.Listener) new ResponseHandler(this, new ArrayList<ConsultRequest>(), 9),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showError();
                        com.lanrano.aiimsgeneric.util.AppUtils.l(StatusActivity.this, error);
                    }
                });
        // The library defaults are one retry and backoff 1, which match the explicit values used
        // on the other screens.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /**
     * After showContent or showError, exactly one of the three views is visible.
     */
    public final void showContent() {
        progressView.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        statusList.setVisibility(View.VISIBLE);
    }

    public final void showError() {
        progressView.setVisibility(View.GONE);
        statusList.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
