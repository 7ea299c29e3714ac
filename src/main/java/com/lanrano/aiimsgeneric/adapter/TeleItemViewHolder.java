/*
 * Holds the views of one RecyclerView row; the constructor sets none of them, so binding code must
 * assign each field before use.
 */
package com.lanrano.aiimsgeneric.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public final class TeleItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    public FlexboxLayout tagsLayout;

    public TeleItemViewHolder(View view) {
        super(view);
    }
}
