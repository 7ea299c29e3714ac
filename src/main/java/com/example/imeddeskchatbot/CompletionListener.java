/*
 * Ends voice playback of a chat row. The MediaPlayer is stopped and released, the adapter's
 * playing position goes back to -1 and its player to null, and the row's button returns to the
 * play icon.
 */
package com.example.imeddeskchatbot;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final com.google.firebase.messaging.s holder;

    public CompletionListener(com.google.firebase.messaging.s listenerState) {
        this.holder = listenerState;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.release();
        com.google.firebase.messaging.s playback = this.holder;
        ((ChatAdapter) playback.e).playingPosition = -1;
        ((ChatAdapter) playback.e).mediaPlayer = null;
        ((ChatViewHolder) playback.b_2).playPauseButton.setImageResource(ButtonDrawables.baseline_play_arrow_24);
        // When the shared flag is true, the next row is clicked only if it is currently laid out;
        // findViewHolderForAdapterPosition returns null for a row that is not.
        if ((Boolean) playback.c_2 && ((ChatAdapter) playback.e).recyclerView.findViewHolderForAdapterPosition(((Integer) playback.d_3).intValue() + 1) != null) {
            ((ChatAdapter) playback.e).recyclerView.findViewHolderForAdapterPosition(((Integer) playback.d_3).intValue() + 1).itemView.performClick();
        }
    }
}
