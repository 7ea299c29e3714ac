/*
 * Collects a patient's CR number, either typed into a text field or read by a camera view that
 * decodes barcodes continuously. It then stores the number in user preferences and replaces the
 * screen with a follow-up chosen by the integer "navigateTo" argument. onCreateView binds the
 * views, reads that argument, hands decoded results to barcodeCallback and creates the beep
 * manager, while onResume and onPause start and stop the camera with the fragment lifecycle.
 * handleScanResult does the storing and routing; because navigateTo is only read in onCreateView,
 * a call before that sees 0 and goes to the doctor home screen.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener;
import com.lanrano.aiimsgeneric.LabReports.DoctorReportListFragment;
import com.lanrano.aiimsgeneric.TariffEnquiry.BarcodeResultCallback;
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionReviewFragment;
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionScanFragment;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.karumi.dexter.R;

import java.util.Arrays;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class BarcodeScanFragment extends Fragment {
    public DecoratedBarcodeView barcodeScannerView;
    public EditText crNumberInput;
    public UserPreferences session;
    public int retryCount = 0;
    public int navigateTo = 0;
    public final BarcodeResultCallback barcodeCallback = new BarcodeResultCallback(this, 7);
    public com.google.zxing.client.android.BeepManager captureManager;
    public String scanResult;

    /**
     * Saves the number before branching, so it is stored whatever the destination. navigateTo 1
     * opens the lab report list, 2 the prescription review and 3 the prescription scan, each
     * replacing the fragment in the container. 4 launches the patient episode list as a new
     * activity and leaves this fragment in place. Any other value, such as the default 0, replaces
     * it with the doctor home screen.
     */
    public final void handleScanResult(String crNumber) {
        session.saveCrNumber(crNumber);
        if (navigateTo == 1) {
            DoctorReportListFragment labReportListFragment =
                    new DoctorReportListFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.container, labReportListFragment);
            transaction.commit();
        } else if (navigateTo == 2) {
            PrescriptionReviewFragment prescriptionKeyHome =
                    new PrescriptionReviewFragment(0);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.container, prescriptionKeyHome);
            transaction.commit();
        } else if (navigateTo == 3) {
            PrescriptionScanFragment  prescriptionKeyHome =
                    new PrescriptionScanFragment(0);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.container, prescriptionKeyHome);
            transaction.commit();
        } else if(navigateTo ==4) {
            Intent intent = new Intent(getActivity(), PatientEpisodeListActivity.class);
            startActivity(intent);
        }else{
            DoctorHomeFragment doctorHomeFragment = new DoctorHomeFragment(0);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, doctorHomeFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.lanrano.aiimsbhopal.R.layout.fragment_doctor_new_cr, container, false);
        this.session = new UserPreferences(getActivity(), 0);
        GeometricProgressView progressView =
                (GeometricProgressView) view.findViewById(com.lanrano.aiimsbhopal.R.id.progress_view);
        crNumberInput = (EditText) view.findViewById(com.lanrano.aiimsbhopal.R.id.edtcr);
        RelativeLayout containerLayout = (RelativeLayout) view.findViewById(R.id.container);
        Button proceedButton = (Button) view.findViewById(com.lanrano.aiimsbhopal.R.id.proceed_button);
        // With no arguments navigateTo stays 0, so a finished entry leads to the doctor home
        // screen.
        if (getArguments() != null) {
            this.navigateTo = getArguments().getInt("navigateTo");
        }
        // Looked up in the host activity, not in this fragment's layout, so the activity must
        // contain the doctor navigation bar or the next line throws.
        BottomNavigationView bottomNavigationView =
                (BottomNavigationView) getActivity().findViewById(com.lanrano.aiimsbhopal.R.id.doctor_navigation);
        bottomNavigationView.setVisibility(View.VISIBLE);
        getActivity().getWindow().setSoftInputMode(16);
        // Touching the CR field hides the container layout and reveals the proceed button.
        crNumberInput.setOnTouchListener(new OverlayDismissListener(containerLayout, proceedButton));
        proceedButton.setOnClickListener(new DispatchingClickListener(4, this, bottomNavigationView));
        ImageButton flashButton = (ImageButton) view.findViewById(com.lanrano.aiimsbhopal.R.id.btn_flash);
        flashButton.setOnClickListener(new com.brentvatne.exoplayer.k(this, 8));
        this.barcodeScannerView = (DecoratedBarcodeView) view.findViewById(com.lanrano.aiimsbhopal.R.id.barcode_scanner);
        Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        // From here every decoded barcode goes to barcodeCallback until the view is paused.
        this.barcodeScannerView.decodeContinuous(barcodeCallback);
        this.barcodeScannerView.setStatusText("");
        this.barcodeScannerView.setCameraDistance((float) 50);
        this.captureManager =
                new com.google.zxing.client.android.BeepManager(getActivity());
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts the camera preview and decoding each time the fragment comes back to the
        // foreground.
        this.barcodeScannerView.resume();
        this.barcodeScannerView.resume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releases the camera while the fragment is not visible; onResume restarts it.
        this.barcodeScannerView.pause();
        this.barcodeScannerView.pause();
    }
}
