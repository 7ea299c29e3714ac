/*
 * Loads and lists every investigation report of one patient. onCreate reads the CR number from the
 * intent and the hospital code from UserPreferences, shows the loader and posts both values to the
 * investigation list endpoint. InvestigationReportsResponseHandler receives the answer through
 * both the success and the error callback. The public Binding, reportList and reportAdapter are
 * left for that handler and the other listeners to fill and read. setLoading is the only way the
 * loader is toggled, and InvestigationResponseListener also calls it.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.model.InvestigationItem;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.AppConfig;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** All investigation reports of a patient (extra CRNumber), sortable by date. */
public class ViewMoreInvestigationActivity extends AppCompatActivity {
    /** The views of activity_view_more_investigation that other classes read. */
    public static final class Binding {
        public final RecyclerView reportsRecyclerView;

        public Binding(RecyclerView reportsRecyclerView) {
            this.reportsRecyclerView = reportsRecyclerView;
        }
    }

    /**
     * This must be set before any listener or handler reads reportsRecyclerView. It is assigned in
     * onCreate, before the request is sent.
     */
    public Binding binding;
    /**
     * This is final, so every holder of a reference keeps seeing the same list. Code elsewhere
     * must fill it in place rather than replace it.
     */
    public final ArrayList<InvestigationItem> reportList = new ArrayList<>();
    public RecyclerView.Adapter reportAdapter;
    public String crNumber;
    public String hospitalCode;
    public View loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_view_more_investigation);
        crNumber = getIntent().getStringExtra("CRNumber");
        hospitalCode = new UserPreferences(this, 1).getHospCode();
        binding = new Binding((RecyclerView) findViewById(ViewIds.inner_rv));
        binding.reportsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The loader must be found before setLoading(true) runs below, or that call would fail on
        // a null view.
        loader = findViewById(ViewIds.progressBarCardView);
        findViewById(ViewIds.filterButton).setOnClickListener(new InvestigationMenuClickListener(this, 0));
        findViewById(ViewIds.backButton).setOnClickListener(new InvestigationMenuClickListener(this, 1));

        setLoading(true);
        // One object serves as both the success listener and the error listener, so it alone
        // handles every outcome of this request.
        InvestigationReportsResponseHandler handler = new InvestigationReportsResponseHandler(this);
        StringRequest request = new StringRequest(StringRequest.Method.POST, AppConfig.investigationListUrl, handler, handler) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("crNo", crNumber);
                params.put("hospCode", hospitalCode);
                return params;
            }
        };
        // The first attempt has a 50-second timeout. The single retry waits 100 seconds, because
        // Volley adds the current timeout times the multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ApiResponseHandler.getInstance(this).addToRequestQueue(request);
    }

    public void setLoading(boolean loading) {
        loader.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
