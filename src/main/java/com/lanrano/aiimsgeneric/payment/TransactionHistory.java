/*
 * Shows one patient's payment history, with the patient picked from a spinner. onCreate binds the
 * views, fills the spinner from the stored profile list, then wires the spinner, list scroll,
 * swipe-to-refresh and row-click listeners. refreshHistory sends a Volley GET for the selected
 * patient's CR number and passes the body to showTransactions. showTransactions turns the
 * "transaction_list" array into PaymentModel rows and shows either the list or the no-record
 * layout; showEmptyState is the shared fallback. The views, adapter and session are public so the
 * separate row-click listener can read the adapter's rows and the spinner's selected item.
 */
package com.lanrano.aiimsgeneric.payment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.a2;
import androidx.appcompat.widget.e2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.appointment.adapter.ViewTypeListAdapter;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.payment.model.PaymentModel;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.material.shape.e;
import com.google.gson.Gson;

import java.util.ArrayList;

public class TransactionHistory extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set only by showTransactions when at least one row was parsed, so it is null until then; the
     * row-click listener reads rows from it.
     */
    public ViewTypeListAdapter adapter;
    /**
     * Supplies the stored CR list and the current patient details used to fill and preselect the
     * spinner.
     */
    public UserPreferences session;
    public SwipeRefreshLayout swipeRefresh;
    public ListView transactionList;
    /**
     * Holds DeptUnitItem entries; its selected item gives the CR number for both the history
     * request and the receipt request.
     */
    public Spinner filterSpinner;
    /**
     * Shown together with the list; noRecordLayout is always set to the opposite visibility.
     */
    public LinearLayout dataLayout;
    public LinearLayout noRecordLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_transaction_history);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        e.u(this);

        this.session = new UserPreferences(this, 0);
        this.filterSpinner = (Spinner)this.findViewById(R.id.for_spinner);
        this.transactionList = (ListView)this.findViewById(R.id.lv_previous_transactions);
        this.dataLayout = (LinearLayout)this.findViewById(R.id.ll_data);
        this.noRecordLayout = (LinearLayout)this.findViewById(R.id.ll_no_record_found);
        this.swipeRefresh = (SwipeRefreshLayout)this.findViewById(R.id.swiperefresh);

        // The spinner is filled and preselected before any of the listeners below are attached.
        this.populateSpinner();
        this.filterSpinner.setOnItemSelectedListener(new a2(this, 13));
        this.transactionList.setOnScrollListener(new e2(this, 3));
        // The same handler type is also passed as the error listener of the history request in
        // refreshHistory.
        this.swipeRefresh.setOnRefreshListener(new TransactionHistoryHandler(this));
        // Mode 0 of the shared listener handles taps on a transaction row: a failure sheet or a
        // receipt request.
        this.transactionList.setOnItemClickListener(new TransactionHistoryClickListener(this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and closes this
            // screen.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Matching is by toString, not identity, so getPosition below finds the item only because
     * mCurrentDeptItem is taken from the same list given to the adapter. If several entries match,
     * the last wins. If none match, or no patient details are stored, the spinner keeps its
     * default first position.
     */
    public final void populateSpinner() {
        DeptUnitItem mCurrentDeptItem = null;

        Gson gsonBuilder = new Gson();
        ArrayList<DeptUnitItem> mCRList = (ArrayList)App.parseProfileList(this.session.getCrList());

        // Remember the entry that matches the currently selected patient
        for(int j = 0; j < mCRList.size(); ++j) {
            if (this.session.getPatientDetails() != null && this.session.getPatientDetails().toString().equals(mCRList.get(j).toString())) {
                mCurrentDeptItem = (DeptUnitItem)mCRList.get(j);
            }
        }

        // ArrayAdapter shows each DeptUnitItem through its toString in the for_layout row.
        ArrayAdapter deptUnitSpinnerAdapter = new ArrayAdapter(this, R.layout.for_layout, mCRList);
        this.filterSpinner.setAdapter(deptUnitSpinnerAdapter);
        if (this.session.getPatientDetails() != null && mCurrentDeptItem != null) {
            int position = deptUnitSpinnerAdapter.getPosition(mCurrentDeptItem);
            this.filterSpinner.setSelection(position);
        }

    }

    /** Loads the chosen patient's past payments into the list. */
    public final void refreshHistory() {
        // Null when the spinner is empty, for example with no stored CR list; then no request is
        // sent.
        DeptUnitItem patient = (DeptUnitItem) this.filterSpinner.getSelectedItem();
        if (patient == null) {
            this.showEmptyState();
            return;
        }
        this.swipeRefresh.setRefreshing(true);
        // The CR number is appended directly to the base URL, followed by a fixed hospCode
        // parameter, so the base must already end where the CR number belongs.
        StringRequest request = new StringRequest(0, AppConstants.TRANSACTION_HISTORY_URL + patient.crNo + "&hospCode=23921",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers responses on the main thread, so showTransactions may
                        // touch views directly.
                        showTransactions(response);
                    }
                }, new TransactionHistoryHandler(this));
        // 50-second timeout with Volley's default single retry and multiplier 1, so the retry
        // waits 50000 + 50000 × 1 = 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /** The server's "transaction_list": one PaymentModel row each; none shows the empty state. */
    public final void showTransactions(String response) {
        // Stopped first so every exit path leaves the refresh indicator off.
        this.swipeRefresh.setRefreshing(false);
        ArrayList<PaymentModel> payments = new ArrayList<>();
        try {
            // A body that is not JSON or has no transaction_list throws here and yields zero rows;
            // a failure inside the loop keeps the rows parsed before it.
            JSONArray rows = new JSONObject(response).getJSONArray("transaction_list");
            for (int j = 0; j < rows.length(); ++j) {
                JSONObject row = rows.getJSONObject(j);
                PaymentModel payment = new PaymentModel();
                // optString returns an empty string for a missing key, so absent fields never
                // become null.
                payment.transactionNo = row.optString("TRANSACTION_NO");
                payment.orderId = row.optString("ORDER_ID");
                payment.status = row.optString("STATUS");
                payment.date = row.optString("TXN_DATE");
                payment.mode = row.optString("PAY_MODE");
                payment.amount = row.optString("AMOUNT");
                payment.paidForAppointment = row.optString("IS_APPOINTMENT");
                payments.add(payment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached both for an empty array and for a parse failure before the first row.
        if (payments.isEmpty()) {
            this.showEmptyState();
            return;
        }
        // A new adapter replaces the old one on each load, so rows of a previously selected
        // patient are dropped.
        this.adapter = new ViewTypeListAdapter(this, payments, 2);
        this.transactionList.setAdapter(this.adapter);
        this.noRecordLayout.setVisibility(View.GONE);
        this.dataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Used when no patient is selected and when the response gives no rows.
     */
    public final void showEmptyState() {
        this.swipeRefresh.setRefreshing(false);
        this.dataLayout.setVisibility(View.GONE);
        this.noRecordLayout.setVisibility(View.VISIBLE);
    }
}
