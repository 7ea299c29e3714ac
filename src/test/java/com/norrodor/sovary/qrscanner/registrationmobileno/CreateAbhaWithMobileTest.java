/*
 * Covers ABHA creation with a mobile number. otpFor opens CreateAbhaActivity, moves to the mobile
 * screen and replaces the prefilled number. It then submits OTP 123456 and returns the OTP screen.
 * Which screen follows depends on the number. 9123456780 has no ABHA yet and leads to
 * CreateProfile, address creation and the CR link. 9876543210 already holds ramesh.kumar@abdm and
 * leads to a list that opens address login.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.lanrano.aiimsbhopal.Screens;
import com.norrodor.sovary.qrscanner.Abha;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Create an ABHA with a mobile number, and choose or create its address. */
@RunWith(RobolectricTestRunner.class)
public class CreateAbhaWithMobileTest {
    static { Screens.server(); }

    @Before
    public void login() {
        Abha.login();
    }

    /**
     * Returns the OTP screen after verify is clicked; callers read from it the activity that
     * follows, which depends on the mobile number given.
     */
    private static VerifyOtpWithMobileNO otpFor(String mobile) {
        CreateAbhaActivity create = Screens.launch(CreateAbhaActivity.class, Abha.fromHome(CreateAbhaActivity.class));
        create.loginWithMobileButton.performClick();
        CreateAbhaWithMobileNoLogin login = Abha.next(create, CreateAbhaWithMobileNoLogin.class);
        // The mobile screen opens prefilled with 9876543210, so otpFor overwrites it even when the
        // test passes that same number.
        assertEquals("9876543210", login.mobileInput.getText().toString());
        login.mobileInput.setText(mobile);
        login.continueButton.performClick();
        VerifyOtpWithMobileNO otp = Abha.next(login, VerifyOtpWithMobileNO.class);
        Abha.type(otp, ViewIds.editText, "123456");
        otp.verifyButton.performClick();
        return otp;
    }

    @Test
    public void newMobileNumberCreatesProfileAndAddressThenLinks() {
        VerifyOtpWithMobileNO otp = otpFor("9123456780");
        CreateProfile profile = Abha.next(otp, CreateProfile.class);
        // The profile comes prefilled: first name Sita and the gender spinner at position 1.
        assertEquals("Sita", profile.firstNameInput.getText().toString());
        assertEquals(1, profile.genderSpinner.getSelectedItemPosition());
        // The date is typed as day-month-year with dashes.
        profile.dobInput.setText("12-05-1984");
        profile.stateInput.setText("Madhya Pradesh");
        profile.districtInput.setText("Bhopal");
        profile.continueButton.performClick();
        AbhaRegistrationActivity address = Abha.next(profile, AbhaRegistrationActivity.class);
        // Typed without a suffix; the result screen must show sita.k84@abdm.
        address.abhaAddressInput.setText("sita.k84");
        address.createButton.performClick();
        ResponseAbhaAddressCreationActivity done = Abha.next(address, ResponseAbhaAddressCreationActivity.class);
        assertEquals("sita.k84@abdm", done.abhaAddressView.getText().toString());
        // A dialog must be showing once the address exists, besides the link toast.
        assertTrue(Abha.alert() instanceof android.app.AlertDialog);
        assertEquals("ABHA is successfully linked with Your CR Number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileNumberWithAddressesOffersThemForLogin() {
        VerifyOtpWithMobileNO otp = otpFor("9876543210");
        ShowAbhaAddressActivity choose = Abha.next(otp, ShowAbhaAddressActivity.class);
        ListView list = choose.addressList;
        assertEquals("ramesh.kumar@abdm", list.getAdapter().getItem(0));
        // Clicking row 0 must open address login with that row's address in the "abhaAddress"
        // extra.
        shadowOf(list).performItemClick(0);
        LoginWithABHAAddress login = Abha.next(choose, LoginWithABHAAddress.class);
        assertEquals("ramesh.kumar@abdm", login.getIntent().getStringExtra("abhaAddress"));
    }
}
