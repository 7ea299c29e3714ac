/*
 * Drives the three login entries under Robolectric, each starting at LoginWithABHAAddress launched
 * with the intent from Abha.fromHome. The address test goes address, LoginOtpActivity,
 * SelectAbhaAddressActivity, ProfileActivity. It then checks the stored token, the profile view,
 * the CR-link toast and the QR code. The second test only reaches the OTP screens for an ABHA
 * number and for a mobile number, and compares their intent extras. The third checks that an
 * unknown address stops on the first screen.
 */
package com.norrodor.sovary.qrscanner.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import com.lanrano.aiimsbhopal.Screens;
import com.norrodor.sovary.qrscanner.Abha;
import com.norrodor.sovary.qrscanner.mobile.LoginWithMobile;
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with an ABHA address, number or mobile number. */
@RunWith(RobolectricTestRunner.class)
public class AbhaLoginTest {
    static { Screens.server(); }

    @Before
    public void login() {
        Abha.login();
    }

    @Test
    public void abhaAddressOtpLogsInAndLinksTheProfile() {
        LoginWithABHAAddress login = Screens.launch(LoginWithABHAAddress.class, Abha.fromHome(LoginWithABHAAddress.class));
        // Typed without a suffix; the OTP screen receives ramesh.kumar@abdm, so "@abdm" is added
        // on the way.
        login.abhaAddressInput.setText("ramesh.kumar");
        login.continueButton.performClick();
        LoginOtpActivity otp = Abha.next(login, LoginOtpActivity.class);
        assertEquals("ramesh.kumar@abdm", otp.getIntent().getStringExtra("abhaAddress"));
        otp.otpInput.setText("123456");
        otp.loginButton.performClick();
        SelectAbhaAddressActivity select = Abha.next(otp, SelectAbhaAddressActivity.class);
        // Only the first offered address is checked; continuing then opens the profile.
        assertEquals("ramesh.kumar@abdm", select.addresses.get(0));
        select.continueButton.performClick();
        ProfileActivity profile = Abha.next(select, ProfileActivity.class);
        // Login must leave "token-ramesh" under the key "token" in default shared preferences, the
        // same pair the profile and link tests write in their setup.
        assertEquals("token-ramesh", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", null));
        assertTrue(Screens.await(() -> profile.profileView.getVisibility() == View.VISIBLE));
        assertEquals("91-1234-5678-9012", profile.abhaNumberView.getText().toString());
        // Login also links the ABHA to the patient's CR number, which this toast reports.
        assertEquals("ABHA is successfully linked with Your CR Number", ShadowToast.getTextOfLatestToast());
        // The QR image may arrive after the profile view shows, so it is awaited separately.
        assertTrue(Screens.await(() -> profile.qrCodeView.getDrawable() != null));
    }

    @Test
    public void abhaNumberAndMobileReachTheirOtp() {
        LoginWithABHAAddress login = Screens.launch(LoginWithABHAAddress.class, Abha.fromHome(LoginWithABHAAddress.class));
        login.loginWithAbhaNumberButton.performClick();
        LoginWithAbhaNumber number = Abha.next(login, LoginWithAbhaNumber.class);
        number.abhaNumberInput.setText("91123456789012");
        // The field formats as you type: 91123456789012 becomes 91-1234-5678-9012, dashes after 2,
        // 6 and 10 digits.
        assertEquals("91-1234-5678-9012", number.abhaNumberInput.getText().toString());
        number.continueButton.performClick();
        LoginOtpActivity otp = Abha.next(number, LoginOtpActivity.class);
        // The OTP screen learns the path only from intent extras: ABHA_NUMBER as the login method,
        // MOBILE_OTP as the auth method, and a txnId starting "login-txn-" (the link flows use
        // "link-txn-").
        assertEquals("ABHA_NUMBER", otp.getIntent().getStringExtra("loginMethod"));
        assertEquals("MOBILE_OTP", otp.getIntent().getStringExtra("authMethod"));
        assertTrue(otp.getIntent().getStringExtra("txnId").startsWith("login-txn-"));

        // The address screen is still open, so its mobile button starts the second path from the
        // same login screen.
        login.loginWithMobileButton.performClick();
        LoginWithMobile mobile = Abha.next(login, LoginWithMobile.class);
        // Nothing is typed before continuing on the mobile screen.
        mobile.continueButton.performClick();
        LoginOtpActivity mobileOtp = Abha.next(mobile, LoginOtpActivity.class);
        // each OTP request hands out its own transaction id
        assertTrue(!otp.getIntent().getStringExtra("txnId").equals(mobileOtp.getIntent().getStringExtra("txnId")));
        // The mobile path also hands the OTP screen the CR number 239212400005678 under "crno".
        assertEquals("239212400005678", mobileOtp.getIntent().getStringExtra("crno"));
    }

    @Test
    public void unknownAddressIsReportedAndStays() {
        LoginWithABHAAddress login = Screens.launch(LoginWithABHAAddress.class, Abha.fromHome(LoginWithABHAAddress.class));
        login.abhaAddressInput.setText("nobody@abdm");
        login.continueButton.performClick();
        assertTrue(Screens.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("ABHA Address not found", ShadowToast.getTextOfLatestToast());
        // Abha.started(login) is null: the error left the user on this screen and started no other
        // activity.
        assertEquals(null, Abha.started(login));
    }
}
