/*
 * Closes a payment failure dialog and sends the user back to the test billing screen, carrying the
 * hospital code and the mobile and CR numbers held by the owning TariffDetails.
 */
package com.lanrano.aiimsgeneric.billing;

import android.content.DialogInterface;
import android.content.Intent;

public final class PaymentRetryListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final TariffDetails owner;

   public PaymentRetryListener(TariffDetails owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   // Both kinds return to the test billing screen
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0: {
         // The dialog is cancelled before the screen is replaced. Finishing the owner afterwards
         // drops TariffDetails from the back stack, so Back from TestBilling does not return to
         // it.
         dialog.cancel();
         Intent intent = new Intent(this.owner, TestBilling.class);
         intent.putExtra("hospcode", "23921");
         intent.putExtra("mobileno", this.owner.utilHelper.getMobileNo());
         intent.putExtra("crno", this.owner.utilHelper.getCrNo());
         this.owner.startActivity(intent);
         this.owner.finish();
         break;
      }
      default: {
         dialog.cancel();
         Intent intent = new Intent(this.owner, TestBilling.class);
         intent.putExtra("hospcode", "23921");
         intent.putExtra("mobileno", this.owner.utilHelper.getMobileNo());
         intent.putExtra("crno", this.owner.utilHelper.getCrNo());
         this.owner.startActivity(intent);
         this.owner.finish();
      }
      }

   }
}
