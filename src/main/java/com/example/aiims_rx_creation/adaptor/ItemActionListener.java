/*
 * Gives the chip and test list listeners one shared reference to the form's ComplaintAdapter.
 */
package com.example.aiims_rx_creation.adaptor;

/** Ties the chip lists and the test list of the prescription screen to its ComplaintAdapter. */
public final class ItemActionListener {
    public final ComplaintAdapter complaintAdapter;

    public ItemActionListener(ComplaintAdapter complaintAdapter) {
        this.complaintAdapter = complaintAdapter;
    }
}
