/*
 * Routes clicks from many unrelated dialogs through one listener: the constructor stores an owner
 * object and an integer kind, and onClick switches on kind, casts owner to the type that branch
 * expects and acts on it. Branches close screens, reset OTP entry fields, open the dialer, send a
 * prescription-save request, launch the camera into a new file, redirect to login or dashboard
 * screens, and report back-press confirmations to payment callbacks. The button index i is read
 * only by kinds 17, 19 and the default branch; every other branch acts the same whichever button
 * was pressed.
 */
package com.lorrovia.atompaynetzsdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.a0;
import androidx.core.content.FileProvider;

import com.norrodor.sovary.qrscanner.link.AbhaLinkRequest;
import com.lanrano.aiimsgeneric.ABDMHealthId.AadhaarGenerateOTP;
import com.lanrano.aiimsgeneric.ABDMHealthId.AadhaarVerifyOTP;
import com.lanrano.aiimsgeneric.ABDMHealthId.GenerateOTP;
import com.lanrano.aiimsgeneric.ABDMHealthId.VerifyOTP;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler;
import com.lanrano.aiimsgeneric.fragments.UserProfileFragmentHolder;
import com.lanrano.aiimsgeneric.fragments.UserProfileFragment;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.example.aiims_rx_creation.CreateRxActivity;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.facebook.react.fabric.o;
import com.payu.gpay.GPayResponseActivity;
import com.payu.upisdk.k;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity;
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Picks the onClick branch; 0 to 19 have their own cases, and any other value, negative ones
     * included, falls to the default branch, which casts owner to PaymentResponseUpiSdkFragment.
     */
    public final int kind;
    /**
     * Typed as Object, so a kind paired with the wrong owner type compiles and only fails with
     * ClassCastException when the button is clicked, not when the handler is built.
     */
    public final Object owner;

    /**
     * Arguments come in the order (owner, kind), the reverse of the field order, so callers must
     * not swap them.
     */
    public DialogClickHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (kind) {
            case 0:
                PayActivity payActivity = (PayActivity) owner;

                payActivity.finish();
                return;
            case 1:
                // cancel() rather than dismiss(), so any cancel listener on the dialog also runs
                // before this screen is replaced.
                di.cancel();
                AadhaarGenerateOTP aadhaarGenerateOTP = (AadhaarGenerateOTP) owner;

                aadhaarGenerateOTP.otpInput.setText("");
                aadhaarGenerateOTP.otpInput.requestFocus();
                aadhaarGenerateOTP.consentToggle.toggle();
                // Opens the home drawer screen, then finishes this one, so pressing back from home
                // does not return to the OTP form.
                aadhaarGenerateOTP.startActivity(new Intent(aadhaarGenerateOTP, PatientDrawerHomeActivity.class));
                aadhaarGenerateOTP.finish();
                return;
            case 2:
                di.cancel();
                AadhaarVerifyOTP aadhaarVerifyOTP = (AadhaarVerifyOTP) owner;

                aadhaarVerifyOTP.otpInput.setText("");
                aadhaarVerifyOTP.otpInput.requestFocus();
                // Unlike kinds 1 and 3, the user stays on this screen and can request a new OTP
                // through the re-enabled button.
                aadhaarVerifyOTP.resendButton.setEnabled(true);
                return;
            case 3:
                di.cancel();
                GenerateOTP generateOTP = (GenerateOTP) owner;

                generateOTP.otpInput.setText("");
                generateOTP.otpInput.requestFocus();
                generateOTP.consentToggle.toggle();
                generateOTP.startActivity(new Intent(generateOTP, PatientDrawerHomeActivity.class));
                generateOTP.finish();
                return;
            case 4:
                di.cancel();
                VerifyOTP verifyOTP = (VerifyOTP) owner;

                verifyOTP.otpInput.setText("");
                verifyOTP.otpInput.requestFocus();
                verifyOTP.resendButton.setEnabled(true);
                return;
            case 5:
                DeskActivity deskActivity = (DeskActivity) owner;
                String phoneNumber = deskActivity.patientInfo.getPhoneNumber();
                // Numbers longer than ten characters lose their first two characters, e.g.
                // "919876543210" (12) becomes "9876543210"; an 11-character number also loses two.
                // A null number throws NullPointerException here.
                if (phoneNumber.length() > 10)
                    phoneNumber = phoneNumber.substring(2);

                // ACTION_DIAL only fills in the number in the dialer and does not place the call,
                // so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                deskActivity.startActivity(intent);
                return;
            case 6:
                PrescriptionPreviewActivity previewActivity = (PrescriptionPreviewActivity) owner;
                // Overlay and disabled buttons block a second save while the request is in flight;
                // in this method only the catch block restores them.
                previewActivity.progressOverlay.setVisibility(View.VISIBLE);
                previewActivity.saveButton.setEnabled(false);
                previewActivity.cancelButton.setEnabled(false);
                Toast.makeText(previewActivity, "Please wait while saving prescription.",
                        Toast.LENGTH_SHORT).show();
                String baseUrl= AppConstants.BASE_URL;
                try {
                    // Building the JSON sits inside the try, so a failure there also restores the
                    // buttons and shows the connection toast.
                    String jsonData = previewActivity.buildPrescriptionJson();
                    AbhaLinkRequest NFIC_load_url = new AbhaLinkRequest(previewActivity,
                            baseUrl,
                            new com.google.mlkit.common.sdkinternal.d(previewActivity, 22),
                            new a0(previewActivity, 21),
                            jsonData, 16);

                    // Volley policy: 50000 ms timeout, one retry, backoff 1f, so the retry's
                    // timeout grows to 50000 + 50000 × 1 = 100000 ms.
                    NFIC_load_url.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
                    // The catch only sees exceptions thrown while the request is built or handed
                    // to the queue, not network results that arrive later.
                    ResultDispatcher.getInstance(previewActivity).
                            addToRequestQueue(NFIC_load_url);
                } catch (Exception e) {
                    previewActivity.progressOverlay.setVisibility(View.GONE);
                    previewActivity.saveButton.setEnabled(true);
                    previewActivity.cancelButton.setEnabled(true);
                    Toast.makeText(previewActivity,
                            "Unable to save prescription.Please check your internet connection.",
                            Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                return;
            case 7:
                ((WebViewActivity) owner).finish();
                return;
            case 8:
                // Kinds 8, 12, 13 and 14 only cancel the dialog and change nothing else.
                di.cancel();
                return;
            case 9:
                di.dismiss();
                // dismiss() here, so no cancel listener fires; the screen held in the owner's
                // field d starts login and then finishes itself.
                Intent loginIntent= new Intent((eVisitDeptUnitList) ((androidx.appcompat.app.f) owner).d, LoginMainScreenActivity.class);
                ((eVisitDeptUnitList) ((androidx.appcompat.app.f) owner).d).startActivity(loginIntent);
                ((eVisitDeptUnitList) ((androidx.appcompat.app.f) owner).d).finish();
                 return ;
            case 10:
                UserProfileFragment userProfileFragment = ((UserProfileFragmentHolder) owner).fragment;
                int unsetValue = UserProfileFragment.UNSET_VALUE;
                userProfileFragment.getClass();
                // The action string equals MediaStore.ACTION_IMAGE_CAPTURE.
                Intent intent3 = new Intent("android.media.action.IMAGE_CAPTURE");

                // Create the File where the photo should go
                File photoFile = null;
                try {
                    // The 10-digit minute stamp is only a prefix; createTempFile adds a unique
                    // part and ".jpg", so two photos in the same minute still get different files.
                    String imgTimeStamp = new SimpleDateFormat("yyMMddHHmm").format(new Date());
                    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    photoFile = File.createTempFile(imgTimeStamp, ".jpg", storageDir);
                } catch (IOException ex) {
                    // On failure photoFile stays null, so the camera is never started and the user
                    // sees no message.
                    ex.printStackTrace();
                    String error = ex.toString();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The path is kept on the fragment because with EXTRA_OUTPUT the camera writes
                    // the image to that file instead of returning it in the result.
                    userProfileFragment.imagePath = photoFile.getAbsolutePath();

                    // getUriForFile throws IllegalArgumentException unless this authority matches
                    // a declared FileProvider whose paths cover the Pictures directory;
                    // getActivity() is null if the fragment is detached.
                    Uri providerUri = FileProvider.getUriForFile(userProfileFragment.getActivity().getApplicationContext(), "com.lanrano.aiimsbhopal.provider", photoFile);
                    intent3.putExtra(MediaStore.EXTRA_OUTPUT, providerUri);

                    // Request code 1 identifies this capture when the result comes back to the
                    // fragment.
                    userProfileFragment.startActivityForResult(intent3, 1);
                }

                return;
            case 11:
                di.cancel();
                // Login is started from the fragment held in target, but neither the fragment nor
                // its activity is finished.
                MultiCallbackHandler friMinJava = (MultiCallbackHandler) owner;

                // Redirect to Login Screen
                Intent intent2 = new Intent(((UserProfileFragment) friMinJava.target).getActivity(), LoginMainScreenActivity.class);
                ((UserProfileFragment) friMinJava.target).startActivity(intent2);

                return;
            case 12:
                di.cancel();
                return;
            case 13:
                di.cancel();
                return;
            case 14:
                di.cancel();
                return;
            case 15:
                ResultDispatcher resultDispatcher = (ResultDispatcher) owner;
                // Redirect to Dashboard Screen
                Intent intentAbhaDashboard = new Intent((CreateRxActivity) resultDispatcher.target, DashboardActivity.class);
                // NEW_TASK plus CLEAR_TASK removes every activity in the task, so the dashboard
                // becomes the root and back cannot return to the prescription screen.
                intentAbhaDashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentAbhaDashboard.putExtra("fetchAllData", false);
                ((CreateRxActivity) resultDispatcher.target).startActivity(intentAbhaDashboard);
                ((CreateRxActivity) resultDispatcher.target).finish();
                return;
            case 16:
                ((com.github.dhaval2404.imagepicker.a_2) owner).getClass();
                return;
            case 17:
                // Positive runs background work on a new maximum-priority thread, reports approval
                // and closes the screen; negative only dismisses and reports dismissal; the
                // neutral button does nothing.
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    Activity gPayActivity = (GPayResponseActivity) owner;
                    gPayActivity.getClass();
                    Thread t1 = new Thread(new o(gPayActivity, 18));
                    t1.setPriority(Thread.MAX_PRIORITY);
                    t1.start();
                    com.payu.gpay.utils.a_2 singleton = com.payu.gpay.utils.a_2.SINGLETON;
                    // The callback is optional; when it is null no one is told and the screen
                    // still finishes.
                    if (singleton.getPayUGPayCallback() != null) singleton.getPayUGPayCallback().onBackApprove();
                    // Skips finish() when the activity is already finishing or destroyed.
                    if (!gPayActivity.isFinishing() && !gPayActivity.isDestroyed()) gPayActivity.finish();
                } else if (i == DialogInterface.BUTTON_NEGATIVE) {
                    di.dismiss();
                    com.payu.gpay.utils.a_2 singleton2 = com.payu.gpay.utils.a_2.SINGLETON;
                    if (singleton2.getPayUGPayCallback() != null) singleton2.getPayUGPayCallback().onBackDismiss();
                }
                return;
            case 18:
                com.payu.socketverification.socket.c transactionListener = (com.payu.socketverification.socket.c) owner;
                // The cancellation is reported before dismissing, so the listener is told even
                // when dismiss() then throws.
                transactionListener.onTranscationCancelled();
                try {
                    di.dismiss();
                } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
                    if (e.getMessage() != null) {
                        e.getMessage();
                        synchronized (com.payu.socketverification.socketclient.client.o.class) {
                        }
                    }
                }
                return;
            case 19:
                // Same flow as kind 17, but the callback is the f field of the UPI singleton and
                // the screen is the UPI response activity.
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    k upiInstance = k.SINGLETON;
                    Objects.toString(upiInstance.f);
                    synchronized (com.payu.upisdk.util.a_2.class) {
                    }
                    PaymentResponseUpiSdkActivity responseUpiSdkActivity = (PaymentResponseUpiSdkActivity) owner;
                    responseUpiSdkActivity.getClass();
                    Thread t2 = new Thread(new com.payu.socketverification.socketclient.engineio.client.transports.d(responseUpiSdkActivity, 8));
                    t2.setPriority(Thread.MAX_PRIORITY);
                    t2.start();
                    if (upiInstance.f != null) upiInstance.f.onBackApprove();
                    if (!((PaymentResponseUpiSdkActivity) owner).isFinishing() && !((PaymentResponseUpiSdkActivity) owner).isDestroyed()) ((PaymentResponseUpiSdkActivity) owner).finish();
                } else if (i == DialogInterface.BUTTON_NEGATIVE) {
                    di.dismiss();
                    k upiInstance = k.SINGLETON;
                    if (upiInstance.f != null) upiInstance.f.onBackDismiss();
                }
                return;
            default:
                // Reached by every kind outside 0 to 19; on approval the fragment posts the
                // transaction, but unlike kinds 17 and 19 no screen is finished.
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    k upiInstance = k.SINGLETON;
                    Objects.toString(upiInstance.f);
                    synchronized (com.payu.upisdk.util.a_2.class) {
                    }
                    PaymentResponseUpiSdkFragment responseUpiSdkFragment = (PaymentResponseUpiSdkFragment) owner;
                    responseUpiSdkFragment.postToPaytxn();
                    if (upiInstance.f != null) upiInstance.f.onBackApprove();
                } else if (i == DialogInterface.BUTTON_NEGATIVE) {
                    di.dismiss();
                    k upiInstance = k.SINGLETON;
                    if (upiInstance.f != null) upiInstance.f.onBackDismiss();
                }
                 return;
        }
    }
}
