/*
 * Handles the OK button of the payment failure dialogs shown for TariffBilling. Every mode, 0, 1,
 * 2 or any other, runs the same steps: it cancels the dialog, starts Billing with a fixed hospcode
 * plus the mobile number and getCrNo value taken from the activity's userDetails, then finishes
 * the activity. The mode only picks one of the identical branches.
 */
package com.lanrano.aiimsgeneric.billing;

import android.content.DialogInterface;
import android.content.Intent;

public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Serves as the Intent's Context, the source of userDetails, and the screen that is finished.
     */
    public final TariffBilling serviceVar;


    public PaymentDialogClickListener(TariffBilling tariffBilling, int mode) {
        this.mode = mode;
        this.serviceVar = tariffBilling;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                dialog.cancel();
                Intent mainActivity = new Intent(this.serviceVar, Billing.class);
                mainActivity.putExtra("hospcode", "23921");
                // userDetails must be set on the activity by now; if it is null, a
                // NullPointerException is thrown before Billing starts.
                mainActivity.putExtra("mobileno", this.serviceVar.userDetails.getMobileNo());
                mainActivity.putExtra("crno", this.serviceVar.userDetails.getCrNo());
                serviceVar.startActivity(mainActivity);
                // Finishing removes TariffBilling from the back stack, so Back from Billing does
                // not return to it.
                serviceVar.finish();
                return;
            case 1:
                dialog.cancel();
                Intent mainActivity2 = new Intent(this.serviceVar, Billing.class);
                mainActivity2.putExtra("hospcode", "23921");
                mainActivity2.putExtra("mobileno", this.serviceVar.userDetails.getMobileNo());
                mainActivity2.putExtra("crno", this.serviceVar.userDetails.getCrNo());
                serviceVar.startActivity(mainActivity2);
                serviceVar.finish();
                return;
            case 2:
                dialog.cancel();
                Intent mainActivity3 = new Intent(this.serviceVar, Billing.class);
                mainActivity3.putExtra("hospcode", "23921");
                mainActivity3.putExtra("mobileno", this.serviceVar.userDetails.getMobileNo());
                mainActivity3.putExtra("crno", this.serviceVar.userDetails.getCrNo());
                serviceVar.startActivity(mainActivity3);
                serviceVar.finish();
                return;
            default:
                dialog.cancel();
                Intent mainActivity4 = new Intent(this.serviceVar, Billing.class);
                mainActivity4.putExtra("hospcode", "23921");
                mainActivity4.putExtra("mobileno", this.serviceVar.userDetails.getMobileNo());
                mainActivity4.putExtra("crno", this.serviceVar.userDetails.getCrNo());
                serviceVar.startActivity(mainActivity4);
                serviceVar.finish();
                return;
        }
    }
}
