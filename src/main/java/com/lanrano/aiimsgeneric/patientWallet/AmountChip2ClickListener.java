/*
 * Puts the second chip's label text into the recharge field, replacing whatever was typed there
 * before, so the field holds just the chip's amount.
 */
package com.lanrano.aiimsgeneric.patientWallet;

import android.view.View;

/**
 * Amount chip 2 of the wallet screen: its amount becomes the recharge amount.
 */
public final class AmountChip2ClickListener implements View.OnClickListener {
    public final PatientWallet wallet;

    public AmountChip2ClickListener(PatientWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public void onClick(View view) {
        wallet.rechargeInput.setText(wallet.amountChip2.getText().toString());
        // Placing the cursor after the last character lets the user keep typing onto the amount.
        wallet.rechargeInput.setSelection(wallet.rechargeInput.getText().length());
    }
}
