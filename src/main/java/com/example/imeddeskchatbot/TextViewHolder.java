package com.example.imeddeskchatbot;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor leaves messageText null; it must be assigned before the row is bound.
 */
public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView messageText;

    public TextViewHolder(View view) {
        super(view);
    }
}
