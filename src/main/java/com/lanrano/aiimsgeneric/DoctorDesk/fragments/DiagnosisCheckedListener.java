/*
 * Checked-change handler whose branch is set by type. With type 0, host is a DiagnosisFragment and
 * target is its diagnosis EditText. With any other type, host is a BillingHistoryAdapter and
 * target is a TariffItem. In that case the listener keeps the adapter's selectedItems list in step
 * with the checkbox and rebuilds the adapter's total and code builders from the whole list. It
 * then passes the results to the adapter's callback, a TariffBilling, which shows the total and
 * stores the amount and codes.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.lanrano.aiimsgeneric.billing.BillingCallback;
import com.lanrano.aiimsgeneric.billing.BillingHistoryAdapter;
import com.lanrano.aiimsgeneric.billing.TariffBilling;
import com.lanrano.aiimsgeneric.billing.TariffItem;

import java.util.ArrayList;
import java.util.Iterator;

// Shared listener: type 0 toggles final diagnosis mode, any other type updates the tariff selection.
public final class DiagnosisCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged; host and target are cast to different classes in each
     * branch, so a mismatched triple throws ClassCastException on the first change.
     */
    public final int type;
    public final Object host;
    public final Object target;

    public DiagnosisCheckedListener(int type, Object host, Object target) {
        this.type = type;
        this.host = host;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int type = this.type;
        Object host = this.host;
        Object target = this.target;
        switch (type) {
            case 0:
                // Turning the switch on shows the final diagnosis field, locks the provisional box
                // and replaces its text with a space and a line break.
                if (isChecked) {
                    ((DiagnosisFragment) host).finalDiagnosisField.setVisibility(View.VISIBLE);
                    ((EditText) target).setEnabled(false);
                    ((EditText) target).setText(" \n");
                } else {
                    ((DiagnosisFragment) host).finalDiagnosisField.setVisibility(View.GONE);
                    ((EditText) target).setEnabled(true);
                    ((EditText) target).getText().toString().replace("Final Diagnosis:", "Provisional Diagnosis:\n");
                    ((EditText) target).setText("");
                    ((EditText) target).append("\n");
                }
                return;
            default:
                if (isChecked) {
                    ArrayList selectedItems = (ArrayList) ((BillingHistoryAdapter) host).selectedItems;
                    TariffItem checkedItem = (TariffItem) target;
                    // The contains check keeps an item from entering the list twice when it is
                    // checked again, so its rate is counted only once in the total.
                    if (!selectedItems.contains(checkedItem))
                        ((ArrayList) ((BillingHistoryAdapter) host).selectedItems).add(checkedItem);
                } else {
                    ((ArrayList) ((BillingHistoryAdapter) host).selectedItems).remove((TariffItem) target);
                }
                // The total and the code string are rebuilt from the whole selection, not adjusted
                // by the one changed item, so they always match selectedItems.
                BillingHistoryAdapter adapter = (BillingHistoryAdapter) host;
                BillingCallback callback = (BillingCallback) adapter.callback;
                ((StringBuilder) adapter.totalBuilder).setLength(0);
                ((StringBuilder) adapter.codeBuilder).setLength(0);
                double total = 0.0;
                Iterator iterator = ((ArrayList) adapter.selectedItems).iterator();
                while (iterator.hasNext()) {
                    TariffItem item = (TariffItem) iterator.next();
                    // Each rate is parsed from its string; a non-numeric rate throws
                    // NumberFormatException out of the listener before the callback is updated.
                    total += Double.parseDouble(item.rate);
                    ((StringBuilder) adapter.codeBuilder).append(item.tariffCode).append("@");
                }
                // Drops the trailing @ separator: codes A1 and B2 build A1@B2@, then become A1@B2.
                // An empty selection skips this step and leaves an empty string.
                if (((StringBuilder) adapter.codeBuilder).length() > 0)
                    ((StringBuilder) adapter.codeBuilder).deleteCharAt(-1 + ((StringBuilder) adapter.codeBuilder).length());
                // totalBuilder is replaced rather than cleared and holds Double's text form: rates
                // 100 and 50.5 give 150.5, and an empty selection gives 0.0.
                adapter.totalBuilder = new StringBuilder(String.valueOf(total));
                String codes = ((StringBuilder) adapter.codeBuilder).toString();
                String totalText = String.valueOf((StringBuilder) adapter.totalBuilder);
                ((TariffBilling) callback).totalAmountText.setText(totalText);
                ((TariffBilling) callback).totalAmount = totalText;
                ((TariffBilling) callback).tariffCodes = codes;
                return;
        }
    }
}
