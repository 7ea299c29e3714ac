package com.example.imeddeskchatbot.BottomSheet;

/**
 * The screen that hosts the chatbot's bottom sheets (the chat activity); a picked option is sent
 * as its query.
 */
public interface ChatbotHost {
}
