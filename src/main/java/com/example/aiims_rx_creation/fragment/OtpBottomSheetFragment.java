/*
 * Shows a bottom sheet with six OTP input boxes and a submit button. Each box gets an
 * OtpTextWatcher that holds that box and the one after it, forming a chain from the first box to
 * the sixth. The submit button's listener receives the fragment, and the boxes are public fields
 * so other code can reach them.
 */
package com.example.aiims_rx_creation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.adaptor.OtpTextWatcher;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class OtpBottomSheetFragment extends BottomSheetDialogFragment{

    public Button submitButton;
    /**
     * Assigned in onCreateView and null until then, so nothing may read them before the view is
     * created.
     */
    public EditText otpInput1, otpInput2, otpInput3, otpInput4, otpInput5, otpInput6;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bottom_sheet_otp, container, false);

        // None of these lookups is checked for null, so a layout without one of these IDs throws
        // NullPointerException at the addTextChangedListener or setOnClickListener call below.
        submitButton = view.findViewById(ViewIds.submitOtpButton);
        otpInput1 = view.findViewById(ViewIds.otpEditText1);
        otpInput2 = view.findViewById(ViewIds.otpEditText2);
        otpInput3 = view.findViewById(ViewIds.otpEditText3);
        otpInput4 = view.findViewById(ViewIds.otpEditText4);
        otpInput5 = view.findViewById(ViewIds.otpEditText5);
        otpInput6 = view.findViewById(ViewIds.otpEditText6);

        otpInput1.addTextChangedListener(new OtpTextWatcher(this, otpInput1, otpInput2, 1));
        otpInput2.addTextChangedListener(new OtpTextWatcher(this, otpInput2, otpInput3, 1));
        otpInput3.addTextChangedListener(new OtpTextWatcher(this, otpInput3, otpInput4, 1));
        otpInput4.addTextChangedListener(new OtpTextWatcher(this, otpInput4, otpInput5, 1));
        otpInput5.addTextChangedListener(new OtpTextWatcher(this, otpInput5, otpInput6, 1));
        // The sixth box has no box after it, so its watcher gets null in place of a next box.
        otpInput6.addTextChangedListener(new OtpTextWatcher(this, otpInput6, null, 1));


        submitButton.setOnClickListener(new OtpSubmitClickListener(this));

        return view;
    }


}
