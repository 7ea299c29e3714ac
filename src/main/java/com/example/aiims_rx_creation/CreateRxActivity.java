/*
 * Sets up all five sections at start as children of one frame and shows only the one picked in the
 * horizontal tab list. The sections write into the AppDataCache singleton, whose prescription data
 * is cleared on entry. The diagnosis list is the exception and is kept in this activity. The
 * ComplaintAdapter is the shared hub: it holds the complaint codes, the drug search results and
 * some of the list adapters, and it is driven by the add buttons and watchers. save() builds one
 * JSON body from the intent extras, the session and the collected lists, then posts it with a
 * progress dialog shown until the reply.
 */
package com.example.aiims_rx_creation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.example.aiims_rx_creation.adaptor.CheckoutTextWatcher;
import com.example.aiims_rx_creation.adaptor.ComplaintAdapter;
import com.example.aiims_rx_creation.adaptor.ComplaintViewHolder;
import com.example.aiims_rx_creation.adaptor.CreateRxCallback;
import com.example.aiims_rx_creation.adaptor.ItemActionListener;
import com.example.aiims_rx_creation.adaptor.JsonArrayAdapter;
import com.example.aiims_rx_creation.adaptor.SelectableAdapter;
import com.example.aiims_rx_creation.adaptor.TestListAdapter;
import com.example.aiims_rx_creation.model.DoseModel;
import com.example.aiims_rx_creation.model.DrugModel;
import com.example.aiims_rx_creation.model.FrequencyModel;
import com.example.aiims_rx_creation.model.InvestigationTest;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.AppConfig;
import com.example.aiims_rx_creation.util.AppDataCache;
import com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lorrovia.atompaynetzsdk.DialogClickHandler;
import com.norrodor.sovary.qrscanner.link.AbhaLinkRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a prescription for one OPD patient (extras of the details screen): chief complaints,
 * investigations, diagnosis, drug advice and follow-up, one section at a time (tabs at the top),
 * then saves it.
 */
public class CreateRxActivity extends AppCompatActivity implements CreateRxCallback {
    /** The views of activity_create_rx that other classes read. */
    public static final class Binding {
        /**
         * The horizontal tab list at the top of the screen.
         */
        public final RecyclerView recyclerView;

        public Binding(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    /**
     * The order must match the layouts array in onCreate, because a tab position is used directly
     * as an index into sections.
     */
    public static final List<String> SECTIONS = Arrays.asList("Chief Complaints", "Investigations", "Diagnosis",
            "Drug Advice", "Follow Up");

    public Binding binding;
    public SelectableAdapter selectableAdapter;
    /**
     * Not read or written anywhere in this activity.
     */
    public boolean selectionChanged;
    public ComplaintAdapter complaintAdapter;
    public ItemActionListener itemActionListener;
    public UserPreferences session;
    /**
     * Indexed like SECTIONS: 0 complaints, 1 investigations, 2 diagnosis, 3 drugs, 4 follow-up.
     */
    public final View[] sections = new View[5];
    /**
     * Kept here rather than in the cache, and sent under "diagnosis" by save().
     */
    public final JSONArray diagnosisArray = new JSONArray();
    public JsonArrayAdapter diagnosisAdapter;
    public TextView drugSummary;
    /**
     * Set by tapping a drug search result and cleared once that drug is added; null means nothing
     * is picked.
     */
    public DrugModel pickedDrug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_create_rx);
        // The session supplies the hospital code and seat id that save() sends.
        session = new UserPreferences(this, 1);
        // Runs before the sections are set up, since several of them bind their lists to the
        // cache's arrays.
        AppDataCache.getInstance().clearPrescription();
        Intent intent = getIntent();
        ((TextView) findViewById(ViewIds.patientName)).setText(intent.getStringExtra("PAT_NAME"));
        ((TextView) findViewById(ViewIds.CrNo)).setText(intent.getStringExtra("CR_NO"));
        findViewById(ViewIds.backButton).setOnClickListener(v -> finish());

        complaintAdapter = new ComplaintAdapter(this, this);
        // This one listener is handed to every list adapter below, so item actions in all sections
        // go through the complaint adapter.
        itemActionListener = new ItemActionListener(complaintAdapter);

