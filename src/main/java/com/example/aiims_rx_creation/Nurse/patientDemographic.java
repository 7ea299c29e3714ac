/*
 * Shows a patient's demographic details and vitals history, with the entry point to a new
 * department visit. onCreate confirms each required view and builds the binding. It fills the
 * header from the patientDetails intent extra and gives the CR number to networkHelper. It then
 * wires the back, copy and new-visit buttons and attaches an adapter over the still-empty
 * vitalsList. Finally it blocks touches behind a progress card while it fetches the vitals. The
 * response handler appends one VitalsModel per array element and refreshes the adapter, and both
 * callbacks lift the overlay.
 */
package com.example.aiims_rx_creation.Nurse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.aiims_rx_creation.Nurse.Model.VitalsModel;
import com.example.aiims_rx_creation.Nurse.NurseAdaptor.SuggestionHolder;
import com.example.aiims_rx_creation.R;
import com.example.aiims_rx_creation.databinding.PatientDemographicBinding;
import com.example.aiims_rx_creation.util.FullLengthListView;
import com.example.aiims_rx_creation.util.RequestQueueSingleton;
import com.example.aiims_rx_creation.util.ServiceUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class patientDemographic extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Vitals rows in response order. The adapter is built over this list before it has items; the
     * response handler then appends to it and calls notifyDataSetChanged.
     */
    public final ArrayList vitalsList = new ArrayList<>();
    public RecyclerView vitalsRecyclerView;
    /**
     * Built once in onCreate with vitalsList and patientDetails, and refreshed only by the
     * response handler.
     */
    public SuggestionHolder vitalsAdapter;
    /**
     * Stays null when the intent lacks the extra or when from returns null. The new-visit button
     * and the adapter still receive it in that state.
     */
    public PatientDetails patientDetails;
    public PatientDemographicBinding binding;
    public CardView progressCard;
    /**
     * Drives the user-code check on the new-visit button and receives the CR number after the
     * header is filled.
     */
    public UserPreferences networkHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_patient_demographic, null, false);
        // Every required view must be present, otherwise the exception below names the missing one
        int id = R.id.CopyImageButton;
        // As in newDepartmentVisit, id is updated before each lookup, so the throw at the end of
        // onCreate names the first view that is missing.
        ImageButton copyImageButton = (ImageButton) view.findViewById(id);
        if (copyImageButton != null) {
            id = R.id.PatientVitalsRv;
            FullLengthListView patientVitalsRv = (FullLengthListView) view.findViewById(id);
            if (patientVitalsRv != null) {
                id = R.id.backButton;
                ImageButton backButton = (ImageButton) view.findViewById(id);
                if (backButton != null) {
                    id = R.id.bottomSheetContainer;
                    FrameLayout bottomSheetContainer = (FrameLayout) view.findViewById(id);
                    if (bottomSheetContainer != null) {
                        id = R.id.category;
                        TextView category = (TextView) view.findViewById(id);
                        if (category != null) {
                            id = R.id.constraintLayout3;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(id);
                            if (constraintLayout3 != null) {
                                id = R.id.constraintLayout4;
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) view.findViewById(id);
                                if (constraintLayout4 != null) {
                                    id = R.id.cr_no;
                                    TextView crNo = (TextView) view.findViewById(id);
                                    if (crNo != null) {
                                        id = R.id.dashboardTitle;
                                        TextView dashboardTitle = (TextView) view.findViewById(id);
                                        if (dashboardTitle != null) {
                                            id = R.id.demographicCv;
                                            CardView demographicCv = (CardView) view.findViewById(id);
                                            if (demographicCv != null) {
                                                id = R.id.dob;
                                                TextView dob = (TextView) view.findViewById(id);
                                                if (dob != null) {
                                                    id = R.id.linearLayout;
                                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                                                    if (linearLayout != null) {
                                                        id = R.id.linearLayout5;
                                                        // linearLayout5 is only checked for presence and is
                                                        // not passed to the binding.
                                                        if ((LinearLayout) view.findViewById(id) != null) {
                                                            id = R.id.linearLayout6;
                                                            LinearLayout linearLayout6 = (LinearLayout) view.findViewById(id);
                                                            if (linearLayout6 != null) {
                                                                id = R.id.name;
                                                                TextView name = (TextView) view.findViewById(id);
                                                                if (name != null) {
                                                                    id = R.id.newDepartmentvisitButton;
                                                                    Button newDepartmentvisitButton = (Button) view.findViewById(id);
                                                                    if (newDepartmentvisitButton != null) {
                                                                        id = R.id.patientVisitTv;
                                                                        TextView patientVisitTv = (TextView) view.findViewById(id);
                                                                        if (patientVisitTv != null) {
                                                                            id = R.id.profile_image;
                                                                            ImageView profileImage = (ImageView) view.findViewById(id);
                                                                            if (profileImage != null) {
                                                                                id = R.id.regDateEv;
                                                                                TextView regDateEv = (TextView) view.findViewById(id);
                                                                                if (regDateEv != null) {
                                                                                    id = R.id.toolbarLayout;
                                                                                    ConstraintLayout toolbarLayout = (ConstraintLayout) view.findViewById(id);
                                                                                    if (toolbarLayout != null) {
                                                                                        RelativeLayout rootView = (RelativeLayout) view;
                                                                                        // The binding receives the root plus every view
                                                                                        // checked above except linearLayout5, in the order
                                                                                        // they were found.
                                                                                        binding = new PatientDemographicBinding(rootView,
                                                                                                copyImageButton, patientVitalsRv, backButton,
                                                                                                bottomSheetContainer, category, constraintLayout3,
                                                                                                constraintLayout4, crNo, dashboardTitle,
                                                                                                demographicCv, dob, linearLayout, linearLayout6,
                                                                                                name, newDepartmentvisitButton, patientVisitTv,
                                                                                                profileImage, regDateEv, toolbarLayout);
                                                                                        setContentView(rootView);

                                                                                        networkHelper = new UserPreferences(this, 1);

                                                                                        // Found through the binding root and not hidden
                                                                                        // here, so it keeps the layout's own visibility
                                                                                        // until it is shown below for the vitals request.
                                                                                        progressCard = binding.rootView.findViewById(R.id.progressBarCardView);

                                                                                        binding.backButton.setOnClickListener(v -> finish());


                                                                                        if (getSupportActionBar() != null) {
                                                                                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                                            getSupportActionBar().hide();
                                                                                        }

                                                                                        // Header fields are filled only when the extra
                                                                                        // exists and from returns an object. Otherwise they
                                                                                        // keep the layout's text, patientDetails stays null
                                                                                        // and setCrNo is not called.
                                                                                        if (getIntent() != null && getIntent().hasExtra("patientDetails")) {
                                                                                            patientDetails = PatientDetails.from(getIntent().getSerializableExtra("patientDetails"));

                                                                                            if (patientDetails != null) {

                                                                                                binding.crNo.setText(patientDetails.crNo);
                                                                                                binding.name.setText(patientDetails.patientName);
                                                                                                binding.dob.setText(patientDetails.dob);
                                                                                                binding.category.setText(patientDetails.category);
                                                                                                binding.regDateEv.setText(patientDetails.regDate);

                                                                                                // networkHelper.setCrNo receives the same CR number
                                                                                                // just shown in the header.
                                                                                                networkHelper.setCrNo(patientDetails.crNo);

                                                                                            }
                                                                                        }

                                                                                        // For the one user code compared here, ignoring
                                                                                        // case, the new-visit button is hidden and gets no
                                                                                        // listener. Any other user code shows the button and
                                                                                        // opens newDepartmentVisit.
                                                                                        if (networkHelper.getUserCode().equalsIgnoreCase("27916")) {
                                                                                            binding.newDepartmentvisitButton.setVisibility(View.GONE);
                                                                                        } else {
                                                                                            binding.newDepartmentvisitButton.setOnClickListener(v -> {
                                                                                                Intent intent = new Intent(patientDemographic.this, newDepartmentVisit.class);
                                                                                                // Passed under the key that newDepartmentVisit reads
                                                                                                // back in its onCreate. The object is the one parsed
                                                                                                // from this screen's own intent, which may be null.
                                                                                                intent.putExtra("patientDetails", patientDetails);
                                                                                                startActivity(intent);
                                                                                            });


                                                                                        }
                                                                                        // Copies the text currently shown in the CR number
                                                                                        // view, not patientDetails.crNo, under the clip
                                                                                        // label "CR_No". Without the extra, this is whatever
                                                                                        // text the layout gave that view.
                                                                                        binding.copyImageButton.setOnClickListener(v -> {
                                                                                            ((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(
                                                                                                    android.content.ClipData.newPlainText("CR_No", binding.crNo.getText().toString()));
                                                                                            Toast.makeText(patientDemographic.this, "CR_No copied", Toast.LENGTH_SHORT).show();
                                                                                        });
                                                                                        // Looked up from the content view set above, which
                                                                                        // is the same inflated root the binding holds.
                                                                                        vitalsRecyclerView = findViewById(R.id.PatientVitalsRv);

                                                                                        // The adapter gets vitalsList while it is empty;
                                                                                        // rows show up only after the response handler
                                                                                        // appends them and notifies it.
                                                                                        vitalsAdapter = new SuggestionHolder(this, vitalsList, patientDetails);
                                                                                        vitalsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

                                                                                        vitalsRecyclerView.setAdapter(vitalsAdapter);


                                                                                        // Show progress bar
                                                                                        progressCard.setVisibility(View.VISIBLE);
                                                                                        // Touches stay blocked until a callback clears flag
                                                                                        // 16 on the window again. Until then the copy, back
                                                                                        // and new-visit buttons cannot be pressed.
                                                                                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                                                                        String url = ServiceUrls.patientDemographicUrl;
                                                                                        com.lorrovia.atompaynetzsdk.ActivityRequest stringRequest = new com.lorrovia.atompaynetzsdk.ActivityRequest(this, 1, url, new Response.Listener<String>() {
                                                                                            @Override
                                                                                            public void onResponse(String response) {
                                                                                                Log.e("Response", response);
                                                                                                try {
                                                                                                    // The overlay is cleared before parsing, so a
                                                                                                    // JSONException still leaves the screen touchable.
                                                                                                    // The same two calls repeat after the loop, in the
                                                                                                    // catch and after the try; repeating them changes
                                                                                                    // nothing further.
                                                                                                    progressCard.setVisibility(View.GONE);
                                                                                                    getWindow().clearFlags(16);
                                                                                                    JSONArray startResponsearray = new JSONArray(response);
                                                                                                    for (int i = 0; i < startResponsearray.length(); i++) {
                                                                                                        JSONObject jsonObject = startResponsearray.getJSONObject(i);
                                                                                                        // Element 0 and the rest differ only in the fifth
                                                                                                        // argument. Element 0 gets its index as text, "0";
                                                                                                        // later elements get their Description or "N/A".
                                                                                                        if (i == 0) {
                                                                                                            // Weights get " kg" appended and any absent key
                                                                                                            // becomes "N/A". For example,
                                                                                                            // [{"Weight":"60","PULSE":"72"},{"TEMP":"98","Description":"OPD"}]
                                                                                                            // yields ("60 kg","N/A","72","N/A","0") and
                                                                                                            // ("N/A","N/A","N/A","98","OPD").
                                                                                                            vitalsList.add(new VitalsModel(
                                                                                                                    jsonObject.has("Weight") ? jsonObject.getString("Weight") + " kg" : "N/A",
                                                                                                                    jsonObject.has("AddlWeight") ? jsonObject.getString("AddlWeight") + " kg" : "N/A",
                                                                                                                    jsonObject.has("PULSE") ? jsonObject.getString("PULSE") : "N/A",
                                                                                                                    jsonObject.has("TEMP") ? jsonObject.getString("TEMP") : "N/A", String.valueOf(i)
                                                                                                            ));

                                                                                                        } else {
                                                                                                            vitalsList.add(new VitalsModel(
                                                                                                                    jsonObject.has("Weight") ? jsonObject.getString("Weight") + " kg" : "N/A",
                                                                                                                    jsonObject.has("AddlWeight") ? jsonObject.getString("AddlWeight") + " kg" : "N/A",
                                                                                                                    jsonObject.has("PULSE") ? jsonObject.getString("PULSE") : "N/A",
                                                                                                                    jsonObject.has("TEMP") ? jsonObject.getString("TEMP") : "N/A", jsonObject.has("Description") ? jsonObject.getString("Description") : "N/A")
                                                                                                            );

                                                                                                        }
                                                                                                    }
                                                                                                    // One full refresh once every row is appended. If
                                                                                                    // parsing fails partway, the rows already appended
                                                                                                    // are in the list, but this call is skipped, so the
                                                                                                    // adapter is not notified of them.
                                                                                                    vitalsAdapter.notifyDataSetChanged();
                                                                                                    progressCard.setVisibility(View.GONE);
                                                                                                    getWindow().clearFlags(16);

                                                                                                } catch (JSONException e) {
                                                                                                    // A malformed response is only printed to the log;
                                                                                                    // the screen shows no alert and the vitals list
                                                                                                    // stays as far as parsing got.
                                                                                                    e.printStackTrace();
                                                                                                    progressCard.setVisibility(View.GONE);
                                                                                                    getWindow().clearFlags(16);
                                                                                                }
                                                                                                progressCard.setVisibility(View.GONE);
                                                                                                getWindow().clearFlags(16);

                                                                                            }
                                                                                        }, new Response.ErrorListener() {
                                                                                            @Override
                                                                                            public void onErrorResponse(VolleyError error) {
                                                                                                Log.e("API Error", error.toString());
                                                                                                // The overlay is lifted before the error is passed
                                                                                                // on, so the screen is touchable again whatever the
                                                                                                // call after it does.
                                                                                                progressCard.setVisibility(View.GONE);
                                                                                                getWindow().clearFlags(16);
                                                                                                com.google.android.gms.common.wrappers.b.y(patientDemographic.this, error);
                                                                                            }
                                                                                        }, 22);
                                                                                        // Volley retry policy: 30000 ms first timeout, one
                                                                                        // retry, backoff multiplier 1. The retry's timeout
                                                                                        // grows by 30000 × 1, to 60000 ms, so a silent
                                                                                        // server gives up after two attempts.
                                                                                        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 1, 1f));
                                                                                        // Queued only after the retry policy is set.
                                                                                        // onCreate then returns, so the missing-view throw
                                                                                        // below runs only when a lookup has failed.
                                                                                        RequestQueueSingleton.getInstance(this).addToRequestQueue(stringRequest);
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id left by the failed lookup into its package-qualified name,
        // so the message points at the exact view the layout lacks.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
