/*
 * Copies drawable ids from the app's R into static fields, each read once when the class loads.
 */
package com.example.imeddeskchatbot;

import com.lanrano.aiimsbhopal.R;

/**
 * The drawables the chatbot sets on its buttons and dialogs, from the app's R.
 */
public final class ButtonDrawables {
    public static final int alertview_cornor_radius = R.drawable.alertview_cornor_radius;
    /**
     * The pause and play icons are swapped on an answer's audio button as playback starts and
     * stops.
     */
    public static final int baseline_pause_24 = R.drawable.baseline_pause_24;
    public static final int baseline_play_arrow_24 = R.drawable.baseline_play_arrow_24;
    public static final int baseline_stop_24 = R.drawable.baseline_stop_24;
    public static final int selected_button = R.drawable.selected_button;
    public static final int unslected_button = R.drawable.unslected_button;
}
