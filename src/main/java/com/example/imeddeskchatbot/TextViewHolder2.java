/*
 * Holds one list item view; textView is not set here, so the code that binds the holder must
 * assign it before use.
 */
package com.example.imeddeskchatbot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {

    public MaterialTextView textView;

    public TextViewHolder2(View itemView) {
        super(itemView);
    }
}
