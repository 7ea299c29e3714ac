/*
 * One object implements three callback interfaces for three screens. Each method casts target to
 * its own screen's type without reading kind, so a caller must register an instance only for the
 * callback that matches the target it passed. The payment result fills the e-stamping activity's
 * payment fields and posts them through postSlipPayment. The navigation handler forwards to the
 * host activity's drawer listener, and the speech callbacks write into the chat screen.
 */
package com.lanrano.aiimsgeneric.billing;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.imeddeskchatbot.ChatErrorCallback;
import com.example.imeddeskchatbot.iMedDeskMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.lanrano.aiimsgeneric.estamping.EstampingActivity;
import com.lanrano.aiimsgeneric.fragments.PatientHomeFragment;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Callback by kind; target is the screen it serves. Kind 3: the result of the e-stamping slip
 * payment in the CCAvenue checkout (EstampingActivity). Kind 5: the patient home's bottom
 * navigation (PatientHomeFragment), handled as the home screen's drawer handles the same items.
 * Kind 15: the chatbot's speech-to-text answer (iMedDeskMainActivity).
 */
public final class CallbackDispatcher implements ActivityResultCallback<ActivityResult>,
        BottomNavigationView.OnNavigationItemSelectedListener, ChatErrorCallback {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 3: a paid slip (RESULT_OK with the bank reference and the amount collected) is reported
     * to the hospital server; a cancelled or failed payment only tells the user.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        EstampingActivity activity = (EstampingActivity) target;
        Intent data = result.getData();
        // A non-OK result code and missing data both count as unpaid. Only the spinner hides and
        // nothing is posted.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            activity.progressView.setVisibility(View.GONE);
            Toast.makeText(activity, "Payment was not completed.", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.paymentRef = data.getStringExtra("bankrefno");
        // amountCollected is replaced only when the result carries one; otherwise the activity's
        // earlier value is posted.
        if (data.getStringExtra("amountCollected") != null) {
            activity.amountCollected = data.getStringExtra("amountCollected");
        }
        // The bank reference is copied into brideliaTxnId too, so the activity keeps it under both
        // fields.
        activity.brideliaTxnId = activity.paymentRef;
        activity.responseStatus = "SUCCESS";
        DeptUnitItem patient = activity.session.getPatientDetails();
        // A null patient from the session posts empty first and last names instead of failing.
        String firstName = patient == null ? "" : patient.firstName;
        String lastName = patient == null ? "" : patient.lastName;
        // An empty txnDate is replaced by today's date as two-digit day, two-digit month and
        // four-digit year, joined by dashes. Locale.US keeps the digits ASCII.
        String txnDate = activity.txnDate.isEmpty() ? new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()) : activity.txnDate;
        // Arguments go in by position, so their order must match postSlipPayment's parameter list.
        // The fixed strings are passed as they stand.
        EstampingActivity.postSlipPayment(activity, activity.txnId, activity.brideliaTxnId, "23921", "0", firstName, lastName,
                activity.session.getMobileNo(), activity.responseStatus, activity.amountCollected, txnDate, activity.session.getCrNo(),
                "0", "11", "CC Avenue", activity.clientTxnId, "", activity.tariffId, "eStamping", activity.visitReason, activity.paymentType);
    }

    /**
     * Kind 5: the bottom navigation's items (home, my account, logout) are the drawer's items too.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // getActivity is null once the fragment is detached. instanceof is false for null, so the
        // item is then reported as not handled.
        Activity activity = ((PatientHomeFragment) target).getActivity();
        if (activity instanceof NavigationView.OnNavigationItemSelectedListener) {
            // The bottom bar marks an item selected only when this returns true, so it follows the
            // drawer handler's answer.
            return ((NavigationView.OnNavigationItemSelectedListener) activity).onNavigationItemSelected(item);
        }
        return false;
    }

    /**
     * Kind 15: the recognised speech is put in the message box (as a speech query, option 2), where the
     * user may edit it before sending.
     */
    @Override
    public void onResponse(JSONObject response) {
        iMedDeskMainActivity chat = (iMedDeskMainActivity) target;
        // The spinner hides before the text check, so it stops for empty answers too.
        chat.progressBar.setVisibility(android.view.View.GONE);
        // optString gives an empty string when text is missing, and trim makes a blank answer
        // empty, so both go to the error path.
        String text = response.optString("text").trim();
        if (text.isEmpty()) {
            onError("Please speak properly");
            return;
        }
        chat.msgInput.setText(text);
        iMedDeskMainActivity.setSelectedOption(chat, 2);
    }

    @Override
    public void onError(String message) {
        ((iMedDeskMainActivity) target).onErrorMessage(message);
    }
}
