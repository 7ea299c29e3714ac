/*
 * Joins the six OTP boxes of an OtpBottomSheetFragment into one string. If the trimmed result is
 * not six characters long, it shows a toast and stays open. Otherwise it starts
 * CreateNewPassActivity with the joined text as the "otp" extra and dismisses the sheet.
 */
package com.example.aiims_rx_creation.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.aiims_rx_creation.activity.CreateNewPassActivity;

/** Submit of the OTP sheet: all six digits must be typed; then the new-password screen opens. */
public final class OtpSubmitClickListener implements View.OnClickListener {
    public final OtpBottomSheetFragment fragment;

    public OtpSubmitClickListener(OtpBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The first toString makes the expression a String, so each later Editable is appended as
        // text; each filled box with one digit gives, for example, "123456".
        String otp = fragment.otpInput1.getText().toString() + fragment.otpInput2.getText() + fragment.otpInput3.getText()
                + fragment.otpInput4.getText() + fragment.otpInput5.getText() + fragment.otpInput6.getText();
        // Only the length of the joined, end-trimmed text is counted. One empty box gives length 5
        // and the toast.
        if (otp.trim().length() != 6) {
            Toast.makeText(fragment.getContext(), "Please enter the 6 digit OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), CreateNewPassActivity.class);
        intent.putExtra("otp", otp);
        // Started before dismiss, while the fragment is still attached and can launch an activity.
        fragment.startActivity(intent);
        fragment.dismiss();
    }
}
