/*
 * Lists the units that offer teleconsultation and starts a booking with one of them for the
 * patient profile picked in the spinner. onCreate fills the spinner from the stored CR list, wires
 * the row click and calls loadUnits. loadUnits GETs the unit list and rebuilds the list adapter
 * when Volley answers on the main thread. One units list is shared by reference: the loader
 * refills it, ConsultationAdapter draws from it, and the click handler passes it, with the tapped
 * unit, to a PatientAdapter and a ClickDispatcher.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.adapter.ClickDispatcher;
import com.lanrano.aiimsgeneric.estamping.CallbackDispatcher;
import com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters.PatientAdapter;
import com.lanrano.aiimsgeneric.teleconsultency.adapter.ConsultationAdapter;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.teleconsultency.model.TeleConsultUnit;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The patient's e-consultation: the units that offer teleconsultation; a unit books a
 * teleconsultation for the patient chosen in the spinner.
 */
public class TeleAppointmentActivity extends AppCompatActivity {
    public View progressView;
    public Spinner patientSpinner;
    public ListView unitList;
    public UserPreferences session;
    /**
     * Filled only by loadUnits, and list rows index straight into it, so its order must match what
     * the adapter shows.
     */
    public final ArrayList<TeleConsultUnit> units = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tele_appointment);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new UserPreferences(this, 0);
        progressView = findViewById(R.id.progress_view);
        patientSpinner = findViewById(R.id.for_spinner);
        unitList = findViewById(R.id.unit_list);
        // ArrayAdapter labels each profile with DeptUnitItem.toString(), which is the full name
        // followed by the CR number in brackets. With no profiles the spinner is empty and
        // getSelectedItem() returns null.
        ArrayList<DeptUnitItem> profiles = App.parseProfileList(session.getCrList());
        patientSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.for_layout, profiles));
        unitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new PatientAdapter is built on each tap, so it carries the patient selected at
                // that moment rather than at screen start.
                PatientAdapter booking = new PatientAdapter(3, TeleAppointmentActivity.this, units);
                booking.selectedPatient = patientSpinner.getSelectedItem();
                // position indexes units directly, because the list adapter is built over this
                // same list in this order.
                new ClickDispatcher(booking, units.get(position), "1", 4).onClick(view);
            }
        });
        loadUnits();
    }

    public final void loadUnits() {
        progressView.setVisibility(View.VISIBLE);
        // Volley method 0 is GET, and 23921 is appended after the open hospCode= of the address.
        ResultDispatcher.getInstance(this).addToRequestQueue(new StringRequest(0, AppConstants.TELE_CONSULT_UNITS_URL + "23921",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressView.setVisibility(View.GONE);
                        // Cleared before parsing, so a reload replaces the previous units instead
                        // of appending to them.
                        units.clear();
                        try {
                            JSONArray rows = new JSONArray(response);
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.getJSONObject(i);
                                TeleConsultUnit unit = new TeleConsultUnit();
                                // optString gives "" for a missing key, so a row without, say,
                                // CONSULTANTNAME still yields a unit with empty text, never null.
                                unit.unitCode = row.optString("UNITCODE");
                                unit.unitName = row.optString("UNITNAME");
                                unit.deptName = row.optString("DEPTNAME");
                                unit.deptCategoryCode = row.optString("DEPTCATEGORYCODE");
                                unit.empCode = row.optString("EMPCODE");
                                unit.consultantName = row.optString("CONSULTANTNAME");
                                unit.healthId = row.optString("HEALTHID");
                                unit.hic = row.optString("HIC");
                                unit.cid = row.optString("CID");
                                unit.hirId = row.optString("HIRID");
                                units.add(unit);
                            }
                        } catch (Exception e) {
                            // A malformed row stops the loop, and the units parsed before it are
                            // kept and still shown.
                            e.printStackTrace();
                        }
                        // A fresh adapter is set after every reply, even after a failed parse, so
                        // the list always shows the current contents of units.
                        unitList.setAdapter(new ConsultationAdapter(TeleAppointmentActivity.this, units));
                    }
                }, new CallbackDispatcher(this, 9)));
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
