/*
 * Loads one visit's scanned prescription images and pages through them. onCreateView keeps the
 * "deptValue" argument, hides every image, disables every page button, highlights page 1 and wires
 * the page and Back buttons. It then queues the image request with this fragment handed to both
 * handlers. showPage recolours the three buttons and reveals an image only once it has a drawable,
 * so pages stay hidden until images are set on them.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.fragments;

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

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lorrovia.atompaynetzsdk.ActivityRequest;

/**
 * The doctor's view of one visit's scanned prescription pages (argument "deptValue":
 * "hello^CR^name^dept^visit"). Up to three pages arrive as images; the page buttons switch
 * between them, and Back returns to the review list of the same CR number. department and
 * episodeDetails are the argument under the names the request and its callback read.
 */
public final class ScannerDeptFragment extends Fragment {
    public String department;
    public String episodeDetails;
    public Button firstButton, secondButton, thirdButton;
    public ImageView firstImage, secondImage, thirdImage;
    public Bitmap prescriptionBitmap;
    public LinearLayout progressView;

    public ScannerDeptFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_prescription_image, container, false);
        // The arguments must exist, or this call throws; a missing "deptValue" key leaves both
        // fields null, and Back then fails on the split.
        department = getArguments().getString("deptValue");
        episodeDetails = department;
        progressView = view.findViewById(R.id.pb);
        firstImage = view.findViewById(R.id.view_image);
        secondImage = view.findViewById(R.id.view_image2);
        thirdImage = view.findViewById(R.id.view_image3);
        firstButton = view.findViewById(R.id.btn_page1);
        secondButton = view.findViewById(R.id.btn_page2);
        thirdButton = view.findViewById(R.id.btn_page3);
        view.findViewById(R.id.btn_rotate).setVisibility(View.GONE);
        firstImage.setVisibility(View.GONE);
        secondImage.setVisibility(View.GONE);
        thirdImage.setVisibility(View.GONE);
        firstButton.setEnabled(false);
        secondButton.setEnabled(false);
        thirdButton.setEnabled(false);
        // At this point no image has a drawable, so only page 1's button is highlighted and its
        // image stays hidden.
        showPage(1);
        firstButton.setOnClickListener(v -> showPage(1));
        secondButton.setOnClickListener(v -> showPage(2));
        thirdButton.setOnClickListener(v -> showPage(3));
        view.findViewById(R.id.btn_back).setOnClickListener(v -> {
            // Splitting on ^ (through #) turns "hello^123^Ram^Med^2" into five parts, and parts[1]
            // is the CR number "123". A # already in the string also splits, and fewer than two
            // parts throws here.
            String[] parts = episodeDetails.replaceAll("\\^", "#").split("#");
            PrescriptionReviewFragment review = new PrescriptionReviewFragment(0);
            Bundle bundle = new Bundle();
            bundle.putString("crno", parts[1]);
            review.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.container, review).commit();
        });

        progressView.setVisibility(View.VISIBLE);
        ActivityRequest request = new ActivityRequest(this, 1, AppConstants.prescriptionImageUrl,
                new com.lanrano.aiimsgeneric.estamping.CallbackDispatcher(this, 1),
                new com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher(this, 9), 17);
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(request);
        return view;
    }

    /**
     * Highlights one page button and shows that page's image.
     */
    public final void showPage(int page) {
        Button[] buttons = {firstButton, secondButton, thirdButton};
        ImageView[] images = {firstImage, secondImage, thirdImage};
        for (int i = 0; i < 3; i++) {
            // page is 1-based, so page 2 selects index 1; a page outside 1 to 3 highlights no
            // button and hides every image.
            boolean shown = i == page - 1;
            buttons[i].setBackgroundResource(shown ? R.color.colorPrimary : R.color.btnBackground);
            buttons[i].setTextColor(shown ? Color.WHITE : Color.BLACK);
            // An image that is not the chosen page is always hidden. The chosen image is made
            // visible only if it has a drawable; without one it keeps its current visibility.
            if (images[i].getDrawable() != null || !shown) {
                images[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
