/*
 * Single callback telling the listener that audio playback has stopped.
 */
package com.example.imeddeskchatbot.audiorecorder.worker;

/**
 * Told when the audio player stops.
 */
public interface AudioPlayerListener {
    void onStopped();
}
