/*
 * One callback for all row actions; ChatAdapter also sends its success notices through it.
 */
package com.example.imeddeskchatbot;

/**
 * The chat list's actions on a row (copy, share, play aloud) report their failures here.
 */
public interface ChatActionListener {
    void onErrorMessage(String errorMessage);
}
