/*
 * Fetches one page of the documents attached to a teleconsultation request, then either shows it
 * in the image view or writes it to app storage. The page buttons only set slNo. View and Download
 * both call fetch, which names the document requestId_slNo, GETs it, decodes the base64 reply and
 * branches on the save flag. Both buttons stay disabled while a fetch is waiting and are
 * re-enabled when its reply arrives.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

import org.json.JSONObject;

/**
 * The documents uploaded for a teleconsultation request (extra requestId): page 1-3 is shown, or
 * saved as a file.
 */
public class ViewDocumentActivity extends AppCompatActivity {
    public String requestId;
    /**
     * Page 1 until a page button is tapped, and fetch reads it at call time.
     */
    public String slNo = "1";
    public Button viewButton, downloadButton, deleteButton;
    public ImageView documentImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_document);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        requestId = getIntent().getStringExtra("requestId");
        viewButton = findViewById(R.id.btn_view);
        downloadButton = findViewById(R.id.btn_download);
        deleteButton = findViewById(R.id.btn_delete);
        documentImage = findViewById(R.id.img_document);
        View.OnClickListener pages = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view other than page 1 or page 2 maps to "3", so only the three page buttons
                // may share this listener.
                slNo = v.getId() == R.id.btn_page1 ? "1" : v.getId() == R.id.btn_page2 ? "2" : "3";
            }
        };
        findViewById(R.id.btn_page1).setOnClickListener(pages);
        findViewById(R.id.btn_page2).setOnClickListener(pages);
        findViewById(R.id.btn_page3).setOnClickListener(pages);
        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch(false);
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch(true);
            }
        });
        // The server keeps uploaded documents; they cannot be removed from the app.
        deleteButton.setEnabled(false);
    }

    /** The chosen page ("image", base64) is shown, or saved when save is true. */
    public final void fetch(final boolean save) {
        // Disabled so a second tap cannot start a parallel request while this one waits.
        viewButton.setEnabled(false);
        downloadButton.setEnabled(false);
        // Built before the request, so a page tap during the wait cannot change the name the
        // listener uses. For example, requestId "R7" on page 2 gives "R7_2".
        final String fileName = requestId + "_" + slNo;
        ResultDispatcher.getInstance(this).addToRequestQueue(new StringRequest(0,
                AppConstants.DOCUMENT_URL + fileName + "&hospCode=23921", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                viewButton.setEnabled(true);
                downloadButton.setEnabled(true);
                try {
                    // A JSON object without an "image" key falls back to the whole reply text. A
                    // reply that is not JSON at all throws and ends in the catch below.
                    String base64 = new JSONObject(response).optString("image", response);
                    // Invalid base64 throws IllegalArgumentException, which is also caught below.
                    byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                    if (save) {
                        // Written to the app's private files directory, and a second download of
                        // the same page overwrites the earlier file.
                        java.io.File file = new java.io.File(getFilesDir(), fileName + ".jpg");
                        java.io.FileOutputStream out = new java.io.FileOutputStream(file);
                        out.write(bytes);
                        out.close();
                        Toast.makeText(ViewDocumentActivity.this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
                    } else {
                        // decodeByteArray returns null for bytes that are not an image, which
                        // clears the view rather than throwing.
                        documentImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ViewDocumentActivity.this, "Document not available.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new MultiCallbackHandler(this, 10)));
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
