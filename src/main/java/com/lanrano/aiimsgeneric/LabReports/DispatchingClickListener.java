/*
 * Routes clicks from many screens through one listener class. Each instance carries a case number
 * fixed at construction, plus a target and an argument whose concrete types depend on that number.
 * onClick switches on the case and casts both objects, so a mismatched pairing fails with a
 * ClassCastException only when the view is tapped. Branches start a screen with data in Intent
 * extras, queue a GET request, add to the shared prescription data and refresh adapters, close
 * dialogs or activities, or pass the click to static helpers on payment adapters and view holders.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.appointment.adapter.AppointmentSlotAdapter;
import com.lanrano.aiimsgeneric.appointment.adapter.ViewTypeListAdapter;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentItem;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentSlot2;
import com.lanrano.aiimsgeneric.billing.BillingListAdapter;
import com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler;
import com.lanrano.aiimsgeneric.fragments.BarcodeScanFragment;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.CreateRxActivity;
import com.example.aiims_rx_creation.RxSelectionCallback;
import com.example.aiims_rx_creation.Nurse.NursePatientActivity;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.example.aiims_rx_creation.Nurse.patientDemographic;
import com.example.aiims_rx_creation.activity.PatientDetailsActivity;
import com.example.aiims_rx_creation.activity.ViewMoreInvestigationActivity;
import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;
import com.example.aiims_rx_creation.adaptor.ComplaintViewHolder;
import com.example.aiims_rx_creation.adaptor.CreateRxCallback;
import com.example.aiims_rx_creation.adaptor.ComplaintAdapter;
import com.example.aiims_rx_creation.adaptor.PatientListAdapter;
import com.example.aiims_rx_creation.adaptor.ItemViewHolder;
import com.example.aiims_rx_creation.adaptor.SelectableAdapter;
import com.example.aiims_rx_creation.adaptor.InvestigationResponseListener;
import com.example.aiims_rx_creation.adaptor.InvestigationReportAdapter;
import com.example.aiims_rx_creation.adaptor.RxResponseListener;
import com.example.aiims_rx_creation.model.InvestigationItem;
import com.example.aiims_rx_creation.model.PatientRecord;
import com.example.aiims_rx_creation.model.PrescriptionItem;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.AppConfig;
import com.example.aiims_rx_creation.util.AppDataCache;
import com.example.imeddeskchatbot.BottomSheet.BottomSheetController;
import com.example.imeddeskchatbot.BottomSheet.BottomSheetOptions;
import com.example.imeddeskchatbot.BottomSheet.ChatbotHost;
import com.example.imeddeskchatbot.iMedDeskMainActivity;
import com.giphy.sdk.ui.views.z;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SavedCardOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.adapters.EmiTenuresAdapter;
import com.payu.ui.model.adapters.LoadMoneyAdapter;
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter;
import com.payu.ui.model.adapters.RecommendationRecyclerViewHolder;
import com.payu.ui.model.adapters.SavedCardsListAdapter;
import com.payu.ui.model.adapters.SavedOptionsListAdapter;
import com.payu.ui.model.adapters.TopBankAdapter;
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder;
import com.payu.ui.model.adapters.viewholders.QuickPayBNPLViewHolder;
import com.payu.ui.model.adapters.viewholders.QuickPayCardsViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances hold no mutable state, so one listener can be set on a view and reused for every click
 * on it.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 and 30 have their own branches, and every
     * other value falls through to the default branch.
     */
    public final int caseId;
    /**
     * Usually the adapter, activity, fragment or handler that owns the clicked view. Its required
     * type is fixed by caseId and is only checked by a cast at click time.
     */
    public final Object target;
    /**
     * Per-click data such as the row's model item, a dialog to dismiss or a view holder. As with
     * target, its type must match what the chosen case casts it to.
     */
    public final Object argument;

    /**
     * Nothing is validated here, so a wrong target or argument type for the caseId shows up only
     * on the first click.
     */
    public DispatchingClickListener(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // Every branch returns right after its work, so no case falls through into the next one.
        switch (this.caseId) {
            case 0: {
                BillingListAdapter adapter5 = (BillingListAdapter) this.target;
                LabReport item1 = (LabReport) this.argument;
                String original1 = item1.requisitionNo;
                // A requisition number may list several values separated by commas. Only the first
                // is sent, so "101,102" becomes "101". A value without a comma is used whole.
                if (original1.contains(",")) {
                    String[] parts1 = original1.split(",");
                    original1 = parts1[0];
                }

                // The preferences object is replaced before the URL is built, because the URL
                // reads the CR number from adapter5.loader.
                adapter5.loader = new UserPreferences(adapter5.context, 0);
                // Method 0 is Volley's GET. The success listener gets the adapter, the trimmed
                // requisition number and the value 7, and a separate object handles errors.
                com.android.volley.toolbox.StringRequest finalRequest1 = new com.android.volley.toolbox.StringRequest(0 /* GET */,
                        AppConstants.url("labReportPdf?crNo=") + adapter5.loader.getCrNo()
                                + "&reqDNo=" + original1 + "&hosCode="
                                + "23921",
                        new ResultDispatcher(adapter5, original1, 7),
                        new androidx.core.app.g(adapter5, 7));
                // Custom retry policy for this request
                finalRequest1.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
                // The request queued here uses the retry policy set just above: a 50 000 ms
                // initial timeout, one retry and a backoff multiplier of 1, so the retry also
                // waits 50 000 ms.
                ResultDispatcher.getInstance(adapter5.context).addToRequestQueue(finalRequest1);
                ((CardView) adapter5.cardView).setVisibility(View.VISIBLE);

                return;
            }
            case 1: {
                SplashScreen splashScreen = (SplashScreen) this.target;
                Dialog dialog5 = (Dialog) this.argument;
                // The dialog is closed before fetchItems runs, so it is no longer shown when the
                // fetch starts.
                dialog5.dismiss();
                splashScreen.fetchItems();
                return;
            }
            case 2: {
                AppointmentSlotAdapter adapter2 = (AppointmentSlotAdapter) this.target;
                AppointmentSlot2 slot = (AppointmentSlot2) this.argument;
                AppointmentDetails appointmentDetails = new AppointmentDetails();
                DeptUnitItem deptUnitItem = (DeptUnitItem) adapter2.deptUnitItem;
                String doctorName = deptUnitItem.getDisplayName();
                String[] nameSplit = doctorName.split(" ");

                // The last space-separated word becomes the last name and everything before it
                // becomes the first name. For example, "A B C" gives first name "A B" and last
                // name "C". A single word goes entirely into firstName, with an empty lastName.
                if (nameSplit.length > 1) {
                    appointmentDetails.lastName = doctorName.substring(doctorName.lastIndexOf(" ") + 1);
                    appointmentDetails.firstName = doctorName.substring(0, doctorName.lastIndexOf(' '));
                } else {
                    appointmentDetails.firstName = doctorName;
                    appointmentDetails.lastName = "";
                }

                appointmentDetails.middleName = "";
                // Keeps only the leading number of the age text, so " 34 Yr " becomes "34". The
                // unit is stored separately as the fixed "Yr" below.
                appointmentDetails.age = deptUnitItem.ageText.trim().split(" ")[0];
                appointmentDetails.genderCode = deptUnitItem.genderCode;
                appointmentDetails.unitName = deptUnitItem.unitName;
                appointmentDetails.departmentCode = deptUnitItem.departmentCode;
                appointmentDetails.unitCode = deptUnitItem.unitCode;
                appointmentDetails.emailId = "";
                appointmentDetails.appointmentType = deptUnitItem.appointmentType;
                appointmentDetails.mobileNumber = deptUnitItem.mobileNo;
                appointmentDetails.crNo = deptUnitItem.crNo;
                appointmentDetails.ageUnit = "Yr";
                // The slot fields come from the tapped slot, while the patient and unit fields
                // come from the adapter's DeptUnitItem.
                appointmentDetails.slotCode = slot.slotCode;
                appointmentDetails.slotRange = slot.slotRange;
                appointmentDetails.appointmentDate = slot.appointmentDate;
                appointmentDetails.doctorCode = slot.doctorCode;
                appointmentDetails.doctorTypeCode = slot.doctorTypeCode;
                appointmentDetails.slotDate = slot.slotDate;

                Intent intent = new Intent(adapter2.context, OPDAppointmentSlotSelectionActivity.class);
                // The whole object travels as one extra, so AppointmentDetails must be
                // Serializable or Parcelable for this putExtra overload to compile.
                intent.putExtra("appointmentDetails", appointmentDetails);
                adapter2.context.startActivity(intent);
                return;
            }
            case 3: {
                ViewTypeListAdapter adapter4 = (ViewTypeListAdapter) this.target;
                AppointmentItem item2 = (AppointmentItem) this.argument;

                Intent intent1 = new Intent(adapter4.context, AppointmentRescheduleActivity.class);
                // The tapped AppointmentItem is passed unchanged as a single extra for the
                // reschedule screen to read.
                intent1.putExtra("myAppointmentDetails", item2);
                adapter4.context.startActivity(intent1);
                return;
            }
            case 4: {
                BottomNavigationView bottomNavigationView = (BottomNavigationView) this.argument;
                // The scan is handled only when the typed CR number is exactly 15 characters long.
                // Any other length shows the toast below and leaves the bottom navigation
                // unchanged.
                if (((BarcodeScanFragment) this.target).crNumberInput.getText().toString().length() == 15) {
                    bottomNavigationView.setVisibility(View.VISIBLE);
                    ((BarcodeScanFragment) this.target).handleScanResult(((BarcodeScanFragment) this.target).crNumberInput.getText().toString());
                    // Hiding the keyboard is best effort. If there is no focused view,
                    // getCurrentFocus returns null, and the resulting exception is caught and
                    // logged without undoing the scan.
                    try {
                        ((InputMethodManager) ((BarcodeScanFragment) this.target).getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((BarcodeScanFragment) this.target).getActivity().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(((BarcodeScanFragment) this.target).getActivity(), "Please Enter a Valid CR Number", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 5: {
                NursePatientActivity nursePatientActivity = (NursePatientActivity) this.target;
                androidx.appcompat.app.AlertDialog dialog3 = (androidx.appcompat.app.AlertDialog) this.argument;
                // The dialog is closed first. The host activity is then finished and the
                // demographic screen is opened with the same patientDetails.
                dialog3.dismiss();
                nursePatientActivity.host.finish();
                Intent intent3 = new Intent(nursePatientActivity.context, patientDemographic.class);
                intent3.putExtra("patientDetails", nursePatientActivity.patientDetails);
                // finish only schedules the activity to close, so the host can still launch the
                // next screen in the same handler.
                nursePatientActivity.host.startActivity(intent3);
                return;
            }
            case 6: {
                newDepartmentVisit newDepartmentVisit2 = (newDepartmentVisit) this.target;
                androidx.appcompat.app.AlertDialog dialog2 = (androidx.appcompat.app.AlertDialog) this.argument;
                dialog2.dismiss();
                // Same flow as case 5, but here the target is itself the activity that gets
                // finished and that starts the next screen.
                newDepartmentVisit2.finish();
                Intent intent2 = new Intent(newDepartmentVisit2, patientDemographic.class);
                intent2.putExtra("patientDetails", newDepartmentVisit2.patientDetails);
                newDepartmentVisit2.startActivity(intent2);
                return;
            }
            case 7: {
                MultiCallbackHandler multiCallbackHandler = (MultiCallbackHandler) this.target;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.argument;
                dialog.dismiss();
                ((newDepartmentVisit) multiCallbackHandler.target).finish();
                // Case 7 repeats case 6 but reaches the activity through the handler's target
                // field, which must hold a newDepartmentVisit.
                Intent intent = new Intent((newDepartmentVisit) multiCallbackHandler.target, patientDemographic.class);
                intent.putExtra("patientDetails", ((newDepartmentVisit) multiCallbackHandler.target).patientDetails);
                ((newDepartmentVisit) multiCallbackHandler.target).startActivity(intent);
                return;
            }
            case 8: {
                ComplaintAdapter complaintAdapter = (ComplaintAdapter) this.target;
                ComplaintViewHolder complaintViewHolder = (ComplaintViewHolder) this.argument;
                // All five inputs are read before any check, because every path ends by clearing
                // these fields.
                String complaint = complaintViewHolder.complaintField.getText().toString();
                String side = complaintViewHolder.sideField.getText().toString();
                String type = complaintViewHolder.typeField.getText().toString();
                String remark = complaintViewHolder.remarkField.getText().toString();
                String number = complaintViewHolder.numberField.getText().toString();
                // The complaint text must exactly match a key in codeMap. If it does not, code is
                // null and the invalid-complaint alert is shown.
                String code = (String) complaintAdapter.codeMap.get(complaint);
                // Empty type and side become "0" so the static code maps below are always looked
                // up with a non-empty key.
                if (type.isEmpty()) {
                    type = "0";
                }
                if (side.isEmpty()) {
                    side = "0";
                }

                // A complaint missing from the code map is treated like an invalid one
                if (code == null || code.equals("0")) {
                    // The invalid-complaint alert only informs the user; the fields are still
                    // cleared afterwards.
                    new AlertDialog.Builder(complaintAdapter.context)
                            .setTitle("Please Enter Valid Chief Complaints")
                            .setMessage("The selected complaint could not be found.")
                            .setPositiveButton("OK", null)
                            .show();
                } else {
                    // addedCodes guards against adding the same complaint code twice, and a repeat
                    // gets the "Already Added" alert instead.
                    if (!complaintAdapter.addedCodes.contains(code)) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("cf_Name", complaint);
                            object.put("cf_Code", code);
                            // If side or type has no entry in its static map, the lookup yields
                            // null, and org.json's put removes that key, so the object then lacks
                            // it.
                            object.put("cf_SideCode", ComplaintAdapter.sideCodeMap.get(side));
                            object.put("cf_No", number);
                            object.put("cf_No_Type", ComplaintAdapter.numberTypeMap.get(type));
                            object.put("cf_Remark", remark);
                            AppDataCache dataCache = AppDataCache.getInstance();
                            ((JSONArray) dataCache.complaintsArray).put(object);
                            ((JSONArray) dataCache.complaintsArray).toString();
                            // The code is recorded only after the object is in the shared
                            // complaints array. If a JSONException occurs, the complaint is
                            // neither stored nor marked as added.
                            complaintAdapter.addedCodes.add(code);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The list refresh and the callback below run even when building the JSON
                        // object failed.
                        complaintAdapter.listAdapter.notifyDataSetChanged();
                        CreateRxCallback callback = complaintAdapter.callback;
                        // The callback must be a CreateRxActivity. It gets all four shared arrays
                        // from AppDataCache so the prescription screen can rebuild from the same
                        // data.
                        if (callback != null) {
                            JSONArray complaints = (JSONArray) AppDataCache.getInstance().complaintsArray;
                            JSONArray investigations = (JSONArray) AppDataCache.getInstance().investigationsArray;
                            JSONArray prescriptions = (JSONArray) AppDataCache.getInstance().prescriptionsArray;
                            JSONArray vitals = (JSONArray) AppDataCache.getInstance().vitalsArray;
                            ((CreateRxActivity) callback).refreshRxData(complaints, investigations, prescriptions, vitals);
                        }
                        complaintAdapter.addedCodes.toString();
                    } else {
                        new AlertDialog.Builder(complaintAdapter.context)
                                .setTitle("Already Added")
                                .setMessage("The test you are trying to add is already added")
                                .setPositiveButton("OK", null)
                                .show();
                    }
                }
                // The inputs are cleared on every path, whether the complaint was added, rejected
                // as invalid or found to be a duplicate.
                complaintViewHolder.complaintField.setText("");
                complaintViewHolder.sideField.setText("");
                complaintViewHolder.typeField.setText("");
                complaintViewHolder.remarkField.setText("");
                complaintViewHolder.numberField.setText("");
                return;
            }
            case 9: {
                PatientListAdapter patientListAdapter = (PatientListAdapter) this.target;
                PatientRecord patient = (PatientRecord) this.argument;
                Context context = patientListAdapter.context;
                Intent intent = new Intent(context, PatientDetailsActivity.class);
                // The extra needs an ArrayList, so the adapter's list is copied into a new one.
                // The details screen gets the whole list along with the tapped patient's fields.
                intent.putParcelableArrayListExtra("PATIENT_LIST_FULL", new ArrayList<>(patientListAdapter.patientList));
                intent.putExtra("QUEUE_NUMBER", patient.queueNumber);
                intent.putExtra("CR_NO", patient.crNo);
                intent.putExtra("PAT_NAME", patient.patName);
                intent.putExtra("GENDERAGE", patient.genderAge);
                // genderAge must contain a "/". For example, "M / 34 Yr" gives GENDER "M" and AGE
                // "34 Yr". Without a slash, reading index 1 throws ArrayIndexOutOfBoundsException.
                intent.putExtra("GENDER", patient.genderAge.split("/")[0].trim());
                intent.putExtra("AGE", patient.genderAge.split("/")[1].trim());
                intent.putExtra("PAT_PRIMARY_CAT", patient.patPrimaryCat);
                intent.putExtra("DEPARTMENT_UNIT_NAME", patient.departmentUnitName);
                intent.putExtra("PAT_GUARDIAN_NAME", patient.patGuardianName);
                intent.putExtra("ROOM_CODE", patient.roomCode);
                intent.putExtra("EPISODE_CODE", patient.episodeCode);
                intent.putExtra("VISIT_NO", patient.visitNo);
                intent.putExtra("EPISODE_TYPE_CODE", patient.episodeTypeCode);
                intent.putExtra("UNIT_CODE", patient.unitCode);
                intent.putExtra("DEPARTMENT_CODE", patient.departmentCode);
                intent.putExtra("VISIT_DATE", patient.visitDate);
                intent.putExtra("LAST_VISIT_DATE", patient.lastVisitDate);
                intent.putExtra("PAT_PRIMARY_CAT_CODE", patient.patPrimaryCatCode);
                intent.putExtra("PAT_SECONDARY_CAT_CODE", patient.patSecondaryCatCode);
                intent.putExtra("PAT_SECONDARY_CAT", patient.patSecondaryCat);
                intent.putExtra("DEPARTMENT", patient.department);
                intent.putExtra("UNIT_NAME", patient.unitName);
                intent.putExtra("VISIT_STATUS", patient.visitStatus);
                intent.putExtra("HOSPITAL_CODE", patient.hospitalCode);
                intent.putExtra("VISIT_TYPE", patient.visitType);
                intent.putExtra("VISIT_REASON", patient.visitReason);
                intent.putExtra("IS_APPOINTMENT", patient.isAppointment);
                intent.putExtra("PREV_CR_EXISTS", patient.prevCrExists);
                intent.putExtra("PAT_ADM_NO", patient.patAdmNo);
                intent.putExtra("IS_REFERRED", patient.isReferred);
                intent.putExtra("BROUGHT_DEAD", patient.broughtDead);
                intent.putExtra("MLC", patient.mlc);
                intent.putExtra("SEAT_ID", patient.seatId);
                intent.putExtra("HGNUM_PAT_STATUS_CODE", patient.hgnumPatStatusCode);
                intent.putExtra("ENTRY_DATE", patient.entryDate);
                intent.putExtra("SYS_DATE", patient.sysDate);
                intent.putExtra("TEMP_CR_NO", patient.tempCrNo);
                intent.putExtra("IS_PRESCRIPTION_PRESENT", patient.isPrescriptionPresent);
                intent.putExtra("IS_SAVED_JSON", patient.isSavedJson);
                intent.putExtra("MOBILE_NO", patient.mobileNo);
                intent.putExtra("IS_VITAL", patient.isVital);
                intent.putExtra("TELECONSULTANCY_FLAG", patient.teleconsultancyFlag);
                intent.putExtra("HRGSTR_TELECONSULTANCY_REQ_ID", patient.teleconsultancyReqId);
                intent.putExtra("CONSULTANT_NAME", patient.consultantName);
                intent.putExtra("PAT_DOB", patient.patDob);
                intent.putExtra("PRESCRIPTION_COUNT", patient.prescriptionCount);
                intent.putExtra("ABHA_ID", patient.abhaId);
                intent.putExtra("ABHA_NUMBER", patient.abhaNumber);
                intent.putExtra("APPOINT_FLAG", patient.appointFlag);
                intent.putExtra("IS_REF", patient.isRef);
                intent.putExtra("OCCUPATION_CODE", patient.occupationCode);
                intent.putExtra("OCCUPATION", patient.occupation);
                intent.putExtra("REFERRED_DETAILS", patient.referredDetails);
                context.startActivity(intent);
                return;
            }
            case 10: {
                ItemViewHolder holder = (ItemViewHolder) this.argument;
                SelectableAdapter adapter = (SelectableAdapter) this.target;
                // The position is taken when the click happens, so it matches the row's current
                // place in the adapter.
                int clickedPosition = holder.getAdapterPosition();
                adapter.selectedPosition = clickedPosition;
                adapter.notifyDataSetChanged();
                RxSelectionCallback listener = (RxSelectionCallback) adapter.owner;
                int selectedPos = adapter.selectedPosition;

                // Handle logic for selecting item
                CreateRxActivity activity = (CreateRxActivity) listener.activity;
                // Marks that the selection changed since the activity last used it, before the
                // activity's own list is moved.
                activity.selectionChanged = true;
                // The activity's RecyclerView is scrolled so the newly selected row is on screen.
                RecyclerView rv = (RecyclerView) activity.binding.recyclerView;
                rv.scrollToPosition(selectedPos);
                // The activity's adapter gets the same selected position and is redrawn. The
                // tapped adapter was already updated and redrawn above.
                SelectableAdapter activityAdapter = activity.selectableAdapter;
                activityAdapter.selectedPosition = selectedPos;
                activityAdapter.notifyDataSetChanged();
                return;
            }
            case 11: {
                InvestigationReportAdapter adapter1 = (InvestigationReportAdapter) this.target;
                InvestigationItem item = (InvestigationItem) this.argument;
                String reportNo = item.requisitionNo;
                String hosCode = adapter1.userPrefs.getHospCode();
                Context context1 = adapter1.context;

                // The loading state is turned on only when the adapter sits in a
                // ViewMoreInvestigationActivity. In other hosts, the request is sent with no
                // indicator.
                if (context1 instanceof ViewMoreInvestigationActivity) {
                    ((ViewMoreInvestigationActivity) context1).setLoading(true);
                }
                // The investigation URL is joined from the configured prefix, the adapter's CR
                // number, the item's requisition number and the hospital code from user
                // preferences.
                String url = AppConfig.investigationUrl + adapter1.crNo
                        + "&reqDNo=" + reportNo
                        + "&hosCode=" + hosCode;
                // Two instances of InvestigationResponseListener serve as the success and the
                // error listener, so both outcomes go back to the same adapter.
                com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(0 /* GET */, url,
                        new InvestigationResponseListener(adapter1),
                        new InvestigationResponseListener(adapter1));

                // The request runs on the shared queue from ApiResponseHandler for this context.
                // onClick returns without waiting for the reply.
                ApiResponseHandler.getInstance(context1).addToRequestQueue(request);
                return;
            }
            case 12: {
                InvestigationReportAdapter adapter3 = (InvestigationReportAdapter) this.target;
                PrescriptionItem prescriptionItem1 = (PrescriptionItem) this.argument;
                // The prescription's episodeCode is the identifier sent as episodeCode in the URL
                // below.
                String prescriptionNo = prescriptionItem1.episodeCode;
                String hosCode1 = adapter3.userPrefs.getHospCode();
                Context context3 = adapter3.context;

                // As in case 11, the loading state is turned on only when the host is a
                // ViewMoreRxActivity.
                if (context3 instanceof ViewMoreRxActivity) {
                    ((ViewMoreRxActivity) context3).setLoading(true);
                }

                // Besides the hospital code, CR number, episode and visit number, the query always
                // sends Modval=2, seatId=0 and an empty Entrydate.
                String url1 = AppConfig.rxDetailsUrl
                        + hosCode1 + "&Modval=2"
                        + "&CrNo=" + adapter3.crNo
                        + "&episodeCode=" + prescriptionNo
                        + "&visitNo=" + prescriptionItem1.visitNo
                        + "&seatId=0&Entrydate=";

                // Two RxResponseListener instances handle success and error, both tied to
                // adapter3.
                com.android.volley.toolbox.StringRequest request1 = new com.android.volley.toolbox.StringRequest(0 /* GET */, url1,
                        new RxResponseListener(adapter3),
                        new RxResponseListener(adapter3));
                ApiResponseHandler.getInstance(context3).addToRequestQueue(request1);
                return;
            }
            case 13: {
                ChatbotResponseHandler responseHandler = (ChatbotResponseHandler) this.target;
                String optionLabel = (String) this.argument;
                BottomSheetController bottomSheetController = (BottomSheetController) responseHandler.controller;
                // Nothing happens if the handler has no controller or the controller has no host.
                // When both are present, the host must be an iMedDeskMainActivity.
                if (bottomSheetController != null) {
                    ChatbotHost host2 = ((BottomSheetOptions) bottomSheetController).host;
                    if (host2 != null) {
                        iMedDeskMainActivity iMedDeskMainActivity = (iMedDeskMainActivity) host2;
                        // The bottom sheet is dismissed before the chosen option's label is sent
                        // as a query.
                        iMedDeskMainActivity.bottomSheet.dismiss();
                        iMedDeskMainActivity.selectedOption.intValue();
                        iMedDeskMainActivity.sendQuery(optionLabel);
                    }
                }
                return;
            }
            case 14: {
                iMedDeskMainActivity iMedDeskMainActivity2 = (iMedDeskMainActivity) this.target;
                AlertDialog dialog4 = (AlertDialog) this.argument;
                // Case 14 closes the dialog and then finishes the activity behind it.
                dialog4.dismiss();
                iMedDeskMainActivity2.finish();
                return;
            }
            case 15: {
                z zVar = (z) this.target;
                com.giphy.sdk.ui.i item = (com.giphy.sdk.ui.i) this.argument;
                // The argument is cast and passed to a function held by the target, and nothing
                // else happens in this case.
                zVar.c.invoke(item);
                return;
            }
            case 16: {
                com.google.android.material.snackbar.Snackbar snackbar = (com.google.android.material.snackbar.Snackbar) this.target;
                View.OnClickListener listener = (View.OnClickListener) this.argument;
                // The wrapped listener receives the same view that was clicked, so it can treat
                // the click as if it were set on the view directly.
                listener.onClick(v);
                // The action click closes the bar after the wrapped listener has run.
                snackbar.dismiss();
                return;
            }
            case 30: {
                BillingListAdapter adapter6 = (BillingListAdapter) this.target;
                // A tap on a lab report row opens that report's parameters.
                Intent intent5 = new Intent(adapter6.context, ParameterView.class);
                // The LabReport is passed as one extra, so it must be Serializable or Parcelable,
                // as with the extras in cases 2 and 3.
                intent5.putExtra("reportListDetails", (LabReport) this.argument);
                adapter6.context.startActivity(intent5);
                return;
            }
            // Cases 17 through 28 only cast target and argument to the types each helper expects
            // and pass the clicked view along. The handling lives in those static helpers.
            case 17:
                EmiTenuresAdapter.ViewHolder.a((EmiTenuresAdapter) this.target, (EmiTenuresAdapter.ViewHolder) this.argument, v);
                return;
            case 18:
                LoadMoneyAdapter.ViewHolder.a((LoadMoneyAdapter) this.target, (LoadMoneyAdapter.ViewHolder) this.argument, v);
                return;
            case 19:
                OtherPaymentOptionsAdapter.ViewHolder.a((OtherPaymentOptionsAdapter.ViewHolder) this.target,
                        (OtherPaymentOptionsAdapter) this.argument, v);
                return;
            case 20:
                RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder.a((RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder) this.target,
                        (PaymentMode) this.argument, v);
                return;
            case 21:
                RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder.a((RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder) this.target,
                        (PaymentMode) this.argument, v);
                return;
            case 22:
                SavedCardsListAdapter.ViewHolder.b((SavedCardsListAdapter) this.target, (SavedCardsListAdapter.ViewHolder) this.argument, v);
                return;
            case 23:
                SavedOptionsListAdapter.ViewHolder.a((SavedOptionsListAdapter) this.target,
                        (SavedOptionsListAdapter.ViewHolder) this.argument, v);
                return;
            case 24:
                TopBankAdapter.ViewHolder.c((TopBankAdapter.ViewHolder) this.target, (TopBankAdapter) this.argument, v);
                return;
            case 25:
                TopBankAdapter.ViewHolder.a((TopBankAdapter.ViewHolder) this.target, (View) this.argument, v);
                return;
            case 26:
                ClosedLoopWalletViewHolder.b((SodexoCardOption) this.target, (ClosedLoopWalletViewHolder) this.argument, v);
                return;
            case 27:
                QuickPayBNPLViewHolder.b((QuickPayBNPLViewHolder) this.target, (PaymentMode) this.argument, v);
                return;
            case 28:
                QuickPayBNPLViewHolder.a((PaymentOption) this.target, (QuickPayBNPLViewHolder) this.argument, v);
                return;
            // Any caseId without its own label, such as 29, a value above 30 or a negative one,
            // ends here and is cast for the saved-card quick pay helper.
            default:
                QuickPayCardsViewHolder.b((SavedCardOption) this.target, (QuickPayCardsViewHolder) this.argument, v);
                return;
        }
    }
}
