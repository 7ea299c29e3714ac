/*
 * Holds the views of one chat message row for the RecyclerView adapter. The constructor only
 * passes the item view up, so every field stays null until the code that inflates the row assigns
 * it.
 */
package com.example.imeddeskchatbot;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;

public final class ChatViewHolder extends RecyclerView.ViewHolder {
    public TextView timeText, messageText, statusText, senderName;
    public ImageButton copyButton,playPauseButton,shareButton;
    public CircularProgressButton loadingButton;
    public LinearLayout questionRow, answerRow, feedbackRow, footerRow,speakerRow,actionRow;
    public RecyclerView optionList;
    public ChatViewHolder(View itemView) {
        super(itemView);
    }
}
