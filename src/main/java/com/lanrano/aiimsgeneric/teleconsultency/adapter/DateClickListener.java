/*
 * Callback for a tap on a date chip, given the chip's position in its list.
 */
package com.lanrano.aiimsgeneric.teleconsultency.adapter;

/** Told which date chip of a slot screen was tapped. */
public interface DateClickListener {
    void onDateClick(int position);
}
