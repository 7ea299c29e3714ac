/*
 * Resets the mobile number step of CheckAndGenerateMobileOTP after a dialog. Every branch closes
 * the dialog, clears the number field, focuses it and re-enables Submit, so the action code does
 * not change the outcome.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.DialogInterface;

public final class MobileOtpDialogListener implements DialogInterface.OnClickListener {
    /**
     * Kept for the caller's use; every value, including 0 and 1, leads to the same reset.
     */
    public final int action;
    public final CheckAndGenerateMobileOTP activity;

    public MobileOtpDialogListener(CheckAndGenerateMobileOTP activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.cancel();
                activity.mobileInput.setText("");
                // Focus moves back to the field so the user can type a new number straight away.
                activity.mobileInput.requestFocus();
                activity.submitButton.setEnabled(true);
                break;
            case 1:
                dialog.cancel();
                activity.mobileInput.setText("");
                activity.mobileInput.requestFocus();
                activity.submitButton.setEnabled(true);
                break;
            default:
                dialog.cancel();
                activity.mobileInput.setText("");
                activity.mobileInput.requestFocus();
                activity.submitButton.setEnabled(true);
                break;
        }
    }
}
