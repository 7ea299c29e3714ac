/*
 * Holds a tariff row's name, amount and checkbox views, so they are found once per inflated row.
 */
package com.lanrano.aiimsgeneric.billing;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ViewHolder {
    public TextView tariffName;
    public TextView tariffAmount;
    public CheckBox tariffCheckBox;
}
