/*
 * Image button that records from the microphone only while it is pressed. ACTION_DOWN starts a
 * MediaRecorder writing AAC into an MPEG-4 file in the cache folder. ACTION_UP or ACTION_CANCEL
 * stops it and passes the file's path to audioRecordListener. The recorder field doubles as the
 * "recording" flag, so a start while recording and a stop while idle are both ignored. Start
 * failures go to callback, and a stop too soon after a start reports an empty path.
 */
package com.example.imeddeskchatbot.audiorecorder.uikit;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.widget.ImageButton;

import com.example.imeddeskchatbot.ChatEventListener;
import com.example.imeddeskchatbot.audiorecorder.worker.AudioRecordListener;

import java.io.File;
import java.io.IOException;

/**
 * Hold to record: pressing starts a recording from the microphone into a file of the cache
 * folder, releasing stops it and hands the file's path to the AudioRecordListener. recordView is
 * the view whose touches drive the recording (the button itself).
 */
public class RecordButton extends ImageButton {
    public android.view.View recordView;
    public ChatEventListener callback;
    public AudioRecordListener audioRecordListener;
    public boolean beepEnabled;
    public MediaRecorder recorder;
    /**
     * Path of the current or last recording; cleared when starting fails.
     */
    public String audioPath = "";

    public RecordButton(Context context) {
        super(context);
        recordView = this;
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        recordView = this;
    }

    public void setCallback(ChatEventListener callback) {
        this.callback = callback;
    }

    public void setAudioRecordListener(AudioRecordListener listener) {
        this.audioRecordListener = listener;
    }

    public void setBeepEnabled(boolean enabled) {
        this.beepEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionMasked drops the pointer index bits, so multi-touch variants of these actions
        // still match the cases.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecording();
                return true;
            default:
                // Consuming every event keeps this view the target for the rest of the gesture, so
                // the release reaches stopRecording.
                return true;
        }
    }

    public void startRecording() {
        // A second start while already recording is ignored, so one hold writes one file.
        if (recorder != null) {
            return;
        }
        try {
            // createTempFile inserts a unique part between the prefix and the suffix, so one
            // recording does not overwrite another.
            File file = File.createTempFile("query_", ".m4a", getContext().getCacheDir());
            audioPath = file.getAbsolutePath();
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare
            // and start; any other order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
            if (beepEnabled) {
                playSoundEffect(SoundEffectConstants.CLICK);
            }
            setPressed(true);
            if (callback != null) {
                callback.onReady();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
            audioPath = "";
            if (callback != null) {
                callback.onErrorMessage("Could not start recording");
            }
        }
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        // The path is copied first so it can be blanked on failure while audioPath keeps the file
        // name.
        String path = audioPath;
        try {
            // MediaRecorder.stop throws RuntimeException when no valid data was captured, as
            // happens after a very short press.
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: nothing was recorded.
            path = "";
        }
        // Release runs even after a failed stop, so the next press finds recorder null and can
        // start.
        releaseRecorder();
        setPressed(false);
        if (beepEnabled) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        if (audioRecordListener != null) {
            // The listener gets the file path, or an empty string when stop failed. It is not
            // called after a failed start, because recorder is null then and stopRecording returns
            // early.
            audioRecordListener.onAudioRecorded(path);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
