/*
 * Checks the doctor home screen hosted in the drawer activity. A session is written to user
 * preferences before launch. The fragment placed in the container is inspected once its grid and
 * past-appointment counter have loaded. One test reads the appointment counters for two employee
 * codes and taps every feature card to see what it opens. The others feed a feature-code response
 * and a failed request straight into callbacks, to see cards removed or a retry dialog offered.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.TimeoutError;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.fragments.BarcodeScanFragment;
import com.lanrano.aiimsgeneric.fragments.DoctorHomeFragment;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Job: the doctor home (feature cards by codes, appointment counters, its launchers). */
@RunWith(RobolectricTestRunner.class)
public class DoctorDrawerHomeActivityTest {
    static {
        // Runs once when the class loads, before any test launches a screen.
        Screens.server();
    }

    private DoctorDrawerHomeActivity host;

    private DoctorHomeFragment doctorHome() {
        // The session is written before the launch, so the home screen starts with this employee
        // code, hospital code and display name already stored.
        UserPreferences session = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        session.setEmployeeCode("E501"); // dr1's employee code
        session.setHospCode("23921");
        session.setUserDisplayName("Dr. Verma");
        host = Screens.launch(DoctorDrawerHomeActivity.class);
        // Commits the fragment transaction queued during launch, so findFragmentById below can see
        // the home fragment.
        host.getFragmentManager().executePendingTransactions();
        DoctorHomeFragment home = (DoctorHomeFragment) host.getFragmentManager().findFragmentById(R.id.container);
        // Waits for the grid to be shown and for the past counter to hold any text, taken here as
        // the sign that the first appointment load has finished.
        Screens.await(() -> home.gridLayout.getVisibility() == View.VISIBLE && !"".equals(home.tvPast.getText().toString()));
        return home;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void doctorHomeCountsAppointmentsAndOpensItsScreens() {
        DoctorHomeFragment home = doctorHome();
        // stand-in: two past (completed, rejected) and one upcoming unattended appointment
        assertEquals("0", text(home.tvTodays));
        assertEquals("1", text(home.tvUpcoming));
        // Two past appointments split into one completed and one rejected, so past reads 2 and
        // each sub-counter reads 1.
        assertEquals("2", text(home.tvPast));
        assertEquals("1", text(home.tvPastCompleted));
        assertEquals("1", text(home.tvPastRejected));
        assertEquals("1", text(home.tvUpcomingUnattended));
        // another doctor has none of them
        new UserPreferences(RuntimeEnvironment.getApplication(), 0).setEmployeeCode("E502");
        // Both counters falling to 0 after the reload shows the earlier doctor's results were
        // replaced rather than added to.
        home.loadAppointments();
        assertTrue(Screens.await(() -> "0".equals(text(home.tvPast)) && "0".equals(text(home.tvUpcoming))));
        // The details link must reveal the breakdown panel.
        home.tvShowDetails.performClick();
        assertEquals(View.VISIBLE, home.llStatsDetails.getVisibility());

        // LinkedHashMap keeps the cards in insertion order, so failures are listed in the order
        // the cards are tapped.
        Map<Integer, String> targets = new LinkedHashMap<>();
        targets.put(R.id.card_e_consultation, "com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity");
        targets.put(R.id.card_speech_to_text, "com.lanrano.aiimsgeneric.DoctorDeskActivity");
        targets.put(R.id.card_enquiry, "com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry");
        targets.put(R.id.card_tariff, "com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity");
        targets.put(R.id.card_lab_enquiry, "com.lanrano.aiimsgeneric.labEnquiry.LabEnquiryActivity");
        targets.put(R.id.card_drug_availability, "com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity");
        targets.put(R.id.card_blood_stock_enquiry, "com.lanrano.aiimsgeneric.bloodstock.BloodStockActivity");
        targets.put(R.id.card_feedback, "com.lanrano.aiimsgeneric.feedback.ViewFeedback");
        List<String> wrong = new ArrayList<>();
        // Failures are collected instead of asserted at once, so one run reports every card whose
        // target is wrong.
        for (Map.Entry<Integer, String> target : targets.entrySet()) {
            home.getView().findViewById(target.getKey()).performClick();
            // getNextStartedActivity removes the intent it returns, so each card's tap is checked
            // on its own; a card that starts nothing yields null.
            Intent started = shadowOf(host).getNextStartedActivity();
            String opened = started == null ? null : started.getComponent().getClassName();
            // An intent that resolves to no declared activity is recorded with a prefix, so it can
            // never equal the expected class name.
            if (started != null && host.getPackageManager().resolveActivity(started, 0) == null) {
                opened = "not in the manifest: " + opened;
            }
            if (!target.getValue().equals(opened)) {
                // Entries read as the card's resource name and then what was opened, for example
                // card_tariff -> null when the tap started nothing.
                wrong.add(host.getResources().getResourceEntryName(target.getKey()) + " -> " + opened);
            }
        }
        // Comparing against the string [] puts every wrong entry into the failure message.
        assertEquals("[]", wrong.toString());
        // without a patient chosen, lab reports first scan the patient's CR barcode
        home.getView().findViewById(R.id.card_labReports).performClick();
        host.getFragmentManager().executePendingTransactions();
        assertTrue(host.getFragmentManager().findFragmentById(R.id.container) instanceof BarcodeScanFragment);
    }

    @Test
    public void featureCodesHideDoctorCards() {
        DoctorHomeFragment home = doctorHome();
        // A response listing two feature codes is fed to the callback. The checks expect the blood
        // stock card detached and the stats card hidden, while the drug availability card and the
        // grid stay.
        new com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler(home, 7).onResponse(
                "{\"features\":[{\"featureId\":\"BS\"},{\"featureId\":\"DB\"}]}");
        // A null parent means the card was removed from its layout. The stats card, by contrast,
        // stays attached and is only set to GONE.
        assertNull(home.cardBloodStockEnquiry.getParent());
        assertEquals(View.GONE, home.cardStats.getVisibility());
        assertNotNull(home.cardDrugAvailability.getParent());
        assertEquals(View.VISIBLE, home.gridLayout.getVisibility());
    }

    @Test
    public void failedFeatureLoadOffersRetry() {
        DoctorHomeFragment home = doctorHome();
        // onErrorResponse with a TimeoutError simulates a failed feature request without any
        // network; the test relies only on the dialog that follows.
        new androidx.core.app.g(home, 12).onErrorResponse(new TimeoutError());
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Hiding the grid first makes the later wait prove that the retry, not the first load,
        // shows it again.
        home.gridLayout.setVisibility(View.GONE);
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.await(() -> home.gridLayout.getVisibility() == View.VISIBLE));
        // After the retry succeeds, the progress indicator must be gone.
        assertEquals(View.GONE, home.progressBarCardView.getVisibility());
    }
}
