package com.example.aiims_rx_creation.activity;

import android.view.View;
import android.widget.PopupMenu;

import com.example.aiims_rx_creation.MenuIds;

/**
 * InvestigationMenuClickListener is a click listener implementation that handles both
 * back navigation and sorting menu opening for the Investigation Reports screen.
 * It supports two modes of operation:
 * 0 for filter menu opening
 * any other value for back navigation
 *
 * @see android.view.View.OnClickListener
 * @see android.widget.PopupMenu
 */
public final class InvestigationMenuClickListener implements View.OnClickListener {
    /**
     * Only 0 opens the sort popup. Any other value finishes the activity.
     */
    public final int mode;
    public final ViewMoreInvestigationActivity investigationActivity;

    /**
     * Creates a new InvestigationMenuClickListener instance.
     *
     * @param investigationActivity The host activity (ViewMoreInvestigationActivity).
     * @param mode The mode determining which click behavior to implement:
     *            0 for filter menu opening
     *            any other value for back navigation
     */
    public InvestigationMenuClickListener(final ViewMoreInvestigationActivity investigationActivity, final int mode) {
        this.mode = mode;
        this.investigationActivity = investigationActivity;
    }

    /**
     * Called when a button is clicked.
     * The behavior depends on the mode specified during creation:
     * - Mode 0: Opens the filter menu with sorting options
     * - Other modes: Performs back navigation by finishing the current activity
     *
     * @param view The view that was clicked
     * @see PopupMenu
     * @see ViewMoreInvestigationActivity
     */
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                // No result is set, so the caller gets back whatever default applies to a finished
                // activity.
                this.investigationActivity.finish();
                break;
            }
            case 0: {
                final ViewMoreInvestigationActivity activity = this.investigationActivity;
                // The popup is anchored to the clicked view, so it opens next to the button that
                // was tapped.
                final PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(MenuIds.filter_menu, popupMenu.getMenu());
                // A new sort listener is created on each click. It holds the activity so it can
                // reorder reportList and refresh reportAdapter.
                popupMenu.setOnMenuItemClickListener(new InvestigationSortListener(activity));
                popupMenu.show();
                break;
            }
        }
    }
}
