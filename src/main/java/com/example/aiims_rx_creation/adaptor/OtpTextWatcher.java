/*
 * Moves focus along a row of single-field OTP boxes, with one watcher per box linking it to the
 * next. The check runs after each edit. Once the box holds at least length characters, focus moves
 * to next. The last box is given a null next and keeps focus.
 */
package com.example.aiims_rx_creation.adaptor;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.example.aiims_rx_creation.fragment.OtpBottomSheetFragment;

/** One OTP box: a typed digit moves the focus to the next box. */
public final class OtpTextWatcher implements TextWatcher {
    public final OtpBottomSheetFragment fragment;
    public final EditText current;
    public final EditText next;
    public final int length;

    public OtpTextWatcher(OtpBottomSheetFragment fragment, EditText current, EditText next, int length) {
        this.fragment = fragment;
        this.current = current;
        this.next = next;
        this.length = length;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, with length 1, typing "7" moves focus at once. Deleting a digit never moves
        // focus back.
        if (s.length() >= length && next != null) {
            next.requestFocus();
        }
    }
}
