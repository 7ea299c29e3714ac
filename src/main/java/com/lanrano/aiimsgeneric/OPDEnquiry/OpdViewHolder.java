/*
 * Holds one roster row's views so an adapter can look them up once and reuse them. It has no
 * logic, and every field starts null.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.view.View;
import android.widget.TextView;

/**
 * Views of one OPD roster row (layout departmentvalues).
 */
public final class OpdViewHolder {
    public View container;
    public TextView departmentView;
    public TextView unitView;
    public TextView roomCodeView;
    public TextView roomNameView;
    public TextView opdNameView;
    public TextView unitDaysView;
    public TextView shiftTimeView;
    public TextView rosterTypeView;
}
