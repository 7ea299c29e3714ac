/*
 * Reformats the field's text after every edit: non-digits are stripped, the digits are cut to 14,
 * and dashes are put before the 3rd, 7th and 11th digit.
 */
package com.norrodor.sovary.qrscanner;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an ABHA number in its printed form xx-xxxx-xxxx-xxxx while it is typed (14 digits at most).
 */
public final class AbhaNumberTextWatcher implements TextWatcher {
    public final EditText editText;
    private boolean formatting;

    public AbhaNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Replacing the text below fires afterTextChanged again, and this flag makes that nested
        // call return at once.
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 14) {
            digits = digits.substring(0, 14);
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Example: 12345678901234 becomes 12-3456-7890-1234, and a partial 12345 becomes
            // 12-345.
            if (i == 2 || i == 6 || i == 10) {
                formatted.append('-');
            }
            formatted.append(digits.charAt(i));
        }
        // Skipped when the text is already in form, so the text is not replaced again for nothing.
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
