/*
 * Tests the patient dashboard fragment inside the patient drawer home. A helper logs a stored
 * profile in, launches the activity and waits until the card grid is visible. Each test then
 * clicks cards, feeds feature-list responses or errors to FeatureResponseListener, or reads the
 * dialogs that appear. The static home field holds the activity from the last launch. The started,
 * decode, textsOf and buttonWithText helpers depend on it or on the dialogs it shows. Checks that
 * start activities read and drain the shadow's started-intent queue in order.
 */
package com.lanrano.aiimsgeneric.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.PatientSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Job: the patient dashboard (feature codes hide cards; retry and no-internet dialogs; every card opens its screen; the ID card). */
@RunWith(RobolectricTestRunner.class)
public class PatientHomeFragmentTest {
    static {
        // Runs once when the class loads, before any test launches a screen that talks to the
        // server.
        Screens.server();
    }

    /**
     * The activity most recently launched by a test. Every launch overwrites it, so started() must
     * only be called after the dashboard for the current test is up.
     */
    private static PatientDrawerHomeActivity home;

    private static PatientHomeFragment dashboard() {
        return dashboard(0);
    }

    /**
     * Logs in the stored patient profile with the given index, then launches the home. A visible
     * grid means the feature list has been applied, because the grid stays hidden while it loads.
     */
    private static PatientHomeFragment dashboard(int profile) {
        PatientSession.logIn(profile);
        home = Screens.launch(PatientDrawerHomeActivity.class);
        // Commits the fragment transaction now, so findFragmentById on the next line returns the
        // dashboard instead of null.
        home.getFragmentManager().executePendingTransactions();
        PatientHomeFragment fragment = (PatientHomeFragment) home.getFragmentManager().findFragmentById(R.id.container);
        Screens.await(() -> fragment.gridLayout.getVisibility() == View.VISIBLE);
        return fragment;
    }

