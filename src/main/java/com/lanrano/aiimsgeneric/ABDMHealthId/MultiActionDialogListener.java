/*
 * A single dialog click listener shared by several screens. The action code picks a branch, and
 * that branch casts listenerContext and data to the types it expects, so passing a pair that does
 * not match the action throws ClassCastException. Action 0 saves a linked ID and opens the login
 * screen. Action 1 joins a video conference through the Jitsi Meet SDK. Action 2 queues an
 * appointment reschedule request, and action 3 copies a number picker's value into a text view.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.adapter.StatusListAdapter;
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgeneric.teleconsultency.model.ConsultRequest;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.norrodor.sovary.qrscanner.link.AbhaLinkRequest;

import java.net.MalformedURLException;
import java.net.URL;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;

public final class MultiActionDialogListener
        implements android.content.DialogInterface.OnClickListener {

    public final Object listenerContext, data;
    public final int action;

    public MultiActionDialogListener(int action, Object listenerContext,  Object data) {

        this.action = action;
        this.listenerContext = listenerContext;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface d, int i) {
        switch (action) {
            // data must be the linked ID as a String. It is saved before the screen is finished
            // and login is opened.
            case 0:
                ConfirmLinking context = (ConfirmLinking) listenerContext;
                context.session.saveLinkedId((String) data);

                d.cancel();
                context.startActivity (new Intent(context, LoginMainScreenActivity.class));
                // Finishing removes ConfirmLinking from the back stack.
                context.finish();
                break;

            case 1:
                // The dialog is dismissed before the conference starts, so it is already closed
                // when the SDK launches.
                d.dismiss();

                StatusListAdapter adapter = (StatusListAdapter) listenerContext;
                ConsultRequest request = (ConsultRequest) data;

                // The request's room name picks the conference, and its subject becomes the
                // conference title.
                String destinationRoom = request.roomName, destinationRole = request.subject;

                URL serverUrl;

                try {

                    int typeRequest = StatusListAdapter.TYPE_REQUEST;
                    // The server URL is the app's base address. The MalformedURLException branch is
                    // kept only because the URL constructor declares it.
                    serverUrl = new URL(AppConstants.SERVER);

                    JitsiMeetConferenceOptions defaultOptions
                            = new JitsiMeetConferenceOptions.Builder()
                            .setServerURL(serverUrl)
                            .setSubject(destinationRole)
                            .build();
                    // These defaults are set globally in the SDK, so later launches also inherit
                    // this server URL and subject.
                    JitsiMeet.setDefaultConferenceOptions(defaultOptions);

                    // Build options object for joining the conference.
                    JitsiMeetConferenceOptions options
                            = new JitsiMeetConferenceOptions.Builder()
                            .setRoom(AppConstants.SERVER + destinationRoom)
                            .build();

                    // The launch uses the adapter's context, because an adapter is not itself a
                    // Context.
                    JitsiMeetActivity.launch (adapter.context, options);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    throw new RuntimeException("Invalid server URL!");
                }
                break;

            case 2:
                AppointmentRescheduleActivity activity = (AppointmentRescheduleActivity) listenerContext;
                AppointmentDetails target_appointment = (AppointmentDetails) data;
                // Builds the reschedule request for the chosen appointment. Nothing is sent until
                // it is added to the queue below.
                AbhaLinkRequest request1 = new AbhaLinkRequest(activity, AppConstants.RESCHEDULE_APPOINTMENT_URL, new com.google.mlkit.common.internal.model.a_2(activity, target_appointment, 9), new CallbackHandler (activity, 1), target_appointment, 21);

                // The request runs asynchronously, and this listener does not wait for the result.
                ResultDispatcher.getInstance(activity).addToRequestQueue(request1);

                break;
            // data must be the NumberPicker. Its value is shown as decimal text, so a value of 7
            // appears as "7".
            case 3:
                boolean debugEnabled = com.android.volley.VolleyLog.DEBUG;

                NumberPicker numberPicker = (NumberPicker) data;

                numberPicker.getValue();

                ((ScreeningActivity)listenerContext).pickerValueText.setText(String.valueOf(numberPicker.getValue()));

                break;

            // Dismissing a dialog whose window is already gone can throw IllegalArgumentException
            // or BadTokenException. Catching them lets the call after the try still run.
            default:
                try {
                    d.dismiss();
                } catch (final IllegalArgumentException | WindowManager.BadTokenException e) {
                    if (e.getMessage() != null) {
                        e.getMessage();

                        synchronized (com.payu.socketverification.socketclient.client.o.class) {
                        }
                    }
                }
                ((com.payu.socketverification.socket.c) listenerContext).showProgressDialog((Activity) data);
        }



}
}
