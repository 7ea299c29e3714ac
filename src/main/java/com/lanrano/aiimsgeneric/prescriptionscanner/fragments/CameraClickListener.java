/*
 * Starts the camera capture for page two of a prescription. When the capture fragment's
 * captureMode is 1, it first shows a dialog whose buttons are CameraPage2ClickListener instances
 * (mode 0 shoots, mode 1 cancels). Otherwise it points the fragment's imageFile at page2.jpg in
 * the app's files directory, wraps it in a FileProvider content URI and starts the camera for
 * result with request code 2. Any exception on the way is reported with a camera-permission toast.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public final class CameraClickListener implements View.OnClickListener {
    public final PrescriptionCaptureFragment fragment;
    /**
     * Supplied from outside; its buttons are set again on each mode-1 click before a new dialog is
     * created.
     */
    public final AlertDialog.Builder builder;

    public CameraClickListener(PrescriptionCaptureFragment fragment, AlertDialog.Builder builder) {
        this.fragment = fragment;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        PrescriptionCaptureFragment fragment = this.fragment;

        try {
            // In mode 1 the user confirms in a dialog before the camera opens
            if (fragment.captureMode == 1) {
                this.builder.setPositiveButton("ok", new CameraPage2ClickListener(this, 0));
                this.builder.setNegativeButton("cancel", new CameraPage2ClickListener(this, 1));
                AlertDialog dialog = this.builder.create();
                dialog.show();
            } else {
                // Stored on the fragment rather than locally, so the target file outlives this
                // listener until the result arrives.
                fragment.imageFile = new File(fragment.getContext().getFilesDir(), "/page2.jpg");
                String packageName = fragment.getContext().getPackageName();
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The authority is the package name plus ".provider" and must match a FileProvider
                // declared for the app; a mismatch throws IllegalArgumentException, which the
                // catch below turns into the toast.
                Uri fileImage = FileProvider.getUriForFile(fragment.getActivity().getApplicationContext(),
                        packageName + ".provider", fragment.imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileImage);
                // Request code 2 marks the page-two capture, the same code
                // CameraPage2ClickListener uses.
                fragment.startActivityForResult(intent, 2);
            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(fragment.getActivity(), "please give camera permission", Toast.LENGTH_SHORT);
            toast.show();
            e.printStackTrace();
        }


    }
}
