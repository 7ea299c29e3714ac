/*
 * Single callback marking the end of a recording made by RecordButton.
 */
package com.example.imeddeskchatbot.audiorecorder.worker;

/**
 * Told when a recording is finished, with the path of its file ("" when nothing was recorded).
 */
public interface AudioRecordListener {
    void onAudioRecorded(String audioPath);
}
