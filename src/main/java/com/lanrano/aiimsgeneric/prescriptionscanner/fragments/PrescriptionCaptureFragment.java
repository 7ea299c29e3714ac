/*
 * Parses the deptValue argument into CR number, episode and visit, and wires three page buttons
 * and a Next button. A camera result for page n is read from imageFile, shown in pageImages[n-1],
 * Base64-encoded into imageData and uploaded, with all page buttons disabled meanwhile. The upload
 * error listener re-enables the buttons. Capture clears imageData and sets captureMode, so later
 * shots ask first.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Photographs up to three pages of one visit's prescription (argument "deptValue": CR number,
 * department, unit, patient name, episode, visit, hospital, department name, unit name, gender and
 * visit date, '^'-joined). Each page is uploaded as soon as the camera returns it; after the first
 * upload a new photo of a page asks for confirmation (captureMode 1). Next opens the review list.
 */
public final class PrescriptionCaptureFragment extends Fragment {
    /**
     * At 0 a tap shoots at once; at 1, set by Capture, the page buttons ask first.
     */
    public int captureMode = 0;
    /**
     * One file for all three pages: a button sets it just before the camera starts, and
     * onActivityResult reads it back.
     */
    public File imageFile;
    public String deptValue;
    public String crNo, episodeCode, visitNo;
    public UserPreferences session;
    /**
     * Base64 of the last photo read, set just before the upload request is built; Capture clears
     * it.
     */
    public String imageData;
    public Button btnButtonMode0, bt_button_on_camera, bt_endbutton;
    public TextView textView_success;
    /**
     * The index is the camera request code minus one.
     */
    public final ImageView[] pageImages = new ImageView[3];

    public PrescriptionCaptureFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prescription_capture, container, false);
        session = new UserPreferences(getActivity(), 0);
        deptValue = getArguments().getString("deptValue");
        // '^' becomes '#' and the string is split on '#'; split drops trailing empty pieces, hence
        // the bounds checks. E.g. "C1^D^U^Name^E9^V3" gives six parts: crNo C1, episode E9 and
        // visit V3, while parts 7 and 8 fall back to "".
        String[] parts = deptValue.replaceAll("\\^", "#").split("#");
        crNo = parts[0];
        episodeCode = parts.length > 4 ? parts[4] : "";
        visitNo = parts.length > 5 ? parts[5] : "";

        ((TextView) view.findViewById(R.id.tv_patient_details)).setText((parts.length > 3 ? parts[3] : "") + " (" + crNo + ")\n"
                + (parts.length > 7 ? parts[7] : "") + " / " + (parts.length > 8 ? parts[8] : "") + "\nVisit " + visitNo);
        textView_success = view.findViewById(R.id.textView_success);
        pageImages[0] = view.findViewById(R.id.img_page1);
        pageImages[1] = view.findViewById(R.id.img_page2);
        pageImages[2] = view.findViewById(R.id.img_page3);
        btnButtonMode0 = view.findViewById(R.id.btn_page1_camera);
        bt_button_on_camera = view.findViewById(R.id.btn_page2_camera);
        bt_endbutton = view.findViewById(R.id.btn_page3_camera);
        // Each button gets its own builder titled with its page; pages 1 and 3 use the holder
        // classes, and page 2 uses CameraClickListener.
        btnButtonMode0.setOnClickListener(new CameraPage1Holder(this, confirmDialog(1)));
        bt_button_on_camera.setOnClickListener(new CameraClickListener(this, confirmDialog(2)));
        bt_endbutton.setOnClickListener(new CameraPage3Holder(this, confirmDialog(3)));
        // Looked up on the host activity, not in this fragment's layout, and handed to the Next
        // listener.
        BottomNavigationView navigation = getActivity().findViewById(R.id.doctor_navigation);
        view.findViewById(R.id.btn_next).setOnClickListener(new NextClickListener(this, navigation));
        return view;
    }

    private AlertDialog.Builder confirmDialog(int page) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("Page " + page)
                .setMessage("Take page " + page + " again? The new photo is uploaded as well.");
    }

    /**
     * The camera has written the page to imageFile: it is shown and uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled camera or a missing file return here with buttons and
        // text untouched; e.g. backing out of the camera changes nothing.
        if (requestCode < 1 || requestCode > 3 || resultCode != Activity.RESULT_OK || imageFile == null || !imageFile.exists()) {
            return;
        }
        try {
            // Sized from the file length; the loop keeps reading because one read may return fewer
            // bytes than asked.
            byte[] bytes = new byte[(int) imageFile.length()];
            FileInputStream in = new FileInputStream(imageFile);
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // -1 means the file ended early, so reading stops with what it has.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            in.close();
            // NO_WRAP keeps the Base64 text on one line, with no line breaks.
            imageData = Base64.encodeToString(bytes, Base64.NO_WRAP);
            // Request code 1 to 3 maps to index 0 to 2; e.g. page 3 lands in pageImages[2].
            pageImages[requestCode - 1].setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            pageImages[requestCode - 1].setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure returns before any button is disabled, so nothing is sent and the
            // page can be taken again.
            return;
        }
        // Disabled while the upload is in flight; the error listener below turns them back on.
        btnButtonMode0.setEnabled(false);
        bt_button_on_camera.setEnabled(false);
        bt_endbutton.setEnabled(false);
        textView_success.setText("Uploading page " + requestCode + "...");
        // Opaque black, undoing any red left by an earlier failed upload.
        textView_success.setTextColor(0xFF000000);
        // CallbackHandler kind 11 receives the response; the request itself is given this fragment
        // and a trailing 1.
        PrescriptionUploadRequest request = new PrescriptionUploadRequest(this, AppConstants.url("prescriptionUpload"),
                new CallbackHandler(this, 11), error -> {
                    // The page can be taken and sent again.
                    btnButtonMode0.setEnabled(true);
                    bt_button_on_camera.setEnabled(true);
                    bt_endbutton.setEnabled(true);
                    textView_success.setText("Upload failed, please try again.");
                    textView_success.setTextColor(0xFFD32F2F);
                    com.lanrano.aiimsgeneric.util.AppUtils.l(getActivity(), error);
                }, 1);
        // Same 50-second timeout and single retry as the page-status request.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * After an upload: the page is done, and taking a page again asks first.
     */
    public final void Capture() {
        // Once the photo is sent its Base64 is dropped, and captureMode 1 routes every later
        // camera tap through the confirm dialog.
        imageData = null;
        captureMode = 1;
    }
}
