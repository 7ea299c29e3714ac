/*
 * Gathers every view id the chatbot looks up as constants taken from the app's R, so chatbot
 * classes need only ViewIds. The groups follow the screens: the main chat screen and its toolbar,
 * the language dialog, the feedback dialog, the chat row layout, then the bottom sheet, the survey
 * question rows and the option chips. Each value is read from the app's R, so an id renamed in a
 * layout must also be renamed here.
 */
package com.example.imeddeskchatbot;

import com.lanrano.aiimsbhopal.R;

/**
 * The chatbot's view ids. The module's own ids are not pinned, so each points at the app's R.
 */
public final class ViewIds {
    /**
     * Main chat screen: message list, input with its progress bar, send, voice playback, clear and
     * language controls.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int custom_edit_text_progress_bar = R.id.custom_edit_text_progress_bar;
    public static final int sendButton = R.id.sendButton;
    public static final int queryButton = R.id.queryButton;
    public static final int msgInput = R.id.msgInput;
    public static final int playStopButton = R.id.playStopButton;
    public static final int clear_msgInput = R.id.clear_msgInput;
    public static final int switchLanguage = R.id.switchLanguage;
    /**
     * Toolbar title and back button, then the voice recording sheet and the option chip list.
     */
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int BackButton = R.id.BackButton;
    public static final int bottomSheetRecord = R.id.bottomSheetRecord;
    public static final int recordButton = R.id.recordButton;
    public static final int rvSubCatAct = R.id.rvSubCatAct;
    /**
     * Language selection dialog (dialog_language_selection) with its English and Hindi choices.
     */
    public static final int dialog_title = R.id.dialog_title;
    public static final int language_radio_group = R.id.language_radio_group;
    public static final int dialog_positive_button = R.id.dialog_positive_button;
    public static final int radio_english = R.id.radio_english;
    public static final int radio_hindi = R.id.radio_hindi;
    /**
     * Feedback dialog (feedback_alertview): the list of choice questions, the rating question and
     * bar, the free-text field and its buttons.
     */
    public static final int recyclerViewYesNo = R.id.recyclerViewYesNo;
    public static final int question_rating = R.id.question_rating;
    public static final int feedback_tv = R.id.feedback_tv;
    public static final int ratingBar = R.id.ratingBar;
    public static final int submit_btn = R.id.submit_btn;
    public static final int closeButton = R.id.closeButton;
    public static final int editTextFeedback = R.id.editTextFeedback;
    public static final int progressBar = R.id.progressBar;
    // Chat rows (imeddesk_chat_row)
    public static final int senderName = R.id.senderName;
    public static final int messageText = R.id.messageText;
    public static final int statusText = R.id.statusText;
    public static final int timeText = R.id.timeText;
    public static final int questionRow = R.id.questionRow;
    public static final int answerRow = R.id.answerRow;
    public static final int feedbackRow = R.id.feedbackRow;
    public static final int footerRow = R.id.footerRow;
    public static final int speakerRow = R.id.speakerRow;
    public static final int actionRow = R.id.actionRow;
    public static final int loadingButton = R.id.loadingButton;
    public static final int optionList = R.id.optionList;
    public static final int playPauseButton = R.id.playPauseButton;
    public static final int copyButton = R.id.copyButton;
    public static final int shareButton = R.id.shareButton;
    public static final int feedbackYes = R.id.feedbackYes;
    public static final int feedbackNo = R.id.feedbackNo;
    // Bottom sheet, feedback questions and option chips
    public static final int sheetTitle = R.id.sheetTitle;
    public static final int sheetOptions = R.id.sheetOptions;
    /**
     * FeedbackSession2 fills each survey row through these two ids.
     */
    public static final int feedbackQuestion = R.id.feedbackQuestion;
    public static final int feedbackOptions = R.id.feedbackOptions;
    public static final int optionChip = R.id.optionChip;
}
