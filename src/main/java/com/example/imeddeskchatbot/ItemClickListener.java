/*
 * Passes a tapped option row to the holder's SelectionListener. The row's adapter position, read
 * at tap time, picks the SubCategory from the holder's items, and false marks it as an option
 * rather than a user message.
 */
package com.example.imeddeskchatbot;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final com.lanrano.aiimsgeneric.eVisit.PatientFragment chatHolder;
    public final TextViewHolder viewHolder;

    public ItemClickListener(com.lanrano.aiimsgeneric.eVisit.PatientFragment chatAdapter, TextViewHolder textViewHolder) {
        this.chatHolder = chatAdapter;
        this.viewHolder = textViewHolder;
    }

    @Override
    public void onClick(View v) {
        com.lanrano.aiimsgeneric.eVisit.PatientFragment adapter = this.chatHolder;
        ((SelectionListener) adapter.extra).onItemSelected((SubCategory) adapter.items.get(viewHolder.getAdapterPosition()), false);
    }
}