        FrameLayout frame = findViewById(ViewIds.content_frame);
        int[] layouts = {LayoutIds.chief_complaint_layout, LayoutIds.inner_rv_layout, LayoutIds.diagnosis_layout,
                LayoutIds.drug_advice_layout, LayoutIds.follow_up_layout};
        // Each layout is inflated against the frame for its layout params but not attached, then
        // added explicitly, so all five stay in the frame and only visibility decides which one
        // shows.
        for (int i = 0; i < layouts.length; i++) {
            sections[i] = getLayoutInflater().inflate(layouts[i], frame, false);
            frame.addView(sections[i], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Must run after complaintAdapter exists; setUpDrugs also sets drugSummary, which
        // refreshRxData needs.
        setUpComplaints(sections[0]);
        setUpInvestigations(sections[1]);
        setUpDiagnosis(sections[2]);
        setUpDrugs(sections[3]);
        sections[4].findViewById(ViewIds.saveButton).setOnClickListener(v -> save());

        binding = new Binding((RecyclerView) findViewById(ViewIds.horizontal_rv_Top));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectableAdapter = new SelectableAdapter(SECTIONS, new RxSelectionCallback(this));
        binding.recyclerView.setAdapter(selectableAdapter);
        // Without this call all five sections would be visible and stacked at the start.
        showSection(0);
    }

    /** Shows the section of the selected tab and hides the others. */
    public void showSection(int position) {
        // A position outside 0 to 4 hides every section.
        for (int i = 0; i < sections.length; i++) {
            sections[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }

    private void setUpComplaints(View section) {
        AutoCompleteTextView complaint = section.findViewById(ViewIds.et_complaints);
        AutoCompleteTextView side = section.findViewById(ViewIds.sideSpinner);
        AutoCompleteTextView type = section.findViewById(ViewIds.daySpinner);
        EditText number = section.findViewById(ViewIds.et_number);
        EditText remark = section.findViewById(ViewIds.etRemarks);
        EditText duration = section.findViewById(ViewIds.etDays);
        side.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"Left", "Right", "Both"}));
        type.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{"Hours", "Days", "Weeks", "Months", "Years"}));
        complaint.setOnItemClickListener((parent, view, position, id) -> {
            String name = (String) parent.getItemAtPosition(position);
            complaintAdapter.complaintName = name;
            // The code is looked up in the map filled by the request below, so it is null if the
            // name is not there.
            complaintAdapter.complaintCode = complaintAdapter.codeMap.get(name);
        });
        duration.addTextChangedListener(new CheckoutTextWatcher(complaintAdapter, AppDataCache.getInstance(), 0));
        RecyclerView list = section.findViewById(ViewIds.chiefInnerRv);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        complaintAdapter.listAdapter = new JsonArrayAdapter(this, AppDataCache.getInstance().complaintsArray, itemActionListener, 1);
        list.setAdapter(complaintAdapter.listAdapter);
        // The holder carries the five complaint fields to the add action.
        section.findViewById(ViewIds.addButton).setOnClickListener(new DispatchingClickListener(8, complaintAdapter,
                new ComplaintViewHolder(complaint, side, type, remark, number)));

