/*
 * Callback for a tap on a list row, given the row's position.
 */
package com.lanrano.aiimsgeneric.teleconsultency.adapter;

/** Told which row of a list was tapped. */
public interface ItemSelectionListener {
    void onItemSelected(int position);
}
