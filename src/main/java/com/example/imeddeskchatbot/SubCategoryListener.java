/*
 * Callback for a picked option chip, with a flag for whether the pick is the user's message.
 */
package com.example.imeddeskchatbot;

/**
 * Told when an option chip (a query type) is picked.
 */
public interface SubCategoryListener {
    void onSubCategorySelected(SubCategory subCategory, boolean isUserMessage);
}
