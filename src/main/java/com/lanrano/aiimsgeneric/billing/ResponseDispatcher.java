/*
 * Parses a JSON string reply into bitmaps for the prescription viewer fragment, writing straight
 * into its public fields. It sets the spinner, up to three image views with their page buttons,
 * and the last decoded bitmap.
 */
package com.lanrano.aiimsgeneric.billing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.ViewPrescriptionFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley listener by kind. Kind 7: the scanned pages of one prescription for the patient's viewer
 * ({"ImageData": [{"IMG_DOCUMENT": base64}, ...]}): up to three pages go into the viewer's images,
 * their page buttons are enabled and page 1 is shown.
 */
public final class ResponseDispatcher implements Response.Listener<String> {
    public final Object target;
    public final int kind;

    public ResponseDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        ViewPrescriptionFragment viewer = (ViewPrescriptionFragment) target;
        // Hidden before parsing, so it stops even when the reply is malformed.
        viewer.pd.setVisibility(View.GONE);
        try {
            JSONArray images = new JSONObject(response).getJSONArray("ImageData");
            // The toast needs an attached activity, so a detached fragment gets no message. For an
            // empty array the loop below does nothing.
            if (images.length() == 0 && viewer.getActivity() != null) {
                Toast.makeText(viewer.getActivity(), "No Prescription found for this episode", Toast.LENGTH_SHORT).show();
            }
            // Pages past the third are skipped; with five pages, i runs from 0 to 2 only.
            for (int i = 0; i < images.length() && i < 3; i++) {
                byte[] bytes = Base64.decode(images.getJSONObject(i).getString("IMG_DOCUMENT"), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // Overwritten on each pass, so after the loop it holds the last page decoded.
                viewer.bitmap = bitmap;
                if (i == 0) {
                    viewer.imageView1.setImageBitmap(bitmap);
                    viewer.page1Button.setEnabled(true);
                } else if (i == 1) {
                    viewer.imageView2.setImageBitmap(bitmap);
                    viewer.page2Button.setEnabled(true);
                } else {
                    viewer.imageView3.setImageBitmap(bitmap);
                    viewer.page3Button.setEnabled(true);
                }
            }
            viewer.photoViewer1.m();
            viewer.photoViewer2.m();
            viewer.photoViewer3.m();
            viewer.imageView1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
