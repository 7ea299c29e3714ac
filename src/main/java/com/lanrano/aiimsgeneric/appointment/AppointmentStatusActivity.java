/*
 * Shows the logged-in patient's appointments. The list is requested again on every onResume, with
 * the CR number from the saved session placed in the URL. A successful response goes to
 * ResponseHandler kind 10 with a fresh empty list. A failure hides the progress view, shows the
 * empty message and reports the error.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentItem;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import java.util.ArrayList;

/** My appointments: the logged-in patient's bookings with their status, cancel and reschedule. */
public class AppointmentStatusActivity extends AppCompatActivity {
    public View progressView;
    public View emptyView;
    public ListView appointmentList;
    public UserPreferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_status);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressView = findViewById(R.id.progress_view);
        emptyView = findViewById(R.id.tv_no_appointment);
        appointmentList = findViewById(R.id.appointment_list);
        // The session is read in onCreate, before the first onResume needs the CR number.
        session = new UserPreferences(this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded each time the activity returns to the foreground, not only on first
        // start.
        loadAppointments();
    }

    public final void loadAppointments() {
        progressView.setVisibility(View.VISIBLE);
        // A new empty list is made for each load, so results from an earlier load are not carried
        // over.
        Response.Listener handler = new ResponseHandler(this, new ArrayList<AppointmentItem>(), 10);
        // Method 0 is a Volley GET. The CR number is appended to the URL without encoding.
        StringRequest request = new StringRequest(0, AppConstants.APPOINTMENT_LIST_URL + session.getCrNo() + "&hospCode=23921",
                handler, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressView.setVisibility(View.GONE);
                // On failure the empty message is shown, so the user sees no appointments instead
                // of a spinner.
                emptyView.setVisibility(View.VISIBLE);
                com.lanrano.aiimsgeneric.util.AppUtils.l(AppointmentStatusActivity.this, error);
            }
        });
        // The timeout is raised to 50 seconds, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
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
