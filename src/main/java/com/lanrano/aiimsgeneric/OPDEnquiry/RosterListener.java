/*
 * Turns a JSON array of roster rows into DepartmentRoster items and shows them in an Enquiry's
 * list. onResponse casts the reply to String and chooses a parser by kind: 0 keeps every row, 1
 * keeps rows whose rosterType is "General" ignoring case, and any other value keeps "Special"
 * rows. Each parser hides the progress card, appends rows to the list passed to the constructor
 * and sorts it. It then installs a new EnquiryListAdapter on the activity's department list.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.TariffEnquiry.EnquiryListAdapter;

public final class RosterListener implements Response.Listener	 {

  	/**
  	 * Set at construction and read only by onResponse to choose a parser.
  	 */
  	public final int kind;
	public final Enquiry enquiry;
	/**
	 * The caller owns this list and passes a new one for each request. Rows are only appended to
	 * it here, never removed.
	 */
	public final ArrayList<DepartmentRoster> items;

    public RosterListener(Enquiry enquiry, HashSet<String> recentSpecialty, ArrayList<DepartmentRoster> data, int i) {
      
    	this.kind = i;
	  	this.enquiry = enquiry;
        this.items = data;
    }

    // kind 0: all rosters
    private void parseAll(final String response) {

		Enquiry enquiry;

		enquiry = this.enquiry;
		// The card is hidden before parsing, so it goes away even when the reply is not valid
		// JSON.
		enquiry.progressCard.setVisibility(View.GONE);
        try
		{
            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject obj = jsonArray.getJSONObject(i);

                // getString throws JSONException on a missing key. That ends the loop and skips
                // the sort and the adapter update, though rows added so far stay in items. opdName
                // alone is optional and falls back to an empty string.
                String deptName = obj.getString("deptName");
                Boolean enabled = AppConstants.enabled;
                String unit = obj.getString("unitName");
                String location= obj.getString("location");
                String roomName= obj.getString("roomName");
                String subdeptName = obj.optString("opdName", "");
                // Puts a line break after each closing parenthesis, so "Mon(9-1)Thu(2-4)" shows as
                // two lines, one per schedule.
                String days = obj.getString("unitDays").replace(")", ")\n");
                String type = obj.getString("rosterType");
                items.add(new DepartmentRoster(deptName, unit,subdeptName,location,roomName,days,type));
            }

            Collections.sort(items, new androidx.constraintlayout.core.f(this, 4));
            // A new adapter is built each time, so the list shows exactly the sorted items.
            enquiry.adapter = new EnquiryListAdapter(enquiry, enquiry, items);
            enquiry.departmentList.setAdapter(enquiry.adapter);

        }

        catch (JSONException e)
		{
            e.printStackTrace();
        }
    }



    @Override
    public final void onResponse(final Object response) {

    	switch(this.kind) {
    
	    	case 0: this.parseAll((String)response); break;
	    	case 1: this.parseGeneral((String)response); break;
	    	default: this.parseSpecial((String)response); break;
    	}
    }

    // kind 1: only "General" rosters
    private void parseGeneral(final String response) {

    	final Enquiry ctx;
    	JSONArray jsonArray;
    	JSONObject obj;

        ctx = this.enquiry;
        ctx.progressCard.setVisibility(View.GONE);

        try {
                jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                obj = jsonArray.getJSONObject(i);

                String type = obj.getString("rosterType");
                // The match ignores case, so "general" or "GENERAL" also pass; rows of any other
                // type are skipped.
                if(type.equalsIgnoreCase("General")) {

                    String deptName = obj.getString("deptName");
                    Boolean enabled = AppConstants.enabled;
                    String unit = obj.getString("unitName");
                    String location = obj.getString("location");
                    String roomName = obj.getString("roomName");
                    String subdeptName = obj.optString("opdName", "");
                    String days = obj.getString("unitDays").replace(")", ")\n");
                    String type1 = obj.getString("rosterType");
                    items.add(new DepartmentRoster(deptName, unit, subdeptName, location, roomName, days, type1));
                }
            }

            Collections.sort(items, new androidx.constraintlayout.core.f(this, 5));
            ctx.adapter = new EnquiryListAdapter(ctx, ctx,  items);
            // this.enquiry is the same object as ctx, so this sets the adapter that was just
            // created.
            ctx.departmentList.setAdapter(this.enquiry.adapter);

            }

        catch (JSONException e)
            {
                e.printStackTrace();
            }
     }


    // kind 2 and others: only "Special" rosters
    private void parseSpecial(final String response) {

    	final Enquiry enquiry;
        enquiry = this.enquiry;
        enquiry.progressCard.setVisibility(View.GONE);

        try {
            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject obj = jsonArray.getJSONObject(i);

                String type = obj.getString("rosterType");
                // Kind 2, and any kind other than 0 or 1, keeps only rows typed Special, ignoring
                // case.
                if(type.equalsIgnoreCase("Special")) {

                    String deptName = obj.getString("deptName");
                    Boolean enabled = AppConstants.enabled;
                    String unit = obj.getString("unitName");
                    String location = obj.getString("location");
                    String roomName = obj.getString("roomName");
                    String subdeptName = obj.optString("opdName", "");
                    String days = obj.getString("unitDays").replace(")", ")\n");
                    String type1 = obj.getString("rosterType");
                    items.add(new DepartmentRoster(deptName, unit, subdeptName, location, roomName, days, type));
                }
            }

            // The sort runs only after every row has parsed; one failed row leaves items unsorted
            // and the old adapter in place.
            Collections.sort(items, new androidx.constraintlayout.core.f(this, 6));
            enquiry.adapter = new EnquiryListAdapter(enquiry, enquiry, items);
            this.enquiry.departmentList.setAdapter(enquiry.adapter);

        }

        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
