/*
 * Lets a doctor write the prescription for one request across eight text pages held as fragments,
 * then hands every page's text to the preview screen. onCreate reads the request from the intent,
 * adds or recovers the page fragments by tag, and connects the tabs to showPage through
 * DoctorDeskTabListener kind 1. PAGE_TITLES, PAGE_FIELDS and pages share one index, and
 * PAGE_TITLES also serves as the fragment tags and as the intent extra keys that the preview reads
 * back. Voice input is started from the chief complaint fragment, so that fragment and not the
 * activity receives the speech result.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.tabs.TabLayout;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.DoctorDesk.fragments.ChiefComplaintFragment;
import com.lanrano.aiimsgeneric.DoctorDesk.fragments.DiagnosisFragment;
import com.lanrano.aiimsgeneric.DoctorDesk.fragments.ExaminationFragment;
import com.lanrano.aiimsgeneric.DoctorDesk.fragments.HopiFragment;
import com.lanrano.aiimsgeneric.DoctorDesk.fragments.InvestigationFragment;
import com.lanrano.aiimsgeneric.DoctorDesk.fragments.ProceduresFragment;
import com.lanrano.aiimsgeneric.DoctorDesk.fragments.TreatmentAdviceFragment;
import com.lanrano.aiimsgeneric.DoctorDesk.fragments.VitalsFragment;
import com.lanrano.aiimsgeneric.DoctorDesk.model.PatientRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lorrovia.atompaynetzsdk.DialogClickHandler;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The doctor's desk for one e-consultation request (extra "patientDetails"): eight pages of free
 * text (chief complaint with voice input, history, examination, diagnosis, investigations,
 * procedures, treatment advice, vitals), a button to dial the patient, and the preview that saves
 * the prescription. patientInfo and userSession are the request under the names its callers use.
 */
public class DeskActivity extends AppCompatActivity {
    /**
     * Used as fragment tags and as extra keys read by PrescriptionPreviewActivity, so renaming a
     * title changes both; the order must match PAGE_FIELDS and pages.
     */
    public static final String[] PAGE_TITLES = {"Chief Complaint", "HOPI", "Examination", "Diagnosis",
            "Investigations", "Procedures", "Treatment Advice", "Vitals"};
    /** The edit field of each page, in page order. */
    public static final int[] PAGE_FIELDS = {R.id.edt_chief_complaint, R.id.edt_hopi, R.id.edt_examination,
            R.id.edt_diagnosis, R.id.edt_investigations, R.id.edt_procedures, R.id.edt_treatment_advice, R.id.edt_vitals};

