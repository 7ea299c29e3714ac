/*
 * Sorts a doctor's appointments by date into today, upcoming and past, and by status into buckets,
 * then writes the totals to DoctorHomeFragment's text views. The constructor sets nothing, so
 * fragment, the three lists and all eight int[] counters must be assigned before a response
 * arrives. Each counter is a one-element array, so the fragment and this listener share the same
 * cell. Counts are only added to here, never reset.
 */
package com.lanrano.aiimsgeneric.fragments;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The doctor's appointment list (a JSON array of {appointmentDate "dd-MM-yyyy", status
 * "unattended" / "approved" / "completed" / "rejected"}), counted as today, upcoming and past and
 * by status into the counters DoctorHomeFragment hands over, then shown in its counter texts.
 */
public final class AppointmentStatsListener implements Response.Listener<String> {
    public DoctorHomeFragment fragment;
    public ArrayList activeTodayList;
    public ArrayList upcomingList;
    public ArrayList completedList;
    public int[] todaysComplete;
    public int[] todaysCancelled;
    public int[] todaysActive;
    public int[] todaysOther;
    public int[] pastCompleted;
    public int[] pastCancelled;
    public int[] upcomingCancelled;
    public int[] upcomingActive;

    public AppointmentStatsListener() {
    }

    @Override
    public void onResponse(String response) {
        // Non-lenient parsing rejects an impossible date instead of rolling it over. "today" is
        // formatted and then parsed back so it carries no time of day, and equals() matches any
        // appointment dated today.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        format.setLenient(false);
        String today = format.format(new Date());
        int todays = 0;
        int upcoming = 0;
        int past = 0;
        try {
            Date todayDate = format.parse(today);
            JSONArray appointments = new JSONArray(response);
            for (int i = 0; i < appointments.length(); i++) {
                JSONObject appointment = appointments.getJSONObject(i);
                String status = appointment.optString("status", "");
                // A missing or unparsable appointmentDate throws and ends the loop; appointments
                // already counted keep their counts.
                Date date = format.parse(appointment.getString("appointmentDate"));
                if (date.equals(todayDate)) {
                    todays++;
                    if (status.equalsIgnoreCase("completed")) {
                        todaysComplete[0]++;
                    } else if (status.equalsIgnoreCase("rejected")) {
                        todaysCancelled[0]++;
                    } else if (status.equalsIgnoreCase("unattended")) {
                        todaysActive[0]++;
                        activeTodayList.add(appointment);
                    } else {
                        todaysOther[0]++;
                    }
                } else if (date.after(todayDate)) {
                    upcoming++;
                    if (status.equalsIgnoreCase("rejected")) {
                        upcomingCancelled[0]++;
                    } else {
                        upcomingActive[0]++;
                        upcomingList.add(appointment);
                    }
                } else {
                    past++;
                    if (status.equalsIgnoreCase("rejected")) {
                        pastCancelled[0]++;
                    } else {
                        pastCompleted[0]++;
                        completedList.add(appointment);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counting has already run even when the fragment is detached, so the shared counters are
        // updated; only the text views are skipped.
        if (fragment.getActivity() == null) {
            return;
        }
        // Example: two appointments today, one completed and one unattended, plus one rejected for
        // tomorrow, give tvTodays 2, completed 1, unattended 1, tvUpcoming 1 and upcoming rejected
        // 1.
        fragment.tvTodays.setText(String.valueOf(todays));
        fragment.tvUpcoming.setText(String.valueOf(upcoming));
        fragment.tvPast.setText(String.valueOf(past));
        fragment.tvTodaysUnattended.setText(String.valueOf(todaysActive[0]));
        fragment.tvTodaysApproved.setText(String.valueOf(todaysOther[0]));
        fragment.tvTodaysCompleted.setText(String.valueOf(todaysComplete[0]));
        fragment.tvTodaysRejected.setText(String.valueOf(todaysCancelled[0]));
        fragment.tvUpcomingUnattended.setText(String.valueOf(upcomingActive[0]));
        fragment.tvUpcomingRejected.setText(String.valueOf(upcomingCancelled[0]));
        fragment.tvPastCompleted.setText(String.valueOf(pastCompleted[0]));
        fragment.tvPastRejected.setText(String.valueOf(pastCancelled[0]));
    }
}