        // The complaint names offered come from the complaint master.
        StringRequest request = new StringRequest(StringRequest.Method.GET, AppConfig.complaintListUrl, response -> {
            try {
                // Expects an array of rows with cf_Name and cf_Code; a missing key throws and
                // stops the loop, keeping the rows read before it.
                JSONArray rows = new JSONArray(response);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // A repeated name keeps the code of its last row, and the dropdown lists each
                    // name once.
                    complaintAdapter.codeMap.put(row.getString("cf_Name"), row.getString("cf_Code"));
                }
                complaint.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                        new ArrayList<>(complaintAdapter.codeMap.keySet())));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> com.lanrano.aiimsgeneric.util.AppUtils.l(this, error));
        ApiResponseHandler.getInstance(this).addToRequestQueue(request);
    }

    private void setUpInvestigations(View section) {
        ArrayList<InvestigationTest> tests = new ArrayList<>();
        // Missing keys become empty text through optString.
        for (JSONObject row : AppDataCache.getInstance().testList) {
            InvestigationTest test = new InvestigationTest();
            test.testCode = row.optString("testcode");
            test.testName = row.optString("testname");
            tests.add(test);
        }
        RecyclerView list = section.findViewById(ViewIds.inner_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TestListAdapter(tests, itemActionListener));
        RecyclerView picked = section.findViewById(ViewIds.horizontal_rv);
        picked.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Picked tests show from the cache's selectedInvestigations, the same array that save()
        // sends.
        complaintAdapter.selectedTestsAdapter = new JsonArrayAdapter(this, AppDataCache.getInstance().selectedInvestigations,
                itemActionListener, 0);
        picked.setAdapter(complaintAdapter.selectedTestsAdapter);
    }

    private void setUpDiagnosis(View section) {
        EditText input = section.findViewById(ViewIds.reasonEditText);
        RecyclerView list = section.findViewById(ViewIds.rv3);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        diagnosisAdapter = new JsonArrayAdapter(this, diagnosisArray, itemActionListener, 2);
        list.setAdapter(diagnosisAdapter);
        section.findViewById(ViewIds.addButton).setOnClickListener(v -> {
            String name = input.getText().toString().trim();
            // Input is trimmed, so text of only spaces is rejected; repeated diagnoses are
            // allowed.
            if (name.isEmpty()) {
                input.setError("Please enter the diagnosis");
                return;
            }
            try {
                // The typed name serves as both the name and the code.
                diagnosisArray.put(new JSONObject().put("diagnosisName", name).put("diagnosisCode", name));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            input.setText("");
            diagnosisAdapter.notifyDataSetChanged();
        });
    }

    private void setUpDrugs(View section) {
        EditText search = section.findViewById(ViewIds.searchView);
        ListView results = section.findViewById(ViewIds.Layout2);
        AutoCompleteTextView dose = section.findViewById(ViewIds.DosageSpinner);
        AutoCompleteTextView frequency = section.findViewById(ViewIds.FrequencySpinner);
        EditText days = section.findViewById(ViewIds.editTextDays);
        EditText quantity = section.findViewById(ViewIds.editTextQuantity);
        drugSummary = section.findViewById(ViewIds.innerTextView);
        complaintAdapter.binding = new ComplaintAdapter.Binding(results);
        ArrayList<String> doses = new ArrayList<>();
        // The dose and frequency names are shown in the order of the cached lists.
        for (DoseModel model : AppDataCache.getInstance().doseList) {
            doses.add(model.doseName);
        }
        ArrayList<String> frequencies = new ArrayList<>();
        for (FrequencyModel model : AppDataCache.getInstance().frequencyList) {
            frequencies.add(model.freqName);
        }
        dose.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, doses));
        frequency.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, frequencies));
        // Three letters or more search the drugs; the answer fills drugNames/drugIds (ResponseHandler).
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches from three characters on, one request per change, so "par" searches and
                // "pa" does not. The text equal to the picked drug is skipped because tapping a
                // result sets that text, which would otherwise start another search.
                if (s.length() >= 3 && (pickedDrug == null || !s.toString().equals(pickedDrug.drugName))) {
                    searchDrugs(s.toString());
                }
            }
        });
        results.setOnItemClickListener((parent, view, position, id) -> {
            String name = (String) parent.getItemAtPosition(position);
            // pickedDrug is set before setText so the watcher sees the name already picked and
            // sends no search.
            pickedDrug = new DrugModel();
            pickedDrug.drugName = name;
            // Null when the name is not in drugIds.
            pickedDrug.drugId = complaintAdapter.drugIds.get(name);
            search.setText(name);
        });
        section.findViewById(ViewIds.addButton).setOnClickListener(v -> {
            if (pickedDrug == null) {
                Toast.makeText(this, "Please pick a drug", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Dose, frequency, days and quantity are taken as typed, without checks, so empty
                // text is stored as it is.
                AppDataCache.getInstance().prescriptionsArray.put(new JSONObject()
                        .put("drug_name", pickedDrug.drugName).put("drug_id", pickedDrug.drugId)
                        .put("dose", dose.getText().toString()).put("frequency", frequency.getText().toString())
                        .put("days", days.getText().toString()).put("quantity", quantity.getText().toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The pick is cleared before the search text, and empty text is under three characters
            // anyway, so no search starts.
            pickedDrug = null;
            search.setText("");
            days.setText("");
            quantity.setText("");
            // Only the prescriptions array affects the summary; the other three arrays are passed
            // but unused there.
            refreshRxData(AppDataCache.getInstance().complaintsArray, AppDataCache.getInstance().investigationsArray,
                    AppDataCache.getInstance().prescriptionsArray, AppDataCache.getInstance().vitalsArray);
        });
    }

    public void searchDrugs(String text) {
        // Posts the text as the form field searchText; failures are only printed and the results
        // stay as they were.
        StringRequest request = new StringRequest(StringRequest.Method.POST, AppConfig.drugSearchUrl,
                new ResponseHandler(complaintAdapter, null, 0), error -> error.printStackTrace()) {
            @Override
            protected java.util.Map<String, String> getParams() {
                java.util.HashMap<String, String> params = new java.util.HashMap<>();
                params.put("searchText", text);
                return params;
            }
        };
        ApiResponseHandler.getInstance(this).addToRequestQueue(request);
    }

    /** Shows what the prescription holds so far (the drug advice lines). */
    @Override
    public void refreshRxData(JSONArray complaints, JSONArray investigations, JSONArray prescriptions, JSONArray vitals) {
        StringBuilder text = new StringBuilder();
        // A drug {drug_name "X", dose "1 tab", frequency "BD", days "5"} at index 0 becomes "1. X
        // 1 tab  BD  5 days".
        for (int i = 0; i < prescriptions.length(); i++) {
            JSONObject drug = prescriptions.optJSONObject(i);
            text.append(i + 1).append(". ").append(drug.optString("drug_name")).append("  ").append(drug.optString("dose"))
                    .append("  ").append(drug.optString("frequency")).append("  ").append(drug.optString("days")).append(" days\n");
        }
        // The trim drops the last newline; with no drugs the summary becomes empty.
        drugSummary.setText(text.toString().trim());
    }

    /** Saves the prescription (JSON) and, once saved, goes back to the dashboard. */
    public void save() {
        AppDataCache cache = AppDataCache.getInstance();
        // The follow-up date and remarks alone do not count, so a visit with only those is not
        // saved.
        if (cache.complaintsArray.length() == 0 && cache.prescriptionsArray.length() == 0 && diagnosisArray.length() == 0
                && cache.selectedInvestigations.length() == 0) {
            Toast.makeText(this, "Nothing to save", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = getIntent();
        JSONObject body = new JSONObject();
        try {
            // A missing extra gives null, and org.json drops a key put with a null value, so that
            // field is left out of the body.
            body.put("crNo", intent.getStringExtra("CR_NO"));
            body.put("episodeCode", intent.getStringExtra("EPISODE_CODE"));
            body.put("visitNo", intent.getStringExtra("VISIT_NO"));
            body.put("hospCode", session.getHospCode());
            body.put("seatId", session.getSeatId());
            body.put("complaints", cache.complaintsArray);
            body.put("investigations", cache.selectedInvestigations);
            body.put("diagnosis", diagnosisArray);
            body.put("drugs", cache.prescriptionsArray);
            body.put("followUpDate", ((EditText) sections[4].findViewById(ViewIds.Et_StartDate)).getText().toString());
            body.put("remarks", ((EditText) sections[4].findViewById(ViewIds.etRemarks)).getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown before the request is queued and dismissed by the success listener; the error
        // handler is given it as well.
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Saving...");
        progress.show();
        AbhaLinkRequest request = new AbhaLinkRequest(this, AppConfig.saveRxUrl, response -> {
            progress.dismiss();
            // Not cancelable, so only tapping OK closes it.
            new AlertDialog.Builder(this)
                    .setTitle("Prescription saved")
                    .setMessage("The prescription has been saved.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogClickHandler(new ResultDispatcher(this, null, 15), 15))
                    .show();
        }, new ApiResponseHandler(16, this, progress), body, 16);
        // A 50 s timeout with one retry; with multiplier 1 the retry waits up to 100 s, so up to
        // about 150 s in all.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ApiResponseHandler.getInstance(this).addToRequestQueue(request);
    }
}
