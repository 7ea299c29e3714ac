/*
 * Walks from an existing ABHA number to a new ABHA address. The path is CreateAbhaActivity, the
 * ABHA number screen and its OTP screen, then CreatePhrAddressActivity. There, choosing a
 * suggestion fills the address field. It ends on the response screen with the link toast. The
 * address is not typed: it comes from the second of three suggestions, so the test depends on the
 * order the suggestions arrive in.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrano.aiimsbhopal.Screens;
import com.norrodor.sovary.qrscanner.Abha;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An existing ABHA number gets a new ABHA address (from a suggestion), which is linked to the CR number. */
@RunWith(RobolectricTestRunner.class)
public class AbhaNumberAddressTest {
    static { Screens.server(); }

    @Before
    public void login() {
        Abha.login();
    }

    @Test
    public void abhaNumberOtpThenSuggestedAddress() {
        CreateAbhaActivity create = Screens.launch(CreateAbhaActivity.class, Abha.fromHome(CreateAbhaActivity.class));
        create.loginWithAbhaButton.performClick();
        CreateAbhaAddressWithAbhaNumberActivity number = Abha.next(create, CreateAbhaAddressWithAbhaNumberActivity.class);
        // Typed as 14 bare digits.
        number.abhaNumberInput.setText("91222233334444");
        number.continueButton.performClick();
        VerifyOtpWithAbhaNumberActivity otp = Abha.next(number, VerifyOtpWithAbhaNumberActivity.class);
        otp.otpInput.setText("123456");
        otp.verifyButton.performClick();
        CreatePhrAddressActivity address = Abha.next(otp, CreatePhrAddressActivity.class);
        // Waits for exactly three suggestions before choosing, so index 1 below exists.
        assertTrue(Screens.await(() -> address.suggestions.size() == 3));
        // Index 1 is the second suggestion; choosing it must fill the input with sitakumar84.
        address.suggestionSpinner.setSelection(1);
        // This wait's result is not asserted; the equality on the next line carries the check.
        Screens.await(() -> address.abhaAddressInput.getText().length() > 0);
        assertEquals("sitakumar84", address.abhaAddressInput.getText().toString());
        address.createButton.performClick();
        ResponseAbhaAddressCreationActivity done = Abha.next(address, ResponseAbhaAddressCreationActivity.class);
        // The created address gets the suffix, sitakumar84@abdm, and the screen shows the holder's
        // name.
        assertEquals("sitakumar84@abdm", done.abhaAddressView.getText().toString());
        assertEquals("Sita Kumar", done.nameView.getText().toString());
        assertTrue(Abha.alert() instanceof android.app.AlertDialog);
        assertEquals("ABHA is successfully linked with Your CR Number", ShadowToast.getTextOfLatestToast());
    }
}
