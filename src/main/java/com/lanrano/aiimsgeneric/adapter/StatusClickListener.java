/*
 * Dispatches taps on a consultation request row by kind. All kinds share the adapter's context and
 * the ConsultRequest of that row, and a kind without a case does nothing.
 */
package com.lanrano.aiimsgeneric.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.ABDMHealthId.MultiActionDialogListener;
import com.lanrano.aiimsgeneric.feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.teleconsultency.model.ConsultRequest;

/**
 * Taps on a consultation request row. Kind 0 "Rate us" opens the feedback screen for the request,
 * kind 1 loads the doctor's messages (shown by showMessageDialog), kind 2 asks before joining the
 * video call, kind 3 is the row itself, which has no action of its own.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final StatusListAdapter adapter;
    public final ConsultRequest request;
    public final int kind;

    public StatusClickListener(StatusListAdapter adapter, ConsultRequest request, int kind) {
        this.adapter = adapter;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(adapter.context, FeedbackActivity.class);
                // The feedback screen gets the request id and CR number as extras "requestId" and
                // "crno".
                intent.putExtra("requestId", request.requestId);
                intent.putExtra("crno", request.crNo);
                adapter.context.startActivity(intent);
                return;
            }
            case 1:
                // An empty text with flag "1" makes sendMessage fetch messages instead of sending
                // one.
                adapter.sendMessage(request, "", "1");
                return;
            case 2:
                new AlertDialog.Builder(adapter.context)
                        .setMessage("Do you want to join the video consultation with " + request.consultantName + "?")
                        .setPositiveButton("Join", new MultiActionDialogListener(1, adapter, request))
                        .setNegativeButton("Cancel", null)
                        .show();
                return;
            default:
        }
    }
}
