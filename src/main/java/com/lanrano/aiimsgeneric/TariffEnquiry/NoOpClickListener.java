/*
 * Click listener whose handler does nothing, used on tariff rows.
 */
package com.lanrano.aiimsgeneric.TariffEnquiry;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }

}
