/*
 * Requests the ABHA card for the "token" extra as soon as the screen opens, sending the token both
 * in the JSON body and as the request's token argument, with the progress dialog showing until a
 * reply or an error. The error path dismisses the dialog and shows a toast. renderPdf writes the
 * bytes to a private file and draws page 0 into the image view at twice the page size.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The ABHA card: the service sends it as a Base64 PDF (mlkit sdkinternal.d kind 13 decodes it),
 * kept in the app's files as abha_card.pdf and shown page by page.
 */
public class AbhaCardActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public ImageView cardView;
    /**
     * Set by renderPdf; it always points at the same path, so each new card overwrites the
     * previous file.
     */
    public File cardFile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_abha_card);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        cardView = findViewById(ViewIds.cardImage);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.show();
        String token = getIntent().getStringExtra("token");
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/profile/phr/getCard"),
                AbhaJsonRequest.json("token", token), token,
                new com.google.mlkit.common.sdkinternal.d(this, 13),
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Unable to get Abha Card Please try Again later", Toast.LENGTH_SHORT).show();
                });
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    /** Saves the PDF and shows its first page. */
    public final void renderPdf(byte[] pdfBytes) throws IOException {
        cardFile = new File(getFilesDir(), "abha_card.pdf");
        // The bytes go to disk first because PdfRenderer reads from a seekable file descriptor,
        // not a byte array; closing the stream here makes sure the file is complete before it is
        // opened.
        try (FileOutputStream out = new FileOutputStream(cardFile)) {
            out.write(pdfBytes);
        }
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(cardFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            PdfRenderer.Page page = renderer.openPage(0);
            // Page size is in points and is doubled for a sharper image: a 300×190 page becomes a
            // 600×380 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
            // Rendering paints only the page content, so filling with white first keeps unpainted
            // areas from showing as transparent.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // The page must be closed before the renderer closes at the end of the try block, and
            // the renderer closes before the descriptor.
            page.close();
            cardView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
