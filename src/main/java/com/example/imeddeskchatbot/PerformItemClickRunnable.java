/*
 * Clicks the item view at a stored adapter position, as if the user had tapped it. Mode 0 targets
 * the chat list, and any other mode targets the option list.
 */
package com.example.imeddeskchatbot;

public final class PerformItemClickRunnable implements Runnable {
    public final int mode;
    public final iMedDeskMainActivity activity;
    public final int index;

    public PerformItemClickRunnable(iMedDeskMainActivity activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }

    // Mode 0 clicks an item of the chat list, any other mode an item of the option list
    @Override
    public final void run() {
        int i = this.mode;
        int index = this.index;
        iMedDeskMainActivity activity = this.activity;
        switch (i) {
            case 0:
                // The position must have a laid-out view holder when this runs, because
                // findViewHolderForAdapterPosition returns null otherwise.
                activity.recyclerView.findViewHolderForAdapterPosition(index).itemView.performClick();
                return;
            default:
                activity.optionRecyclerView.findViewHolderForAdapterPosition(index).itemView.performClick();
                return;
        }
    }
}
