/*
 * Lets the user pick an OPD appointment date and starts booking with the first slot the server
 * returns for that date. onCreate reads the AppointmentDetails extra and sets up a horizontal date
 * strip. It then queues a settings request and calls loadCalendar, which resets enabledDates and
 * blockedDates before requesting the calendar. populateDateList builds the strip from those lists,
 * selects the first open day and calls loadSlots; a pick from the strip or from btnDate's picker
 * also ends in loadSlots. btnConfirm copies the first slot into appointmentDetails and then either
 * asks for a plain confirmation or opens a payment choice that can lead to bookAppointment or
 * startPayment.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.adapter.ClickDispatcher;
import com.lanrano.aiimsgeneric.appointment.adapter.DateAdapter;
import com.lanrano.aiimsgeneric.appointment.adapter.RecyclerTouchListener;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentSlot3;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgeneric.teleconsultency.model.DateOption;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import net.bohush.geometricprogressview.GeometricProgressView;

/**
 * Implements OnDateSetListener so the picker opened in btnDate reports the chosen day back through
 * onDateSet.
 */
public class OPDAppointmentSlotSelectionActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Strip entries built by populateDateList: at most seven, each a non-Sunday day with a label
     * whose date is not in blockedDates.
     */
    public ArrayList<DateOption> availableDates;
    /**
     * Despite the name, btnDate passes these entries to setDisabledDays, so each one is greyed out
     * in the picker. It is null until loadCalendar first runs, and in that case btnDate reloads
     * the calendar instead of opening the picker.
     */
    public ArrayList<Calendar> enabledDates;
    /**
     * Holds date strings that populateDateList compares by exact match against DateOption.date,
     * which is in dd-MMM-yyyy form, so a string in any other format never matches.
     */
    public ArrayList<String> blockedDates;
    /**
     * Every loadSlots call replaces this with an empty list, so btnConfirm sees no slots while a
     * request is pending; only the first entry is ever read.
     */
    public ArrayList<AppointmentSlot3> timeSlots;
    public LinearLayout dataLayout;
    public RecyclerView dateRecyclerView;
    /**
     * deptCode is copied from appointmentDetails.unitCode in onCreate and is sent as deptUnitCode
     * with every slot request.
     */
    public String deptCode, selectedTime = "";
    public TextView availableSlotsText, slotDescriptionText, selectedDateText;
    public GeometricProgressView progressView;
    public ImageView thumbsImage;
    public Button confirmButton;
    public static final int NO_FLAG = 0;
    public AppointmentDetails appointmentDetails;
    /**
     * Starts true. When false, btnConfirm skips the payment sheet for a paid appointment and shows
     * the plain confirm dialog with listener mode 1.
     */
    public boolean isOnlinePaymentEnabled = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Views and deptCode are assigned before loadCalendar and the requests are queued, because
        // populateDateList and loadSlots write to these views and read deptCode.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opdappointment_slot_selection);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // unitCode is read from this object a few lines below, so a launch without this extra
        // throws NullPointerException there.
        appointmentDetails = (AppointmentDetails) getIntent().getSerializableExtra("appointmentDetails");
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy", Locale.US);
        final String today = simpleDateFormat.format(calendar.getTime());
        confirmButton = findViewById(R.id.btn_confirm);
        dataLayout = findViewById(R.id.ll_data);
        progressView = findViewById(R.id.progress_view);
        availableSlotsText = findViewById(R.id.tv_available_slots);
        slotDescriptionText = findViewById(R.id.tv_slot_description);
        selectedDateText = findViewById(R.id.tv_selected_date);
        thumbsImage = findViewById(R.id.img_thumbs);
        dateRecyclerView = findViewById(R.id.rv_date);
        // A horizontal, non-reversed layout makes the date list a single scrolling row.
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        dateRecyclerView.setItemAnimator(new DefaultItemAnimator());
        deptCode = appointmentDetails.unitCode;

        // Taps on strip rows go to SlotRequestCallback with mode 1; this activity builds the same
        // callback class with modes 0 to 6 for different requests and events.
        dateRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(OPDAppointmentSlotSelectionActivity.this, new SlotRequestCallback(OPDAppointmentSlotSelectionActivity.this,1)));

        String deptUnitCode = "p";
        // The settings request uses a fixed suffix rather than deptCode; its success and error
        // responses go to modes 2 and 3.
        String request_url = AppConstants.SETTINGS_URL + deptUnitCode;

        StringRequest request = new StringRequest(0, request_url, new SlotRequestCallback(OPDAppointmentSlotSelectionActivity.this,2), new SlotRequestCallback(OPDAppointmentSlotSelectionActivity.this,3)

        );
        // Allows 50000 ms per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the StringRequest object into requestQueue.
        ResultDispatcher.getInstance(OPDAppointmentSlotSelectionActivity.this).addToRequestQueue(request);
        // Nothing here waits for the settings response, so the calendar request is queued right
        // after it.
        loadCalendar();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow, enabled in onCreate, just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a date picker that runs from now to two years ahead, with Sundays and the entries of
     * enabledDates greyed out; the chosen day comes back through onDateSet. When enabledDates is
     * still null, it calls loadCalendar instead of opening the picker.
     */
    public void btnDate(View view) {
        if (enabledDates != null) {
            Calendar[] datesArray = enabledDates.toArray(new Calendar[enabledDates.size()]);
            Calendar etnow = Calendar.getInstance();
            int year = etnow.get(etnow.YEAR);
            int month = etnow.get(etnow.MONTH);
            int day = etnow.get(etnow.DAY_OF_MONTH);
            int hour = etnow.get(etnow.HOUR_OF_DAY);
            int minute = etnow.get(etnow.MINUTE);
            // The month is zero-based, as in Calendar; onDateSet adds 1 back.
            DatePickerDialog dpkd = DatePickerDialog.newInstance(OPDAppointmentSlotSelectionActivity.this, year, month, day);
            dpkd.setMinDate(etnow);
            Calendar calForLoop = Calendar.getInstance();
            dpkd.setMinDate(calForLoop);
            Calendar calMax = Calendar.getInstance();
            // Sets the YEAR field to the current year plus 2, so the maximum falls on the same day
            // and month two years ahead.
            calMax.set(calForLoop.YEAR, etnow.get(etnow.YEAR) + 2);
            dpkd.setMaxDate(calMax);
            // Sundays are handed to the picker one by one
            while (calForLoop.before(calMax)) {
                if (calForLoop.get(calForLoop.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    Calendar[] hDateList = {calForLoop};
                    dpkd.setDisabledDays(hDateList);
                }
                calForLoop.add(calForLoop.DAY_OF_MONTH, 1);
            }
            // Mode 0 is the cancel listener that runs if the user dismisses the picker without
            // choosing.
            dpkd.setOnCancelListener(new DialogCancelListener(0));
            // The whole enabledDates list is handed to setDisabledDays after the Sunday loop.
            dpkd.setDisabledDays(datesArray);
            dpkd.show(getSupportFragmentManager(), "Datepickerdialog");
        } else {
            loadCalendar();
        }
    }

    @Override
    public final void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Rebuilds the date as dd-MM-yyyy; for example, dayOfMonth 5 and monthOfYear 2 give
        // "05-03-" followed by the year.
        String selectedDate = String.format("%02d-%02d-%d", dayOfMonth, monthOfYear + 1, year);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date date = null;
        try {
            date = sdf1.parse(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        // Reformats the date as dd-MMM-yyyy, so "05-03-…" becomes "05-Mar-…", the same form
        // populateDateList uses and loadSlots sends.
        String appDate = sdf.format(date);
        String parsedDate = null;
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        Date date2 = null;
        try {
            date2 = sdf2.parse(appDate);
            // The dd-MMM-yyyy string is parsed again only to build the heading in "EEE, dd MMM"
            // form: weekday, day and short month.
            sdf = new SimpleDateFormat("EEE, dd MMM", Locale.US);
            parsedDate = sdf.format(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectedDateText.setText(parsedDate);
        loadSlots(appDate, deptCode);
        // Builds a new strip adapter that passes -1 where populateDateList passes 0; that argument
        // is the only difference between the two strips built in this class.
        DateAdapter dateAdapter = new DateAdapter(getApplicationContext(), availableDates, -1,1);
        dateRecyclerView.setAdapter(dateAdapter);
    }

    // Builds the next seven dates, skipping Sundays and blocked dates, and loads the slots of the first one.
    public static void populateDateList(OPDAppointmentSlotSelectionActivity activity) {
        // Always starts a new list, so each call drops the strip entries from any earlier call.
        activity.availableDates = new ArrayList<>();
        // i counts calendar days from today, so Sundays and blocked dates shorten the strip
        // instead of pulling in later days. For example, if today is Friday, i=2 falls on Sunday
        // and at most six entries remain.
        for (int i = 0; i < 7; i++) {
            // A fresh Calendar on each pass gives today plus i days, keeping the current time of
            // day.
            Calendar calendar2 = Calendar.getInstance(Locale.US);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            calendar2.add(Calendar.DAY_OF_YEAR, i);
            String dateString = simpleDateFormat.format(new Date(calendar2.getTimeInMillis()));

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            Date date = null;
            DateOption dateOption = null;
            try {
                // Sundays get an empty label, and the label check below uses that to drop them.
                if (calendar2.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    String prefix = "";
                    date = sdf.parse(dateString);
                    // Labels read "Today, dd MMM" for i=0 and "Tomorrow, dd MMM" for i=1, then
                    // "EEE, dd MMM" for later days.
                    if (i == 0) {
                        sdf = new SimpleDateFormat("dd MMM", Locale.US);
                        prefix = "Today, ";
                    } else if (i == 1) {
                        sdf = new SimpleDateFormat("dd MMM", Locale.US);
                        prefix = "Tomorrow, ";
                    } else {
                        sdf = new SimpleDateFormat("EEE, dd MMM", Locale.US);
                    }
                    prefix += sdf.format(date);
                    dateOption = new DateOption(dateString, prefix);
                } else {
                    dateOption = new DateOption(dateString, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure also gives an empty label, so that day is dropped rather than
                // shown without a label.
                dateOption = new DateOption(dateString, "");
            }
            if (!dateOption.label.equalsIgnoreCase("")) {
                // blockedDates must already exist here; loadCalendar creates it, so calling this
                // before loadCalendar throws NullPointerException.
                if (!activity.blockedDates.contains(dateOption.date)) {
                    activity.availableDates.add(dateOption);
                }
            }
        }
        // The first surviving entry becomes the selected date and its slots are fetched at once.
        // With no entries, no slot request is sent, so the spinner is hidden here instead.
        if (activity.availableDates.size() > 0) {
            activity.selectedDateText.setText(activity.availableDates.get(0).label);
            activity.loadSlots(activity.availableDates.get(0).date, activity.deptCode);
        } else {
            activity.progressView.setVisibility(View.GONE);
        }
        DateAdapter dateAdapter = new DateAdapter(activity.getApplicationContext(), activity.availableDates, 0, 1);
        activity.dateRecyclerView.setAdapter(dateAdapter);
    }

    /**
     * Shows the spinner and a toast, then resets both date lists to empty before queuing the
     * calendar request. While that request is pending, btnDate and populateDateList therefore see
     * empty lists, not null. The fixed suffix is the same value that startPayment sends as
     * merchant_param3, and errors go to SlotRequestCallback mode 0.
     */
    public final void loadCalendar() {
        progressView.setVisibility(View.VISIBLE);
        Toast.makeText(OPDAppointmentSlotSelectionActivity.this, "Please wait while loading calendar.", Toast.LENGTH_SHORT).show();
        enabledDates = new ArrayList<>();
        blockedDates = new ArrayList<>();
        StringRequest request = new StringRequest(0, AppConstants.CALENDAR_URL + "23921",
                new com.google.mlkit.common.sdkinternal.b(this,28), new SlotRequestCallback(OPDAppointmentSlotSelectionActivity.this,0));
        // Adding the StringRequest object into requestQueue.
        ResultDispatcher.getInstance(OPDAppointmentSlotSelectionActivity.this).addToRequestQueue(request);
    }

    public final void loadSlots(final String date, final String deptUnitCode) {
        // From here the window ignores all touches until the flag is cleared, and no method of
        // this class clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressView.setVisibility(View.VISIBLE);
        // Clearing the list first keeps btnConfirm from booking a slot that belongs to the
        // previously selected date.
        timeSlots = new ArrayList<>();
        // The date, in dd-MMM-yyyy form, is appended directly after SLOTS_URL and is followed by
        // the deptUnitCode query parameter; success goes to mode 5 and error to mode 6.
        String request_url = AppConstants.SLOTS_URL + date + "&deptUnitCode=" + deptUnitCode;
        StringRequest request = new StringRequest(0, request_url,
                new SlotRequestCallback(OPDAppointmentSlotSelectionActivity.this,5), new SlotRequestCallback(OPDAppointmentSlotSelectionActivity.this,6));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the StringRequest object into requestQueue.
        ResultDispatcher.getInstance(OPDAppointmentSlotSelectionActivity.this).addToRequestQueue(request);
    }

    /**
     * Always books the first entry of timeSlots; the appointment date also comes from that slot's
     * slotDate, not from the date shown in the heading.
     */
    public void btnConfirm(View view) {
        // An empty list also covers a loadSlots request that is still in flight, since loadSlots
        // resets the list before sending.
        if (timeSlots == null || timeSlots.size() == 0) {
            Toast.makeText(this, "No slots_available for selected date.Please select another date.", Toast.LENGTH_SHORT).show();
            return;
        }

        String amt = appointmentDetails.amount;
        double a = 0.0;
        // A null or empty amount counts as free (0.0). A non-numeric amount makes parseDouble
        // throw NumberFormatException before any slot data is copied.
        if (!(amt==null || amt.equalsIgnoreCase("") || appointmentDetails.amount.isEmpty())) {
            a = Double.parseDouble(appointmentDetails.amount);
        }
        // The slot fields are written into appointmentDetails before any dialog opens, so every
        // later path (confirm, bookAppointment, startPayment) reads the same slot.
        appointmentDetails.slotId = timeSlots.get(0).slotId;
        appointmentDetails.slotStartTime = timeSlots.get(0).startTime;
        appointmentDetails.slotEndTime = timeSlots.get(0).endTime;
        appointmentDetails.slotType = timeSlots.get(0).slotType;
        appointmentDetails.shiftStart = timeSlots.get(0).shiftStart;
        appointmentDetails.shiftEnd = timeSlots.get(0).shiftEnd;
        appointmentDetails.shiftCode = timeSlots.get(0).shiftCode;
        appointmentDetails.appointmentDate = timeSlots.get(0).slotDate;
        // "0" and "0.00" both parse to 0 and take the free branch, while "10" goes to the payment
        // branch.
        if (a == 0) {
            try {
                AlertDialog.Builder holdappointment_alertdilaogBuilder = new AlertDialog.Builder(OPDAppointmentSlotSelectionActivity.this);
                holdappointment_alertdilaogBuilder.setMessage("Do you want to proceed?");
                // Free appointments confirm through AppointmentConfirmClickListener mode 0; the
                // paid case without online payment uses mode 1.
                holdappointment_alertdilaogBuilder.setPositiveButton("Proceed", new AppointmentConfirmClickListener(OPDAppointmentSlotSelectionActivity.this,0));
                holdappointment_alertdilaogBuilder.setNegativeButton("Cancel", null);
                holdappointment_alertdilaogBuilder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (isOnlinePaymentEnabled) {
                // One AtomicBoolean instance, starting true, is handed to both payment-option
                // listeners and to the proceed listener, so all three hold the same flag.
                final AtomicBoolean isDone = new AtomicBoolean(true);
                final BottomSheetDialog bs_dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
                bs_dialog.setContentView(getLayoutInflater().inflate(R.layout.payment_options_dialog, null));
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) bs_dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
                // Opens the sheet fully expanded rather than at its default peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bs_dialog.setCancelable(true);
                TextView tv_patient_name = (TextView) bs_dialog.findViewById(R.id.tv_patient_name);
                TextView tv_appointment_details = (TextView) bs_dialog.findViewById(R.id.tv_appointment_details);
                TextView tv_pay_now = (TextView) bs_dialog.findViewById(R.id.tv_pay_now);
                TextView tv_amt = (TextView) bs_dialog.findViewById(R.id.tv_amount);
                TextView tv_pay_at_hosp = (TextView) bs_dialog.findViewById(R.id.tv_pay_at_hospital);
                // Shows the stored amount string unchanged, with a rupee sign in front.
                tv_amt.setText("₹ " + appointmentDetails.amount);
                tv_patient_name.setText(appointmentDetails.firstName + " " + appointmentDetails.lastName);
                // middleName is always included, so Java string concatenation renders a null
                // middle name as "null" in this text.
                tv_appointment_details.setText("Appointment request for " + appointmentDetails.firstName + " " + appointmentDetails.middleName + " " + appointmentDetails.lastName + " (" + appointmentDetails.genderCode + "/" + appointmentDetails.age + " Yr) on " + appointmentDetails.appointmentDate + " in " + appointmentDetails.unitName);
                TextView btn_dismiss = bs_dialog.findViewById(R.id.btn_dismiss);
                TextView btn_dialog_proceed = bs_dialog.findViewById(R.id.btn_dialog_proceed);
                btn_dismiss.setOnClickListener(new BottomSheetDismissListener(bs_dialog,0));
                // ClickDispatcher mode 2 receives the activity, the shared flag and the sheet.
                btn_dialog_proceed.setOnClickListener(new ClickDispatcher(this,isDone,bs_dialog,2));
                // Both option listeners get the same two views, with mode 0 for the
                // pay-at-hospital view and mode 1 for the pay-now view, so each listener holds
                // both.
                tv_pay_at_hosp.setOnClickListener(new DateToggleClickListener(OPDAppointmentSlotSelectionActivity.this, isDone, tv_pay_at_hosp, tv_pay_now, 0));
                tv_pay_now.setOnClickListener(new DateToggleClickListener(OPDAppointmentSlotSelectionActivity.this, isDone, tv_pay_at_hosp, tv_pay_now, 1));
                bs_dialog.show();
            } else {
                AlertDialog.Builder holdappointment_alertdilaogBuilder = new AlertDialog.Builder(OPDAppointmentSlotSelectionActivity.this);
                holdappointment_alertdilaogBuilder.setMessage("Do you want to proceed?");
                holdappointment_alertdilaogBuilder.setPositiveButton("Proceed", new AppointmentConfirmClickListener(OPDAppointmentSlotSelectionActivity.this,1));
                holdappointment_alertdilaogBuilder.setNegativeButton("Cancel", null);
                holdappointment_alertdilaogBuilder.create().show();
            }
        }
    }


    /**
     * Queues one booking request with every argument passed straight through; the amount is read
     * from appointmentDetails rather than from a parameter. The fixed "0" and the trailing 0 sit
     * where PaymentStatusActivity passes "1" and 1 after a successful payment. Errors go to
     * SlotRequestCallback mode 4.
     */
    public final void bookAppointment(final String firstName, final String middleName, final String lastName, final String guardianName, final String spouseName, final String appointmentDate, final String emailId, final String mobileNo, final String appointmentTime, final String remarks, final String ageUnit, final String age, final String genderCode, final String shiftId, final String slotEndTime, final String actualParameterId, final String shiftStart, final String shiftEnd, final String deptUnitCode, final String deptUnitName, final String deptLocation, final String crNo, final String tariffId, final String paymentType) {
        AppointmentBookingRequest request = new AppointmentBookingRequest(OPDAppointmentSlotSelectionActivity.this, AppConstants.BOOK_APPOINTMENT_URL, new androidx.fragment.app.f(9,OPDAppointmentSlotSelectionActivity.this,paymentType),
                new SlotRequestCallback(OPDAppointmentSlotSelectionActivity.this,4), firstName, middleName, lastName, guardianName, spouseName, appointmentDate, emailId, mobileNo, appointmentTime, remarks, ageUnit, age, genderCode, shiftId, slotEndTime, actualParameterId, shiftStart, shiftEnd, deptUnitCode, deptUnitName, deptLocation, crNo,"0",tariffId,appointmentDetails.amount,paymentType, 0);
        // Adding request to the queue
        ResultDispatcher.getInstance(OPDAppointmentSlotSelectionActivity.this).addToRequestQueue(request);
    }

    /**
     * Hands the payment to WebViewActivity. order_id comes from txn_id and merchant_param5 from
     * payment_amount, while "amount" comes from appointmentDetails.amount, so the two amounts
     * travel separately. The CR number and mobile number come from the stored user, and redirect
     * and cancel both point to the same response-handler URL.
     */
    public final void startPayment(final String txn_id, final String payment_amount) {
        UserPreferences userPreferences = new UserPreferences(OPDAppointmentSlotSelectionActivity.this, 0);
        Boolean isLocal = AppConstants.IS_LOCAL;
        final String accessCode = "YOUR_ACCESS_CODE";
        final String merchantId = "YOUR_MERCHANT_ID";
        final String currency = "INR";
        final String amount = Objects.toString(appointmentDetails.amount, "");
        // A null amount becomes "" on the line above and fails this check, so only a toast appears
        // and no payment screen opens.
        if (accessCode.trim().equals("") || merchantId.trim().equals("") || currency.trim().equals("") || amount.trim().equals("")) {
            Toast.makeText(this, "All parameters are mandatory.", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(OPDAppointmentSlotSelectionActivity.this, WebViewActivity.class);
            intent.putExtra("access_code", accessCode.toString().trim());
            intent.putExtra("merchant_id", merchantId.toString().trim());
            intent.putExtra("order_id", Objects.toString(txn_id, "").toString().trim());
            intent.putExtra("currency", currency.toString().trim());
            intent.putExtra("amount", amount.toString().trim());
            intent.putExtra("merchant_param1", userPreferences.getUser().crNo);
            intent.putExtra("merchant_param2", userPreferences.getUser().mobileNo);
            intent.putExtra("merchant_param3", "23921");
            intent.putExtra("merchant_param4", "Appointment");
            intent.putExtra("merchant_param5", payment_amount);
            intent.putExtra("redirect_url", AppConstants.url("HISServices/ccavGateway/ccavResponseHandler.jsp").toString().trim());
            intent.putExtra("cancel_url", AppConstants.url("HISServices/ccavGateway/ccavResponseHandler.jsp").toString().trim());
            intent.putExtra("rsa_key_url", AppConstants.url("HISServices/ccavGateway/GetRSA.jsp").toString().trim());
            // The details and the transaction id travel on so the screen that follows the payment
            // can book with them.
            intent.putExtra("appointmentDetails", appointmentDetails);
            intent.putExtra("transactionId", txn_id);
            startActivity(intent);
        }
    }
}
