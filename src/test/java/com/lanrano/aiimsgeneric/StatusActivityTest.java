/*
 * Tests the teleconsultation request status screen through one shared setup. open() logs in,
 * launches StatusActivity as the home tile does, waits for the list and keeps the first row that
 * has a message link. The tests then read that row's status and doctor label, open the chat dialog
 * and send a message, and download the consult prescription into the app's files.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentJobsTest;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The teleconsultation requests: the status list, the chat with the doctor, the consult prescription. */
@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {
    static {
        Screens.server();
    }

    /**
     * Both are set by open() before each test; row stays null if no loaded row has a
     * tv_doc_message view.
     */
    private StatusActivity screen;
    private View row;

    @Before
    public void open() {
        OPDAppointmentJobsTest.login();
        Screens.freshFileProvider();
        // as the patient home's request-status tile opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusActivity.class)
                .putExtra("fetaureIdArrayList", new ArrayList<String>());
        screen = Screens.launch(StatusActivity.class, intent);
        ListView list = screen.statusList;
        // More than one row must be loaded. Rows are then built through the adapter, and the first
        // with a tv_doc_message view is kept; the loop stops once row is set.
        assertTrue(Screens.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1));
        for (int i = 0; i < list.getAdapter().getCount() && row == null; i++) {
            View view = list.getAdapter().getView(i, null, list);
            if (view.findViewById(R.id.tv_doc_message) != null) {
                row = view;
            }
        }
    }

    @Test
    public void requestStatusList() {
        assertEquals("Completed", ((TextView) row.findViewById(R.id.tv_request_status)).getText().toString());
        assertEquals("Appointment with Dr. Mehta", ((TextView) row.findViewById(R.id.tv_consultant_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_view_prescription).getVisibility());
    }

    @Test
    public void chatWithTheDoctor() {
        row.findViewById(R.id.tv_doc_message).performClick();
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog chat = ShadowDialog.getLatestDialog();
        ListView messages = chat.findViewById(R.id.messagesContainer);
        // The conversation opens with one message before anything is sent.
        assertEquals(1, messages.getAdapter().getCount());
        ((EditText) chat.findViewById(R.id.edt_message)).setText("Thank you, doctor");
        chat.findViewById(R.id.btn_send).performClick();
        // Sending replaces the dialog with a new one, so the test waits until the latest dialog is
        // no longer the first. It then expects 2 messages, with the sent text second.
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != chat));
        // the sent message is kept with the request and shows in the conversation
        ListView shown = ShadowDialog.getLatestDialog().findViewById(R.id.messagesContainer);
        assertEquals(2, shown.getAdapter().getCount());
        assertEquals("Thank you, doctor", ((com.lanrano.aiimsgeneric.chat.ChatMessage) shown.getAdapter().getItem(1)).message);
    }

    @Test
    public void downloadConsultPrescription() {
        row.findViewById(R.id.tv_view_prescription).performClick();
        // The prescription is expected at prescription/prescription.pdf under getFilesDir() and is
        // written after the click returns.
        File pdf = new File(screen.getFilesDir(), "prescription/prescription.pdf");
        assertTrue(Screens.await(pdf::exists));
    }
}
