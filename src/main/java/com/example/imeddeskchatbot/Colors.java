/*
 * Maps the chatbot's colour name onto the host app's resource id.
 */
package com.example.imeddeskchatbot;

/**
 * The chatbot's colours, from the app's R.
 */
public final class Colors {
    public static final int header = com.lanrano.aiimsbhopal.R.color.header;
}
