/*
 * Re-exports the host app's layout ids inside the chatbot package. Chatbot code can then inflate
 * its main screen, dialogs, chat rows, bottom sheet, survey rows and option chips through Layouts
 * alone.
 */
package com.example.imeddeskchatbot;

import com.lanrano.aiimsbhopal.R;

/**
 * The chatbot's layouts, from the app's R.
 */
public final class Layouts {
    public static final int imeddesk_activity_main = R.layout.imeddesk_activity_main;
    public static final int dialog_language_selection = R.layout.dialog_language_selection;
    public static final int feedback_alertview = R.layout.feedback_alertview;
    public static final int imeddesk_chat_row = R.layout.imeddesk_chat_row;
    public static final int imeddesk_bottom_sheet = R.layout.imeddesk_bottom_sheet;
    public static final int imeddesk_feedback_question = R.layout.imeddesk_feedback_question;
    public static final int imeddesk_option_chip = R.layout.imeddesk_option_chip;
}
