/*
 * Builds a spoken note. The speak button launches the system speech recognizer, and
 * onActivityResult appends its best match to the note field. The clear button empties the field,
 * and the share button hands its current text to a share chooser. The note field is the only
 * state, and it is filled by recognizer results or by the user's own typing.
 */
package com.lanrano.aiimsgeneric;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;

import java.util.ArrayList;

/**
 * Speech to text for the doctor: each spoken phrase is appended to the note, which can be shared.
 */
public class DoctorDeskActivity extends AppCompatActivity {
    /**
     * Request code that ties the recognizer's answer back to onActivityResult; results carrying
     * any other code pass through untouched.
     */
    public static final int SPEECH_REQUEST = 10;
    public EditText noteText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_desk_speech);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        noteText = findViewById(R.id.edt_speech_text);
        findViewById(R.id.btn_speak).setOnClickListener(v -> {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            try {
                startActivityForResult(intent, SPEECH_REQUEST);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Speech input is not available on this device.", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.btn_clear_speech).setOnClickListener(v -> noteText.setText(""));
        findViewById(R.id.btn_share_speech).setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, noteText.getText().toString());
            startActivity(Intent.createChooser(share, "Share note"));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recognition (resultCode not RESULT_OK), a missing Intent or another request
        // code leaves the note unchanged.
        if (requestCode == SPEECH_REQUEST && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                // The newline goes in only when text is already present. Speaking "fever" and then
                // "cough" gives two lines with no blank line at the top.
                if (noteText.length() > 0) {
                    noteText.append("\n");
                }
                // The recognizer ranks its matches by confidence, so only the first one is used
                // and the alternatives are dropped.
                noteText.append(results.get(0));
            }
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
