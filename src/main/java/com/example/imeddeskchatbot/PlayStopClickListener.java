/*
 * Toggles playback of the recorded query through the activity's audioHelper, whose data field
 * holds the MediaPlayer. A click while the player is playing releases it. Otherwise the click
 * starts the player and tells the activity that playback began.
 */
package com.example.imeddeskchatbot;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Plays the recorded voice query back, or stops it while it plays.
 */
public final class PlayStopClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public PlayStopClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.example.aiims_rx_creation.util.ApiResponseHandler helper = activity.audioHelper;
        // With no helper or no player yet there is nothing to play, so the click is ignored.
        if (helper == null || helper.data == null) {
            return;
        }
        MediaPlayer player = (MediaPlayer) helper.data;
        // isPlaying and start throw IllegalStateException when the player is not in a playable
        // state; the catch turns that into a message in the chat's language.
        try {
            if (player.isPlaying()) {
                helper.releasePlayer();
            } else {
                player.start();
                activity.onPlaybackStarted();
            }
        } catch (IllegalStateException e) {
            // Nothing was loaded into the player (the recording could not be read).
            activity.onErrorMessage(activity.isEnglish ? "Nothing to play" : "चलाने के लिए कुछ नहीं है");
        }
    }
}
