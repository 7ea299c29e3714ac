/*
 * Moves one booked appointment to another date. onCreate copies the booking's patient and unit
 * fields into appointment and starts loadHolidays. Its response always ends in populateDates,
 * which offers the coming days other than Sundays and holidays. loadSlots records a chosen date on
 * appointment and requests that date's free slots for slotList. confirmReschedule then copies the
 * first slot into appointment and asks before passing it to MultiActionDialogListener. appointment
 * and slotList are shared by these steps, so slots for a date must be loaded before confirming.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.ABDMHealthId.MultiActionDialogListener;
import com.lanrano.aiimsgeneric.appointment.adapter.DateAdapter;
import com.lanrano.aiimsgeneric.appointment.adapter.RecyclerTouchListener;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentItem;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentSlot3;
import com.lanrano.aiimsgeneric.teleconsultency.model.DateOption;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reschedules one booked appointment (extra "myAppointmentDetails"): the next dates that are
 * neither Sundays nor holidays, the free slots of the chosen date, then the reschedule request.
 */
public class AppointmentRescheduleActivity extends AppCompatActivity {
    /**
     * This is the booking as received in the intent extra, and it is the source of unitCode and of
     * the copied patient fields.
     */
    public AppointmentItem myAppointmentDetails;
    /** The reschedule as it is sent: the booked appointment moved to the chosen slot. */
    public AppointmentDetails appointment;
    public String unitCode;
    /**
     * These are the dates offered to DateAdapter, rebuilt by every populateDates call.
     */
    public ArrayList<DateOption> dateList = new ArrayList<>();
    /**
     * The holidays are held in dd-MMM-yyyy text with the US locale, and populateDates compares
     * against them with that same format.
     */
    public ArrayList<String> holidays = new ArrayList<>();
    /**
     * The slots of the last date loaded. Only the first entry is used when confirming.
     */
    public ArrayList<AppointmentSlot3> slotList = new ArrayList<>();
    public RecyclerView dateRecyclerView;
    public TextView dateTextView, tvDepartment, slotMessageTextView;
    public ImageView slotStatusImageView;
    public View slotLayout, progressBar;
    public Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_reschedule);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The extra must be present. Without it unitCode is read from null and onCreate throws.
        myAppointmentDetails = (AppointmentItem) getIntent().getSerializableExtra("myAppointmentDetails");
        unitCode = myAppointmentDetails.unitCode;
        // The new request starts from the booking's own data. Only the date and slot fields are
        // filled in later, by loadSlots and confirmReschedule.
        appointment = new AppointmentDetails();
        appointment.crNo = myAppointmentDetails.crNo;
        appointment.firstName = myAppointmentDetails.firstName;
        appointment.middleName = myAppointmentDetails.middleName;
        appointment.lastName = myAppointmentDetails.lastName;
        appointment.guardianName = myAppointmentDetails.guardianName;
        appointment.spouseName = myAppointmentDetails.spouseName;
        appointment.genderCode = myAppointmentDetails.gender;
        appointment.age = myAppointmentDetails.age;
        appointment.emailId = myAppointmentDetails.emailId;
        appointment.mobileNumber = myAppointmentDetails.mobileNo;
        appointment.remarks = myAppointmentDetails.remarks;
        appointment.unitCode = unitCode;
        appointment.unitName = myAppointmentDetails.department;
        // slotCode keeps the booking's appointment number, which ties the moved appointment to the
        // original one.
        appointment.slotCode = myAppointmentDetails.appointmentNumber;
        appointment.isFeesPaid = myAppointmentDetails.paid;

        dateRecyclerView = findViewById(R.id.rv_date);
        dateTextView = findViewById(R.id.tv_selected_date);
        tvDepartment = findViewById(R.id.tv_department);
        slotMessageTextView = findViewById(R.id.tv_slot_description);
        slotStatusImageView = findViewById(R.id.img_thumbs);
        slotLayout = findViewById(R.id.ll_data);
        progressBar = findViewById(R.id.progress_view);
        confirmButton = findViewById(R.id.btn_confirm);
        tvDepartment.setText(myAppointmentDetails.department);
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new com.google.mlkit.common.sdkinternal.b(this, 27)));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReschedule();
            }
        });
        // Holidays are requested first so populateDates can leave them out.
        loadHolidays();
    }

    /** Holidays first; the dates offered leave them out. */
    public final void loadHolidays() {
        // The progress view stays visible until populateDates finishes, and that method runs only
        // from this request's success response.
        progressBar.setVisibility(View.VISIBLE);
        // Method 0 is a Volley GET.
        StringRequest request = new StringRequest(0, AppConstants.CALENDAR_URL + "23921", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject body = new JSONObject(response);
                    // Unlike the holiday handler in BarcodeResultCallback, the status is not
                    // checked. A body without holiday_list throws and is caught below.
                    JSONArray list = body.getJSONArray("holiday_list");
                    SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
                    SimpleDateFormat out = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    for (int i = 0; i < list.length(); i++) {
                        // Each server date is parsed with the first pattern and re-formatted as
                        // dd-MMM-yyyy, the same form populateDates produces.
                        holidays.add(out.format(in.parse(list.getJSONObject(i).getString("VARHOLIDAYDATE"))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This call sits outside the try, so dates are still offered when the holiday data
                // cannot be read.
                populateDates();
            }
        }, new com.google.mlkit.common.model.d(this, 0));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /** The next seven days without Sundays and holidays; the first one's slots are loaded. */
    public final void populateDates() {
        // The list is cleared so a repeated call does not duplicate dates.
        dateList.clear();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        SimpleDateFormat label = new SimpleDateFormat("EEE, dd MMM", Locale.US);
        // i = 0 is today, so the window covers today and the next six days. If today is Saturday,
        // i = 1 is Sunday and is dropped, leaving at most six dates.
        for (int i = 0; i < 7; i++) {
            // A fresh calendar is taken each pass, so add(i) always counts from now and not from
            // the previous pass.
            Calendar calendar = Calendar.getInstance(Locale.US);
            calendar.add(Calendar.DAY_OF_YEAR, i);
            Date date = calendar.getTime();
            String value = sdf.format(date);
            // A day is skipped if it is a Sunday or if its formatted text exactly equals a holiday
            // string. Both sides must use the same pattern and locale for the match to work.
            if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && !holidays.contains(value)) {
                dateList.add(new DateOption(value, label.format(date)));
            }
        }
        dateRecyclerView.setAdapter(new DateAdapter(this, dateList, -1, 0));
        progressBar.setVisibility(View.GONE);
    }

    public final void loadSlots(String date, String unitCode) {
        progressBar.setVisibility(View.VISIBLE);
        // Old slots are cleared at once, so confirming while this request is still running hits
        // the empty-list message instead of reusing the previous date's slot.
        slotList.clear();
        // The date is stored before the answer arrives, and the confirmation dialog shows it.
        appointment.appointmentDate = date;
        // The date and unit code are placed into the query string as given, without encoding.
        StringRequest request = new StringRequest(0, AppConstants.SLOTS_URL + date + "&deptUnitCode=" + unitCode,
                new com.google.mlkit.common.sdkinternal.d(this, 27), new com.google.mlkit.common.model.d(this, 0));
        // The timeout is raised to 50 seconds, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /** Moves the appointment to the first free slot of the chosen date, after a confirmation. */
    public final void confirmReschedule() {
        // If no slots were loaded for the chosen date, nothing is sent.
        if (slotList.isEmpty()) {
            Toast.makeText(this, "No slots available for selected date.Please select another date.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first free slot is taken, and the user does not pick among the slots.
        AppointmentSlot3 slot = slotList.get(0);
        appointment.slotId = slot.slotId;
        appointment.slotType = slot.slotType;
        appointment.slotDate = slot.slotDate;
        appointment.shiftCode = slot.shiftCode;
        appointment.shiftStart = slot.shiftStart;
        appointment.shiftEnd = slot.shiftEnd;
        appointment.slotStartTime = slot.startTime;
        appointment.slotEndTime = slot.endTime;
        // "Proceed" passes the filled appointment to MultiActionDialogListener kind 2. "Cancel"
        // only closes the dialog and leaves the copied slot fields in place.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to reschedule the appointment to " + appointment.appointmentDate + "?")
                .setPositiveButton("Proceed", new MultiActionDialogListener(2, this, appointment))
                .setNegativeButton("Cancel", null)
                .create().show();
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
