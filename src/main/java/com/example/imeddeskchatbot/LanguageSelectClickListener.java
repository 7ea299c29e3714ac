/*
 * Applies the language picked in a radio dialog, then rebuilds the chat screen for it. The choice
 * sets the activity's isEnglish flag, input hint, toolbar title and keyboard locale hint. Every
 * later step reads that flag, so the new chat session, bottom sheet, history, chat adapter and
 * quick options all match. The dialog is dismissed last.
 */
package com.example.imeddeskchatbot;

import android.app.Dialog;
import android.os.LocaleList;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.Nurse.NurseAdaptor.SuggestionHolder;
import com.example.imeddeskchatbot.BottomSheet.BottomSheetOptions;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageSelectClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;
    public final RadioGroup radioGroup;
    public final Dialog dialog;

    public LanguageSelectClickListener(iMedDeskMainActivity activity, RadioGroup radioGroup, Dialog dialog) {
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With no button checked the id is -1 and matches neither branch, so isEnglish keeps its
        // previous value and the chat is still rebuilt in that language.
        int checkedId = this.radioGroup.getCheckedRadioButtonId();
        int radioId = ViewIds.radio_english;
        iMedDeskMainActivity owner = this.activity;
        boolean english;
        if (checkedId == radioId) {
            owner.isEnglish = true;
            owner.msgInput.setHint("Enter Query");
            owner.toolbarTitle.setText("Daksh Beta");
            TextView input = owner.msgInput;
            // Asks the keyboard to prefer US English input; the Hindi branch asks for hi-IN.
            input.setImeHintLocales(new LocaleList(new Locale[]{new Locale("en", "US")}));
        } else {
            radioId = ViewIds.radio_hindi;
            if (checkedId == radioId) {
                owner.isEnglish = false;
                owner.msgInput.setHint("क्वेरी दर्ज करें");
                owner.toolbarTitle.setText("दक्ष बीटा");

                TextView input = owner.msgInput;
                input.setImeHintLocales(new LocaleList(new Locale[]{new Locale("hi", "IN")}));
            }
        }

        // Rebuild the chat for the chosen language
        english = owner.isEnglish;
        // The activity's session and the adapter's session are two separate ChatSession instances
        // built with the same flag.
        owner.chatService = new ChatSession(owner, english);
        String queryType = owner.queryType;
        boolean sheetEnglish = owner.isEnglish;
        owner.bottomSheet = new BottomSheetOptions(owner, queryType, sheetEnglish);
        // A new list drops the previous conversation. The adapter is handed this same list, so
        // later additions to chatHistory show through it.
        owner.chatHistory = new ArrayList();
        String hospitalCode = owner.hospitalCode;
        String appName = owner.appName;
        String userName = owner.userName;
        english = owner.isEnglish;
        RecyclerView chatRecycler = owner.recyclerView;
        ChatAdapter adapter = new ChatAdapter();
        // Most values set here are overwritten a few lines down; only selectedItem and
        // selectedPosition keep them.
        adapter.selectedItem = null;
        adapter.selectedPosition = -1;
        adapter.userName = "";
        adapter.isEnglish = true;
        adapter.chatHistory = owner.chatHistory;
        adapter.activity = owner;
        adapter.chatSession = new ChatSession(owner, english);
        adapter.clickListener = owner;
        adapter.userName = userName;
        adapter.optionListener = owner;
        adapter.isEnglish = english;
        adapter.recyclerView = chatRecycler;
        adapter.hospitalCode = hospitalCode;
        adapter.appName = appName;
        owner.chatAdapter = adapter;
        owner.recyclerView.setAdapter(owner.chatAdapter);
        owner.optionRecyclerView = (RecyclerView) owner.findViewById(ViewIds.rvSubCatAct);
        // Orientation 0 is horizontal, so the quick options scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(owner, 0, false);
        owner.optionRecyclerView.setLayoutManager(layoutManager);
        owner.optionRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        owner.messageList = new ArrayList();

        if (owner.isEnglish) {
            // Only the label changes with the language; the third value is the same key in both
            // sets.
            owner.messageList.add(new SubCategory("", "OPD Enquiry", "OPD_Enquiry"));
            owner.messageList.add(new SubCategory("", "Tariff Enquiry", "Tariff_Enquiry"));
            owner.messageList.add(new SubCategory("", "Lab Enquiry", "Lab_Enquiry"));
        } else {
            owner.messageList.add(new SubCategory("", "ओपीडी पूछताछ", "OPD_Enquiry"));
            owner.messageList.add(new SubCategory("", "टैरिफ पूछताछ", "Tariff_Enquiry"));
            owner.messageList.add(new SubCategory("", "लैब पूछताछ", "Lab_Enquiry"));
        }

        ArrayList options = owner.messageList;
        SuggestionHolder optionAdapter = new SuggestionHolder(options, owner, owner);
        owner.optionRecyclerView.setAdapter(optionAdapter);
        // Adds one starting entry to the fresh history, then notifies the adapter and scrolls to
        // it. The list was empty before, so lastIndex is 0.
        owner.chatHistory.add(new SubCategory("5", "", ""));
        int lastIndex = owner.chatHistory.size() - 1;
        owner.chatAdapter.notifyItemInserted(lastIndex);
        owner.recyclerView.smoothScrollToPosition(lastIndex);
        this.dialog.dismiss();
    }
}
