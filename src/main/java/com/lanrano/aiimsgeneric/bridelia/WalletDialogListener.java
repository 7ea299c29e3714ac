/*
 * Dialog button handler that ends the recharge flow the same way for every kind. It cancels the
 * dialog and starts PatientWallet with the hospital code, mobile number and CR number. It then
 * finishes the gateway screen so back does not return to it.
 */
package com.lanrano.aiimsgeneric.bridelia;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.patientWallet.PatientWallet;

/**
 * OK on the recharge result dialog (kind 0 success, 1 failed transaction, 2 failed request): back
 * to the wallet, which loads the balance again.
 */
public final class WalletDialogListener implements DialogInterface.OnClickListener {
    public final BrideliaGateway gateway;
    public final int kind;

    public WalletDialogListener(BrideliaGateway gateway, int kind) {
        this.gateway = gateway;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(gateway, PatientWallet.class);
        intent.putExtra("hospcode", gateway.hospitalCode);
        intent.putExtra("mobileno", gateway.session.getMobileNo());
        intent.putExtra("crno", gateway.session.getCrNo());
        // CLEAR_TOP removes the screens above a wallet screen already on the back stack, so the
        // wallet comes to the top instead of being stacked twice.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        gateway.startActivity(intent);
        gateway.finish();
    }
}
