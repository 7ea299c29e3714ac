/*
 * Sets the recharge field to the fourth chip's label text, overwriting anything entered before, so
 * the amount matches the chip exactly.
 */
package com.lanrano.aiimsgeneric.patientWallet;

import android.view.View;

/**
 * Amount chip 4 of the wallet screen: its amount becomes the recharge amount.
 */
public final class AmountChip4ClickListener implements View.OnClickListener {
    public final PatientWallet wallet;

    public AmountChip4ClickListener(PatientWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public void onClick(View view) {
        wallet.rechargeInput.setText(wallet.amountChip4.getText().toString());
        // The selection at the text's length puts the cursor at the end for further typing.
        wallet.rechargeInput.setSelection(wallet.rechargeInput.getText().length());
    }
}