    public PatientRequest patientInfo;
    public PatientRequest userSession;
    public final ArrayList<Calendar> holidayDates = new ArrayList<>();
    /**
     * Index i holds the fragment whose layout contains PAGE_FIELDS[i]; pageText depends on that
     * pairing.
     */
    public final Fragment[] pages = new Fragment[8];
    public TabLayout tabLayout;
    public TextView patientNameText, patientDetailsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desk);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Null when the intent has no "patientDetails" extra; the header below is then left
        // unfilled.
        patientInfo = (PatientRequest) getIntent().getSerializableExtra("patientDetails");
        userSession = patientInfo;

        patientNameText = findViewById(R.id.tv_patient_name);
        patientDetailsText = findViewById(R.id.tv_patient_details);
        if (patientInfo != null) {
            // Header format is name, then age and gender in brackets, for example "name (34/M)".
            patientNameText.setText(patientInfo.getPatName() + " (" + patientInfo.getPatAge() + "/" + patientInfo.getPatGender() + ")");
            patientDetailsText.setText("CR No: " + patientInfo.getCrNo() + "\n" + patientInfo.getDeptUnitName() + "\n" + patientInfo.getRmrks());
        }

        pages[0] = new ChiefComplaintFragment();
        pages[1] = new HopiFragment();
        pages[2] = new ExaminationFragment();
        pages[3] = new DiagnosisFragment();
        pages[4] = new InvestigationFragment();
        pages[5] = new ProceduresFragment();
        pages[6] = new TreatmentAdviceFragment();
        pages[7] = new VitalsFragment();
        // All pages stay added, so text typed on one page is kept while another is shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // After a configuration change the fragment manager has already restored the pages
            // under their tags, so those are reused and the new instance built above is dropped;
            // without this a second copy of each page would be added.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(PAGE_TITLES[i]);
            if (restored != null) {
                pages[i] = restored;
            } else {
                transaction.add(R.id.desk_container, pages[i], PAGE_TITLES[i]);
            }
            // Only page 0 starts visible, restored or not, which matches the first tab that
            // TabLayout selects when tabs are added below.
            if (i > 0) {
                transaction.hide(pages[i]);
            } else {
                transaction.show(pages[i]);
            }
        }
        // commitNow attaches all pages before onCreate continues, so later showPage calls only
        // toggle the visibility of fragments that are already added.
        transaction.commitNow();

        tabLayout = findViewById(R.id.desk_tablayout);
        for (String title : PAGE_TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The listener is attached after the tabs are added, so adding them does not call
        // showPage; tab position i maps to page i.
        tabLayout.addOnTabSelectedListener(new DoctorDeskTabListener(this, 1));

        findViewById(R.id.btn_call_patient).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Call patient")
                .setMessage("Call " + patientInfo.getPatName() + "?")
                .setPositiveButton("Call", new DialogClickHandler(this, 5))
                .setNegativeButton("Cancel", new DialogClickHandler(this, 8))
                .show());
        findViewById(R.id.btn_voice_input).setOnClickListener(v -> startVoiceInput());
        findViewById(R.id.btn_preview).setOnClickListener(v -> openPreview());

        StringRequest holidayRequest = new StringRequest(0, AppConstants.HOLIDAY_LIST_URL + "23921",
                new com.google.mlkit.common.model.d(this, 20), new com.google.mlkit.common.model.d(this, 26));
        // 50 000 ms timeout, one retry and a backoff multiplier of 1, the same policy every
        // request in these screens uses.
        holidayRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(holidayRequest);
    }

    /**
     * Shows one page and hides the others.
     */
    public final void showPage(int position) {
        // position must be 0 to 7 because it comes from a tab position. commit (not commitNow)
        // applies the switch on a later main-thread pass.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == position) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commit();
    }

    /**
     * Speech input for the chief complaint; the chief complaint page appends the first result
     * (request code 10).
     */
    public final void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak the chief complaint");
        // Moves to the chief complaint page first so the user sees where the text will go; if that
        // tab is not already selected, this fires showPage(0) through the tab listener.
        tabLayout.selectTab(tabLayout.getTabAt(0));
        try {
            // Started from the fragment, so the result with request code 10 goes to pages[0]'s
            // onActivityResult. With no speech recognizer installed this throws
            // ActivityNotFoundException, which is caught below and shown as a toast.
            pages[0].startActivityForResult(intent, 10);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Speech input is not available on this device.", Toast.LENGTH_SHORT).show();
        }
    }

    /** The text of one page, "" before its view exists. */
    public final String pageText(int page) {
        // getView is null until the fragment has created its view; in that case "" is returned
        // instead of the lookup failing.
        View view = pages[page].getView();
        if (view == null) {
            return "";
        }
        // Trimmed, so a page holding only spaces yields "".
        return ((EditText) view.findViewById(PAGE_FIELDS[page])).getText().toString().trim();
    }

    /**
     * Opens the preview with the text of every page.
     */
    public final void openPreview() {
        Intent intent = new Intent(this, PrescriptionPreviewActivity.class);
        intent.putExtra("patientDetails", patientInfo);
        for (int i = 0; i < pages.length; i++) {
            // Each page goes in as an extra keyed by its title; for example "HOPI" carries the
            // history text, and the preview reads it back with the same PAGE_TITLES key.
            intent.putExtra(PAGE_TITLES[i], pageText(i));
        }
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow finishes the desk and returns to the screen below it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
