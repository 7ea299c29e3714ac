package com.lanrano.aiimsgeneric.webprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.standin.HospitalServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OPD web prescription: a visit's printable prescription opens in the web view from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ViewPrescriptionActivityTest {
    static {
        HospitalServer.start(); // before AppConstants is loaded
    }

    @Test
    public void visitPrescriptionLoadsFromTheServer() throws Exception {
        String params = "hosCode=23921&CrNo=239212400001234&episodeCode=20500007&visitNo=2&deptUnitCode=20502";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPrescriptionActivity.class).putExtra("params", params);
        ViewPrescriptionActivity activity = Robolectric.buildActivity(ViewPrescriptionActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.wb_prescription);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(AppConstants.url("HISDRDESK/new_opd/transaction/DoctorDeskAction.cnt?hmode=MOBILEPRINTPRESC&") + params, url);
        assertTrue(url.startsWith(HospitalServer.address()));

        // What the web view shows is the stand-in's printable prescription of that visit.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            String page = scanner.useDelimiter("\\A").next();
            assertTrue(page, page.contains("Cardiology / Unit 2, visit 2"));
        }

        // The page finishing hides the progress bar.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // Print hands the page to the print service.
        activity.takeScreenshot(activity.findViewById(R.id.btn_print));
    }
}
