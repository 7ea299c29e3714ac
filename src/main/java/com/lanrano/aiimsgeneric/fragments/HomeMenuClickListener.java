/*
 * Routes taps on the doctor home menu. Each instance is built with the owning DoctorHomeFragment
 * and an integer tag, and onClick switches on that tag. The result either starts an activity,
 * swaps a fragment into R.id.container, calls back into the home fragment, or toggles its stats
 * panel. Four of the tags need a patient CR number in the session first. When it is null or empty,
 * they open BarcodeScanFragment with a navigateTo code that names which screen to continue to.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanrano.aiimsgeneric.DoctorDesk.DoctorRequestListActivity;
import com.lanrano.aiimsgeneric.DoctorDeskActivity;
import com.lanrano.aiimsgeneric.LabReports.DoctorLabReportActivity;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity;
import com.lanrano.aiimsgeneric.bloodstock.BloodStockActivity;
import com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.feedback.ViewFeedback;
import com.lanrano.aiimsgeneric.labEnquiry.LabEnquiryActivity;
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionReviewFragment;
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionScanFragment;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;
import com.example.aiims_rx_creation.activity.LoginDrDesk;
import com.karumi.dexter.R;

import java.util.Objects;

public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * The tag selects the action in onClick. Values 0 to 13 have their own cases, and every other
     * value toggles the stats details panel.
     */
    public final int tag;
    /**
     * This is the fragment whose session, views, fragment manager and activity every action uses.
     */
    public final DoctorHomeFragment fragment;

    public HomeMenuClickListener(DoctorHomeFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        DoctorHomeFragment home = this.fragment;
        switch (this.tag) {
            case 0:
                home.startActivity(new Intent(home.getActivity(), DoctorRequestListActivity.class));
                return;
            case 1:
                // A CR number counts as present only when it is neither null nor empty. Otherwise
                // the barcode scanner is shown first, with navigateTo 3.
                if (home.session.getCrNo() != null && !Objects.equals(home.session.getCrNo(), "")) {
                    // The bottom navigation is hidden before the scan screen replaces the
                    // container. This path does not restore it.
                    home.bottomNavigation.setVisibility(View.GONE);
                    // The CR number travels to the scan fragment through its arguments bundle
                    // under the key crno.
                    Fragment scanFragment = new PrescriptionScanFragment(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("crno", home.session.getCrNo());
                    scanFragment.setArguments(bundle);
                    home.getFragmentManager().beginTransaction().replace(R.id.container, scanFragment).commit();
                } else {
                    Fragment barcodeScanFragment = new BarcodeScanFragment();
                    Bundle args = new Bundle();
                    args.putInt("navigateTo", 3);
                    barcodeScanFragment.setArguments(args);
                    FragmentTransaction fragmentTransaction = home.getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, barcodeScanFragment);
                    fragmentTransaction.commit();
                }
                return;
            case 2:
                // The episode list gets no extras here. Without a CR number, the scanner is opened
                // with navigateTo 4.
                if (home.session.getCrNo() != null && !Objects.equals(home.session.getCrNo(), "")) {
                    home.startActivity(new Intent(home.getActivity(), PatientEpisodeListActivity.class));
                } else {
                    Fragment barcodeScanFragment = new BarcodeScanFragment();
                    Bundle args = new Bundle();
                    args.putInt("navigateTo", 4);
                    barcodeScanFragment.setArguments(args);
                    FragmentTransaction fragmentTransaction = home.getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, barcodeScanFragment);
                    fragmentTransaction.commit();
                }
                return;
            case 3:
                home.startActivity(new Intent(home.getActivity(), ViewFeedback.class));
                return;
            case 4:
                // The appointment list is loaded inside the home fragment rather than in a new
                // screen.
                home.loadAppointments();
                return;
            case 5:
                home.startActivity(new Intent(home.getActivity(), DoctorDeskActivity.class));
                return;
            case 6:
                // Clears the old doctor desk flag in the session before switching to the new login
                // screen. The current activity is then finished so that Back does not return to
                // it.
                home.session.setOldDrDeskFlag(false);
                home.startActivity(new Intent(home.getActivity(), LoginDrDesk.class));
                home.getActivity().finish();
                return;
            case 7:
                home.startActivity(new Intent(home.getActivity(), Enquiry.class));
                return;
            case 8:
                home.startActivity(new Intent(home.getActivity(), TariffActivity.class));
                return;
            case 9:
                home.startActivity(new Intent(home.getActivity(), LabEnquiryActivity.class));
                return;
            case 10:
                home.startActivity(new Intent(home.getActivity(), DrugAvailabilityActivity.class));
                return;
            case 11:
                home.startActivity(new Intent(home.getActivity(), BloodStockActivity.class));
                return;
            case 12:
                // Without a CR number, the lab report path goes through the scanner with
                // navigateTo 1.
                if (home.session.getCrNo() != null && !Objects.equals(home.session.getCrNo(), "")) {
                    home.startActivity(new Intent(home.getActivity(), DoctorLabReportActivity.class));
                } else {
                    Fragment barcodeScanFragment = new BarcodeScanFragment();
                    Bundle args = new Bundle();
                    args.putInt("navigateTo", 1);
                    barcodeScanFragment.setArguments(args);
                    FragmentTransaction fragmentTransaction = home.getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, barcodeScanFragment);
                    fragmentTransaction.commit();
                }
                return;
            case 13:
                // This mirrors tag 1 but opens the review fragment. Without a CR number it scans
                // with navigateTo 2.
                if (home.session.getCrNo() != null && !Objects.equals(home.session.getCrNo(), "")) {
                    home.bottomNavigation.setVisibility(View.GONE);
                    Fragment reviewFragment = new PrescriptionReviewFragment(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("crno", home.session.getCrNo());
                    reviewFragment.setArguments(bundle);
                    home.getFragmentManager().beginTransaction().replace(R.id.container, reviewFragment).commit();
                } else {
                    Fragment barcodeScanFragment = new BarcodeScanFragment();
                    Bundle args = new Bundle();
                    args.putInt("navigateTo", 2);
                    barcodeScanFragment.setArguments(args);
                    FragmentTransaction fragmentTransaction = home.getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, barcodeScanFragment);
                    fragmentTransaction.commit();
                }
                return;
            default:
                // The stats panel toggles between visible and gone, and the button label is kept
                // opposite to the state. For example, a tap while the panel is visible hides it
                // and sets the label to Show Details.
                if (home.llStatsDetails.getVisibility() == View.VISIBLE) {
                    home.llStatsDetails.setVisibility(View.GONE);
                    home.tvShowDetails.setText("Show Details");
                } else {
                    home.llStatsDetails.setVisibility(View.VISIBLE);
                    home.tvShowDetails.setText("Hide Details");
                }
                return;
        }
    }
}
