/*
 * Small forwarder that turns a tab position into CreateRxActivity.showSection; it holds nothing
 * but the activity.
 */
package com.example.aiims_rx_creation;

/** Owner of the prescription screen's section tabs: the screen shows the selected section. */
public final class RxSelectionCallback {
    public final CreateRxActivity activity;

    public RxSelectionCallback(CreateRxActivity activity) {
        this.activity = activity;
    }

    public void sectionSelected(int position) {
        activity.showSection(position);
    }
}
