/*
 * Drives the eVisit screen. The patient picks a registered profile in forSpinner and a visit type
 * in the radio group, and the load methods send Volley requests for the matching department list.
 * When a department is chosen, onDepartmentSelected fills details, and onLocationChecked, the
 * geofence callback, then rejects disallowed visits and holidays before opening a free or paid
 * bottom sheet. Paid visits go either to the ccavGateway web view, whose result onActivityResult
 * saves through sendPaymentRequest, or to Razorpay Checkout, whose callbacks report through
 * checkPaymentStatus. The steps share details, selectedDept and holidays, so a department must be
 * selected before any payment result arrives.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ParseException;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.a2;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.TariffEnquiry.BarcodeResultCallback;
import com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgeneric.geofencing.GeofenceCallback;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.teleconsultency.model.PatientProfile;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

public class eVisitDeptUnitList extends AppCompatActivity implements GeofenceCallback, DepartmentSelectCallback, PaymentResultWithDataListener {
    /**
     * Created on the first department selection and reused on later ones.
     */
    public androidx.emoji2.text.u emojiCompat;
    /**
     * Launches the payment web view from openPaymentGateway. Registering in a field initializer
     * keeps the registration ahead of the activity starting, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EVisitResponseHandler(this));
    public Spinner forSpinner;
    public RadioGroup departmentTypeGroup;
    public RadioButton apptRadio;
    public View forSpinnerView;
    public RecyclerView departmentList;
    public TextView noDepartmentText;
    public UserPreferences prefs;
    /**
     * The department picked last through onDepartmentSelected, null until then. onLocationChecked,
     * both Razorpay callbacks and onActivityResult read it.
     */
    public EVisitDetails details;
    public String pendingName;
    public String pendingEmail;
    public String pendingPhone;
    public String pendingAddress;
    public CardView progressCard;
    public String statusText;
    /**
     * The spinner entry read by the last load method. Its crNo is the CR number used when saving
     * the visit and opening the gateway.
     */
    public DeptUnitItem selectedDept;

    /**
     * A zero used in several roles: the Snackbar duration (Snackbar.LENGTH_LONG is 0), the
     * permission request code, the free-visit amount test and the last argument of several
     * requests.
     */
    public static final int defaultFlag = 0;
    public BottomSheetDialog bottomSheet = null;
    /**
     * Sent as the fourth argument of sendPaymentRequest from onActivityResult.
     */
    public String reasonText = "";
    /**
     * Placed in front of the off-premises message in onLocationChecked.
     */
    public String facilityMessage = "";
    public String mobileNo = "";
    /**
     * Holiday strings that onLocationChecked parses as dd-MMM-yyyy and compares with today; each
     * onCreate replaces this with a new empty list.
     */
    public ArrayList holidays;
    /**
     * Both Razorpay callbacks pass this as the transaction id and again as the client transaction
     * id.
     */
    public String pendingTxnId = "";
    public String remarks = "";
    public String serviceType = "eVisit";
    // The same views and values under the names other parts of the app read them by.
    public View progressView, loadingView, progressLayout, contentView, contentLayout, formCard;
    public RecyclerView recyclerView, appointmentList, listView;
    public TextView emptyView, noRecordLayout, errorCard;
    public Spinner departmentSpinner, patientSpinner;
    public DeptUnitItem selectedDeptUnit;
    public PatientProfile selectedPatient;
    public String patientId;
    public String visitType;
    /** The proceed button of the visit-reason sheet shown last. */
    public View submitBt;

    public eVisitDeptUnitList() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evisitdeptunitlist);
         progressCard = findViewById(R.id.progressBarCardView);
         noDepartmentText = findViewById(R.id.tv_no_department_found);
        prefs = new UserPreferences(this, 0);
        ActionBar supportActionBar = getSupportActionBar();
        // Throws if the theme supplies no action bar. The Up arrow enabled next is handled in
        // onOptionsItemSelected.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        departmentTypeGroup = findViewById(R.id.radio_group_department_type);
        apptRadio = findViewById(R.id.radio_appt);
        departmentTypeGroup.setVisibility(View.VISIBLE);
        departmentTypeGroup.check(R.id.radio_OldDeptVist);
        // Without fine location, this either explains the need in a Snackbar whose ENABLE action
        // goes to EVisitLocationPermissionListener, or asks directly with request code 0.
        if (ContextCompat.checkSelfPermission(eVisitDeptUnitList.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                Snackbar.make(findViewById(android.R.id.content), "Grant Location Permission", defaultFlag).setAction("ENABLE", new EVisitLocationPermissionListener(this)).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, defaultFlag);
            }
        }
        forSpinner = this.findViewById(R.id.for_spinner);
        forSpinnerView = findViewById(R.id.for_spinner_view);
        departmentList = this.findViewById(R.id.department_list);
        // Each alias chain points at one object, so hiding progressView hides progressCard itself.
        progressView = loadingView = progressLayout = progressCard;
        contentView = contentLayout = formCard = departmentTypeGroup;
        recyclerView = appointmentList = listView = departmentList;
        emptyView = noRecordLayout = errorCard = noDepartmentText;
        departmentSpinner = patientSpinner = forSpinner;
        forSpinner.setOnItemSelectedListener(new a2(this, 9));
        // Fills the profile list before the holiday request goes out, so a profile can be chosen
        // right away.
        populateSpinner();
        // Made visible here; nothing later in onCreate hides it again.
        progressCard.setVisibility(View.VISIBLE);
        // Until holiday strings are added, no day counts as a holiday in onLocationChecked.
        holidays = new ArrayList();
        // 23921 is the same code sent as hospcode in the payment and save requests.
        String holidayslisturl = AppConstants.HOLIDAY_LIST_URL + "23921";
        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, holidayslisturl, new BarcodeResultCallback(this,4), new EVisitErrorHandler(this,1));
        ResultDispatcher.getInstance(this).addToRequestQueue(stringRequest);
        apptRadio.setVisibility(View.VISIBLE);
        // Attached last, so the earlier check() of the old-department option does not fire it or
        // start a load.
        departmentTypeGroup.setOnCheckedChangeListener(new VisitTypeCheckedListener(this, 0));
    }

    /**
     * Static and given the activity explicitly. The activity implements the Razorpay result
     * listener, so results come back to onPaymentSuccess and onPaymentError.
     */
    public static void openRazorpayCheckout(eVisitDeptUnitList activity, String name, String email, String contact,
                                            String amount, String description, String txnId, String orderId, String crNo) {
        Checkout checkout = new Checkout();
        String hospName = activity.getString(R.string.hosp_name);
        try {
            // Razorpay expects the amount in paise
            int amountInPaise = (int) (Double.parseDouble(amount) * 100.0);
            JSONObject options = new JSONObject();
            options.put("name", hospName);
            options.put("description", "Online eVisit: " + description);
            options.put("order_id", orderId);
            options.put("theme.color", "#3399cc");
            options.put("currency", "INR");
            options.put("amount", amountInPaise);
            options.put("prefill.name", name);
            options.put("prefill.email", email);
            options.put("prefill.contact", contact);
            options.put("remember_customer", "true");
            options.put("send_sms_hash", "true");
            // The notes carry the app's transaction id and CR number alongside the Razorpay
            // payment.
            JSONObject notes = new JSONObject();
            notes.put("Transaction Id: ", txnId);
            notes.put("CR No: ", crNo);
            options.put("notes", notes);
            checkout.open(activity, options);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public final void loadDepartmentsByType() {
        // Progress replaces the radio group while the request runs.
        progressCard.setVisibility(View.VISIBLE);
        departmentTypeGroup.setVisibility(View.INVISIBLE);
        // Needs a selected spinner entry: an empty spinner yields null, and reading crNo then
        // throws.
        selectedDept = (DeptUnitItem) forSpinner.getSelectedItem();
        // An entry without a CR number sends no request. The screen is restored and the spinner is
        // rebuilt from preferences.
        if (selectedDept.crNo == null) {
            progressCard.setVisibility(View.GONE);
            departmentTypeGroup.setVisibility(View.VISIBLE);
            populateSpinner();
            return;
        }
        // The alias fields get the same selection for code that reads them under those names.
        selectedDeptUnit = selectedDept;
        selectedPatient = new PatientProfile(selectedDept.crNo);
        patientId = selectedDept.crNo;
        ArrayList<DeptUnitItem> deptList = new ArrayList<>();
        List<String> excludedDepts = Arrays.asList("Endocrinology", "Cardiology", "Neurology");
        DeptListRequest deptRequest = new DeptListRequest(this, AppConstants.EVISIT_DEPT_LIST_URL,
                new ApiResponseHandler(11,eVisitDeptUnitList.this,deptList),new EVisitResponseHandler(eVisitDeptUnitList.this), 2);

        // A 50000 ms timeout with Volley's default single retry and multiplier 1, so the retry
        // waits 50000 + 50000 = 100000 ms.
        deptRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(deptRequest);
    }

    public final void loadAppointmentList() {
        progressCard.setVisibility(View.VISIBLE);
        departmentTypeGroup.setVisibility(View.INVISIBLE);
        selectedDept = (DeptUnitItem) forSpinner.getSelectedItem();
        // A missing CR number rebuilds the spinner and returns without sending a request.
        if (selectedDept.crNo == null) {
            populateSpinner();
            return;
        }
        selectedDeptUnit = selectedDept;
        selectedPatient = new PatientProfile(selectedDept.crNo);
        patientId = selectedDept.crNo;
        ArrayList<DeptUnitItem> itemList = new ArrayList<>();
        // Same flow against the appointment endpoint. The item list starts empty and is handed to
        // the response listener.
        DeptListRequest apptRequest = new DeptListRequest(this, AppConstants.EVISIT_APPT_DEPT_URL,
                new com.google.mlkit.common.internal.model.a_2(this,itemList,11), new EVisitDeptUnitErrorHandler(this,1),defaultFlag);
        apptRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(apptRequest);
    }

    public final void loadBillingDetails() {
        progressCard.setVisibility(View.VISIBLE);
        departmentTypeGroup.setVisibility(View.INVISIBLE);
        selectedDept = (DeptUnitItem) forSpinner.getSelectedItem();
        if (selectedDept.crNo == null) {
            populateSpinner();
            return;
        }
        selectedDeptUnit = selectedDept;
        selectedPatient = new PatientProfile(selectedDept.crNo);
        patientId = selectedDept.crNo;
        ArrayList<DeptUnitItem> deptList = new ArrayList<>();
        // Billing variant of the same flow, using EVISIT_BILLING_DEPT_URL with a ResultDispatcher
        // instance as the response listener.
        DeptListRequest billRequest = new DeptListRequest(this, AppConstants.EVISIT_BILLING_DEPT_URL,
                new ResultDispatcher(this,deptList,11), new EVisitDeptUnitErrorHandler(this,0), 1);
        billRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(billRequest);
    }

    public final void populateSpinner() {
        ArrayList deptList;
        Gson gson = new Gson();
        // Profiles come from the CR list saved in preferences.
        deptList = App.parseProfileList(prefs.getCrList());
        DeptUnitItem defaultDeptUnitItem = null;
        // The entry whose toString equals the stored patient details becomes the default. The loop
        // does not stop at a match, so if two entries match, the later one wins.
        for (int i = 0; i < deptList.size(); i++) {
            if (prefs.getPatientDetails() == null) {
            } else if (prefs.getPatientDetails().toString().equals(deptList.get(i).toString())) {
                defaultDeptUnitItem = (DeptUnitItem) deptList.get(i);
            }
        }
        // Each call sets a new adapter, which resets the selection to the first entry.
        ArrayAdapter<DeptUnitItem> dataAdapter = new ArrayAdapter<>(this, R.layout.for_layout, deptList);
        forSpinner.setAdapter(dataAdapter);
        // With no stored details or no matching entry, the first entry stays selected.
        if (prefs.getPatientDetails() == null) {
        } else if (defaultDeptUnitItem == null) {
        } else {
            int spinnerPosition = dataAdapter.getPosition(defaultDeptUnitItem);
            forSpinner.setSelection(spinnerPosition);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        try {
            System.out.println("Payment ID: " + razorpayPaymentID);
            System.out.println("Payment Data: " + paymentData.getData());
            System.out.println("Payment PaymentId: " + paymentData.getPaymentId());
            System.out.println("Payment OrderId: " + paymentData.getOrderId());
            System.out.println("Payment Signature: " + paymentData.getSignature());
            System.out.println("Payment UserContact: " + paymentData.getUserContact());
            System.out.println("Payment UserEmail: " + paymentData.getUserEmail());
            DateFormat paymentDate = new SimpleDateFormat("dd-MM-yyyy");
            String actualCompletionDate = paymentData.getOrderId();
            // The completion date is the device's current date, day-month-year with dashes.
            actualCompletionDate = paymentDate.format(new Date());
            System.out.println("txn Complete Date: " + actualCompletionDate);
            // Needs details to be set. If it is null, the exception is caught below and no status
            // is sent.
            checkPaymentStatus(pendingTxnId, "SUCCESS", details.amount, actualCompletionDate, "HDFC Razorpay", pendingTxnId, razorpayPaymentID, "eVisit");
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public void onPaymentError(int errorCode, String razorpayPaymentID, PaymentData paymentData) {
        try {
            System.out.println("Payment ID: " + razorpayPaymentID);
            System.out.println("Payment Data: " + paymentData.getData());
            System.out.println("Payment PaymentId: " + paymentData.getPaymentId());
            System.out.println("Payment OrderId: " + paymentData.getOrderId());
            System.out.println("Payment Signature: " + paymentData.getSignature());
            System.out.println("Payment UserContact: " + paymentData.getUserContact());
            System.out.println("Payment UserEmail: " + paymentData.getUserEmail());
            DateFormat paymentDate = new SimpleDateFormat("dd-MM-yyyy");
            String actualCompletionDate = paymentData.getOrderId();
            actualCompletionDate = paymentDate.format(new Date());
            System.out.println("txn Complete Date: " + actualCompletionDate);
            Toast toast = Toast.makeText(this, "Transaction failed", Toast.LENGTH_SHORT);
            toast.show();
            // Same report as onPaymentSuccess but with status FAILED, after the toast has been
            // shown.
            checkPaymentStatus(pendingTxnId, "FAILED", details.amount, actualCompletionDate, "HDFC Razorpay", pendingTxnId, razorpayPaymentID, "eVisit");
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // Runs outside the try, so saved Razorpay customer data is cleared even when reporting the
        // failure throws.
        Checkout.clearUserData(this);
    }

    /**
     * Reports one payment outcome to the server in a single GET, with progress shown while it
     * runs.
     */
    public final void checkPaymentStatus(String brideliaTxId, String responseStatus, String amount, String txnDate, String payMode, String clientTxnId, String bankTxId, String service) {
        progressCard.setVisibility(View.VISIBLE);
        prefs.getCrNo();
        // brideliaTxId follows the base URL directly and is sent again as sabpaisatxnid. Every
        // value is appended exactly as the caller passes it.
        String url = AppConstants.PAYMENT_STATUS_URL +
                brideliaTxId + "&sabpaisatxnid=" + brideliaTxId + "&responsestatus=" + responseStatus
                + "&amount=" + amount + "&txndate=" + txnDate + "&paymode=" + payMode + "&clienttxnid=" + clientTxnId
                + "&hospcode=23921" + "&crno=" + prefs.getCrNo() + "&banktxnid=" + bankTxId + "&servicetype=" + service;
        // The response listener also receives brideliaTxId.
        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, url, new androidx.fragment.app.f(11, this, brideliaTxId), new EVisitErrorHandler(this,0));
        // A 500000 ms timeout, ten times the department requests. With one retry at multiplier 1,
        // the retry waits 1000000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Requests the visit status for one patient in one department unit. The response goes to
     * EVisitResponseHandler, the same handler class resultLauncher uses.
     */
    public final void fetchVisitStatus(String patientId, String deptUnitCode) {
        progressCard.setVisibility(View.VISIBLE);
        departmentTypeGroup.setVisibility(View.INVISIBLE);
        EVisitStatusRequest request = new EVisitStatusRequest(this, AppConstants.EVISIT_STATUS_URL,
                new EVisitResponseHandler(eVisitDeptUnitList.this), new EVisitDeptUnitErrorHandler(this,0), patientId, deptUnitCode,defaultFlag);
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }
    /** A department was tapped: it becomes today's visit, and the premises check starts. */
    @Override
    public final void onDepartmentSelected(AppointmentItem item) {
        details = new EVisitDetails();
        details.deptCode = item.deptCode;
        // Each name falls back to the item's alternate field when the primary one is null.
        details.deptName = item.deptName != null ? item.deptName : item.department;
        details.unitCode = item.unitCode;
        details.unitName = item.unitName != null ? item.unitName : item.unit;
        details.roomNo = item.roomNo;
        details.tariffId = item.tariffId;
        // Missing or empty charges become "0", so the parseDouble calls in onLocationChecked get a
        // number and choose the free sheet.
        details.amount = item.charges == null || item.charges.isEmpty() ? "0" : item.charges;
        // A null flag counts as "1", the value onLocationChecked needs before it opens either
        // sheet.
        details.eVisitFlag = item.isVisitAllowed == null ? "1" : item.isVisitAllowed;
        details.message = item.reasonNotAllowed;
        // Always today's date, with Locale.US so the month abbreviation does not depend on the
        // device language. timeSlot is left empty.
        details.visitDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        details.timeSlot = "";
        progressCard.setVisibility(View.VISIBLE);
        departmentTypeGroup.setVisibility(View.INVISIBLE);
        // Created once per activity, then reused on later selections.
        if (emojiCompat == null) {
            emojiCompat = new androidx.emoji2.text.u(this, this);
        }
        emojiCompat.a();
    }

    @Override
    public final void openLocationSettings() {
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(settings);
    }
    /**
     * Tells the server a payment is starting, with responsestatus fixed to Initiated and progress
     * shown.
     */
    public final void sendInitiatedPayment(String txnId, String spTransactionId, String patientWalletAccNo,
                                      String firstName, String lastName, String mobileNo,
                                      String amount, String txnDate, String crNo,
                                      String clientTxnId, String billAmount, String status, String billNumber) {
        progressCard.setVisibility(View.VISIBLE);
        // Only the names are URL-encoded. billAmount is sent as tariffid, and spTransactionId as
        // both sabpaisatxnid and reqno.
        String urlre =
                AppConstants.PAYMENT_INITIATE_URL
                        + txnId
                        + "&sabpaisatxnid=" + spTransactionId
                        + "&hospcode=23921"
                        + "&patwalletaccno=" + patientWalletAccNo
                        + "&fname=" + android.net.Uri.encode(firstName)
                        + "&lname=" + android.net.Uri.encode(lastName)
                        + "&mobileno=" + mobileNo
                        + "&responsestatus=Initiated"
                        + "&amount=" + amount
                        + "&txndate=" + txnDate
                        + "&crno=" + crNo
                        + "&episodecode=0"
                        + "&patcatcode=11"
                        + "&paymode=Mobile Payment Gateway"
                        + "&clienttxnid=" + clientTxnId
                        + "&reqno=" + spTransactionId
                        + "&tariffid=" + billAmount
                        + "&hiddenvalue=0"
                        + "&servicetype=eVisit";
        // InitiatePaymentListener receives the payer and transaction values for use when the
        // server answers.
        StringRequest postRequest = new StringRequest(
                StringRequest.Method.GET, urlre,
                new InitiatePaymentListener(this, firstName, lastName, mobileNo, amount, txnId, status, billNumber, crNo, spTransactionId),
                new EVisitErrorHandler(this, 3)
        );
        postRequest.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(postRequest);
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A payment page closed without paying (cancelled, no answer) saves no visit.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The gateway's bank reference, passed as the txnId argument of sendPaymentRequest.
        String serviceResponse = data.getStringExtra("bankrefno");
        // A fresh random UUID for each result becomes the transactionId argument.
        String txnId = UUID.randomUUID().toString();

        // Call helper method for invoking payment request
        sendPaymentRequest(
                selectedDept.crNo,
                details.deptCode,
                details.unitCode,
                reasonText,
                details.timeSlot,
                details.amount, // amount
                txnId,
                serviceResponse,
                remarks,
                details.visitDate
        );
    }

    /**
     * Saves the visit with its payment references through EVisitSaveRequest, showing progress
     * while it runs.
     */
    public final void sendPaymentRequest(
            String deptUnitId,
            String billNumber,
            String patientId,
            String yearOfBirth,
            String timeSlot,
            String amount,
            String transactionId,
            String txnId,
            String description,
            String date
    ) {
        progressCard.setVisibility(View.VISIBLE);

        // The hospital code is fixed between patientId and yearOfBirth. The response listener
        // receives txnId and date.
        EVisitSaveRequest postRequest = new EVisitSaveRequest(
                this,
                AppConstants.EVISIT_SAVE_URL,
                new androidx.appcompat.app.f(this, txnId, date, 17),
                new CallbackDispatcher(this,1),
                deptUnitId,
                billNumber,
                patientId,
                "23921",
                yearOfBirth,
                description,
                timeSlot,
                amount,
                transactionId,
                txnId,
                defaultFlag
        );

        postRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(postRequest);
    }

    @Override
    public final void onLocationChecked(boolean hasGeofenceAccess) {
        // Progress is hidden and the radio group restored first, whatever the outcome.
        progressCard.setVisibility(View.GONE);
        departmentTypeGroup.setVisibility(View.VISIBLE);
        if (hasGeofenceAccess) {
            // Flag "0" shows the stored reason text in a dialog and goes no further.
            if (details.eVisitFlag.equalsIgnoreCase("0")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(eVisitDeptUnitList.this);
                builder.setCancelable(true);
                builder.setIcon(R.drawable.successicon);
                builder.setTitle("eVisit Facility");
                builder.setMessage(details.message);
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("OK", new DialogOkClickListener(this,1));
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                // Today is formatted and then parsed back, so date1 is today at midnight, as each
                // holiday string parses. equals therefore compares whole days.
                String currentDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                try {
                    Date date1 = dateFormat.parse(currentDate);
                    boolean isHoliday = false;
                    // A holiday entry that fails to parse jumps to the catch. The remaining
                    // entries are skipped and the visit goes ahead as a non-holiday.
                    for (Object holidayObj : holidays) {
                        Date date2 = dateFormat.parse((String) holidayObj);
                        if (Objects.requireNonNull(date1).equals(date2)) {
                            isHoliday = true;
                            break;
                        }
                    }
                    if (isHoliday) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Today is Holiday. Please mark visit on another day.");
                        builder.setCancelable(true);
                        builder.setPositiveButton("OK", new DialogOkClickListener(this,2));
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                        return;
                    }
                } catch (ParseException | java.text.ParseException | NullPointerException e) {
                    e.fillInStackTrace();
                }
                // Amount 0 with flag "1" opens the free sheet, and an amount above 0 with flag "1"
                // opens the paid one; charges "150" give 150.0 and the paid sheet. Any other flag,
                // or a negative amount, shows nothing, and a non-numeric amount throws
                // NumberFormatException.
                if (Double.parseDouble(details.amount) == defaultFlag && details.eVisitFlag.equalsIgnoreCase("1")) {
                    bottomSheet = new BottomSheetDialog(this, R.style.BottomSheetDialog);
                    bottomSheet.setContentView(LayoutInflater.from(this).inflate(R.layout.evisit_nopayment_dialog, null));
                    // Forces the sheet fully open, so the reason field and buttons show without
                    // dragging.
                    BottomSheetBehavior.from((FrameLayout) bottomSheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheet.setCancelable(true);
                    TextView patientNameTextView = bottomSheet.findViewById(R.id.tv_patient_name);
                    TextView textViewEvisitDetails = bottomSheet.findViewById(R.id.tv_evisit_details);
                    TextView textViewAmount = bottomSheet.findViewById(R.id.tv_amount);
                    EditText editTextVisitReason = bottomSheet.findViewById(R.id.et_visit_reason);
                    com.brentvatne.exoplayer.l.z((new StringBuilder()).append("₹ "), details.amount, textViewAmount);
                    patientNameTextView.setText(selectedDept.getPatientName());
                    String currentDateTime = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
                    StringBuilder content = new StringBuilder()
                            .append("eVisit request for ")
                            .append(selectedDept.getPatientName())
                            .append(" (").append(selectedDept.gender).append("/").append(selectedDept.age).append(" Yr) on ")
                            .append(currentDateTime).append(" in ");
                    com.brentvatne.exoplayer.l.z(content, details.deptName, textViewEvisitDetails);
                    TextView cancelButton = bottomSheet.findViewById(R.id.btn_dismiss);
                    TextView submitButton = bottomSheet.findViewById(R.id.btn_dialog_proceed);
                    submitBt = submitButton;
                    cancelButton.setOnClickListener(new DialogDismissClickListener(this,0));
                    // The free sheet passes 0 to SubmitClickListener and the paid sheet passes 1,
                    // alongside the reason field.
                    submitButton.setOnClickListener(new SubmitClickListener(this,editTextVisitReason, defaultFlag));
                    bottomSheet.show();
                } else if (Double.parseDouble(details.amount) > defaultFlag && details.eVisitFlag.equalsIgnoreCase("1")) {
                    bottomSheet = new BottomSheetDialog(this, R.style.BottomSheetDialog);
                    bottomSheet.setContentView(LayoutInflater.from(this).inflate(R.layout.evisit_payment_dailog, null));
                    BottomSheetBehavior.from((FrameLayout) bottomSheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheet.setCancelable(true);
                    TextView patientNameTextView = bottomSheet.findViewById(R.id.tv_patient_name);
                    TextView textViewEvisitDetails = bottomSheet.findViewById(R.id.tv_evisit_details);
                    TextView textViewAmount = bottomSheet.findViewById(R.id.tv_amount);
                    EditText editTextVisitReason = bottomSheet.findViewById(R.id.et_visit_reason);
                    com.brentvatne.exoplayer.l.z((new StringBuilder()).append("₹ "), details.amount, textViewAmount);
                    patientNameTextView.setText(selectedDept.getPatientName());
                    String currentDateTime = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
                    StringBuilder content = new StringBuilder()
                            .append("eVisit request for ")
                            .append(selectedDept.getPatientName())
                            .append(" (").append(selectedDept.gender).append("/").append(selectedDept.age).append(" Yr) on ")
                            .append(currentDateTime).append(" in ");
                    com.brentvatne.exoplayer.l.z(content, details.deptName, textViewEvisitDetails);
                    TextView cancelButton = bottomSheet.findViewById(R.id.btn_dismiss);
                    TextView submitButton = bottomSheet.findViewById(R.id.btn_dialog_proceed);
                    submitBt = submitButton;
                    cancelButton.setOnClickListener(new DialogDismissClickListener(this, 1));
                    submitButton.setOnClickListener(new SubmitClickListener(this,editTextVisitReason, 1));
                    bottomSheet.show();
                }
            }
        } else {
            // Without geofence access the visit is refused, with facilityMessage shown in front of
            // the fixed text.
            AlertDialog.Builder builder = new AlertDialog.Builder(eVisitDeptUnitList.this);
            builder.setCancelable(true);
            builder.setIcon(R.drawable.successicon);
            builder.setTitle("eVisit Facility");
            builder.setMessage(facilityMessage + "  Kindly reach hospital premises to mark your Visit and get Queue No.");
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("OK", new DialogOkClickListener(this,0));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
    /**
     * Builds the ccavGateway request from fixed merchant values and the selected visit, closes the
     * sheet and launches the web view through resultLauncher.
     */
    public final void openPaymentGateway(String firstName, String lastName, String address, String emailId, String merchantParam2, String amount, String orderId, String threedsResponse, String merchantParam5) {
        String access_code = "YOUR_CCAVENUE_ACCESS_CODE".toString().trim();
        String merchant_id = "YOUR_MERCHANT_ID".toString().trim();
        String currency = "INR".toString().trim();
        // A null amount or order id becomes an empty string.
        String amountStr = (amount != null ? amount : "").toString().trim();

        String order_id = (orderId != null ? orderId : "").toString().trim();

        // The other three values are non-empty literals, so only a null or blank amount stops
        // here.
        if (access_code.isEmpty() || merchant_id.isEmpty() || currency.isEmpty() || amountStr.isEmpty()) {
            Toast.makeText(this, "All parameters are mandatory.", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(eVisitDeptUnitList.this, WebViewActivity.class);
        intent.putExtra("access_code", "YOUR_CCAVENUE_ACCESS_CODE".toString().trim());
        intent.putExtra("merchant_id", "YOUR_MERCHANT_ID".toString().trim());
        intent.putExtra("order_id", order_id);
        intent.putExtra("currency", "INR".toString().trim());
        intent.putExtra("amount", amountStr);
        // merchant_param1 carries the CR number and merchant_param3 the hospital code.
        intent.putExtra("merchant_param1", selectedDept.crNo);
        intent.putExtra("merchant_param2", merchantParam2);
        intent.putExtra("merchant_param3", "23921");
        intent.putExtra("merchant_param4", threedsResponse);
        intent.putExtra("merchant_param5", merchantParam5);
        // Redirect and cancel point at one shared response handler page.
        intent.putExtra("redirect_url", AppConstants.url("HISServices/ccavGateway/ccavResponseHandler.jsp").toString().trim());
        intent.putExtra("cancel_url", AppConstants.url("HISServices/ccavGateway/ccavResponseHandler.jsp").toString().trim());
        intent.putExtra("rsa_key_url", AppConstants.url("HISServices/ccavGateway/GetRSA.jsp").toString().trim());
        intent.putExtra("fname", firstName);
        intent.putExtra("lname", lastName);
        intent.putExtra("address", address);
        intent.putExtra("emailId", emailId);
        // transactionId gets the untrimmed orderId, which may be null, while order_id above gets
        // the trimmed form.
        intent.putExtra("transactionId", orderId);

        // Needs the sheet from onLocationChecked; a null bottomSheet throws before the launch.
        bottomSheet.dismiss();
        resultLauncher.launch(intent);
    }
}
