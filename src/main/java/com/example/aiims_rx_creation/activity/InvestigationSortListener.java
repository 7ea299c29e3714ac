package com.example.aiims_rx_creation.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.ViewIds;

import java.util.Collections;

/**
 * InvestigationSortListener is a menu item click listener that handles sorting of investigation reports
 * based on report date. It supports sorting in ascending (oldest first) and descending (newest first) order.
 *
 * @see android.widget.PopupMenu.OnMenuItemClickListener
 * @see android.view.MenuItem
 * @see java.util.Collections
 * @see com.example.aiims_rx_creation.activity.ReportDateComparator
 */
public final class InvestigationSortListener implements PopupMenu.OnMenuItemClickListener {
    public final ViewMoreInvestigationActivity investigationActivity;

    /**
     * Creates a new InvestigationSortListener instance.
     *
     * @param investigationActivity The host activity (ViewMoreInvestigationActivity) holding the report list.
     */
    public InvestigationSortListener(final ViewMoreInvestigationActivity investigationActivity) {
        this.investigationActivity = investigationActivity;
    }

    /**
     * Called when a menu item is clicked.
     * Handles two types of sorting:
     * - Newest First: Sorts reports by date with latest dates first
     * - Oldest First: Sorts reports by date with earliest dates first
     *
     * After sorting, notifies the adapter of data changes to update the UI.
     *
     * @param menuItem The menu item that was clicked
     * @return true if a sorting option was selected and handled, false otherwise
     * @see ReportDateComparator
     */
    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final ViewMoreInvestigationActivity activity = this.investigationActivity;
        if (menuItem.getItemId() == ViewIds.newest_first) {
            // Collections.sort reorders activity.reportList in place and creates no new list.
            Collections.sort(activity.reportList, new ReportDateComparator(true));
            final RecyclerView.Adapter reportAdapter = activity.reportAdapter;
            // With no adapter yet, the list is still sorted, but nothing is redrawn.
            if (reportAdapter != null) {
                reportAdapter.notifyDataSetChanged();
            }
            return true;
        }
        if (menuItem.getItemId() == ViewIds.oldest_first) {
            // Both branches differ only in the comparator flag. true puts later report dates
            // first, and false puts earlier ones first.
            Collections.sort(activity.reportList, new ReportDateComparator(false));
            final RecyclerView.Adapter reportAdapter = activity.reportAdapter;
            if (reportAdapter != null) {
                reportAdapter.notifyDataSetChanged();
            }
            return true;
        }
        // Returning false leaves any other item id unhandled by this listener.
        return false;
    }
}
