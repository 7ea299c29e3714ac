/*
 * Handles the send button of two different dialogs, picked by kind. Because the four constructor
 * arguments mean different things per kind, they are held as Object and cast in onClick, so the
 * argument order described for each kind must be followed.
 */
package com.lanrano.aiimsgeneric.adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.example.aiims_rx_creation.Nurse.patient_vitals;
import com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler;
import com.lanrano.aiimsgeneric.teleconsultency.model.ConsultRequest;

/**
 * Send button of a dialog. Kind 0 (request messages: StatusListAdapter, EditText, ConsultRequest,
 * Dialog) sends the typed message to the doctor and closes the dialog. Kind 1 (the e-visit
 * "capture the vitals?" prompt: MultiCallbackHandler, Dialog, episode code, queue number) closes
 * the prompt and opens patient_vitals for the visit just saved.
 */
public final class SendClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object input;
    public final Object request;
    public final Object dialog;
    public final int kind;

    public SendClickListener(Object owner, Object input, Object request, Object dialog, int kind) {
        this.owner = owner;
        this.input = input;
        this.request = request;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            StatusListAdapter adapter = (StatusListAdapter) owner;
            String message = ((EditText) input).getText().toString().trim();
            // A message that is blank after trimming is not sent, and the dialog stays open so the
            // user can type.
            if (message.isEmpty()) {
                Toast.makeText(adapter.context, "Please type a message.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The flag "0" marks a real send. StatusClickListener calls the same method with "1"
            // and an empty text to load messages.
            adapter.sendMessage((ConsultRequest) request, message, "0");
            ((Dialog) dialog).dismiss();
            return;
        }
        ((DialogInterface) input).dismiss();
        // The newDepartmentVisit screen is taken from the handler's target, and its patientDetails
        // are passed on.
        newDepartmentVisit visit = (newDepartmentVisit) ((MultiCallbackHandler) owner).target;
        // request carries the episode code and dialog carries the visit number, both as strings.
        visit.startActivity(new Intent(visit, patient_vitals.class).putExtra("patientDetails", visit.patientDetails)
                .putExtra("episodeCode", (String) request).putExtra("visitNo", (String) dialog));
    }
}
