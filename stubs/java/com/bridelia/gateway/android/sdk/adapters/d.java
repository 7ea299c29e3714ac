// Stand-in for the Bridelia payment gateway SDK's donation row holder (minified name; the SDK is not served here): the row's
// text (a), its selection toggle (b) and the separator line under it (c).
package com.bridelia.gateway.android.sdk.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class d extends RecyclerView.ViewHolder {
    public TextView a;
    public ImageView b;
    public View c;

    public d(View itemView) {
        super(itemView);
    }
}
