package com.example.imeddeskchatbot;

/**
 * The names eVisit.PatientFragment reads from the chatbot's R (its option rows), from the app's R.
 */
public final class R {
    public static final class layout {
        public static final int selection_msg_layour = com.lanrano.aiimsbhopal.R.layout.selection_msg_layour;
    }

    public static final class id {
        public static final int welcomeMessageTextView = com.lanrano.aiimsbhopal.R.id.welcomeMessageTextView;
        public static final int welcomeMessageImage = com.lanrano.aiimsbhopal.R.id.welcomeMessageImage;
    }
}
