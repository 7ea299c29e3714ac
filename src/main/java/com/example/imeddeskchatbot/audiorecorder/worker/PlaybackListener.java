/*
 * Start and stop callbacks for playback. The default onStopped routes the generic player stop into
 * onPlaybackStopped, so implementers handle every stop in one place.
 */
package com.example.imeddeskchatbot.audiorecorder.worker;

/**
 * Told when playback of the recorded query starts and stops; a stop of the player is a stop of
 * the playback.
 */
public interface PlaybackListener extends AudioPlayerListener {
    void onPlaybackStarted();

    void onPlaybackStopped();

    @Override
    default void onStopped() {
        onPlaybackStopped();
    }
}
