/*
 * Lets callers open or close a chatbot sheet without knowing its type.
 */
package com.example.imeddeskchatbot.BottomSheet;

/**
 * A bottom sheet of chatbot options that can be shown and dismissed.
 */
public interface BottomSheetController {
    void show();

    void dismiss();
}
