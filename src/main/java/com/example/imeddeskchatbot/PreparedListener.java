/*
 * Starts playback as soon as the MediaPlayer is prepared, stores the row's position as the
 * adapter's playing position and switches that row's button to the pause icon; CompletionListener
 * undoes both.
 */
package com.example.imeddeskchatbot;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final com.google.firebase.messaging.s holder;

    public PreparedListener(com.google.firebase.messaging.s listenerState) {
        this.holder = listenerState;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        com.google.firebase.messaging.s playback = this.holder;
        ((ChatAdapter) playback.e).playingPosition = (Integer) playback.d_3;
        ((ChatViewHolder) playback.b_2).playPauseButton.setImageResource(ButtonDrawables.baseline_pause_24);
    }
}
