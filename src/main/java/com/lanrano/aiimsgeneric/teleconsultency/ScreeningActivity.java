/*
 * Gathers the screening details of a teleconsultation and passes them to SlotSelectionActivity.
 * onCreate binds the views, then queues the hospital list and city list requests side by side,
 * each given this activity and an empty list. Choosing a hospital queues that hospital's unit
 * list. The days label is set through a number picker dialog. next() copies the selected hospital,
 * unit, city, days and complaint into the Intent extras.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.ABDMHealthId.MultiActionDialogListener;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.model.HospitalItem;
import com.lanrano.aiimsgeneric.teleconsultency.model.IdNameItem;
import com.lanrano.aiimsgeneric.teleconsultency.model.ScreeningItem;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import java.util.ArrayList;

/**
 * Teleconsultation screening (health worker): the hospital, the patient's city, the unit to
 * consult, how many days the complaint has lasted and the complaint; Next chooses the slot.
 */
public class ScreeningActivity extends AppCompatActivity {
    public View progressView;
    public Spinner hospitalSpinner, citySpinner, spinner;
    public TextView pickerValueText;
    public EditText complaintText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screening);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressView = findViewById(R.id.progress_view);
        hospitalSpinner = findViewById(R.id.hosp_spinner);
        citySpinner = findViewById(R.id.city_spinner);
        spinner = findViewById(R.id.unit_spinner);
        pickerValueText = findViewById(R.id.tv_days);
        complaintText = findViewById(R.id.edt_complaint);
        pickerValueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDays();
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // Each hospital selection queues a unit list request for that hospital's code, so the unit
        // spinner follows the hospital spinner; its items must be HospitalItem for the cast.
        hospitalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadUnits(((HospitalItem) parent.getItemAtPosition(position)).hospCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The progress view is shown before the requests are queued; method 0 is a Volley GET.
        progressView.setVisibility(View.VISIBLE);
        ResultDispatcher.getInstance(this).addToRequestQueue(new StringRequest(0, AppConstants.HOSPITAL_LIST_URL,
                (com.android.volley.Response.Listener) new ResponseHandler(this, new ArrayList<HospitalItem>(), 14), new CallbackHandler(this, 13)));
        ResultDispatcher.getInstance(this).addToRequestQueue(new StringRequest(0, AppConstants.TELE_CITY_LIST_URL,
                new com.google.mlkit.common.internal.model.a_2(this, new ArrayList<IdNameItem>(), 14), new CallbackHandler(this, 13)));
    }

    /** The units of the chosen hospital that offer teleconsultation. */
    public final void loadUnits(String hospCode) {
        // The hospital code is appended directly to TELE_UNIT_LIST_URL, so that constant must end
        // where the code value belongs; the response handler gets an empty ScreeningItem list.
        ResultDispatcher.getInstance(this).addToRequestQueue(new StringRequest(0, AppConstants.TELE_UNIT_LIST_URL + hospCode,
                new ApiResponseHandler(14, this, new ArrayList<ScreeningItem>()), new CallbackHandler(this, 13)));
    }

    /** How many days the complaint has lasted, picked from 1 to 30. */
    public final void pickDays() {
        // Limits the choice to 1 through 30; setting the minimum moves the picker's value up to 1.
        NumberPicker picker = new NumberPicker(this);
        picker.setMinValue(1);
        picker.setMaxValue(30);
        // OK passes the picker itself to MultiActionDialogListener; the null Cancel listener just
        // dismisses the dialog without changing anything.
        new AlertDialog.Builder(this)
                .setTitle("Since how many days?")
                .setView(picker)
                .setPositiveButton("OK", new MultiActionDialogListener(3, this, picker))
                .setNegativeButton("Cancel", null)
                .show();
    }

    public final void next() {
        ScreeningItem unit = (ScreeningItem) spinner.getSelectedItem();
        HospitalItem hospital = (HospitalItem) hospitalSpinner.getSelectedItem();
        // getSelectedItem() is null while a spinner has no items, so Next is refused until both
        // the hospital list and the unit list have loaded.
        if (unit == null || hospital == null) {
            Toast.makeText(this, "Please select the hospital and the unit.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, SlotSelectionActivity.class);
        // unit.id travels as selectionCode, the unit code that SlotSelectionActivity queries slots
        // for and books.
        intent.putExtra("selectionCode", unit.id);
        intent.putExtra("unitName", unit.name);
        intent.putExtra("hospCode", hospital.hospCode);
        // String.valueOf turns a missing city selection into the text "null" rather than a null
        // extra; otherwise the city item's toString supplies the text.
        intent.putExtra("city", String.valueOf(citySpinner.getSelectedItem()));
        // days is whatever the label shows: the picked number, or its layout text if no number was
        // picked.
        intent.putExtra("days", pickerValueText.getText().toString());
        intent.putExtra("complaint", complaintText.getText().toString());
        startActivity(intent);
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
