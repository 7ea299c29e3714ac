/*
 * Drives the chatbot screen under Robolectric from the patient's side. chat() logs patient 0 in,
 * opens the home, taps its chat button and answers the language dialog, then hands back the
 * iMedDeskMainActivity it reached. Each test then acts on that activity. Answers are found by
 * scanning chatHistory from its end for an entry of a type code. As the assertions use them, "1"
 * is the user's message, "3" a reply, "5" the welcome and "7" a reply that takes feedback. Replies
 * come from HospitalServer on other threads, so every check on them goes through Screens.await.
 * Tests that count server records reset HospitalServer first.
 */
package com.example.imeddeskchatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.PatientSession;
import com.lanrano.aiimsgeneric.fragments.PatientHomeFragment;
import com.lanrano.standin.HospitalServer;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Jobs: the chat opened from the patient's home; text and guided queries in English and Hindi; a
 * voice query (record, play back, send); feedback on an answer; the exit survey.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatbotTest {
    static {
        // A static block runs when the class is initialised, before any test. This brings the
        // server up before the app's classes build their URLs on it.
        Screens.server();
    }

    /** Logs a patient in, opens the chat from the home's chat button and picks the language. */
    private static iMedDeskMainActivity chat(boolean english) {
        // Grants the microphone permission before the chat starts, for the voice test's recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PatientSession.logIn(0);
        PatientDrawerHomeActivity home = Screens.launch(PatientDrawerHomeActivity.class);
        // A one-element array lets the lambda below store the fragment, because a lambda can only
        // capture effectively final locals.
        PatientHomeFragment[] fragment = new PatientHomeFragment[1];
        // The home fragment arrives through a fragment transaction, and its chat button is set
        // later. Each round forces pending transactions and waits until both the fragment and its
        // button exist.
        Screens.await(() -> {
            home.getFragmentManager().executePendingTransactions();
            fragment[0] = (PatientHomeFragment) home.getFragmentManager().findFragmentById(R.id.container);
            return fragment[0] != null && fragment[0].selfAssessFab != null;
        });
        fragment[0].selfAssessFab.performClick();
        // Screens.next waits for the home to start the chat and launches it with the same intent.
        // The language dialog shows once the chat is up, so chooseLanguage must come after this.
        iMedDeskMainActivity chat = (iMedDeskMainActivity) Screens.next(home);
        chooseLanguage(english);
        return chat;
    }

    private static void chooseLanguage(boolean english) {
        // Takes the newest dialog, so it must be called right after the language dialog is shown.
        // Passing english as false picks Hindi.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(english ? ViewIds.radio_english : ViewIds.radio_hindi)).setChecked(true);
        dialog.findViewById(ViewIds.dialog_positive_button).performClick();
        // Idling the main looper lets the click's effects run before the caller inspects the chat.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks backwards so the newest entry of that type wins. It returns null when there is none,
     * which the await conditions use to wait for a first reply.
     */
    private static SubCategory last(iMedDeskMainActivity chat, String type) {
        for (int i = chat.chatHistory.size() - 1; i >= 0; i--) {
            if (chat.chatHistory.get(i).type.equals(type)) {
                return chat.chatHistory.get(i);
            }
        }
        return null;
    }

    /**
     * Sending is asynchronous, so callers await the reply themselves.
     */
    private static void ask(iMedDeskMainActivity chat, String query) {
        chat.msgInput.setText(query);
        chat.sendButton.performClick();
    }

    /**
     * Robolectric does not lay views out on its own. A RecyclerView only creates rows for
     * findViewHolderForAdapterPosition after a measure and layout pass, here in a fixed 1000 by
     * 3000 box.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    @Test
    public void chatOpensFromThePatientHome() {
        iMedDeskMainActivity chat = chat(true);
        assertEquals("239212400001234", chat.crNumber);
        assertEquals("23921", chat.hospitalCode);
        assertEquals("IMEDDESK_AIIMS_BHOPAL_PATIENT_QUERIES", chat.appName);
        assertEquals("Daksh Beta", chat.toolbarTitle.getText().toString());
        assertEquals("5", chat.chatHistory.get(0).type);
        assertEquals(3, chat.optionRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void typedAndGuidedQueriesInEnglishAndHindi() {
        iMedDeskMainActivity chat = chat(true);
        ask(chat, "What are the OPD timings?");
        // last(chat, "3") stays null until the first answer arrives, so this waits for it.
        assertTrue(Screens.await(() -> last(chat, "3") != null));
        assertTrue(last(chat, "3").text.startsWith("OPD registration is open"));

        // Guided: the welcome's "Lab Enquiry" clicks its chip, whose sheet offers the lab questions.
        chat.recyclerView.scrollToPosition(0);
        layout(chat.recyclerView);
        // Adapter row 0 is the welcome. Its inner option list needs its own layout pass before its
        // rows exist.
        RecyclerView options = ((ChatViewHolder) chat.recyclerView.findViewHolderForAdapterPosition(0)).optionList;
        layout(options);
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Advances the main looper's clock by 200 ms, so posted work due in that time runs before
        // the sheet is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Lab_Enquiry", chat.queryType);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView questions = sheet.findViewById(ViewIds.sheetOptions);
        layout(questions);
        questions.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking a question closes the sheet at once, while its answer comes later from the
        // server.
        assertFalse(sheet.isShowing());
        // The OPD answer is still a type "3" entry, so this waits until the newest one holds the
        // lab text.
        assertTrue(Screens.await(() -> last(chat, "3").text.startsWith("Most reports")));

        // Hindi, and a query the service does not know
        chat.languageButton.performClick();
        chooseLanguage(false);
        assertFalse(chat.isEnglish);
        ask(chat, "ओपीडी का समय क्या है?");
        assertTrue(Screens.await(() -> last(chat, "3") != null));
        assertTrue(last(chat, "3").text.startsWith("ओपीडी पंजीकरण"));
        // The check reads only the newest reply, so the Hindi answer before it cannot satisfy the
        // wait.
        ask(chat, "parking");
        assertTrue(Screens.await(() -> last(chat, "3") != null && last(chat, "3").text.startsWith("Sorry")));
    }

    @Test
    public void voiceQueryIsRecordedPlayedBackAndSent() throws Exception {
        // Every media source reports 300 ms of duration and no preparation delay, so the recording
        // can be prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        iMedDeskMainActivity chat = chat(true);
        long t = SystemClock.uptimeMillis();
        // A down event at t and an up event at t + 500 act as holding the record button for half a
        // second.
        chat.recordButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertNotNull(chat.recordButton.recorder);
        // The microphone's part: what was "said" goes into the recording's file.
        try (FileOutputStream out = new FileOutputStream(chat.recordButton.audioPath)) {
            out.write("What are the OPD timings?".getBytes(StandardCharsets.UTF_8));
        }
        chat.recordButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, chat.playStopView.getVisibility());
        chat.playStopView.performClick();
        assertTrue(((MediaPlayer) chat.audioHelper.data).isPlaying());
        // The speech service's transcript comes back into the input; the user sends it.
        assertTrue(Screens.await(() -> chat.msgInput.getText().length() > 0));
        chat.sendButton.performClick();
        assertTrue(Screens.await(() -> last(chat, "3") != null));
        assertEquals("What are the OPD timings?", last(chat, "1").text);
        assertTrue(last(chat, "3").text.startsWith("OPD registration is open"));

        // The record permission request, interrupted or cancelled, comes back with empty arrays: the chat stays.
        assertEquals(200, shadowOf(chat).getLastRequestedPermission().requestCode);
        chat.onRequestPermissionsResult(200, new String[0], new int[0]);
        assertFalse(chat.isFinishing());
        assertFalse(chat.permissionGranted);
    }

    @Test
    public void feedbackOnAnAnswerGoesWithTheNextQuery() {
        // Clears earlier records, so the feedback_service count starts at zero.
        HospitalServer.reset();
        iMedDeskMainActivity chat = chat(true);
        ask(chat, "What is the registration fee?");
        assertTrue(Screens.await(() -> last(chat, "7") != null));
        layout(chat.recyclerView);
        // Relies on the row's adapter position being equal to its index in chatHistory.
        int row = chat.chatHistory.indexOf(last(chat, "7"));
        chat.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(ViewIds.feedbackYes).performClick();
        assertEquals("helpful", chat.feedbackText);
        // Clicking feedback sends nothing on its own. The record goes out with this next query and
        // carries the previous query, the choice and the patient's CR number.
        ask(chat, "What are the OPD timings?");
        assertTrue(Screens.await(() -> HospitalServer.records("feedback_service").size() == 1));
        JsonObject sent = HospitalServer.records("feedback_service").get(0).getAsJsonObject();
        assertEquals("What is the registration fee?", sent.get("query").getAsString());
        assertEquals("helpful", sent.get("feedback").getAsString());
        assertEquals("239212400001234", sent.get("sender").getAsString());
    }

    @Test
    public void exitSurveyIsSentAndTheChatCloses() {
        HospitalServer.reset();
        iMedDeskMainActivity chat = chat(true);
        // The back key goes straight to onKeyDown and opens the exit survey instead of closing the
        // chat.
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog survey = ShadowDialog.getLatestDialog();
        RecyclerView questions = survey.findViewById(ViewIds.recyclerViewYesNo);
        layout(questions);
        ((RadioButton) ((RadioViewHolder) questions.findViewHolderForAdapterPosition(1)).optionGroup.getChildAt(0)).setChecked(true);
        ((RatingBar) survey.findViewById(ViewIds.ratingBar)).setRating(4f);
        ((EditText) survey.findViewById(ViewIds.editTextFeedback)).setText("Quick answers");
        // Submitting both finishes the chat and sends one survey record. In that record each
        // answer sits under an "answer" key: "Yes" for the question at row 1 and "4.0" for the
        // four-star rating.
        survey.findViewById(ViewIds.submit_btn).performClick();
        assertTrue(Screens.await(chat::isFinishing));
        assertTrue(Screens.await(() -> HospitalServer.records("chatbot_level_feedback_service").size() == 1));
        String sent = HospitalServer.records("chatbot_level_feedback_service").get(0).toString();
        // Matches on the serialized record's text, since the order of the answers in it is not
        // asserted.
        assertTrue(sent.contains("\"answer\":\"Yes\"") && sent.contains("\"answer\":\"4.0\"") && sent.contains("Quick answers"));
    }
}
