/*
 * Opens a new department visit for the patient passed in the intent. onCreate confirms that every
 * required view is present and builds the binding. It then blocks touches behind a progress card
 * while it fetches the units on offer, and each returned row is added to four index-aligned lists
 * and to the dropdown labels. The save button takes the department and unit codes from
 * selectedVisit and reports the first one missing. Only when both are present does saveVisit post
 * the visit as JSON, with the patient's CR number and the hospital and seat codes from
 * networkHelper. Each request's callbacks end in hideProgress.
 */
package com.example.aiims_rx_creation.Nurse;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.R;
import com.example.aiims_rx_creation.databinding.NewDepartmentVisitBinding;
import com.example.aiims_rx_creation.util.RequestQueueSingleton;
import com.example.aiims_rx_creation.util.ServiceUrls;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class newDepartmentVisit extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Row the save button reads its department and unit codes from. Nothing in this class assigns
     * it, so while it is null a save click stops at the department alert.
     */
    public com.example.aiims_rx_creation.Nurse.Model.VisitModel selectedVisit;
    /** Department units open for the visit, from the request sent at open. */
    public final ArrayList visitList = new ArrayList<>();
    /**
     * Display names, one per row of the unit response, in the same order as visitList and
     * unitList, so index 2 of each list describes the same unit.
     */
    public final ArrayList departmentList = new ArrayList<>();
    /**
     * Supplies the hospital code and seat id written into the save body.
     */
    public UserPreferences networkHelper;
    public com.example.aiims_rx_creation.Nurse.Model.PatientDetails patientDetails;
    public NewDepartmentVisitBinding binding;
    /**
     * Unit codes in response order; created in onCreate rather than at declaration, so it is null
     * before onCreate runs.
     */
    public ArrayList unitList;
    /**
     * Overlay shown while a request runs. It is looked up in onCreate, and hideProgress
     * dereferences it, so the lookup must come before the first hideProgress call.
     */
    public CardView progressCard;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent. The root is later cast to RelativeLayout, and each lookup is
        // cast to its widget type, so a view of the wrong type throws ClassCastException rather
        // than the missing-view message.
        View view = getLayoutInflater().inflate(R.layout.activity_new_department_visit, null, false);
        // Every required view must be present, otherwise the exception below names the missing one
        int id = R.id.backButton;
        // id is reassigned before every lookup. When a lookup returns null, the nested ifs fall
        // through to the throw at the end with id still holding that view's id.
        ImageButton backButton = (ImageButton) view.findViewById(id);
        if (backButton != null) {
            id = R.id.btn_save;
            Button btnSave = (Button) view.findViewById(id);
            if (btnSave != null) {
                id = R.id.dashboardTitle;
                TextView dashboardTitle = (TextView) view.findViewById(id);
                if (dashboardTitle != null) {
                    id = R.id.departmentSpinner;
                    AutoCompleteTextView departmentSpinner = (AutoCompleteTextView) view.findViewById(id);
                    if (departmentSpinner != null) {
                        id = R.id.etScheduledDate;
                        TextView etScheduledDate = (TextView) view.findViewById(id);
                        if (etScheduledDate != null) {
                            id = R.id.innerCv;
                            // innerCv, and further down the two other dropdowns, the three text
                            // input layouts and the toolbar, are only checked for presence and are
                            // not handed to the binding.
                            if ((CardView) view.findViewById(id) != null) {
                                id = R.id.remarks;
                                EditText remarks = (EditText) view.findViewById(id);
                                if (remarks != null) {
                                    id = R.id.selectUnit;
                                    TextView selectUnit = (TextView) view.findViewById(id);
                                    if (selectUnit != null) {
                                        id = R.id.spinnerEndTreatment;
                                        if ((AutoCompleteTextView) view.findViewById(id) != null) {
                                            id = R.id.spinnerSOS;
                                            if ((AutoCompleteTextView) view.findViewById(id) != null) {
                                                id = R.id.textInputLayout;
                                                if ((TextInputLayout) view.findViewById(id) != null) {
                                                    id = R.id.textInputLayout1;
                                                    if ((TextInputLayout) view.findViewById(id) != null) {
                                                        id = R.id.textInputLayout2;
                                                        if ((TextInputLayout) view.findViewById(id) != null) {
                                                            id = R.id.toolbarLayout;
                                                            if ((ConstraintLayout) view.findViewById(id) != null) {
                                                                RelativeLayout rootView = (RelativeLayout) view;
                                                                // Only the root and the seven views this class reads
                                                                // later are passed to the binding.
                                                                binding = new NewDepartmentVisitBinding(rootView,
                                                                        backButton, btnSave, dashboardTitle,
                                                                        departmentSpinner, etScheduledDate, remarks,
                                                                        selectUnit);
                                                                setContentView(rootView);
                                                                unitList = new ArrayList();
                                                                networkHelper = new UserPreferences(this, 1);
                                                                // Read under the same key that patientDemographic
                                                                // writes. saveVisit later reads crNo from this
                                                                // object.
                                                                patientDetails = com.example.aiims_rx_creation.Nurse.Model.PatientDetails.from(getIntent().getSerializableExtra("patientDetails"));

                                                                // Found through the binding root and hidden at once,
                                                                // so the layout's own visibility setting does not
                                                                // matter. It is shown again a few lines below for
                                                                // the unit request.
                                                                progressCard = binding.rootView.findViewById(R.id.progressBarCardView);
                                                                hideProgress();

                                                                // The screen draws its own toolbar layout, so the
                                                                // framework action bar is hidden whenever there is
                                                                // one.
                                                                if (getSupportActionBar() != null) {
                                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                    getSupportActionBar().hide();
                                                                }

                                                                // Back closes the screen even with a request in
                                                                // flight; showAlertDialog checks isFinishing, so
                                                                // callbacks that arrive later show no dialog.
                                                                binding.backButton.setOnClickListener(v -> finish());

                                                                // A missing department is reported before a missing
                                                                // unit. Each row built below sets locationCode from
                                                                // the same UNIT_CODE as code, so such a row reaches
                                                                // the unit alert only when its UNIT_CODE is empty.
                                                                binding.btnSave.setOnClickListener(v -> {
                                                                    String dept = selectedVisit == null ? null : selectedVisit.getDeptCode();
                                                                    String unit = selectedVisit == null ? null : selectedVisit.getLocationCode();

                                                                    if (dept == null || dept.isEmpty()) {
                                                                        showAlertDialog("Please Select The Department", "Invalid Department");
                                                                    } else if (unit == null || unit.isEmpty()) {
                                                                        showAlertDialog("Please Select The Unit", "Invalid Unit");
                                                                    } else {
                                                                        saveVisit(dept, unit);
                                                                    }
                                                                });
                                                                // Scheduled date defaults to today in the pattern
                                                                // dd-MMM-yyyy, with English month abbreviations
                                                                // whatever the device locale. saveVisit sends this
                                                                // text unchanged as scheduledDate.
                                                                binding.etScheduledDate.setText(new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.ENGLISH).format(new java.util.Date()));

                                                                // Touches are blocked while the overlay shows, so
                                                                // nothing can be saved before the unit list arrives.
                                                                // Both callbacks undo this through hideProgress.
                                                                progressCard.setVisibility(View.VISIBLE);
                                                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                String url = ServiceUrls.newDepartmentVisitUrl;
                                                                com.lorrovia.atompaynetzsdk.ActivityRequest stringRequest = new com.lorrovia.atompaynetzsdk.ActivityRequest(this, 1, url, response -> {
                                                                    Log.e("Response", response);
                                                                    // The overlay is lifted before parsing, so a
                                                                    // malformed response still leaves the screen usable.
                                                                    hideProgress();
                                                                    // [{DEPT_NAME, DEPT_CODE, UNIT_NAME, UNIT_CODE}]: each unit is offered as "name (code)".
                                                                    try {
                                                                        // For
                                                                        // [{"DEPT_NAME":"ENT","DEPT_CODE":"12","UNIT_NAME":"Unit
                                                                        // 1","UNIT_CODE":"1201"}] one row is built: name
                                                                        // "ENT / Unit 1", code and locationCode "1201",
                                                                        // deptCode "12", and label "ENT / Unit 1 (1201)".
                                                                        JSONArray startResponsearray = new JSONArray(response);
                                                                        ArrayList<String> labels = new ArrayList<>();
                                                                        for (int i = 0; i < startResponsearray.length(); i++) {
                                                                            // getString throws JSONException when a key is
                                                                            // absent. Rows added before the bad one stay in the
                                                                            // lists, but setAdapter below is skipped, so the
                                                                            // dropdown stays empty and the failure alert
                                                                            // appears.
                                                                            JSONObject jsonObject = startResponsearray.getJSONObject(i);
                                                                            com.example.aiims_rx_creation.Nurse.Model.VisitModel visit = new com.example.aiims_rx_creation.Nurse.Model.VisitModel();
                                                                            visit.name = jsonObject.getString("DEPT_NAME") + " / " + jsonObject.getString("UNIT_NAME");
                                                                            visit.code = jsonObject.getString("UNIT_CODE");
                                                                            visit.deptCode = jsonObject.getString("DEPT_CODE");
                                                                            visit.locationCode = visit.code;
                                                                            // Each row goes into all four lists at the same
                                                                            // index, so a dropdown position maps back to its
                                                                            // VisitModel through visitList.
                                                                            visitList.add(visit);
                                                                            departmentList.add(visit.name);
                                                                            unitList.add(visit.code);
                                                                            labels.add(visit.name + " (" + visit.code + ")");
                                                                        }
                                                                        // Dropdown positions follow the labels order, which
                                                                        // is the response order.
                                                                        binding.departmentSpinner.setAdapter(new android.widget.ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
                                                                        binding.departmentSpinner.setOnItemClickListener(new com.lanrano.aiimsgeneric.payment.TransactionHistoryClickListener(this, 1));
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                        showAlertDialog("Unable to load the departments", "Failed");
                                                                    }

                                                                }, error ->
                                                                {
                                                                    hideProgress();

                                                                    Log.e("API Error", error.toString());
                                                                    // After a network or server error, all lists stay
                                                                    // empty and the dropdown has no adapter.
                                                                    showAlertDialog("Unable to load the departments", "Failed");
                                                                }, 21);
                                                                // Once the request is queued, onCreate returns; the
                                                                // code after the nested checks runs only when a
                                                                // lookup has failed.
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
        // getResourceName turns the id left by the failed lookup into its package-qualified
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Takes the message first and the title second, as in ("Please Select The Unit", "Invalid
     * Unit"). Nothing is shown once the activity is finishing.
     */
    public final void showAlertDialog(String message, String title) {
        if (!isFinishing()) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            // Cancelable, so besides the button, back or a tap outside also dismisses it.
            builder.setCancelable(true);

            View dialogView = getLayoutInflater().inflate(R.layout.save_alartbox, null);
            builder.setView(dialogView);

            Dialog alertDialog = builder.create();

            ImageView icon = dialogView.findViewById(R.id.dialog_icon);
            // The icon is always the cancel drawable, because every caller in this class reports
            // missing input or a failure.
            icon.setImageResource(R.drawable.cancel);

            TextView titleTextView = dialogView.findViewById(R.id.dialog_title);
            TextView messageTextView = dialogView.findViewById(R.id.dialog_message);
            titleTextView.setText(title);
            messageTextView.setText(message);

            Button dialogButton = dialogView.findViewById(R.id.dialog_button);
            // The listener is given the dialog built above, so the button acts on this dialog
            // instance.
            dialogButton.setOnClickListener(new DispatchingClickListener(6, this, alertDialog));

            alertDialog.show();
        }
    }

    /**
     * Saves the visit in the picked unit (JSON body). The answer goes to MultiCallbackHandler, which
     * offers to capture the vitals; a failure to CallbackDispatcher (hideLoading and a toast).
     */
    public final void saveVisit(String deptCode, String unitCode) {
        // Keys are put in order. If a put throws, the keys already set remain and the request is
        // still sent with that partial body.
        JSONObject body = new JSONObject();
        try {
            body.put("patCRNo", patientDetails.crNo);
            body.put("hospCode", networkHelper.getHospCode());
            body.put("seatId", networkHelper.getSeatId());
            body.put("deptCode", deptCode);
            body.put("unitCode", unitCode);
            // Date and remarks are read at save time, so remarks may be an empty string.
            body.put("scheduledDate", binding.etScheduledDate.getText().toString());
            body.put("remarks", binding.remarks.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The overlay and touch block go up before the request is queued and stay until one of its
        // callbacks lifts them.
        progressCard.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        com.norrodor.sovary.qrscanner.link.AbhaLinkRequest request = new com.norrodor.sovary.qrscanner.link.AbhaLinkRequest(this,
                ServiceUrls.saveDepartmentVisitUrl, new com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler(this, 0),
                new com.lanrano.aiimsgeneric.estamping.CallbackDispatcher(this, 0), body, 16);
        RequestQueueSingleton.getInstance(this).addToRequestQueue(request);
    }

    /** Hides the overlay after a failed save. */
    public final void hideLoading() {
        // Delegates so that the save-failure path lifts both the card and the window flag exactly
        // as the load path does.
        hideProgress();
    }

    @SuppressLint("WrongConstant")
    public final void hideProgress() {
        // Hides the overlay and clears window flag 16; every request callback in this class ends
        // here.
        progressCard.setVisibility(View.GONE);
        getWindow().clearFlags(16);
    }


}
