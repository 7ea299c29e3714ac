/*
 * Shows a prescription page in a WebView and lets the user print it. onCreate appends the "params"
 * extra to the fixed MOBILEPRINTPRESC address built by AppConstants.url, configures the WebView,
 * installs AppConfig as its client and loads the result. takeScreenshot takes a View so it can
 * serve as a click handler, and sends the loaded page to the system print service.
 */
package com.lanrano.aiimsgeneric.webprescription;

import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.AppConfig;
import com.lanrano.aiimsgeneric.util.AppConstants;

public class ViewPrescriptionActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_web_prescription);

        progressBar = (ProgressBar) findViewById(R.id.pb);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_prescription));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = (WebView) findViewById(R.id.wb_prescription);
        String url = "";
        Intent intent = getIntent();
        // Without an intent the WebView is never configured or loaded and stays blank.
        if (intent != null) {
            // The extra is appended straight after the trailing "&", so it must already be encoded
            // key=value pairs. If the extra is missing, string concatenation appends the text
            // "null".
            url = intent.getStringExtra("params");

            WebView web_view = webView;
            Boolean isProduction = AppConstants.isProduction;
            String url1 = AppConstants.url("HISDRDESK/new_opd/transaction/DoctorDeskAction.cnt?hmode=MOBILEPRINTPRESC&") + url;

            web_view.getSettings().setJavaScriptEnabled(true);
            web_view.getSettings().setDomStorageEnabled(true);
            web_view.getSettings().setAllowContentAccess(true);
            web_view.getSettings().setAllowFileAccess(true);
            // File access is on, but pages loaded from file URLs still cannot read other files or
            // reach other origins.
            web_view.getSettings().setAllowFileAccessFromFileURLs(false);
            web_view.getSettings().setAllowUniversalAccessFromFileURLs(false);
            // Together with automatic window opening, window.open calls go to a WebChromeClient's
            // onCreateWindow; none is set here.
            web_view.getSettings().setSupportMultipleWindows(true);
            web_view.getSettings().setBuiltInZoomControls(true);
            web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            web_view.getSettings().setSaveFormData(true);
            web_view.getSettings().setDisplayZoomControls(false);
            // The client is set before loadUrl, so the very first load already goes through it.
            web_view.setWebViewClient(new AppConfig(this, 1));
            web_view.getSettings().setSaveFormData(true);
            // Skips the cache, so each visit fetches the prescription fresh from the server.
            web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            web_view.getSettings().setPluginState(WebSettings.PluginState.ON);

            web_view.loadUrl(url1);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void takeScreenshot(View view) {

        WebView webView2 = this.webView;

        // "print" is the value of Context.PRINT_SERVICE.
        PrintManager printManager = (PrintManager) getSystemService("print");
        // The adapter prints whatever the WebView holds at this moment, so a page still loading
        // prints partly.
        PrintDocumentAdapter printDocumentAdapter = webView2.createPrintDocumentAdapter();
        // The job name is the app name followed directly by "Print", with no space.
        String sb = getString(R.string.app_name) + "Print";
        if (printManager != null) {
            // Default attributes leave paper size and orientation to the print dialog.
            printManager.print(sb, printDocumentAdapter, new PrintAttributes.Builder().build());
        }

    }

}
