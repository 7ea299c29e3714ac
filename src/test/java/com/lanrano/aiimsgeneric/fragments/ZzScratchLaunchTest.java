package com.lanrano.aiimsgeneric.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.PatientSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzScratchLaunchTest {
    static { Screens.server(); }

    @Test
    public void launchAll() throws Exception {
        PatientSession.logIn(0);
        PatientDrawerHomeActivity home = Screens.launch(PatientDrawerHomeActivity.class);
        home.getFragmentManager().executePendingTransactions();
        PatientHomeFragment f = (PatientHomeFragment) home.getFragmentManager().findFragmentById(R.id.container);
        Screens.await(() -> f.gridLayout.getVisibility() == View.VISIBLE);
        int[] ids = {R.id.fab_self_assess, R.id.card_blood_stock_enquiry, R.id.card_feedback, R.id.card_lab_reports, R.id.card_e_stamping,
            R.id.card_queue_no_slip, R.id.card_e_consultation, R.id.card_view_requests, R.id.card_upload_prescription, R.id.card_view_prescription,
            R.id.card_opd_web_prescriptions, R.id.card_enquiry, R.id.card_lab_enquiry, R.id.card_tariff, R.id.card_drug_availability,
            R.id.card_appointment, R.id.card_my_transactions, R.id.abdm_healthid, R.id.multi_billing, R.id.test_billing_history,
            R.id.patient_wallet, R.id.eVisit_list, R.id.eVisit_RequestList, R.id.card_dischargesummary};
        for (int id : ids) {
            f.getView().findViewById(id).performClick();
            Intent i = shadowOf(home).getNextStartedActivity();
            try {
                Class<? extends android.app.Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Activity.class);
                android.app.Activity a = Screens.launch(c, i);
                Screens.await(() -> false);
                System.out.println("SCRATCH OK " + c.getSimpleName() + " " + Screens.texts(a).size());
            } catch (Throwable t) {
                System.out.println("SCRATCH FAIL " + i.getComponent().getClassName() + " " + t);
                for (StackTraceElement e : t.getStackTrace()) { if (e.getClassName().startsWith("com.lanrano") || e.getClassName().startsWith("com.example")) { System.out.println("SCRATCH    at " + e); break; } }
                Throwable c = t.getCause(); while (c != null) { System.out.println("SCRATCH  cause " + c); for (StackTraceElement e : c.getStackTrace()) { if (e.getClassName().startsWith("com.lanrano")|| e.getClassName().startsWith("com.example")) { System.out.println("SCRATCH    at " + e); break; } } c = c.getCause(); }
            }
        }
    }
}
