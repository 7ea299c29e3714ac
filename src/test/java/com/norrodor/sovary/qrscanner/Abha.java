/*
 * Helpers shared by the ABHA tests. login() writes a patient session into UserPreferences, and
 * fromHome() builds the intent with the extras the home prompt sends. started() and next() find
 * which activity a screen started and launch it: started() skips started intents that have no
 * component, and next() fails with a message naming whatever was started instead. alert() waits
 * past progress dialogs to the next real alert.
 */
package com.norrodor.sovary.qrscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.robolectric.RuntimeEnvironment;

/** What the ABHA job tests share: the patient's session and the extras the home's ABHA prompt sends. */
public final class Abha {
    private Abha() {
    }

    /** Sita Kumar (CR 239212400005678) is logged in, without an ABHA. */
    public static UserPreferences login() {
        UserPreferences p = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        DeptUnitItem d = new DeptUnitItem();
        d.crNo = "239212400005678";
        d.mobileNo = "9876543210";
        d.firstName = "Sita";
        d.lastName = "Kumar";
        d.address = "12 Lake View Road, Bhopal";
        d.gender = "F";
        p.setPatientDetails(d);
        p.setCrNo(d.crNo);
        p.setMobileNo(d.mobileNo);
        return p;
    }

    /** The intent of the home's ABHA prompt (AbhaChoiceDialogClickListener) for the screen. */
    public static Intent fromHome(Class<? extends Activity> screen) {
        // The empty abhaAddress and intentForLinking set to true describe a patient without an
        // ABHA. The linking flags are read from AppConstants, so they follow whatever values the
        // app defines.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("mobileno", "9876543210").putExtra("crno", "239212400005678").putExtra("abhaAddress", "")
                .putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm).putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus)
                .putExtra("abdmlinkHosCode", "23921").putExtra("Fname", "Sita").putExtra("Lname", "Kumar")
                .putExtra("Address", "12 Lake View Road, Bhopal").putExtra("GenderCode", "F").putExtra("intentForLinking", true);
    }

    /** The next screen the activity started (permission requests skipped), or null. */
    public static Intent started(Activity a) {
        // A one-element array, because the lambda can capture only effectively final variables yet
        // must hand the found intent back out.
        Intent[] i = new Intent[1];
        Screens.await(() -> {
            // Drains started intents whose component is null, such as permission requests, and
            // stops at the first intent with a component or when none is left.
            while ((i[0] = shadowOf(a).getNextStartedActivity()) != null && i[0].getComponent() == null) { }
            return i[0] != null;
        });
        return i[0];
    }

    /** Launches the next screen the activity started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity a, Class<T> expected) {
        Intent i = started(a);
        // Compares class names, because a started intent identifies its target only through its
        // component.
        if (i == null || !expected.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError(a.getClass().getSimpleName() + " started " + i + ", not " + expected.getSimpleName());
        }
        return Screens.launch(expected, i);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits for an alert dialog that is not a progress dialog (ProgressDialog is an AlertDialog too). */
    public static android.app.AlertDialog alert() {
        Screens.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && !(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    }
}
