/*
 * Lists the bookable days for a teleconsultation unit, loads the free slots of the chosen day,
 * raises the request on the first free slot and hands over to document upload. onCreate queues the
 * holiday calendar request. refreshSlots builds up to seven dates from today that are neither
 * Sundays nor listed in dateStrings, then loads the first one. loadSlots clears slots_list and
 * records the date before asking for that day's slots. raiseRequest posts the request for the
 * first slot, and onRequestRaised opens DocumentUploadActivity and closes this screen.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.appointment.adapter.DateAdapter;
import com.lanrano.aiimsgeneric.appointment.adapter.RecyclerTouchListener;
import com.lanrano.aiimsgeneric.estamping.CallbackDispatcher;
import com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler;
import com.lanrano.aiimsgeneric.teleconsultency.adapter.DateClickListener;
import com.lanrano.aiimsgeneric.teleconsultency.adapter.ItemSelectionListener;
import com.lanrano.aiimsgeneric.teleconsultency.model.DateOption;
import com.lanrano.aiimsgeneric.teleconsultency.model.SlotModel;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The slot of a teleconsultation request (extras selectionCode = unit, unitName, hospCode, city,
 * days, complaint): the next days without Sundays and holidays, the free slots of the chosen
 * day, then the request is raised and its documents are uploaded.
 */
