package com.lanrano.aiimsgeneric.billing;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeBillTest {
    static { Screens.server(); }
    @Test
    public void probe() {
        UserPreferences p = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        p.setCrNo("239212400001234"); p.setMobileNo("9876543210");
        DeptUnitItem d = new DeptUnitItem(); d.crNo = "239212400001234"; d.mobileNo = "9876543210"; p.setPatientDetails(d);
        TestBilling b = Screens.launch(TestBilling.class);
        Screens.await(() -> b.billingListView.getAdapter() != null);
        android.widget.ListView lv = b.billingListView; lv.measure(1000, 1000); lv.layout(0, 0, 1000, 2000);
        android.view.View row = lv.getAdapter().getView(0, null, lv);
        System.out.println("PROBE texts row");
        android.view.View btn = row.findViewById(com.lanrano.aiimsbhopal.R.id.btn_proceed);
        System.out.println("PROBE btn " + btn);
        if (btn != null) btn.performClick();
        Intent i = shadowOf(b).getNextStartedActivity();
        System.out.println("PROBE started " + i + " " + (i == null ? "" : i.getExtras()));
        if (i == null) return;
        TariffDetails t = Screens.launch(TariffDetails.class, i);
        Screens.await(() -> t.detailsList.getAdapter() != null && !t.emailId.isEmpty());
        t.payNowButton.performClick();
        Screens.await(() -> shadowOf(t).peekNextStartedActivity() != null);
        Intent w = shadowOf(t).getNextStartedActivity();
        System.out.println("PROBE web " + w + " " + (w == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : w.getExtras()));
    }
}
