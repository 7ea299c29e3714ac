/*
 * Page 1 camera button: it either shows the confirm dialog built by the fragment, or points the
 * fragment's shared imageFile at page1.jpg and launches the camera to write there with request
 * code 1.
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

/**
 * Camera button for page 1. With captureMode 1 it asks for confirmation first; otherwise it opens
 * the camera straight away.
 */
public final class CameraPage1Holder implements View.OnClickListener {
    public final PrescriptionCaptureFragment fragment;
    public final AlertDialog.Builder builder;

    public CameraPage1Holder(PrescriptionCaptureFragment fragment, AlertDialog.Builder builder) {
        this.fragment = fragment;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        try {
            if (fragment.captureMode == 1) {
                // The buttons are set on the shared builder at each click; 0 marks ok and 1 marks
                // cancel.
                builder.setPositiveButton("ok", new CameraPage1ClickListener(this, 0));
                builder.setNegativeButton("cancel", new CameraPage1ClickListener(this, 1));
                builder.create().show();
            } else {
                // A fixed name in app storage, so each new shot of page 1 overwrites the last.
                fragment.imageFile = new File(fragment.getContext().getFilesDir(), "/page1.jpg");
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The authority must match a FileProvider declared by the app, or getUriForFile
                // throws and the toast below shows.
                Uri fileImage = FileProvider.getUriForFile(fragment.getActivity().getApplicationContext(),
                        fragment.getContext().getPackageName() + ".provider", fragment.imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileImage);
                fragment.startActivityForResult(intent, 1);
            }
        } catch (Exception e) {
            // Every failure here, not only a missing permission, shows this message.
            Toast.makeText(fragment.getActivity(), "please give camera permission", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
