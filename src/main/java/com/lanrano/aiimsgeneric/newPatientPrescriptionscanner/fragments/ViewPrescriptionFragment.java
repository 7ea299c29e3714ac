/*
 * Displays three prescription page images for one visit. onCreateView reads the "deptValue"
 * argument, hides the action bar and wraps each image view in a PhotoViewAttacher. It then wires
 * the rotate, back and page buttons and queues one prescription-image request whose handlers are
 * built with this fragment. The page listeners and EpisodeOpenListener change this fragment's
 * public fields directly. The bitmap is shared with EpisodeOpenListener, which recycles it the
 * same way onDestroy does.
 */
package com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovia.atompaynetzsdk.ActivityRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.billing.ResponseDispatcher;
import com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.bohush.geometricprogressview.GeometricProgressView;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class ViewPrescriptionFragment extends Fragment {
    public PhotoViewAttacher photoViewer1;
    public PhotoViewAttacher photoViewer2;
    public PhotoViewAttacher photoViewer3;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    /**
     * Shared with EpisodeOpenListener; whichever side frees it also sets it to null, so the other
     * side skips it.
     */
    public Bitmap bitmap;
    public LinearLayout pd;
    public Button page1Button,page2Button,page3Button;
    public View mView;

    /**
     * Raw '^'-separated value from the "deptValue" argument; EpisodeOpenListener takes its second
     * part as the CR number.
     */
    public String department;
    /**
     * 1-based index of the shown page; the tab listeners keep it in step with the highlighted
     * button.
     */
    public int currentPage = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_view_prescription_image, container, false);
        // getArguments() must carry "deptValue"; with no arguments bundle at all, this call throws
        // NullPointerException.
        department = getArguments().getString("deptValue");

        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        final Button btn_back = mView.findViewById(R.id.btn_back);

        // Starts on page 1, matching the page 1 highlight applied below.
        currentPage=1;
        imageView1 = mView.findViewById(R.id.view_image);
        imageView2 = mView.findViewById(R.id.view_image2);
        imageView3 = mView.findViewById(R.id.view_image3);
        FloatingActionButton rotateButton = mView.findViewById(R.id.btn_rotate);

        photoViewer1 =  new PhotoViewAttacher(imageView1);
        photoViewer2 =  new PhotoViewAttacher(imageView2);
        photoViewer3 =  new PhotoViewAttacher(imageView3);

        rotateButton.setOnClickListener(new RotateClickListener(this));
        photoViewer1.m();
        photoViewer2.m();
        photoViewer3.m();

        btn_back.setOnClickListener(new EpisodeOpenListener(this));

        pd =  mView.findViewById(R.id.pb);
        GeometricProgressView pd1 = mView.findViewById(R.id.progress_view);
         page1Button = (Button) mView.findViewById(R.id.btn_page1);
         page2Button = (Button) mView.findViewById(R.id.btn_page2);
         page3Button = (Button) mView.findViewById(R.id.btn_page3);
        page1Button.setBackgroundResource(R.color.colorPrimary);
        page1Button.setTextColor(Color.WHITE);
        // All images start hidden and all page buttons start disabled; this method does not
        // re-enable them.
        imageView2.setVisibility(View.GONE);
        imageView3.setVisibility(View.GONE);
        imageView1.setVisibility(View.GONE);
        page1Button.setEnabled(false);
        page2Button.setEnabled(false);
        page3Button.setEnabled(false);

        page1Button.setOnClickListener(new Tab1ClickListener(this));
        page2Button.setOnClickListener(new Tab2ClickListener(this));

        page3Button.setOnClickListener(new Tab3ClickListener(this));


        // Queued last, after every view and listener is set up, so the fields are filled in before
        // any response can come back.
        ActivityRequest imgPrescriptionRequest = new ActivityRequest
            (
                this, 1, 
                 AppConstants.prescriptionImageUrl,
                new ResponseDispatcher(this, 7),
                new MultiCallbackHandler(this, 4),
                14
                );
        // One retry; with multiplier 1, the retry timeout grows from 50000 to 100000 ms.
        imgPrescriptionRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(imgPrescriptionRequest);

        return mView;

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // mView is dropped only when a bitmap was held; recycling frees its pixel memory before
        // the fragment goes away.
        if (bitmap != null) {
            mView = null;
           bitmap.recycle();

            bitmap = null;
        }
    }
}
