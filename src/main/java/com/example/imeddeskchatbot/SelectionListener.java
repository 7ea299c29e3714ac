/*
 * One listener serves both pick paths: the default method forwards chip picks to onItemSelected,
 * so implementers write a single handler.
 */
package com.example.imeddeskchatbot;

/**
 * Told when an option of the chat is picked; isUserMessage marks a pick the user made that is
 * shown as the user's message. A picked option chip is the same selection.
 */
public interface SelectionListener extends SubCategoryListener {
    void onItemSelected(SubCategory item, boolean isUserMessage);

    @Override
    default void onSubCategorySelected(SubCategory subCategory, boolean isUserMessage) {
        onItemSelected(subCategory, isUserMessage);
    }
}
