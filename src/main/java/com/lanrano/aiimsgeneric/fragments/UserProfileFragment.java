/*
 * Shows the user's profile: patient details stored in preferences, a picture passed as the "image"
 * byte-array argument, and a way to take and upload a new photo. Tapping the upload picture runs
 * PermissionRequestListener, which calls startCapture. When the camera returns with request code
 * 1, onActivityResult reads the file at imagePath, turns it upright with loadRotatedBitmap and
 * shows it here and in the activity's navigation header. It then shrinks, JPEG-compresses and
 * Base64-encodes the image and queues an AbhaLinkRequest to the profile picture upload address.
 * imagePath must be set by the capture step before that result arrives.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norrodor.sovary.qrscanner.link.AbhaLinkRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.estamping.CallbackDispatcher;
import com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class UserProfileFragment extends Fragment {
    public static final int UNSET_VALUE = 0;
    public CardView patientDetailsCard;
    public CircleImageView profileImage;
    public CircleImageView navHeaderProfileImage;
    public ImageView uploadPictureView;
    public TextView tvName;
    public TextView tvCrNo;
    public TextView tvAge;
    public TextView tvGender;
    public UserPreferences session;
    public Bitmap scaledBitmap;
    public String imagePath;

    public UserProfileFragment() {}

    public UserProfileFragment(int i) {}

    /**
     * Opens the camera for a new profile photo (DialogClickHandler kind 10 writes it to a temporary
     * JPEG and keeps its path in imagePath); the result comes back with request code 1.
     */
    public static void startCapture(UserProfileFragment fragment) {
        new com.lorrovia.atompaynetzsdk.DialogClickHandler(new UserProfileFragmentHolder(fragment), 10).onClick(null, 0);
    }

    /**
     * The first decode only fills outWidth and outHeight without loading pixels; the second loads
     * the image. The EXIF Orientation tag maps 6 to 90 degrees, 3 to 180 and 8 to 270, and any
     * other or missing value leaves 0. The matrix rotates about the centre over the full decoded
     * size, so a 4000x3000 photo tagged 6 comes back as 3000x4000. If EXIF cannot be read,
     * requireNonNull throws, and a non-numeric tag makes parseInt throw.
     */
    public static Bitmap loadRotatedBitmap(String filePath) {
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bmpFactoryOptions);
        Bitmap bm = BitmapFactory.decodeFile(filePath, new BitmapFactory.Options());
        int orientation = 1;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Objects.requireNonNull(exif).getAttribute("Orientation") != null) {
            orientation = Integer.parseInt(exif.getAttribute("Orientation"));
        }

        int rotationAngle = 0;
        if (orientation == 6) rotationAngle = 90;
        else if (orientation == 3) rotationAngle = 180;
        else if (orientation == 8) rotationAngle = 270;
        Matrix matrix = new Matrix();
        matrix.setRotate(
                rotationAngle, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
        return Bitmap.createBitmap(
                bm,
                0,
                0,
                bmpFactoryOptions.outWidth,
                bmpFactoryOptions.outHeight,
                matrix,
                true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled capture or any other request code changes
        // nothing.
        if (requestCode == 1 && resultCode == -1) {
            try {
                Bitmap bitmap = loadRotatedBitmap(this.imagePath);
                this.imagePath.substring(this.imagePath.lastIndexOf("/") + 1);
                profileImage.setImageBitmap(bitmap);
                navHeaderProfileImage.setImageBitmap(bitmap);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                float bitmapRatio = (float) width / (float) height;
                // The longest side becomes 1000 px and the other keeps the ratio. A 4000x3000
                // image gives ratio 1.333 and becomes 1000x750, and 3000x4000 becomes 750x1000. A
                // square falls to the else branch as 1000x1000, and smaller photos are enlarged
                // the same way.
                if (bitmapRatio > 1.0f) {
                    width = 1000;
                    height = (int) (width / bitmapRatio);
                } else {
                    height = 1000;
                    width = (int) (height * bitmapRatio);
                }

                this.scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG quality 50 shrinks the payload before Base64 encoding with the default
                // flags, which wrap the text in lines.
                this.scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                String encodedImage =
                        Base64.encodeToString(baos.toByteArray(), 0);
                // Success and error responses go to MultiCallbackHandler kind 2 and
                // CallbackDispatcher kind 2.
                AbhaLinkRequest request =
                        new AbhaLinkRequest(this,
                                AppConstants.PROFILE_PICTURE_UPLOAD_URL,
                                new MultiCallbackHandler(this, 2),
                                new CallbackDispatcher(this, 2),
                                encodedImage,
                                23);
                request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
                ResultDispatcher.getInstance(getActivity()).addToRequestQueue(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        this.patientDetailsCard = (CardView) view.findViewById(R.id.pat_dtls_card);
        this.uploadPictureView = (ImageView) view.findViewById(R.id.upload_picture);
        this.profileImage = (CircleImageView) view.findViewById(R.id.profile);
        this.tvName = (TextView) view.findViewById(R.id.tv_name);
        this.tvCrNo = (TextView) view.findViewById(R.id.tv_crno);
        this.tvGender = (TextView) view.findViewById(R.id.tv_gender);
        this.tvAge = (TextView) view.findViewById(R.id.tv_age);
        // Looked up in the host activity, so the activity's layout must contain the navigation
        // header image.
        this.navHeaderProfileImage =
                (CircleImageView) this.getActivity()
                        .findViewById(R.id.profile_nav_header);
        this.session = new UserPreferences(getActivity(), UNSET_VALUE);
        // The patient card is shown only when preferences hold patient details; otherwise it is
        // hidden.
        if (session.getPatientDetails() != null) {
            tvCrNo.setText(session.getPatientDetails().crNo);
            tvName.setText(session.getPatientDetails().getFullName());
            tvGender.setText(session.getPatientDetails().gender);
            tvAge.setText(session.getPatientDetails().age);
            patientDetailsCard.setVisibility(View.VISIBLE);
        } else patientDetailsCard.setVisibility(View.GONE);
        // Camera and storage permissions are requested, with request code 2, every time the view
        // is created.
        this.requestPermissions(
                new String[]{
                        "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                }, 2);
        uploadPictureView.setOnClickListener(new PermissionRequestListener(this));
        try {
            // A missing arguments bundle or "image" entry throws and is caught. Bytes that don't
            // decode give null and leave the image views unchanged.
            byte[] byteArray = getArguments().getByteArray("image");
            Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            if (bmp != null) {
                profileImage.setImageBitmap(bmp);
                navHeaderProfileImage.setImageBitmap(bmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
