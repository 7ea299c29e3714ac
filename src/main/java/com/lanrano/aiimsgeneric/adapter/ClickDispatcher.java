/*
 * Turns one View click into one of several actions picked by the integer kind, so a single
 * listener class serves lab reports, prescription downloads, appointment booking, e-stamping,
 * nurse and department dialogs, test selection and PayU checkout. Each branch casts target, extra
 * and extra2 to its own types, so whoever builds the listener must pair each kind with objects of
 * those types or the casts throw ClassCastException. Several branches show a loader and then queue
 * a Volley GET on the queue from ResultDispatcher.getInstance. The listener objects passed to each
 * request handle the reply. Other branches start an activity, check a dialog entry, update the
 * shared test selection or hand off to the PayU classes. No state is kept between clicks beyond
 * the four final fields set in the constructor.
 */
package com.lanrano.aiimsgeneric.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.norrodor.sovary.qrscanner.link.HealthJsonRequest;
import com.lanrano.aiimsgeneric.LabReports.ChatbotResponseHandler;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.appointment.SlotRequestCallback;
import com.lanrano.aiimsgeneric.estamping.EstampingActivity;
import com.lanrano.aiimsgeneric.estamping.EstampingErrorListener;
import com.lanrano.aiimsgeneric.estamping.EstampingResponseListener;
import com.lanrano.aiimsgeneric.model.LabReportRecord;
import com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters.PatientAdapter;
import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.teleconsultency.model.ConsultRequest;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.teleconsultency.model.TeleAppointmentDetails;
import com.lanrano.aiimsgeneric.teleconsultency.model.TeleConsultUnit;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.aiims_rx_creation.Nurse.NursePatientActivity;
import com.example.aiims_rx_creation.Nurse.patientDemographic;
import com.example.aiims_rx_creation.R;
import com.example.aiims_rx_creation.activity.DepartmentOption;
import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;
import com.example.aiims_rx_creation.adaptor.ComplaintAdapter;
import com.example.aiims_rx_creation.adaptor.ItemActionListener;
import com.example.aiims_rx_creation.adaptor.PrescriptionFormCallback;
import com.example.aiims_rx_creation.adaptor.ReportAdapter;
import com.example.aiims_rx_creation.adaptor.ReportViewHolder;
import com.example.aiims_rx_creation.adaptor.RequisitionFormCallback;
import com.example.aiims_rx_creation.adaptor.RxViewHolder;
import com.example.aiims_rx_creation.adaptor.TestListAdapter;
import com.example.aiims_rx_creation.adaptor.TestViewHolder;
import com.example.aiims_rx_creation.model.InvestigationReport;
import com.example.aiims_rx_creation.model.InvestigationTest;
import com.example.aiims_rx_creation.model.PrescriptionItem2;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.AppConfig;
import com.example.aiims_rx_creation.util.AppDataCache;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.SodexoCardOption;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.custombrowser.Bank;
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds fixed references chosen at construction, so the same instance gives the same action on
 * every click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: values 0 to 10 have their own branches, and any other
     * value falls through to the closed-loop wallet handler in default.
     */
    public final int kind;

    /**
     * Second object of the branch; its type depends on kind, for example an AtomicBoolean for kind
     * 2 and an AutoCompleteTextView for kind 6.
     */
    public final Object extra;

    /**
     * Third object of the branch, again typed by kind, for example a BottomSheetDialog for kind 2
     * and a TeleItemViewHolder for kind 0.
     */
    public final Object extra2;

    /**
     * Owner object each branch casts first and reads its context, views or data from.
     */
    public final Object target;

    public ClickDispatcher(Object target, Object extra, Object extra2, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.extra2 = extra2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final ChatbotResponseHandler handler = (ChatbotResponseHandler) target;

                final LabReportRecord record = (LabReportRecord) extra;

                final TeleItemViewHolder holder = (TeleItemViewHolder) extra2;

                String requestId = record.requestId;
                Context mCtx = holder.itemView.getContext();
                ((CardView) handler.progressCard).setVisibility(View.VISIBLE);
                // URL is LAB_REPORT_URL, the fixed literal 23921, then &RU= and the record's
                // request id; request id 57 gives LAB_REPORT_URL + "23921&RU=57".
                String url1 = AppConstants.LAB_REPORT_URL + "23921" + "&RU=" + requestId;
                // Method 0 is Volley's GET; the success listener receives the handler, context and
                // request id, and the error listener receives the handler and context.
                com.android.volley.toolbox.StringRequest jsonObjectRequest = new com.android.volley.toolbox.StringRequest(0, url1, new androidx.transition.h(handler, mCtx, requestId, 1), new androidx.fragment.app.f(7, handler, mCtx));
                // 50-second timeout with one retry; because Volley adds timeout times multiplier
                // before retrying, the retry waits 100 seconds.
                jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
                ResultDispatcher.getInstance(mCtx).addToRequestQueue(jsonObjectRequest);
                break;
            }
            case 1: {
                final StatusListAdapter statusAdapter = (StatusListAdapter) target;

                final ViewHolder holder = (ViewHolder) extra;

                final ConsultRequest consultRequest = (ConsultRequest) extra2;

                Context mctx = statusAdapter.context;
                // The toast and the visible progress bar come first, because the download only
                // finishes later in the callbacks, which receive holder.progressBar.
                Toast.makeText(mctx, "Please wait while downloading prescription.", Toast.LENGTH_SHORT).show();
                holder.progressBar.setVisibility(View.VISIBLE);
                String url1;
                // A deptContextVisit of "1", compared ignoring case, selects the download endpoint
                // keyed by hospital code, UHID and request id; any other value uses the OPD
                // prescription endpoint keyed by CR number, episode and visit.
                if (consultRequest.deptContextVisit.equalsIgnoreCase("1")) {
                    StringBuilder urlBuilder = new StringBuilder().append(AppConstants.PRESCRIPTION_DOWNLOAD_URL).append(consultRequest.hospitalCode).append("&uhid=").append(consultRequest.crNo).append("&requestId=").append(consultRequest.requestId).append("&deptcontextvisit=1");
                    url1 = urlBuilder.toString();
                    // The success side uses ApiResponseHandler mode 9, while the error side is
                    // PrescriptionDownloadCallback mode 0; the OPD branch below uses modes 1 and 2
                    // of the same callback class.
                    com.android.volley.toolbox.StringRequest jsonObjectRequest = new com.android.volley.toolbox.StringRequest(0, url1, new ApiResponseHandler(9, statusAdapter, holder.progressBar), new PrescriptionDownloadCallback(statusAdapter, holder.progressBar, 0));
                    jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
                    ResultDispatcher.getInstance(mctx).addToRequestQueue(jsonObjectRequest);

                } else {

                    // %22%22 is two percent-encoded double quotes, so Entrydate is sent as a pair
                    // of empty quotes; Modval=5 and seatId=0 are fixed.
                    StringBuilder urlBuilder = new StringBuilder().append(AppConstants.OPD_PRESCRIPTION_URL).append("&Modval=5&CrNo=").append(consultRequest.crNo).append("&episodeCode=").append(consultRequest.episodeCode).append("&visitNo=").append(consultRequest.visitNo).append("&seatId=0&Entrydate=%22%22");
                    url1 = urlBuilder.toString();
                    com.android.volley.toolbox.StringRequest jsonObjectRequest = new com.android.volley.toolbox.StringRequest(0, url1, new PrescriptionDownloadCallback(statusAdapter, holder.progressBar, 1), new PrescriptionDownloadCallback(statusAdapter, holder.progressBar, 2));
                    jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
                    ResultDispatcher.getInstance(mctx).addToRequestQueue(jsonObjectRequest);

                }
                break;
            }
            case 2: {
                final OPDAppointmentSlotSelectionActivity activity = (OPDAppointmentSlotSelectionActivity) target;

                final AtomicBoolean optionSelected = (AtomicBoolean) extra;

                final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) extra2;

                // Both branches send the same booking request to APPOINTMENT_BOOKING_URL and
                // differ only in the flag: "1" when optionSelected is set, "2" otherwise; the
                // selected path dismisses the sheet before queuing, the other after.
                if (optionSelected.get()) {
                    bottomSheet.dismiss();
                    // The flag and activity.appointmentDetails go both into the request and into
                    // its success listener, and SlotRequestCallback mode 7 takes the error side.
                    HealthJsonRequest healthIdCall = new HealthJsonRequest(activity, AppConstants.APPOINTMENT_BOOKING_URL, new androidx.transition.h(activity, "1", activity.appointmentDetails, 3), new SlotRequestCallback(activity, 7), activity.appointmentDetails, "1");
                    ResultDispatcher.getInstance(activity).addToRequestQueue(healthIdCall);
                } else {
                    HealthJsonRequest healthIdCall = new HealthJsonRequest(activity, AppConstants.APPOINTMENT_BOOKING_URL, new androidx.transition.h(activity, "2", activity.appointmentDetails, 3), new SlotRequestCallback(activity, 7), activity.appointmentDetails, "2");
                    ResultDispatcher.getInstance(activity).addToRequestQueue(healthIdCall);
                    bottomSheet.dismiss();
                }
                break;
            }
            case 3: {
                final ResultDispatcher dispatcher = (ResultDispatcher) target;

                final String category = (String) extra;

                final String groupId = (String) extra2;

                // A fresh random UUID per click makes each request_extras value distinct even when
                // paid flag, tariff and category repeat.
                String randomUUIDString = UUID.randomUUID().toString();
                // Fields are joined with @ in the order paid flag, tariff id, category, UUID;
                // values Y, 12 and GEN give "Y@12@GEN@" followed by the UUID.
                String request_extras = ((EstampingActivity) dispatcher.target).isPaid + "@" + ((EstampingActivity) dispatcher.target).tariffId + "@" + category + "@" + randomUUIDString;
                System.out.println("Request-extras--------->" + request_extras);
                EstampingActivity estampingActivity = (EstampingActivity) dispatcher.target;
                String finalGroupID = groupId;
                // The CR number comes from the activity's session patient details and is used both
                // in the URL and by the response listener.
                String crNo = estampingActivity.session.getPatientDetails().crNo;
                String unitCode = ((EstampingActivity) dispatcher.target).unitCode;
                // The progress view is shown before the request so it covers the whole wait.
                estampingActivity.progressView.setVisibility(View.VISIBLE);
                String url1 = AppConstants.ESTAMPING_PATIENT_URL + crNo + "&hospcode=23921";
                // EstampingResponseListener gets the CR number, group id, unit code and
                // request_extras together, so the next step can run once the patient lookup
                // returns.
                com.android.volley.toolbox.StringRequest jsonObjectRequest = new com.android.volley.toolbox.StringRequest(0, url1, new EstampingResponseListener(estampingActivity, crNo, finalGroupID, unitCode, request_extras), new EstampingErrorListener(estampingActivity, 0));
                // 500-second timeout with one retry; with multiplier 1 the retry waits 1000
                // seconds.
                jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(500000, 1, 1f));
                ResultDispatcher.getInstance(estampingActivity).addToRequestQueue(jsonObjectRequest);
                break;
            }
            case 4: {
                final PatientAdapter patientAdapter = (PatientAdapter) target;

                final TeleConsultUnit unit = (TeleConsultUnit) extra;

                final String consultType = (String) extra2;

                // Fills a new TeleAppointmentDetails from the patient selected in the adapter and
                // the clicked unit, then passes it to the slot selection screen.
                TeleAppointmentDetails teleAppointmentDetails = new TeleAppointmentDetails();
                // split the patient name into first and last name
                String patientName = ((DeptUnitItem) patientAdapter.selectedPatient).getPatientName();
                // Only a name that contains a space is split, at its last space: "First Middle
                // Last" gives firstName "First Middle" and lastName "Last"; a name with no space
                // goes whole into firstName with an empty lastName.
                if (patientName.split("\\w+").length > 1 && patientName.lastIndexOf(' ') >= 0) {

                    teleAppointmentDetails.lastName = patientName.substring(patientName.lastIndexOf(" ") + 1);
                    teleAppointmentDetails.firstName = patientName.substring(0, patientName.lastIndexOf(' '));

                } else {
                    teleAppointmentDetails.firstName = patientName;
                    teleAppointmentDetails.lastName = "";
                }

                DeptUnitItem deptemergUnitItem = (DeptUnitItem) patientAdapter.selectedPatient;
                String prefix = deptemergUnitItem.prefix;
                // Contact number falls back in order: mobileNo, then alternateMobileNo if mobileNo
                // is empty, then phoneNo if both are empty.
                String patientcontactnumber = deptemergUnitItem.mobileNo.equalsIgnoreCase("") ? (deptemergUnitItem.alternateMobileNo.equalsIgnoreCase("") ? deptemergUnitItem.phoneNo : deptemergUnitItem.alternateMobileNo) : deptemergUnitItem.mobileNo;

                teleAppointmentDetails.middleName = "";
                teleAppointmentDetails.age = deptemergUnitItem.age;
                teleAppointmentDetails.gender = deptemergUnitItem.gender;
                teleAppointmentDetails.email = deptemergUnitItem.email;
                teleAppointmentDetails.needFlag = "";
                teleAppointmentDetails.crNo = deptemergUnitItem.crNo;
                teleAppointmentDetails.address = deptemergUnitItem.address;

                // Joins employee code, department category code and unit code with @; values E1,
                // C2 and U3 give "E1@C2@U3".
                String PatHospNo = unit.empCode + "@" + unit.deptCategoryCode + "@" + unit.unitCode;

                teleAppointmentDetails.empCode = unit.empCode;
                teleAppointmentDetails.healthId = unit.healthId;
                teleAppointmentDetails.hic = unit.hic;
                teleAppointmentDetails.consultType = consultType;
                teleAppointmentDetails.contactNumber = patientcontactnumber;

                teleAppointmentDetails.tokenDate = "     ";
                teleAppointmentDetails.token = "";
                teleAppointmentDetails.curRegNo = "";
                teleAppointmentDetails.curEncounterId = "";
                teleAppointmentDetails.encounterFlag = "0";
                teleAppointmentDetails.admissionTime = "";
                teleAppointmentDetails.admissionDate = "";
                teleAppointmentDetails.loginId = "";
                teleAppointmentDetails.treatmentAdviceDate = "";
                teleAppointmentDetails.tokenStatus = "";
                teleAppointmentDetails.status = "";
                teleAppointmentDetails.consultFlag = "";
                teleAppointmentDetails.patHospNo = PatHospNo;
                teleAppointmentDetails.opdAjVisitId = "0";
                teleAppointmentDetails.cid = unit.cid;
                teleAppointmentDetails.prefix = prefix;
                teleAppointmentDetails.category = deptemergUnitItem.category;
                // This overwrites the empty needFlag set above, so the request always carries
                // "Need".
                teleAppointmentDetails.needFlag = "Need";
                teleAppointmentDetails.hirId = unit.hirId;


                // The details travel as an Intent extra under "teleappointmentDetails", so
                // TeleAppointmentDetails must be Serializable or Parcelable for putExtra to accept
                // it.
                Intent i = new Intent(patientAdapter.context, TeleAppointmentSlotSelectionActivity.class);
                i.putExtra("teleappointmentDetails", teleAppointmentDetails);
                (patientAdapter.context).startActivity(i);
                break;
            }
            case 5: {
                final NursePatientActivity nurseAdapter = (NursePatientActivity) target;

                final androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) extra;

                final PatientDetails patientDetails = (PatientDetails) extra2;

                // Dismisses the dialog and finishes the current activity before opening
                // patientDemographic with the chosen patient under "patientDetails".
                dialog.dismiss();
                nurseAdapter.activity.finish();
                Intent intent = new Intent(nurseAdapter.context, patientDemographic.class);
                intent.putExtra("patientDetails", patientDetails);
                nurseAdapter.activity.startActivity(intent);
                break;
            }
            case 6: {
                final ViewMoreRxActivity rxActivity = (ViewMoreRxActivity) target;

                final AutoCompleteTextView departmentInput = (AutoCompleteTextView) extra;

                final AlertDialog dialog = (AlertDialog) extra2;

                String enteredText = departmentInput.getText().toString();
                // -1 marks "no match" until the loop finds a department whose name equals the
                // typed text exactly, with case counted; the first match wins.
                int departmentIndex = -1;

                // Find the index of the department
                for (int i = 0; i < rxActivity.departments.size(); i++) {
                    if (((DepartmentOption) rxActivity.departments.get(i)).name.equals(enteredText)) {
                        departmentIndex = i;
                        break;
                    }
                }

                // Check if a valid department was selected
                if (departmentIndex >= 0) {
                    // A valid name stores that department's code and reloads the list; typing a
                    // name that is not in departments leaves the dialog open and only shows a
                    // toast.
                    rxActivity.selectedDepartmentCode = ((DepartmentOption) rxActivity.departments.get(departmentIndex)).code;
                    rxActivity.refreshRxList();
                    dialog.dismiss();
                } else {
                    // Handle invalid selection
                    Toast.makeText(rxActivity, "Please select a valid department", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 7: {
                final TestListAdapter testAdapter = (TestListAdapter) target;

                final InvestigationTest test = (InvestigationTest) extra;

                final TestViewHolder holder = (TestViewHolder) extra2;

                // The duplicate check uses complaintAdapter.selectedItems, so a test code can be
                // chosen once; a second tap only shows the "Already Added" alert.
                ItemActionListener listener = (ItemActionListener) testAdapter.listener;
                String testcode = test.testCode;
                String testname = test.testName;
                View itemView = holder.itemView;
                ComplaintAdapter complaintAdapter = listener.complaintAdapter;

                complaintAdapter.selectedItems.toString();

                // Check if the testcode is already in the selectedItems list
                if (!complaintAdapter.selectedItems.contains(testcode)) {
                    // Add the testcode since it's not in the list
                    complaintAdapter.selectedItems.add(testcode);
                    complaintAdapter.selectedItems.toString();

                    // Update the UI to indicate selection
                    int color = complaintAdapter.context.getColor(R.color.green);
                    // Marks the row green with a check icon as soon as the code is recorded,
                    // before the JSON entry is built.
                    holder.container.setBackgroundColor(color);
                    int checkResourceId = R.drawable.baseline_check_circle_outline_24;
                    holder.statusIcon.setImageResource(checkResourceId);

                    // Create a JSONObject to store the selected test details
                    JSONObject investigation = new JSONObject();
                    try {
                        // Add basic test details
                        investigation.put("test_code", testcode);
                        // Sample details come from the first entry in AppDataCache.testSampleList
                        // whose testcode matches; with no match the entry keeps only test_code and
                        // test_name.
                        investigation.put("test_name", testname);

                        // Fetch sample information using streams

                        JSONObject tests = ((List<JSONObject>) AppDataCache.getInstance().testSampleList).stream().filter(sample -> sample.optString("testcode").equals(testcode)).findFirst().orElse(null);

                        if (tests != null) {
                            // Fill JSONObject with sample details
                            investigation.put("sample_short_name", tests.getString("sampleshortname"));
                            // getString throws JSONException if a key is absent, which moves
                            // control to the catch below before the entry is appended.
                            investigation.put("sample_code", tests.getString("samplecode"));
                            investigation.put("lab_name", tests.getString("labname"));
                            investigation.put("lab_code", tests.getString("labcode"));
                            investigation.put("req_dno", "");
                            investigation.put("req_date", "");
                            investigation.put("advice_no", "");
                            investigation.put("req_dtl_status_code", "16");
                            investigation.put("isrequisitionform_needed", tests.getString("isrequisitionform_needed"));
                            investigation.put("is_show", tests.getString("is_show"));
                            investigation.put("is_appointment", tests.getString("is_appointment"));
                        }

                        // Add the JSONObject to the JSONArray in AppDataCache
                        ((JSONArray) AppDataCache.getInstance().selectedInvestigations).put(investigation);

                        // Notify the adapter about data changes
                        complaintAdapter.selectedTestsAdapter.notifyDataSetChanged();

                    } catch (JSONException error) {
                        // On a JSON error the entry is not appended and the adapter is not
                        // notified, while the test code stays in selectedItems and the row stays
                        // marked.
                        error.printStackTrace();
                    }
                } else {
                    // Show an alert dialog if the testcode is already present in the list
                    new AlertDialog.Builder(complaintAdapter.context).setTitle("Already Added").setMessage("The test you are trying to add is already added").setPositiveButton("OK", null).show();
                    complaintAdapter.selectedItems.toString();
                }

                break;
            }
            case 8: {
                final ReportAdapter reportAdapter = (ReportAdapter) target;

                final InvestigationReport report = (InvestigationReport) extra;

                final ReportViewHolder holder = (ReportViewHolder) extra2;

                String reqNo = report.requisitionNo;
                // Hospital code comes from the adapter's inflater field read as UserPreferences,
                // and the adapter's context field is read as a String for the URL.
                String hospCode = ((UserPreferences) reportAdapter.inflater).getHospCode();
                holder.loaderCard.setVisibility(View.VISIBLE);
                // URL is REQUISITION_FORM_URL, the adapter's context string, then reqDNo and
                // hosCode parameters.
                String url = AppConfig.REQUISITION_FORM_URL + (String) reportAdapter.context + "&reqDNo=" + reqNo + "&hosCode=" + hospCode;
                // One RequisitionFormCallback class handles both success and error, each getting
                // the loader card shown just before.
                com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(0, url, // Listener
                        new RequisitionFormCallback(reportAdapter, holder.loaderCard), // Error Listener
                        new RequisitionFormCallback(reportAdapter, holder.loaderCard));
                // Add the request to the queue
                ResultDispatcher.getInstance(reportAdapter.appContext).addToRequestQueue(stringRequest);
                break;
            }
            case 9: {
                final ReportAdapter reportAdapter = (ReportAdapter) target;

                final PrescriptionItem2 prescription = (PrescriptionItem2) extra;

                final RxViewHolder holder = (RxViewHolder) extra2;

                String episodeCode = prescription.episodeCode;
                String hospCode = ((UserPreferences) reportAdapter.inflater).getHospCode();
                holder.loaderCard.setVisibility(View.VISIBLE);
                // RX_VIEW_URL is followed by the hospital code, fixed Modval=2, the adapter's
                // context string as CrNo, episode and visit numbers, seatId=0 and an empty
                // Entrydate.
                String url = AppConfig.RX_VIEW_URL + hospCode + "&Modval=2&CrNo=" + (String) reportAdapter.context + "&episodeCode=" + episodeCode + "&visitNo=" + prescription.visitNo + "&seatId=0&Entrydate=";

                // PrescriptionFormCallback handles both outcomes with the loader card; no retry
                // policy is set here, so Volley's default applies.
                com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(0, url, // Listener
                        new PrescriptionFormCallback(reportAdapter, holder.loaderCard), // Error Listener
                        new PrescriptionFormCallback(reportAdapter, holder.loaderCard));
                // Add the request to the queue
                ResultDispatcher.getInstance(reportAdapter.appContext).addToRequestQueue(stringRequest);
                break;
            }
            case 10: //trigger backpress handling payu
            {
                final PayUCheckoutProConfig config = (PayUCheckoutProConfig) target;

                final com.payu.checkoutpro.utils.i checkoutUtils = (com.payu.checkoutpro.utils.i) extra;

                final BaseTransactionListener listener = (BaseTransactionListener) extra2;

                // When exit confirmation is on, the Bank's back-button dialog is shown, or nothing
                // happens if no Bank is held; when it is off, the transaction listener is passed
                // to the static d call instead.
                if (config.getShowExitConfirmationOnPaymentScreen()) {
                    Bank bank = checkoutUtils.a_3;
                    if (bank != null) {
                        bank.showBackButtonDialog();
                    }
                } else {
                    com.payu.checkoutpro.utils.i.d(listener);
                }
                break;
            }
            default: {
                // Every kind outside 0 to 10 lands here, passing the wallet option, holder,
                // payment mode and the clicked view.
                ClosedLoopWalletViewHolder.a((SodexoCardOption) target, (ClosedLoopWalletViewHolder) extra, (PaymentMode) extra2, view);
            }
        }
    }
}