public class SlotSelectionActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;

    /** The day whose slots are shown. */
    public static class SelectedDate {
        /**
         * Set by loadSlots to the dd-MMM-yyyy string of the day whose slots were last requested.
         */
        public String stringDateDDMMMMYYYY;
    }

    public String selectionCode;
    public UserPreferences session;
    public ArrayList<Calendar> calendarList = new ArrayList<>();
    /**
     * Dates in dd-MMM-yyyy form that refreshSlots leaves out; they take effect only if they are in
     * place before refreshSlots runs.
     */
    public ArrayList<String> dateStrings = new ArrayList<>();
    public ArrayList<DateOption> dateList = new ArrayList<>();
    /**
     * Free slots of the last requested day; loadSlots empties it, and raiseRequest always takes
     * index 0.
     */
    public ArrayList<SlotModel> slots_list = new ArrayList<>();
    public SelectedDate timerSelectedDate = new SelectedDate();
    public RecyclerView dateRecyclerView;
    public TextView selectedDateText, txtSelectedDatetxt, txtMessage;
    public ImageView imgAvailable;
    public View progressBarCardView, confirmCardView, slots_date_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tele_slot_selection);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getIntent().getStringExtra("unitName"));
        selectionCode = getIntent().getStringExtra("selectionCode");
        session = new UserPreferences(this, 0);
        dateRecyclerView = findViewById(R.id.rv_date);
        selectedDateText = findViewById(R.id.tv_selected_date);
        txtSelectedDatetxt = findViewById(R.id.tv_available_slots);
        txtMessage = findViewById(R.id.tv_slot_description);
        imgAvailable = findViewById(R.id.img_thumbs);
        progressBarCardView = findViewById(R.id.progress_view);
        confirmCardView = findViewById(R.id.btn_confirm);
        slots_date_layout = findViewById(R.id.ll_data);
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Touches on a date row are forwarded by position to this listener, which receives the
        // activity; dateList holds the dates in the same order as the rows.
        final DateClickListener dateClickListener = new com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher(this, 0);
        dateRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new ItemSelectionListener() {
            @Override
            public void onItemSelected(int position) {
                dateClickListener.onDateClick(position);
            }
        }));
        confirmCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                raiseRequest();
            }
        });
        progressBarCardView.setVisibility(View.VISIBLE);
        // The calendar is requested with a GET for a fixed hospital code appended to CALENDAR_URL.
        // The progress view shown just before stays visible until something hides it, such as
        // refreshSlots when no date remains.
        ResultDispatcher.getInstance(this).addToRequestQueue(new StringRequest(0, AppConstants.CALENDAR_URL + "23921",
                new MultiCallbackHandler(this, 9), new CallbackDispatcher(this, 8)));
    }

    /** The next seven days without Sundays and holidays; the first day's slots are loaded. */
    public static void refreshSlots(SlotSelectionActivity activity) {
        activity.dateList.clear();
        // Locale.US keeps month names in English, so the formatted dates match the dd-MMM-yyyy
        // strings in dateStrings whatever the device language.
        SimpleDateFormat value = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        SimpleDateFormat label = new SimpleDateFormat("EEE, dd MMM", Locale.US);
        for (int i = 0; i < 7; i++) {
            // A fresh Calendar per step, moved forward i days, covers today through six days
            // ahead. If today is Saturday, Sunday is skipped and the list holds Saturday plus
            // Monday to Friday, six days in all.
            Calendar day = Calendar.getInstance(Locale.US);
            day.add(Calendar.DAY_OF_YEAR, i);
            String date = value.format(day.getTime());
            if (day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && !activity.dateStrings.contains(date)) {
                activity.dateList.add(new DateOption(date, label.format(day.getTime())));
            }
        }
        // The adapter is replaced on every refresh, so the rows always mirror dateList.
        activity.dateRecyclerView.setAdapter(new DateAdapter(activity, activity.dateList, 0, 1));
        // With every day excluded no slot request is made, so only the progress view needs hiding,
        // and the selected date label keeps its old text.
        if (activity.dateList.isEmpty()) {
            activity.progressBarCardView.setVisibility(View.GONE);
            return;
        }
        // The first remaining day is shown and its slots are loaded, so the screen opens on the
        // earliest bookable day.
        activity.selectedDateText.setText(activity.dateList.get(0).label);
        activity.loadSlots(activity.dateList.get(0).date, activity.selectionCode);
    }

    public final void loadSlots(String date, String unitCode) {
        progressBarCardView.setVisibility(View.VISIBLE);
        // Clearing first means raiseRequest sees no slot, and refuses, until the list is filled
        // again for the new day.
        slots_list.clear();
        timerSelectedDate.stringDateDDMMMMYYYY = date;
        // TELE_SLOTS_URL takes the unit code directly, followed by the date as a further query
        // parameter; the same handler class, with this activity, serves both the response and the
        // error.
        ResultDispatcher.getInstance(this).addToRequestQueue(new StringRequest(0,
                AppConstants.TELE_SLOTS_URL + unitCode + "&date=" + date, new CallbackHandler(this, 14), new CallbackHandler(this, 14)));
    }

    /** Raises the request for the first free slot of the chosen day. */
    public final void raiseRequest() {
        if (slots_list.isEmpty()) {
            Toast.makeText(this, "No slot is available for the selected date, Kindly select another date.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first free slot is booked: the user picks a day, not a time.
        final SlotModel slot = slots_list.get(0);
        final Intent extras = getIntent();
        progressBarCardView.setVisibility(View.VISIBLE);
        // Method 1 is a Volley POST; the response handler receives the slot's date and start time,
        // joined by a space, as its label.
        StringRequest request = new StringRequest(1, AppConstants.TELE_RAISE_REQUEST_URL,
                (Response.Listener) new ResponseHandler(this, slot.date + " " + slot.slotStart, 15), new CallbackHandler(this, 14)) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("crNo", session.getCrNo());
                params.put("mobileNo", session.getMobileNo());
                params.put("hospCode", extras.getStringExtra("hospCode"));
                params.put("unitCode", selectionCode);
                params.put("city", extras.getStringExtra("city"));
                params.put("days", extras.getStringExtra("days"));
                params.put("complaint", extras.getStringExtra("complaint"));
                params.put("slotDate", slot.date);
                params.put("shift", slot.shift);
                params.put("slotStart", slot.slotStart);
                params.put("slotEnd", slot.slotEnd);
                return params;
            }
        };
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /** The request is raised: its documents are uploaded next. */
    public static void onRequestRaised(SlotSelectionActivity activity, String requestId, String crNo, String slot) {
        activity.progressBarCardView.setVisibility(View.GONE);
        Toast.makeText(activity, "Request no " + requestId + " raised for " + slot, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(activity, DocumentUploadActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("crNo", crNo);
        activity.startActivity(intent);
        // Finishing here takes this screen off the back stack, so Back from document upload does
        // not return to slot selection.
        activity.finish();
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
