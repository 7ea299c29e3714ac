/*
 * Caches one chat row's views so each is looked up once; the fields stay null until the row's
 * inflating code sets them.
 */
package com.lanrano.aiimsgeneric.chat;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one chat row (doctor_message_list_item). */
public class ChatViewHolder {
    public TextView messageText;
    public TextView infoText;
    public TextView byText;
    public LinearLayout content;
    public LinearLayout contentWithBackground;
}
