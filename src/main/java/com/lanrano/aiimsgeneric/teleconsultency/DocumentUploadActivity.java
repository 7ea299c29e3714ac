/*
 * Collects one document at a time for a raised teleconsultation request and uploads it. The page
 * buttons set slNo, and onActivityResult reads the camera or gallery result into Base64 text held
 * in imageData. upload() names the file from requestId and slNo, then queues the upload request
 * with this activity handed to both handlers. Only one document is held at a time: choosing again
 * replaces imageData, and the page selected at upload time names it.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.estamping.CallbackDispatcher;
import com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lorrovia.atompaynetzsdk.ActivityRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Up to three documents of a raised teleconsultation request (extras requestId, crNo): a page
 * is chosen (1-3), taken with the camera or picked from the gallery, then uploaded.
 */
public class DocumentUploadActivity extends AppCompatActivity {
    /**
     * Request codes passed to startActivityForResult and told apart in onActivityResult; any code
     * other than REQUEST_CAMERA is read as a gallery pick.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    /** The hospital the documents go to. */
    public static class Session {
        public String hospCode;
    }

    public Session session = new Session();
    /**
     * slNo starts at "1", so a document taken before any page is chosen is uploaded as page 1.
     */
    public String requestId, fileName, imageData, slNo = "1";
    public int firstDocUploaded, secondDocUploaded, thirdDocUploaded;
    public Button uploadButton, chooseFileButton, cameraButton, galleryButton;
    public View firstImage, secondImage, thirdImage;
    public ImageView firstDocStatus, secondDocStatus, thirdDocStatus;
    public TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_upload);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String hospCode = new UserPreferences(this, 0).getHospCode();
        // Falls back to a fixed hospital code when the stored one is null or empty.
        session.hospCode = hospCode == null || hospCode.isEmpty() ? "23921" : hospCode;
        requestId = getIntent().getStringExtra("requestId");
        uploadButton = findViewById(R.id.btn_upload);
        chooseFileButton = findViewById(R.id.btn_choose_file);
        cameraButton = findViewById(R.id.btn_camera);
        galleryButton = findViewById(R.id.btn_gallery);
        firstImage = findViewById(R.id.btn_page1);
        secondImage = findViewById(R.id.btn_page2);
        thirdImage = findViewById(R.id.btn_page3);
        firstDocStatus = findViewById(R.id.img_page1);
        secondDocStatus = findViewById(R.id.img_page2);
        thirdDocStatus = findViewById(R.id.img_page3);
        statusText = findViewById(R.id.tv_status);
        View.OnClickListener pages = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each page view sets slNo to its number; any view other than the first two counts
                // as page 3.
                slNo = v == firstImage ? "1" : v == secondImage ? "2" : "3";
                statusText.setText("Document " + slNo + " selected.");
            }
        };
        firstImage.setOnClickListener(pages);
        secondImage.setOnClickListener(pages);
        thirdImage.setOnClickListener(pages);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an output URI, the camera app returns only a small bitmap in the "data"
                // extra, which onActivityResult reads.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        View.OnClickListener gallery = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
            }
        };
        galleryButton.setOnClickListener(gallery);
        chooseFileButton.setOnClickListener(gallery);
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        findViewById(R.id.btn_view_documents).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DocumentUploadActivity.this, ViewDocumentActivity.class);
                intent.putExtra("requestId", requestId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result Intent returns silently and keeps any earlier
        // imageData.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (requestCode == REQUEST_CAMERA) {
                // A result without extras or without the "data" bitmap throws here; the catch
                // below turns that, like an unreadable gallery URI, into a toast.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            } else {
                Uri uri = data.getData();
                InputStream in = getContentResolver().openInputStream(uri);
                byte[] buffer = new byte[8192];
                int n;
                // Copies the stream in 8192-byte chunks until read reports the end of the stream
                // with -1.
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            // NO_WRAP keeps the Base64 text on a single line, with no line breaks.
            imageData = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            statusText.setText("Document " + slNo + " ready to upload.");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to read the document.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void upload() {
        // imageData stays null until a camera or gallery result has been read successfully.
        if (imageData == null) {
            Toast.makeText(this, "Please choose a document first.", Toast.LENGTH_SHORT).show();
            return;
        }
        // With requestId "R5" and page 2 selected, fileName becomes "R5_2"; a missing requestId
        // extra gives "null_2".
        fileName = requestId + "_" + slNo;
        // All four input buttons are disabled before the request is queued, so no second document
        // or upload can start while this one is in flight.
        uploadButton.setEnabled(false);
        chooseFileButton.setEnabled(false);
        cameraButton.setEnabled(false);
        galleryButton.setEnabled(false);
        statusText.setText("Uploading...");
        ResultDispatcher.getInstance(this).addToRequestQueue(new ActivityRequest(this, 1, AppConstants.TELE_DOCUMENT_UPLOAD_URL,
                new MultiCallbackHandler(this, 7), new CallbackDispatcher(this, 7), 19));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
