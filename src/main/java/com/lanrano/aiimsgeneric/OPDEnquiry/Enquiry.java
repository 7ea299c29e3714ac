/*
 * Shows outpatient department rosters in a list that can be filtered with a radio group and
 * searched through a text box, which speech input can fill. onCreate binds the views, checks the
 * general filter and calls loadDepartments. loadDepartments sends a GET through the shared request
 * queue, and a kind 1 RosterListener fills the list adapter from the reply. RadioCheckListener
 * reloads the list when the filter changes, and onActivityResult writes recognized speech into the
 * search field.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Selection;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.r2;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.EnquiryListAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public class Enquiry extends AppCompatActivity {

    /**
     * These fields are public because RosterListener reaches them: it hides progressCard and
     * replaces adapter on departmentList after each reply.
     */
    public RadioGroup radioGroup;
    public ListView departmentList;
    public CardView progressCard;
    public EnquiryListAdapter adapter;
    public ImageButton speechButton;
    public EditText searchEditText;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Only request code 10 is handled. The first entry of the recognizer's results, which
            // is its best match, becomes the search text.
            case 10:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    searchEditText.setText(result.get(0));
                }
                break;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        radioGroup = findViewById(R.id.radio_group_enquiry);
        Spinner spinnerDepartment = findViewById(R.id.spinner_department);
        departmentList = findViewById(R.id.department_list);
        speechButton = findViewById(R.id.speech_search);
        progressCard = findViewById(R.id.progressBarCardView);
        // The general button is checked before the change listener is attached, so this check does
        // not fire it. Only the loadDepartments call below sends the first request.
        radioGroup.check(R.id.radio_general);
        loadDepartments("0");
        speechButton.setOnClickListener(new SpeechClickListener(this));

        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this,0));
        searchEditText=findViewById(R.id.etSearch);
        // Puts the cursor after any text already in the field.
        Selection.setSelection(searchEditText.getText(), searchEditText.getText().length());
        searchEditText.addTextChangedListener(new r2(Enquiry.this,5));


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The Up arrow enabled in onCreate just closes this activity.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public final void loadDepartments(String deptCode) {

        // The listener fills this list. Each call builds a new one, so rows from earlier loads
        // never mix in.
        ArrayList<DepartmentRoster> deptList = new ArrayList<>();
        ArrayList<DepartmentRoster> data;

        data = new ArrayList<>();
        HashSet<String> recentSpecialty = new HashSet<>();

        // listener kind 1 keeps only "General" rosters
        StringRequest stringRequest = new StringRequest(Request.Method.GET, AppConstants.deptRosterUrl + "?deptCode="+deptCode+"&hospCode=23921",
                new RosterListener(this,recentSpecialty,deptList,1), new com.google.firebase.platforminfo.c(this, 29));

        // The timeout is 50 s with one retry. With multiplier 1, Volley raises the retry's timeout
        // to 50000 + 50000 × 1 = 100000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(stringRequest);

    }

}
