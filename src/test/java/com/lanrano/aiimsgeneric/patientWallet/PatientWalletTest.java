/*
 * Drives a wallet recharge from the PatientWallet screen through the gateway activity and the
 * payment SDK's checkout activity, ending with the unpaid outcome. The session is filled in
 * UserPreferences first, and the wallet is opened with the same extras the home card sends. Once
 * the wallet has loaded its account number and email, a preset amount chip and the recharge button
 * start the gateway. The test then launches the checkout activity on the gateway's intent and
 * hands its result back. After that the gateway shows a FAILED dialog and, on OK, reopens the
 * wallet and finishes.
 */
package com.lanrano.aiimsgeneric.patientWallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.bridelia.gateway.android.sdk.activity.PaymentActivity;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.bridelia.BrideliaGateway;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** A wallet recharge that the gateway leaves unpaid: the server's record says FAILED and the wallet is shown again. */
@RunWith(RobolectricTestRunner.class)
public class PatientWalletTest {
    static {
        Screens.server();
    }

    @Test
    public void anUnpaidRechargeIsReportedFailed() {
        UserPreferences p = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        DeptUnitItem d = new DeptUnitItem();
        d.crNo = "239212400001234";
        d.mobileNo = "9876543210";
        p.setCrNo(d.crNo);
        p.setMobileNo(d.mobileNo);
        p.setPatName("Ramesh Kumar");
        p.setPatientDetails(d);
        // as the home's wallet card opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PatientWallet.class)
                .putExtra("hospcode", "23921").putExtra("mobileno", d.mobileNo).putExtra("crno", d.crNo);
        PatientWallet wallet = Screens.launch(PatientWallet.class, open);
        // Waits for the account number and email that the screen fetches after launch, since the
        // gateway is checked for that account number below.
        Screens.await(() -> !wallet.walletAccountNo.isEmpty() && !wallet.email.isEmpty());
        // The third preset chip sets the amount that the gateway later holds as "1000".
        wallet.amountChip3.performClick();
        wallet.rechargeButton.performClick();

        BrideliaGateway gateway = (BrideliaGateway) Screens.next(wallet);
        assertEquals("W1001", gateway.walletAccountNo);
        assertEquals("1000", gateway.amount);
        // The gateway's checkout answers as the device would hand its result back.
        ShadowActivity.IntentForResult checkout = shadowOf(gateway).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), checkout.intent.getComponent().getClassName());
        PaymentActivity payment = Screens.launch(PaymentActivity.class, checkout.intent);
        // The result code and intent are whatever the checkout activity set when it launched. The
        // following assertion shows that code was RESULT_CANCELED, that is, nothing was paid.
        shadowOf(gateway).receiveResult(checkout.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).getResultCode());

        Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Patient Wallet Recharge FAILED.", shadowOf(result).getMessage().toString());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(gateway::isFinishing);
        Intent back = shadowOf(gateway).getNextStartedActivity();
        assertEquals(PatientWallet.class.getName(), back.getComponent().getClassName());
        assertEquals("239212400001234", back.getStringExtra("crno"));
        assertTrue(gateway.isFinishing());
    }
}
