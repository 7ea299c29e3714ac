/*
 * Holds an option row's title and radio group; both stay null until they are assigned after
 * inflation.
 */
package com.example.imeddeskchatbot;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RadioViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public RadioGroup optionGroup;

    public RadioViewHolder(View itemView) {
        super(itemView);
    }
}
