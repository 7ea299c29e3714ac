/*
 * Robolectric tests of the ABDM health-ID screens: creating an ID through Aadhaar or mobile OTP,
 * linking an existing ID, and the failure paths. Each test starts from an intent carrying the
 * extras of the home card and steps through screens using Screens.launch and Abha.next, then reads
 * the stored health ID from the session that the @Before login returns. The mobile test also
 * inspects the body the server recorded for the create call.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lanrano.standin.HospitalServer;
import com.norrodor.sovary.qrscanner.Abha;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The older ABDM health-ID flow: create a health ID from Aadhaar, and link an existing one. */
@RunWith(RobolectricTestRunner.class)
public class AbdmHealthIdTest {
    static { Screens.server(); }

    UserPreferences session;

    @Before
    public void login() {
        session = Abha.login();
    }

    /** The extras of the home's ABDM health-ID card (AbdmHealthIdClickListener). */
    static Intent fromHomeCard(Class<?> screen) {
        // The mobile number given here is the one the mobile OTP screen must prefill.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("hospcode", "23921")
                .putExtra("mobileno", "9876543210").putExtra("crno", "239212400005678");
    }

    @Test
    public void aadhaarCreatesHealthId() {
        CreationMethod method = Screens.launch(CreationMethod.class, fromHomeCard(CreationMethod.class));
        method.aadhaarRadioButton.performClick();
        // Choosing Aadhaar alone is enough to enable the next button.
        assertTrue(method.nextButton.isEnabled());
        method.nextButton.performClick();
        AadhaarGenerateOTP aadhaar = Abha.next(method, AadhaarGenerateOTP.class);
        aadhaar.otpInput.setText("123412341234");
        ((CheckBox) aadhaar.consentToggle).setChecked(true);
        aadhaar.submitButton.performClick();
        AadhaarVerifyOTP otp = Abha.next(aadhaar, AadhaarVerifyOTP.class);
        otp.otpInput.setText("123456");
        otp.submitButton.performClick();
        CheckAndGenerateMobileOTP mobile = Abha.next(otp, CheckAndGenerateMobileOTP.class);
        assertEquals("9876543210", mobile.mobileInput.getText().toString());
        mobile.submitButton.performClick();
        AadhaarCreateHealthID create = Abha.next(mobile, AadhaarCreateHealthID.class);
        create.healthIdInput.setText("sita.kumar84");
        create.firstNameInput.setText("Sita");
        create.lastNameInput.setText("Kumar");
        create.passwordInput.setText("Secret@123");
        create.createButton.performClick();
        assertTrue(Abha.alert() instanceof android.app.AlertDialog);
        // The number has the 91-dddd-dddd-dddd form, e.g. 91-1234-5678-9012.
        assertTrue(session.getNdhmHealthId().matches("91-\\d{4}-\\d{4}-\\d{4}"));
        assertEquals("Your Health ID sita.kumar84 (" + session.getNdhmHealthId() + ") is created.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button leads to the patient home.
        Abha.next(create, PatientDrawerHomeActivity.class);
    }

    @Test
    public void aadhaarOtpThatCannotBeSentLeadsHome() {
        AadhaarGenerateOTP aadhaar = Screens.launch(AadhaarGenerateOTP.class, fromHomeCard(AadhaarGenerateOTP.class));
        // This test expects this Aadhaar number to be refused, with an alert whose OK leads home.
        aadhaar.otpInput.setText("999999999999");
        aadhaar.consentToggle.setChecked(true);
        aadhaar.submitButton.performClick();
        Abha.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Abha.next(aadhaar, PatientDrawerHomeActivity.class);
    }

    @Test
    public void linkExistingHealthId() {
        LinkGenerateOTP link = Screens.launch(LinkGenerateOTP.class, fromHomeCard(LinkGenerateOTP.class));
        link.healthIdInput.setText("ramesh.kumar@abdm");
        link.submitButton.performClick();
        LinkConfirmOTP otp = Abha.next(link, LinkConfirmOTP.class);
        otp.otpInput.setText("123456");
        // The OTP is typed twice, in the entry box and in the confirm box.
        otp.confirmInput.setText("123456");
        otp.submitButton.performClick();
        ConfirmLinking confirm = Abha.next(otp, ConfirmLinking.class);
        assertTrue(confirm.healthIdText.getText().toString().contains("91-1234-5678-9012"));
        confirm.confirmButton.performClick();
        AlertDialog dialog = Abha.alert();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Abha.next(confirm, LoginMainScreenActivity.class);
        // The linked ID's number is stored in the session after the flow ends at the login screen.
        assertEquals("91-1234-5678-9012", session.getNdhmHealthId());
    }

    @Test
    public void wrongAadhaarOtpIsReported() {
        // Starts at the verify screen directly, with the transaction id the earlier step would
        // pass.
        Intent i = fromHomeCard(AadhaarVerifyOTP.class).putExtra("txnId", "abdm-aad-1");
        AadhaarVerifyOTP otp = Screens.launch(AadhaarVerifyOTP.class, i);
        otp.otpInput.setText("000000");
        otp.submitButton.performClick();
        assertTrue(Abha.alert() instanceof android.app.AlertDialog);
        // A wrong OTP only raises an alert; no screen is started.
        assertTrue(Abha.started(otp) == null);
    }

    @Test
    public void mobileCreatesHealthIdWithStateAndDistrictCodes() {
        // Reset so that get(0) below is this test's own create call.
        HospitalServer.reset();
        CreationMethod method = Screens.launch(CreationMethod.class, fromHomeCard(CreationMethod.class));
        method.mobileRadioButton.performClick();
        method.nextButton.performClick();
        GenerateOTP generate = Abha.next(method, GenerateOTP.class);
        generate.otpInput.setText("9876543210");
        generate.consentToggle.setChecked(true);
        generate.submitButton.performClick();
        VerifyOTP otp = Abha.next(generate, VerifyOTP.class);
        otp.otpInput.setText("123456");
        otp.submitButton.performClick();
        CreateHealthID create = Abha.next(otp, CreateHealthID.class);
        assertTrue(Screens.await(() -> create.states.size() == 2));
        // State index 0 and district index 1 must send codes "23" and "426", and gender index 1
        // must send "F".
        create.stateSpinner.setSelection(0);
        // The result is not checked here; a district list that never loads shows up in the code
        // asserts.
        Screens.await(() -> create.districts.size() == 2);
        create.districtSpinner.setSelection(1);
        create.genderSpinner.setSelection(1);
        create.healthIdInput.setText("sita.kumar84");
        create.firstNameInput.setText("Sita");
        create.dobInput.setText("12-05-1984");
        create.passwordInput.setText("Secret@123");
        create.submitButton.performClick();
        assertTrue(Abha.alert() instanceof android.app.AlertDialog);
        com.google.gson.JsonObject sent = HospitalServer.records("hip/abdm/v1/registration/mobile/createHealthId").get(0).getAsJsonObject();
        assertEquals("23", sent.get("stateCode").getAsString());
        assertEquals("426", sent.get("districtCode").getAsString());
        assertEquals("abdm-token-1", sent.get("token").getAsString());
        assertEquals("F", sent.get("gender").getAsString());
        // each creation hands out a new health-ID number
        String first = session.getNdhmHealthId();
        // Submitting again must yield a new number, so the wait ends once the session's number
        // changes.
        create.submitButton.performClick();
        assertTrue(Screens.await(() -> !first.equals(session.getNdhmHealthId())));
    }
}
