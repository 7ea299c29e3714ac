/*
 * Dispatches taps on the patient home menu by an action code fixed at construction. Most codes
 * start a feature activity with the home fragment's context; the chatbot and status screens also
 * receive session values or the fragment's feature list. Code 6 builds a dialog showing the
 * patient's name, CR number, a QR code of a small JSON text and a Code 128 barcode of the CR
 * number, all drawn with ZXing. Code 16 finishes the activity and ends the process; unknown codes
 * restart the current activity with its original Intent.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LabReports.LabReportActivity;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.PrescriptionScanner;
import com.lanrano.aiimsgeneric.QMSSlip.QMSSlipActivity;
import com.lanrano.aiimsgeneric.StatusActivity;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity;
import com.lanrano.aiimsgeneric.ViewPrescription;
import com.lanrano.aiimsgeneric.adapter.DismissClickListener;
import com.lanrano.aiimsgeneric.bloodstock.BloodStockActivity;
import com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.estamping.EstampingActivity;
import com.lanrano.aiimsgeneric.feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.labEnquiry.LabEnquiryActivity;
import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentActivity;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;
import com.example.imeddeskchatbot.iMedDeskMainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;
import java.util.Objects;

import org.webrtc.ContextUtils;

public final class HomeMenuClickListener2 implements View.OnClickListener {
    /**
     * Each menu item gets its own instance; the value selects one switch branch and never changes.
     */
    public final int actionId;
    public final PatientHomeFragment fragment;

    public HomeMenuClickListener2(PatientHomeFragment patientHomeFragment, int i) {
        this.actionId = i;
        this.fragment = patientHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        PatientHomeFragment patientHomeFragment = this.fragment;
        switch (i) {
            case 0:
                // Opens the chatbot with the patient's name and CR number, a fixed hospital code
                // literal and a fixed app-name literal as extras.
                Intent intent = new Intent(patientHomeFragment.getActivity(), iMedDeskMainActivity.class);
                intent.putExtra("username", patientHomeFragment.session.getPatientDetails().getName());
                intent.putExtra("crno", patientHomeFragment.session.getCrNo());
                intent.putExtra("hoscode", "23921");
                intent.putExtra("appname", "IMEDDESK_AIIMS_BHOPAL_PATIENT_QUERIES");
                patientHomeFragment.startActivity(intent);
                return;
            case 1:
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), BloodStockActivity.class));
                return;
            case 2:
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), FeedbackActivity.class));
                return;
            case 3:
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), LabReportActivity.class));
                return;
            case 4:
                // This branch uses getContext() rather than getActivity() as the Intent's context;
                // both come from the same fragment.
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getContext(), EstampingActivity.class));
                return;
            case 5:
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), QMSSlipActivity.class));
                return;
            case 6:
                String str1 = patientHomeFragment.session.getPatientDetails().getName();
                String str2 = patientHomeFragment.session.getPatientDetails().age;
                String str3 = patientHomeFragment.session.getPatientDetails().gender;
                String str4 = patientHomeFragment.session.getPatientDetails().crNo;
                // The JSON text is put together by plain concatenation, so the values are inserted
                // exactly as the session returns them. The CR number here comes from
                // getPatientDetails().crNo, while the label and barcode below use
                // session.getCrNo().
                String jsonMessage = "{\n" +
                        "\t\"name\": \"" + str1 + "\",\n" +
                        "\t\"age\": \"" + str2 + "\",\n" +
                        "\t\"Gender\": \"" + str3 + "\",\n" +
                        "\t\"crno\": \"" + str4 + "\",\n" +
                        "\t\"hospCode\": \"23921\"\n" +
                        "}";
                // The dialog is bound to the fragment's activity, so it only appears while that
                // activity is showing.
                final Dialog dialog = new Dialog(patientHomeFragment.getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.qr_code_dialog);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // Starts from the window's current attributes so only width, height and gravity
                // change; requireNonNull throws at once if the dialog has no window.
                layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                // A transparent window background lets the layout's own background and shape show
                // through instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.getWindow().setAttributes((WindowManager.LayoutParams) layoutParams);

                ImageView imageQR = dialog.findViewById(R.id.img_qr_code);
                ImageView imageBarcode = dialog.findViewById(R.id.img_bar_code);
                ImageButton img_close = dialog.findViewById(R.id.img_close);
                TextView tv_patient_name = dialog.findViewById(R.id.tv_patient_name);
                TextView tv_crno = dialog.findViewById(R.id.tv_crno);

                // The header reads like "Name (age/gender)", built from three separate reads of
                // the patient details.
                tv_patient_name.setText(patientHomeFragment.session.getPatientDetails().getName()+" ("+patientHomeFragment.session.getPatientDetails().age+"/"+patientHomeFragment.session.getPatientDetails().gender+")");
                tv_crno.setText("CR No.: "+patientHomeFragment.session.getCrNo());

                com.google.zxing.MultiFormatWriter multiFormatWriter = new com.google.zxing.MultiFormatWriter();
                Bitmap bitmap2 = null;
                try {
                    Hashtable hashtable = new Hashtable();
                    // Level H lets the QR code survive the most damage, at the cost of a denser
                    // code for the same text.
                    hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                    // The matrix is requested at 512 by 512, so the loop below makes about 262,144
                    // setPixel calls.
                    BitMatrix bitMatrix = multiFormatWriter.encode(jsonMessage, BarcodeFormat.QR_CODE, 512, 512, hashtable);
                    int width = bitMatrix.getWidth();
                    int height = bitMatrix.getHeight();
                    // RGB_565 is enough because only black and white pixels are written, and it
                    // uses half the memory of ARGB_8888.
                    Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    for (int i2 = 0; i2 < width; i2++) {
                        for (int i3 = 0; i3 < height; i3++) {
                            createBitmap.setPixel(i2, i3, bitMatrix.get(i2, i3) ? Color.BLACK : Color.WHITE); // Here we can set the image color
                        }
                    }
                    bitmap2 = createBitmap;
                } catch (WriterException iaw) {
                    // If encoding fails, bitmap2 stays null and the QR image view below is cleared
                    // rather than left with an old code.
                    iaw.fillInStackTrace();
                }
                imageQR.setImageBitmap(bitmap2);


                try {
                    String userData = patientHomeFragment.session.getCrNo();
                    Hashtable hashtable = new Hashtable();
                    hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                    com.google.zxing.oned.Code128Writer oneDimensionalCodeWriter = new com.google.zxing.oned.Code128Writer();
                    // The CR number is encoded as Code 128 in a 400 by 200 matrix.
                    BitMatrix bitMatrix = oneDimensionalCodeWriter.encode(userData, BarcodeFormat.CODE_128,
                            400, 200, hashtable);
                    int width = bitMatrix.getWidth();
                    int height = bitMatrix.getHeight();
                    // The barcode is written pixel by pixel into an ARGB_8888 bitmap, the same way
                    // as the QR code.
                    Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    for (int i2 = 0; i2 < width; i2++) {
                        for (int i3 = 0; i3 < height; i3++) {
                            createBitmap.setPixel(i2, i3, bitMatrix.get(i2, i3) ? Color.BLACK : Color.WHITE); // Here we can set the image color
                        }
                    }
                    imageBarcode.setImageBitmap(createBitmap);
                } catch (Exception iaw) {
                    iaw.fillInStackTrace();
                    // The toast gets its context from the WebRTC library's ContextUtils rather
                    // than from the fragment.
                    Toast.makeText(ContextUtils.getApplicationContext(), iaw.getMessage(), Toast.LENGTH_LONG).show();
                }

                // The close button is given a DismissClickListener built around this dialog.
                img_close.setOnClickListener(new DismissClickListener(dialog, 1));

                // Shown only after both codes are generated, so the user never sees a half-filled
                // dialog.
                dialog.show();
                return;

            case 7:
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), TeleAppointmentActivity.class));
                return;
            case 8:
                Intent statusIntent = new Intent(patientHomeFragment.getActivity(), StatusActivity.class);
                // Passes the fragment's items under the key fetaureIdArrayList, spelled as the
                // receiving screen expects to read it.
                statusIntent.putExtra("fetaureIdArrayList", patientHomeFragment.items);
                patientHomeFragment.startActivity(statusIntent);
                return;
            case 9:
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), PrescriptionScanner.class));
                return;
            case 10:
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), ViewPrescription.class));
                return;
            case 11:
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), PatientEpisodeListActivity.class));
                return;
            case 12:
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), Enquiry.class));
                return;
            case 13:
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), LabEnquiryActivity.class));
                return;
            case 14:
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), TariffActivity.class));
                return;
            case 15:
                patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), DrugAvailabilityActivity.class));
                return;
            case 16:
                // Finishing first closes the screen, and System.exit(0) then ends the whole app
                // process, including any other activities.
                patientHomeFragment.getActivity().finish();
                System.exit(0);
                return;
            // Any code outside 0 to 16, including negative ones, lands here.
            default:
                patientHomeFragment.getActivity().finish();
                // The current activity is finished and a fresh copy is started from its original
                // Intent, reloading the home screen with the same extras.
                patientHomeFragment.startActivity(patientHomeFragment.getActivity().getIntent());
                return;
        }
    }

}
