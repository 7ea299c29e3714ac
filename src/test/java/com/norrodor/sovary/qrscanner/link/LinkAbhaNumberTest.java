/*
 * Drives the link and delink flows that start from ProfileActivity under Robolectric. The static
 * block runs Screens.server() once, when the class loads and before any test. Before each test,
 * loggedIn stores a token and opens a fresh profile. Each test then goes through
 * LinkABHANumberActivity to LinkOtpActivity using otpScreen. It checks the toast and whether the
 * OTP screen finishes, and for linking it also checks the record HospitalServer keeps. otpScreen
 * leaves the accepted OTP typed but not submitted, so each test decides what to send.
 */
package com.norrodor.sovary.qrscanner.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.standin.HospitalServer;
import com.norrodor.sovary.qrscanner.Abha;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Link or delink an existing ABHA number, from the logged-in ABHA profile. */
@RunWith(RobolectricTestRunner.class)
public class LinkAbhaNumberTest {
    static { Screens.server(); }

    /**
     * Replaced by loggedIn before every test; each test starts its flow from this profile's link
     * or delink button.
     */
    ProfileActivity profile;

    @Before
    public void loggedIn() {
        Abha.login();
        // Written with commit(), which returns only after the write is done, before the launch
        // below, so the token is already stored when ProfileActivity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", "token-ramesh").commit();
        profile = Screens.launch(ProfileActivity.class);
        // The wait's result is not asserted here, so a profile that never loads fails only at a
        // later step of the test.
        Screens.await(() -> profile.abhaProfile != null && profile.profileView.getVisibility() == View.VISIBLE);
    }

    /**
     * Precondition: the number screen is filled or prefilled. It returns the OTP screen with
     * 123456 typed but not submitted, so a caller may overwrite it, as
     * wrongOtpKeepsTheDelinkScreen does with 654321.
     */
    private LinkOtpActivity otpScreen(LinkABHANumberActivity number) {
        number.continueButton.performClick();
        LinkOtpActivity otp = Abha.next(number, LinkOtpActivity.class);
        assertTrue(otp.getIntent().getStringExtra("txnId").startsWith("link-txn-"));
        // Resend starts disabled; resendIsOfferedAfterSixtySeconds builds its 30 s and 60 s checks
        // on this starting state.
        assertFalse(otp.resendButton.isEnabled());
        otp.otpInput.setText("123456");
        return otp;
    }

    @Test
    public void linkTypedAbhaNumberWithOtp() {
        // Called before the flow so that the last link record read at the end comes from this
        // test's own link.
        HospitalServer.reset();
        profile.linkButton.performClick();
        LinkABHANumberActivity number = Abha.next(profile, LinkABHANumberActivity.class);
        // Linking takes a typed number, so the field must accept focus; delink instead shows the
        // profile's number read-only.
        assertTrue(number.abhaNumberInput.isFocusable());
        // Typed as 14 bare digits; the delink test shows the same number grouped 2-4-4-4 as
        // 91-1234-5678-9012.
        number.abhaNumberInput.setText("91123456789012");
        LinkOtpActivity otp = otpScreen(number);
        assertEquals("Link", otp.loginButton.getText().toString());
        otp.loginButton.performClick();
        assertTrue(Screens.await(otp::isFinishing));
        assertEquals("ABHA linked successfully", ShadowToast.getTextOfLatestToast());
        com.google.gson.JsonArray links = HospitalServer.records("hip/phr/profile/phr/link");
        // The newest record's txnId must equal the one given to the OTP screen, tying the link
        // request to this flow's OTP transaction.
        assertEquals(otp.getIntent().getStringExtra("txnId"), links.get(links.size() - 1).getAsJsonObject().get("txnId").getAsString());
    }

    @Test
    public void delinkTheProfilesAbhaNumber() {
        profile.delinkButton.performClick();
        LinkABHANumberActivity number = Abha.next(profile, LinkABHANumberActivity.class);
        // Delink prefills the profile's own number and makes it non-focusable, so it cannot be
        // changed.
        assertFalse(number.abhaNumberInput.isFocusable());
        assertEquals("91-1234-5678-9012", number.abhaNumberInput.getText().toString());
        LinkOtpActivity otp = otpScreen(number);
        assertEquals("Delink", otp.loginButton.getText().toString());
        otp.loginButton.performClick();
        assertTrue(Screens.await(otp::isFinishing));
        assertEquals("ABHA Number is successfully delinked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongOtpKeepsTheDelinkScreen() {
        profile.delinkButton.performClick();
        LinkOtpActivity otp = otpScreen(Abha.next(profile, LinkABHANumberActivity.class));
        otp.otpInput.setText("654321");
        otp.loginButton.performClick();
        // Waits until some toast exists, so the equality below reads the reply to this submit and
        // not a missing toast.
        assertTrue(Screens.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // A wrong OTP must leave the screen open so the user can retry.
        assertFalse(otp.isFinishing());
    }

    @Test
    public void resendIsOfferedAfterSixtySeconds() {
        profile.delinkButton.performClick();
        LinkOtpActivity otp = otpScreen(Abha.next(profile, LinkABHANumberActivity.class));
        // Advances the main looper by 30 s, half of the 60 s wait, so the countdown reads 30 and
        // resend is still off.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(otp.resendButton.isEnabled());
        assertEquals("Resend OTP in 30 s", otp.timerText.getText().toString());
        // A further 30 s makes 60 s in total, which must enable resend.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(otp.resendButton.isEnabled());
        String sent = otp.getIntent().getStringExtra("txnId");
        otp.resendButton.performClick();
        assertTrue(Screens.await(() -> "OTP sent".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(otp.resendButton.isEnabled());
        // Resend must put a new txnId into the screen's intent, different from the one saved
        // before the click.
        assertFalse(sent.equals(otp.getIntent().getStringExtra("txnId")));
    }
}
