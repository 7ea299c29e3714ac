/*
 * Parses the string replies of three screens' requests, with the kind choosing the parser and how
 * the untyped d, a and b fields are cast. Each parser turns a JSON array into model objects, or
 * reads a status flag, and then updates the owner's views. A parse failure is printed, and for the
 * two list kinds the rows added before the failure are still shown. Any other kind only prints the
 * response.
 */
package androidx.appcompat.app;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.adapter.StatusListAdapter;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.appointment.adapter.AppointmentSlotAdapter;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentSlot2;
import com.lanrano.aiimsgeneric.chat.ChatMessage;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsgeneric.teleconsultency.model.ConsultRequest;
import com.lorrovia.atompaynetzsdk.DialogClickHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * App Volley response listeners that R8 moved into this package, built as (owner, a, b, kind);
 * d is the owner. Kind 15 lists a consultation's messages, 16 the OPD departments of one
 * speciality, 17 the saved eVisit. The five-argument form holds an input-content triple (uri,
 * description, link uri) for the pre-API-25 path of sdkinternal.b.
 */
public final class f implements Response.Listener<String> {
    public final Object d;
    public final Object a;
    public final Object b;
    public final int kind;

    public f(Object owner, Object a, Object b, int kind) {
        this.d = owner;
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    public f(Object uri, Object description, Object linkUri, int kind, int unused) {
        this.d = uri;
        this.a = description;
        this.b = linkUri;
        this.kind = kind;
    }

    @Override
    public final void onResponse(String response) {
        switch (kind) {
            case 15:
                onMessages(response);
                return;
            case 16:
                onDepartments(response);
                return;
            case 17:
                onVisitSaved(response);
                return;
            default:
                System.out.println(response);
        }
    }

    /**
     * Kind 15: "messages" of one request (a = the list to fill, b = the request), each
     * {"message", "sentBy" ("p" patient, "d" doctor), "date", "senderName"}, shown in the
     * message dialog.
     */
    private void onMessages(String response) {
        StatusListAdapter adapter = (StatusListAdapter) d;
        ArrayList list = (ArrayList) a;
        try {
            // Rows are appended to list a as given, without clearing it first. A missing
            // "messages" key throws into the catch, so the dialog still opens with whatever the
            // list already held.
            JSONArray rows = new JSONObject(response).getJSONArray("messages");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                ChatMessage message = new ChatMessage();
                message.message = row.optString("message");
                // Only "p", in any case, marks a message as the patient's own; "d", an empty value
                // or anything else counts as the other side.
                message.mine = "p".equalsIgnoreCase(row.optString("sentBy"));
                message.info = row.optString("date");
                message.sender = row.optString("senderName");
                list.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after the try, so the dialog opens even when parsing fails part way.
        StatusListAdapter.showMessageDialog(adapter, list, (ConsultRequest) b);
    }

    /**
     * Kind 16: the OPD departments ("dept_list"), keeping those of speciality a ("1" general, "2"
     * special; null keeps all) in the list b, shown in the department list.
     */
    private void onDepartments(String response) {
        OPDAppointmentActivity activity = (OPDAppointmentActivity) d;
        // The progress view is hidden before parsing, so a parse failure does not leave it
        // showing.
        activity.progressView.setVisibility(View.GONE);
        ArrayList list = (ArrayList) b;
        try {
            JSONArray rows = new JSONObject(response).getJSONArray("dept_list");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                AppointmentSlot2 unit = new AppointmentSlot2();
                unit.deptName = row.optString("DEPTNAME");
                unit.departmentCode = row.optString("DEPTCODE");
                unit.unitName = row.optString("UNITNAME");
                unit.unitCode = row.optString("UNITCODE");
                unit.appointmentType = row.optString("APPOINTMENTTYPE");
                unit.speciality = row.optString("SPECIALITY");
                unit.slotCode = row.optString("SLOTCODE");
                unit.slotRange = row.optString("SLOTRANGE");
                unit.appointmentDate = row.optString("APPOINTMENTDATE");
                unit.doctorCode = row.optString("DOCTORCODE");
                unit.doctorTypeCode = row.optString("DOCTORTYPECODE");
                unit.slotDate = row.optString("SLOTDATE");
                // Matching is by exact string: with a = "2", a row whose SPECIALITY is "2" is kept
                // and one with "1" or an empty value is dropped, while a null a keeps every row.
                if (a == null || a.equals(unit.speciality)) {
                    list.add(unit);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is set even after a parse error; it gets the patient currently selected in
        // the spinner.
        activity.departmentList.setAdapter(new AppointmentSlotAdapter(activity, list, activity.patientSpinner.getSelectedItem(), 0));
        // Exactly one of the empty-state text and the list is visible, so a failed or empty reply
        // shows the no-department text.
        activity.noDepartmentText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        activity.departmentList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Kind 17: the eVisit was saved (a = transaction id, b = visit date). "status" "1" confirms
     * it in a dialog whose OK leads to the login screen; anything else is reported.
     */
    private void onVisitSaved(String response) {
        eVisitDeptUnitList activity = (eVisitDeptUnitList) d;
        activity.progressCard.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            // Status is compared as the string "1". optString also turns a numeric 1 into "1", so
            // either form confirms the visit.
            if ("1".equals(json.optString("status"))) {
                // The server's "message" is preferred, and the text built from b and a is only the
                // fallback. setCancelable(false) stops back and outside taps from closing the
                // dialog, so it is only left through OK, whose handler gets this listener and kind
                // 9.
                new AlertDialog.Builder(activity)
                        .setTitle("eVisit")
                        .setMessage(json.optString("message", "Your visit on " + b + " is marked (transaction " + a + ")."))
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogClickHandler(this, 9))
                        .show();
            } else {
                Toast.makeText(activity, json.optString("message", "Unable to save the visit"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to save the visit", Toast.LENGTH_SHORT).show();
        }
    }
}
