/*
 * Handles a tap on a suggestion button: it walks every button kept in adapterState, giving the
 * tapped one the selected background and the rest the unselected one. For the tapped entry it
 * clears the activity's message input and stores the sub-category name. It then builds a fresh
 * CategoryBottomSheet for that name in the current language and passes the SubCategory to the
 * listener with true.
 */
package com.example.imeddeskchatbot;

import android.view.View;

import java.util.ArrayList;

public final class SuggestionClickListener implements View.OnClickListener {

    public final com.example.aiims_rx_creation.Nurse.NurseAdaptor.SuggestionHolder adapterState;
    public final TextViewHolder2 viewHolder;

    public SuggestionClickListener(com.example.aiims_rx_creation.Nurse.NurseAdaptor.SuggestionHolder adapterState, TextViewHolder2 viewHolder) {
        this.adapterState = adapterState;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Highlight the clicked button and reset every other one
        for (int i = 0; i < adapterState.views.size(); i++) {
            View currentView = (View) adapterState.views.get(i);

            // A view matches only when it is the one stored at the holder's current adapter
            // position, so here i equals that position and the name and the SubCategory passed on
            // come from the same entry.
            if (adapterState.views.get(viewHolder.getAdapterPosition()) == currentView) {
                currentView.setBackgroundResource(ButtonDrawables.selected_button);
                String selectedName = ((SubCategory) ((ArrayList) adapterState.subCategories).get(i)).name;
                iMedDeskMainActivity activity = (iMedDeskMainActivity) adapterState.host;
                activity.msgInput.getText().clear();
                activity.selectedSubCategory = selectedName;
                activity.bottomSheet = new com.example.imeddeskchatbot.BottomSheet.CategoryBottomSheet(activity, activity.selectedSubCategory, activity.isEnglish);
                ((SubCategoryListener) adapterState.listener).onSubCategorySelected((SubCategory) ((ArrayList) adapterState.subCategories).get(viewHolder.getAdapterPosition()), true);
            } else {
                currentView.setBackgroundResource(ButtonDrawables.unslected_button);
            }
        }
    }
}
