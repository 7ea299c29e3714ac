/*
 * Hooks the end of MediaPlayer playback to the handler that owns the player. A clip that plays to
 * its end is then released through the same releasePlayer call that PlayStopClickListener uses for
 * a manual stop.
 */
package com.example.imeddeskchatbot.audiorecorder.worker;

import android.media.MediaPlayer;

import com.example.aiims_rx_creation.util.ApiResponseHandler;

/**
 * When the recording has played to its end, the player is stopped and its listener told.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ApiResponseHandler player;

    public PlaybackCompletionListener(ApiResponseHandler player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        player.releasePlayer();
    }
}
