/*
 * Lets the voice recorder report that recording has begun, or why it could not start.
 */
package com.example.imeddeskchatbot;

/**
 * The voice recorder's events: ready to record, or a message when recording failed.
 */
public interface ChatEventListener {
    void onReady();

    void onErrorMessage(String errorMessage);
}
