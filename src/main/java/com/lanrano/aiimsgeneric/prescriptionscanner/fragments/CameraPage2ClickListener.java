/*
 * Dialog button handler for the page-two capture prompt built by CameraClickListener. Mode 0
 * points the capture fragment's imageFile at page2.jpg in the app's files directory. It then wraps
 * that file as a FileProvider URI, with an authority built from the package name and ".provider",
 * and starts the camera with request code 2. Any other mode cancels the dialog.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.core.util.MiscUtils;

import java.io.File;

public final class CameraPage2ClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * The listener that built the dialog; only its fragment is read.
     */
    public final CameraClickListener cameraListener;

    public CameraPage2ClickListener(CameraClickListener cameraListener, int mode) {
        this.mode = mode;
        this.cameraListener = cameraListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                PrescriptionCaptureFragment fragment = this.cameraListener.fragment;
                fragment.imageFile = new File(fragment.getContext().getFilesDir(), "/page2.jpg");
                String packageName = fragment.getContext().getPackageName();
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                Uri fileImage = FileProvider.getUriForFile(fragment.getActivity().getApplicationContext(),
                        MiscUtils.concatStrings(packageName, ".provider"), fragment.imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileImage);
                // Same file and request code as CameraClickListener's direct path, so both routes
                // yield the same page-two capture.
                fragment.startActivityForResult(intent, 2);
                return;
            default:
                // Closes the prompt only; imageFile keeps its previous target.
                dialog.cancel();
                return;
        }
    }

}
