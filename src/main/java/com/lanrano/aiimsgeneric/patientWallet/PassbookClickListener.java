/*
 * Opens PWPassbook from the wallet screen, passing the fixed hospital code 23921, the session's
 * mobile and CR numbers, and the wallet's current account number under the extra keys PWPassbook
 * reads.
 */
package com.lanrano.aiimsgeneric.patientWallet;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.util.AppConstants;

public final class PassbookClickListener implements View.OnClickListener {
    public final PatientWallet patientWallet;

    public PassbookClickListener(PatientWallet pw) {
        this.patientWallet = pw;
    }

    @Override
    public void onClick(View view) {
        Intent pb = new Intent(patientWallet, PWPassbook.class);
        Boolean constantType = AppConstants.FLAG;

        pb.putExtra("hospcode", "23921");
        pb.putExtra("mobileno", patientWallet.session.getMobileNo());
        pb.putExtra("crno", patientWallet.session.getCrNo());
        pb.putExtra("patwalletaccno", patientWallet.walletAccountNo);
        patientWallet.startActivity(pb);
    }
}
