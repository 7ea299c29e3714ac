/*
 * One click listener type shared by several screens, where the kind fixed at construction picks
 * the behaviour and owner is cast to that kind's screen. A kind without a case does nothing on
 * click. The torch flag lives in each instance, so every scanner needs its own listener for its on
 * and off state to stay in step. Branches that leave a screen finish it so Back does not return
 * there.
 */
package com.brentvatne.exoplayer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.activity.CreateNewPassActivity;
import com.example.aiims_rx_creation.activity.LoginDrDesk;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.appointment.AppointmentSummaryActivity;
import com.lanrano.aiimsgeneric.appointment.PaymentStatusActivity;
import com.lanrano.aiimsgeneric.billing.PaymentStatus;
import com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.estamping.EstampingActivity;
import com.lanrano.aiimsgeneric.fragments.BarcodeScanFragment;
import com.lanrano.aiimsgeneric.onboarding.OnBoardingActivity;
import com.lanrano.aiimsgeneric.payment.TransactionHistory;

/**
 * App click listeners that R8 moved into this package, built as (owner, kind). 2 and 3: the help
 * text of the two payment status screens; 5: speech search of the drug list; 6 and 8: the torch of
 * the two barcode scanners; 9: "Get Started" of the onboarding; 11: save of the new password.
 */
public final class k implements View.OnClickListener {
    /**
     * Cast per kind to the screen that branch expects; a mismatch throws ClassCastException on
     * click.
     */
    public final Object owner;
    public final int kind;
    /** Torch state of the scanner this listener switches (kinds 6 and 8). */
    public boolean torchOn;

    /**
     * torchOn starts false, so the first torch click turns the torch on.
     */
    public k(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                // Paid: the appointment summary; failed: the failure sheet with the retry.
                PaymentStatusActivity activity = (PaymentStatusActivity) owner;
                // Called on the constant, so a null status is simply not a success and takes the
                // failure branch.
                if ("Success".equalsIgnoreCase(activity.paymentStatus)) {
                    Intent intent = new Intent(activity, AppointmentSummaryActivity.class);
                    intent.putExtra("appointmentDetails", activity.appointmentDetails);
                    // The appointment number is passed from statusMessage.
                    intent.putExtra("apptno", activity.statusMessage);
                    activity.startActivity(intent);
                } else {
                    activity.showFailedDialog();
                }
                return;
            }
            case 3: {
                // Paid: the transaction history; failed: what to do next.
                PaymentStatus activity = (PaymentStatus) owner;
                // Either wording counts as paid, with case ignored; any other status, null
                // included, gets the help dialog.
                if ("SUCCESS".equalsIgnoreCase(activity.transStatus) || "Transaction Successful!".equalsIgnoreCase(activity.transStatus)) {
                    activity.startActivity(new Intent(activity, TransactionHistory.class));
                } else {
                    // The null listener means OK only dismisses the dialog.
                    new AlertDialog.Builder(activity)
                            .setTitle("Need Help?")
                            .setMessage("The payment (Order Id: " + activity.txnId + ") did not go through. Any amount debited is "
                                    + "refunded by your bank. Please try again, or contact the hospital help desk with the Order Id.")
                            .setPositiveButton("OK", null)
                            .show();
                }
                return;
            }
            case 5: {
                // The recognised text comes back to onActivityResult with request code 10.
                DrugAvailabilityActivity activity = (DrugAvailabilityActivity) owner;
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say the drug name");
                try {
                    // Throws ActivityNotFoundException when no app handles speech recognition,
                    // which becomes a toast here.
                    activity.startActivityForResult(intent, 10);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Speech input is not available on this device", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Kinds 6 and 8 differ only in which screen holds the scanner view.
            case 6:
                toggleTorch(((EstampingActivity) owner).barcodeView);
                return;
            case 8:
                toggleTorch(((BarcodeScanFragment) owner).barcodeScannerView);
                return;
            case 9: {
                OnBoardingActivity activity = (OnBoardingActivity) owner;
                // Finishing afterwards keeps Back from returning to the onboarding.
                activity.startActivity(new Intent(activity, LoginMainScreenActivity.class));
                activity.finish();
                return;
            }
            case 11:
                saveNewPassword((CreateNewPassActivity) owner);
                return;
            // Any other kind ignores the click.
            default:
        }
    }

    /**
     * The state is kept in this listener and never read back from the scanner; it flips only after
     * the call, so one click alternates on, off, on.
     */
    private void toggleTorch(DecoratedBarcodeView scanner) {
        if (torchOn) {
            scanner.setTorchOff();
        } else {
            scanner.setTorchOn();
        }
        torchOn = !torchOn;
    }

    /** Both fields must be filled and equal; then the doctor signs in again with the new password. */
    private static void saveNewPassword(CreateNewPassActivity activity) {
        EditText newPassword = activity.findViewById(ViewIds.newPassswordEditText);
        EditText confirmPassword = activity.findViewById(ViewIds.confirmPasswordEditText);
        // Both fields are trimmed, so "abc " and "abc" count as equal.
        String password = newPassword.getText().toString().trim();
        // An empty password is caught before the match check, so two empty fields never pass.
        if (password.isEmpty()) {
            newPassword.setError("Please enter the new password");
            newPassword.requestFocus();
            return;
        }
        if (!password.equals(confirmPassword.getText().toString().trim())) {
            confirmPassword.setError("Passwords do not match");
            confirmPassword.requestFocus();
            return;
        }
        // Only reached when both checks pass; the screen is finished so Back does not reopen it.
        Toast.makeText(activity, "Password saved. Please login again.", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, LoginDrDesk.class));
        activity.finish();
    }
}
