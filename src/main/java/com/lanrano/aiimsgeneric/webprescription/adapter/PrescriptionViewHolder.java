/*
 * The fields are filled when a row is inflated and read back when it is reused. Nothing here sets
 * them, so they stay null until the adapter does.
 */
package com.lanrano.aiimsgeneric.webprescription.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Row views of prescription_scanner_model, stored as the row's tag so a recycled row skips the
 * lookups.
 */
public final class PrescriptionViewHolder {
    public ProgressBar progressBar;
    public TextView nameView;
    public TextView dateView;
    public TextView visitNoView;
}
