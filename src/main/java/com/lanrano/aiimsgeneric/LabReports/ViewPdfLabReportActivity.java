/*
 * Opens the PDF named by the "imagepath" extra read-only and renders every page with PdfRenderer
 * into a white bitmap at the page's own size. It adds one ImageView per page to pagesLayout, below
 * the path text. All of this happens once, in onCreate. A missing path leaves only the empty path
 * text. A failure keeps any pages already added and appends the unreadable message to the path.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;

import java.io.File;

/**
 * Shows a saved report PDF (extra "imagepath"): its path, then each page drawn as an image.
 */
public class ViewPdfLabReportActivity extends AppCompatActivity {
    public TextView pathText;
    public LinearLayout pagesLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf_lab_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pathText = findViewById(R.id.tv_pdf_path);
        pagesLayout = findViewById(R.id.ll_pdf_pages);
        String path = getIntent().getStringExtra("imagepath");
        pathText.setText(path);
        if (path == null) {
            return;
        }
        try {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(descriptor);
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Page sizes are in points, so a 595 x 842 page gives a 595 x 842 bitmap. The
                // floor of 1 keeps createBitmap from rejecting a zero dimension.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, page.getWidth()), Math.max(1, page.getHeight()), Bitmap.Config.ARGB_8888);
                // A new ARGB_8888 bitmap is transparent, and many PDF pages draw no background, so
                // white is filled first to keep the text readable.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page must be closed
                // before the next openPage in the loop.
                page.close();
                ImageView pageView = new ImageView(this);
                pageView.setAdjustViewBounds(true);
                pageView.setImageBitmap(bitmap);
                pagesLayout.addView(pageView);
            }
            renderer.close();
        } catch (Exception e) {
            e.printStackTrace();
            pathText.setText(path + "\n" + getString(R.string.labs_pdf_unreadable));
        }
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
