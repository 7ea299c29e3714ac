/*
 * Covers the OPD web prescription flow. The list activity shows the session's visits, a row opens
 * ViewPrescriptionActivity with a params query string, and its WebView loads the print URL built
 * from AppConstants.url plus those params. The same URL is also fetched over HttpURLConnection to
 * check the server's page, since the shadow WebView only records the URL. The second test finds
 * Cardiology in the department spinner by its text, not its position. It checks that Cardiology
 * narrows the list to one visit and that position 0 restores the full count.
 */
package com.lanrano.aiimsgeneric.webprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import android.webkit.WebView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lanrano.standin.HospitalServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OPD web prescription: the visit list, a visit's printable prescription in the web view, print. */
@RunWith(RobolectricTestRunner.class)
public class PatientEpisodeListActivityTest {
    static { Screens.server(); }

    @Test
    public void visitListPrescriptionAndPrint() throws Exception {
        new UserPreferences(RuntimeEnvironment.getApplication(), 0).setCrNo("239212400001234");
        PatientEpisodeListActivity list = Screens.launch(PatientEpisodeListActivity.class);
        Screens.await(() -> list.lv.getChildCount() > 1);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).toString().contains("Cardiology"));
        list.lv.getChildAt(1).performClick();
        ViewPrescriptionActivity activity = (ViewPrescriptionActivity) Screens.next(list);

        // The second visit's query string: hospital code, CR, episode, visit number and department
        // unit, in the exact order and form the activity passes them.
        String params = "hosCode=23921&CrNo=239212400001234&episodeCode=20500007&visitNo=2&deptUnitCode=20502";
        assertEquals(params, activity.getIntent().getStringExtra("params"));
        WebView webView = activity.findViewById(R.id.wb_prescription);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(AppConstants.url("HISDRDESK/new_opd/transaction/DoctorDeskAction.cnt?hmode=MOBILEPRINTPRESC&") + params, url);
        assertTrue(url.startsWith(HospitalServer.address()));
        // What the web view shows is the stand-in's printable prescription of that visit.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes Scanner return the whole stream as a single token.
            String page = scanner.useDelimiter("\\A").next();
            assertTrue(page, page.contains("Cardiology / Unit 2, visit 2"));
        }
        // The shadow WebView never finishes loading, so onPageFinished is called on the activity's
        // own client by hand. That call is what hides the progress bar.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // Only checks that printing does not throw; nothing is asserted afterwards.
        activity.findViewById(R.id.btn_print).performClick();
    }

    @Test
    public void departmentFilterNarrowsTheVisitsAndAllRestoresThem() {
        new UserPreferences(RuntimeEnvironment.getApplication(), 0).setCrNo("239212400001234");
        PatientEpisodeListActivity list = Screens.launch(PatientEpisodeListActivity.class);
        Screens.await(() -> list.lv.getAdapter() != null && list.lv.getAdapter().getCount() > 1);
        // The unfiltered count is kept to compare against after position 0 is selected again.
        int all = list.lv.getAdapter().getCount();
        Spinner spinner = list.findViewById(R.id.filter_spinner);
        int cardiology = -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if ("Cardiology".equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                cardiology = i;
            }
        }
        // Requiring an index above 0 also proves that position 0 holds some other entry, the one
        // expected to show every visit.
        assertTrue("no Cardiology in the filter", cardiology > 0);
        spinner.setSelection(cardiology);
        Screens.await(() -> list.lv.getAdapter().getCount() == 1);
        assertEquals(1, list.lv.getAdapter().getCount());
        spinner.setSelection(0);
        Screens.await(() -> list.lv.getAdapter().getCount() == all);
        assertEquals(all, list.lv.getAdapter().getCount());
    }
}
