/*
 * Plain holder for four text views of one lab row.
 */
package com.lanrano.aiimsgeneric.labEnquiry;

import android.widget.TextView;

public final class LabItemViews {
	public TextView detailView;
	public TextView priceView;
	public TextView statusView;
	public TextView titleView;
}
