/*
 * Dialog button handler for the page-one capture prompt. Mode 0 points the capture fragment's
 * imageFile at page1.jpg in the app's files directory. It then wraps that file as a FileProvider
 * URI, with an authority built from the package name and ".provider", and starts the camera with
 * request code 1. Any other mode cancels the dialog.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.core.util.MiscUtils;

import java.io.File;

public final class CameraPage1ClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Only its fragment is read here.
     */
    public final CameraPage1Holder holder;

    public CameraPage1ClickListener(CameraPage1Holder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                PrescriptionCaptureFragment fragment = this.holder.fragment;
                fragment.imageFile = new File(fragment.getContext().getFilesDir(), "/page1.jpg");
                String packageName = fragment.getContext().getPackageName();
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                Uri fileImage = FileProvider.getUriForFile(fragment.getActivity().getApplicationContext(),
                        MiscUtils.concatStrings(packageName, ".provider"), fragment.imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileImage);
                // Request code 1 marks page one; pages two and three use 2 and 3.
                fragment.startActivityForResult(intent, 1);
                return;
            default:
                // Closes the prompt only; imageFile keeps whatever it pointed at before.
                dialog.cancel();
                return;
        }
    }
}
