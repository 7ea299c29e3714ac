/*
 * Shows a camera barcode view inside the layout's content frame and stops at the first decode that
 * has text, returning that text to the caller with RESULT_OK.
 */
package com.example.aiims_rx_creation.util.qrscanner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** Scans one barcode (the patient's CR number) and returns it as the extra SCAN_RESULT. */
public class SimpleScannerActivity extends AppCompatActivity {
    public DecoratedBarcodeView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_simple_scanner);
        scannerView = new DecoratedBarcodeView(this);
        ((FrameLayout) findViewById(ViewIds.content_frame)).addView(scannerView);
        scannerView.decodeSingle(result -> {
            // A result without text returns nothing and does not finish the screen.
            if (result.getText() != null) {
                setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", result.getText()));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera starts and stops with the activity's resume and pause; the view already
        // exists here because onCreate built it.
        scannerView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.pause();
    }
}
