/*
 * Caches the two text views of a drug row so they are looked up once per row, not on every bind.
 */
package com.lanrano.aiimsgeneric.drugavailability.adapter;

import android.widget.TextView;

/**
 * Views of one drug row (layout drug_availability_model).
 */
public final class DrugAvailabilityViewHolder {
    public TextView drugNameView;
    public TextView quantityView;
}
