/*
 * A click listener whose onClick ignores the tap, so a roster row reacts to nothing.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.view.View;

/**
 * Click on an OPD roster row. The roster is information only, so a tap does nothing.
 */
public final class OpdItemClickListener implements View.OnClickListener {

    public OpdItemClickListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