    /**
     * Clicks a card and returns the class name of the activity it started. It returns null if
     * nothing started. It returns a message instead if the target is not declared in the manifest
     * or throws while being launched with the card's intent and extras. Because of this, a
     * mismatch in the caller shows which of the three went wrong.
     */
    private static String started(View card) {
        card.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // resolveActivity returns null when no manifest entry matches the intent, and such an
        // activity could not be opened on a device.
        if (intent == null || home.getPackageManager().resolveActivity(intent, 0) == null) {
            return intent == null ? null : "not in the manifest: " + intent.getComponent().getClassName();
        }
        try {
            // the screen opens with the extras the card gave it
            Screens.launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (Throwable e) {
            // Catches Throwable so that a crash in one screen becomes a reported value and the
            // loop goes on to the remaining cards.
            return intent.getComponent().getClassName() + " fails to open: " + e;
        }
        return intent.getComponent().getClassName();
    }

    @Test
    public void everyCardOpensItsScreen() {
        PatientHomeFragment fragment = dashboard();
        View root = fragment.getView();
        // Insertion order keeps the failure report in the same card order as this list.
        Map<Integer, String> targets = new LinkedHashMap<>();
        targets.put(R.id.fab_self_assess, "com.example.imeddeskchatbot.iMedDeskMainActivity");
        targets.put(R.id.card_blood_stock_enquiry, "com.lanrano.aiimsgeneric.bloodstock.BloodStockActivity");
        targets.put(R.id.card_feedback, "com.lanrano.aiimsgeneric.feedback.FeedbackActivity");
        targets.put(R.id.card_lab_reports, "com.lanrano.aiimsgeneric.LabReports.LabReportActivity");
        targets.put(R.id.card_e_stamping, "com.lanrano.aiimsgeneric.estamping.EstampingActivity");
        targets.put(R.id.card_queue_no_slip, "com.lanrano.aiimsgeneric.QMSSlip.QMSSlipActivity");
        targets.put(R.id.card_e_consultation, "com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentActivity");
        targets.put(R.id.card_view_requests, "com.lanrano.aiimsgeneric.StatusActivity");
        targets.put(R.id.card_upload_prescription, "com.lanrano.aiimsgeneric.PrescriptionScanner");
        targets.put(R.id.card_view_prescription, "com.lanrano.aiimsgeneric.ViewPrescription");
        targets.put(R.id.card_opd_web_prescriptions, "com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity");
        targets.put(R.id.card_enquiry, "com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry");
        targets.put(R.id.card_lab_enquiry, "com.lanrano.aiimsgeneric.labEnquiry.LabEnquiryActivity");
        targets.put(R.id.card_tariff, "com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity");
        targets.put(R.id.card_drug_availability, "com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity");
        targets.put(R.id.card_appointment, "com.lanrano.aiimsgeneric.appointment.OPDAppointmentActivity");
        targets.put(R.id.card_my_transactions, "com.lanrano.aiimsgeneric.payment.TransactionHistory");
        targets.put(R.id.abdm_healthid, "com.lanrano.aiimsgeneric.ABDMHealthId.CreationMethod");
        targets.put(R.id.multi_billing, "com.lanrano.aiimsgeneric.billing.Billing");
        targets.put(R.id.test_billing_history, "com.lanrano.aiimsgeneric.billing.TestBilling");
        targets.put(R.id.patient_wallet, "com.lanrano.aiimsgeneric.patientWallet.PatientWallet");
        targets.put(R.id.eVisit_list, "com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList");
        targets.put(R.id.eVisit_RequestList, "com.lanrano.aiimsgeneric.eVisit.eVisitRequestList");
        targets.put(R.id.card_dischargesummary, "com.lanrano.aiimsgeneric.discahrgeSummary.DischargeSummaryList");
        // Collects every mismatch instead of failing on the first one. A failing run then lists
        // all wrong cards at once, for example "card_feedback -> null".
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<Integer, String> target : targets.entrySet()) {
            String opened = started(root.findViewById(target.getKey()));
            if (!target.getValue().equals(opened)) {
                wrong.add(home.getResources().getResourceEntryName(target.getKey()) + " -> " + opened);
            }
        }
        // An empty list prints as "[]", so any mismatch makes the message show every wrong entry.
        assertEquals("[]", wrong.toString());

        // new registration asks first, then opens the registration form
        root.findViewById(R.id.card_registration).performClick();
        // Registration does not start at once: it first shows this confirmation dialog.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to register a new patient?", String.valueOf(shadowOf(confirm).getMessage()));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The registration screen starts only after the positive button, so the test waits for the
        // intent to be queued before reading it.
        Screens.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("com.lanrano.aiimsgeneric.RegistrationActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void patientWithoutAbhaIsOfferedToCreateOrLinkIt() {
        // Without the reset, profile 1 could already have an ABHA linked by an earlier test, and
        // the offer dialog would not appear.
        com.lanrano.standin.HospitalServer.reset(); // forgets ABHAs that other tests linked
        // Profile 1 is the one with no ABHA. Its CR number and mobile number are the extras
        // checked below.
        PatientHomeFragment fragment = dashboard(1);
        Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you like Link or Create ABHA ?", String.valueOf(shadowOf(choice).getMessage()));
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent create = shadowOf(home).getNextStartedActivity();
        assertEquals("com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity", create.getComponent().getClassName());
        assertEquals("239212400005678", create.getStringExtra("crno"));
        assertEquals("9876543210", create.getStringExtra("mobileno"));
        // booking an appointment needs the ABHA number first (AppConstants.abhaLinkMandatory)
        fragment.appointmentCard.performClick();
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(gate).getMessage()).contains("mandatory"));
        // Drains every queued intent and requires that none goes to the appointment screen. An
        // intent without a component, such as an implicit one, passes.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().contains("OPDAppointment"));
        }
    }

    @Test
    public void sessionWithoutPatientDetailsHidesTheDetailsCard() {
        // Removes only the stored patient details from a normal session. The dashboard still
        // builds its view but hides the details card.
        PatientSession.logIn(0).prefs.edit().remove("PatientDetails").commit();
        home = Screens.launch(PatientDrawerHomeActivity.class);
        home.getFragmentManager().executePendingTransactions();
        PatientHomeFragment fragment = (PatientHomeFragment) home.getFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fragment.getView());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.pat_dtls_card).getVisibility());
    }

    @Test
    public void profileNoLongerListedSendsThePatientToChooseAgain() {
        // Points the session at profile index 7. The test expects this index to match no listed
        // profile, so the home finishes and routes to the CR chooser.
        PatientSession.logIn(0).prefs.edit().putInt("index", 7).commit();
        home = Screens.launch(PatientDrawerHomeActivity.class);
        // Screens.await returns whether the condition became true, so it can be asserted directly.
        assertTrue(Screens.await(home::isFinishing));
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            started.add(String.valueOf(next.getComponent()));
        }
        // All started intents are collected first and passed as the failure message, so a failure
        // shows where the activity went instead.
        assertTrue(started.toString(), started.toString().contains("com.lanrano.aiimsgeneric.SelectCrActivity"));
    }

    @Test
    public void featureCodesHideTheirCards() {
        PatientHomeFragment fragment = dashboard();
        fragment.fetchPatientList();
        // Feeds a three-code feature list to the listener with request code 1. "QR" and "bs"
        // detach their cards from the grid, so getParent is null. "XX" matches no card, but all
        // three codes are still kept in items. The grid is shown and the spinner card hidden.
        new FeatureResponseListener(fragment, 1).onResponse(
                "{\"features\":[{\"featureId\":\"QR\"},{\"featureId\":\"bs\"},{\"featureId\":\"XX\"}]}");
        assertNull(fragment.qrCodeCard.getParent());
        assertNull(fragment.bloodStockCard.getParent());
        assertNotNull(fragment.drugAvailabilityCard.getParent());
        assertEquals(3, fragment.items.size());
        assertEquals(View.VISIBLE, fragment.gridLayout.getVisibility());
        assertEquals(View.GONE, fragment.progressBarCard.getVisibility());
        // the codes go on to the request list screen
        fragment.viewRequestsCard.performClick();
        // The codes collected from the feature list travel to the request screen under the extra
        // key spelled "fetaureIdArrayList".
        assertEquals(fragment.items, shadowOf(home).getNextStartedActivity().getSerializableExtra("fetaureIdArrayList"));
    }

    @Test
    public void failedLoadOffersRetryAndNoInternetDialog() {
        PatientHomeFragment fragment = dashboard();
        // Leaves a stale entry in items, so the empty list after the retry proves that the reload
        // cleared it.
        fragment.items.add("before");
        // A NoConnectionError under request code 2 produces three things at once: a toast, a
        // no-internet dialog and a retry alert.
        new FeatureResponseListener(fragment, 2).onErrorResponse(new NoConnectionError());
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Dialog lovely = ShadowDialog.getLatestDialog();
        assertTrue(lovely.isShowing());
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unable to fetch data. Please check your network connection or try again.",
                String.valueOf(shadowOf(retry).getMessage()));
        // The retry alert's positive button reloads the feature list in place.
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the list is loaded again (the load starts from an empty list)
        assertTrue(Screens.await(() -> fragment.items.isEmpty() && fragment.gridLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, fragment.progressBarCard.getVisibility());
        // the no-internet dialog's Retry starts the home screen again
        assertTrue(textsOf(lovely.getWindow().getDecorView()).contains("No Internet Connection"));
        // The Retry button of the no-internet dialog restarts the whole home activity instead of
        // reloading the fragment: the home finishes and a new PatientDrawerHomeActivity is
        // started.
        lovely.findViewById(buttonWithText(lovely, "Retry")).performClick();
        assertTrue(Screens.await(home::isFinishing));
        assertEquals(PatientDrawerHomeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void idCardShowsQrAndBarcodeOfTheCrNumber() throws Exception {
        PatientHomeFragment fragment = dashboard();
        fragment.qrCodeCard.performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("CR No.: 239212400001234", ((TextView) card.findViewById(R.id.tv_crno)).getText().toString());
        assertEquals("Ramesh Kumar (45/M)", ((TextView) card.findViewById(R.id.tv_patient_name)).getText().toString());
        // Decodes the rendered image itself rather than a stored string, so this checks what a
        // scanner would actually read. The barcode holds the bare CR number, while the QR holds a
        // JSON object with crno and hospCode.
        String barcode = decode(card.findViewById(R.id.img_bar_code), com.google.zxing.BarcodeFormat.CODE_128);
        assertEquals("239212400001234", barcode);
        String qr = decode(card.findViewById(R.id.img_qr_code), com.google.zxing.BarcodeFormat.QR_CODE);
        org.json.JSONObject payload = new org.json.JSONObject(qr);
        assertEquals("239212400001234", payload.getString("crno"));
        assertEquals("23921", payload.getString("hospCode"));
        card.findViewById(R.id.img_close).performClick();
        // The close icon dismisses the ID card dialog.
        assertTrue(!card.isShowing());
    }

    /**
     * Reads the bitmap behind an ImageView and decodes it with ZXing, restricted to one format.
     * The view must hold a BitmapDrawable, or the cast throws. PURE_BARCODE tells the reader that
     * the image is a single unrotated code with nothing else in it, which holds for a generated
     * code. If nothing can be decoded, the reader throws and the test fails.
     */
    private static String decode(View view, com.google.zxing.BarcodeFormat format) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies every pixel as packed ARGB ints, row by row, with the bitmap width as the stride.
        // RGBLuminanceSource expects this layout.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.BinaryBitmap binary = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        java.util.Map<com.google.zxing.DecodeHintType, Object> hints = new java.util.EnumMap<>(com.google.zxing.DecodeHintType.class);
        hints.put(com.google.zxing.DecodeHintType.POSSIBLE_FORMATS, java.util.Collections.singletonList(format));
        hints.put(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new com.google.zxing.MultiFormatReader().decode(binary, hints).getText();
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView, buttons included,
     * because Button extends TextView. This lets the test find a phrase without knowing which view
     * holds it.
     */
    private static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(textsOf(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Finds the first Button in the dialog whose text matches and returns its id. If the button
     * has no id, one is generated so the caller can look it up with findViewById. It throws
     * AssertionError when no Button matches.
     */
    private static int buttonWithText(Dialog dialog, String text) {
        List<View> found = new ArrayList<>();
        // The raw cast is needed because findViewsWithText takes an ArrayList<View>. found is
        // created as an ArrayList, so the cast holds at run time.
        dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof android.widget.Button) {
                if (v.getId() == View.NO_ID) {
                    v.setId(View.generateViewId());
                }
                return v.getId();
            }
        }
        throw new AssertionError("no button " + text);
    }
}
