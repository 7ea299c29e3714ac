/*
 * Holds a tariff row's three text views, cached in the row tag.
 */
package com.lanrano.aiimsgeneric.TariffEnquiry;

import android.widget.TextView;

public final class TariffViewHolder {

    public TextView nameView;

    public TextView categoryView;

    public TextView chargeView;

}
