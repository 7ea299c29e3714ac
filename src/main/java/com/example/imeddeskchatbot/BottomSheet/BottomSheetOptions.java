/*
 * Builds one BottomSheetDialog of ready questions in the constructor. The query type and the
 * language pick a string-array resource and a title, and the questions feed a
 * ChatbotResponseHandler list. The sheet stays hidden until show() is called, and show and dismiss
 * reuse that same dialog.
 */
package com.example.imeddeskchatbot.BottomSheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.imeddeskchatbot.Layouts;
import com.example.imeddeskchatbot.ViewIds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LabReports.ChatbotResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The bottom sheet of ready questions for one query type (OPD_Enquiry, Tariff_Enquiry or
 * Lab_Enquiry) in the chat's language. A tap on a question dismisses the sheet and sends the
 * question as the host's query (LabReports.DispatchingClickListener kind 13).
 */
public class BottomSheetOptions implements BottomSheetController {
    public final ChatbotHost host;
    public final String queryType;
    public final boolean isEnglish;
    public final ArrayList<String> options;
    public final BottomSheetDialog dialog;

    public BottomSheetOptions(ChatbotHost host, String queryType, boolean isEnglish) {
        this.host = host;
        this.queryType = queryType;
        this.isEnglish = isEnglish;
        // The host must also be a Context, or this cast throws ClassCastException.
        Context context = (Context) host;
        // Copies the resource array into a mutable list that the adapter then shares.
        this.options = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(questionsOf(queryType, isEnglish))));
        this.dialog = new BottomSheetDialog(context);
        // The view is inflated without a parent; the dialog takes it as its content below.
        View view = LayoutInflater.from(context).inflate(Layouts.imeddesk_bottom_sheet, null);
        ((TextView) view.findViewById(ViewIds.sheetTitle)).setText(titleOf(queryType, isEnglish));
        RecyclerView list = view.findViewById(ViewIds.sheetOptions);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets this sheet as well as the options, so a tapped row can reach the sheet.
        ChatbotResponseHandler adapter = new ChatbotResponseHandler(options, this);
        list.setAdapter(adapter);
        dialog.setContentView(view);
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Maps the query type to a question array. String.valueOf turns null into "null", so a null or
     * unknown type falls to the OPD set instead of throwing. For example, Lab_Enquiry with
     * isEnglish false gives chatbot_lab_enquiry_hi.
     */
    static int questionsOf(String queryType, boolean isEnglish) {
        switch (String.valueOf(queryType)) {
            case "Tariff_Enquiry":
                return isEnglish ? R.array.chatbot_tariff_enquiry_en : R.array.chatbot_tariff_enquiry_hi;
            case "Lab_Enquiry":
                return isEnglish ? R.array.chatbot_lab_enquiry_en : R.array.chatbot_lab_enquiry_hi;
            default:
                return isEnglish ? R.array.chatbot_opd_enquiry_en : R.array.chatbot_opd_enquiry_hi;
        }
    }

    /**
     * Picks the sheet's title with the same mapping as questionsOf and the same OPD fallback.
     */
    static String titleOf(String queryType, boolean isEnglish) {
        switch (String.valueOf(queryType)) {
            case "Tariff_Enquiry":
                return isEnglish ? "Tariff Enquiry" : "टैरिफ पूछताछ";
            case "Lab_Enquiry":
                return isEnglish ? "Lab Enquiry" : "लैब पूछताछ";
            default:
                return isEnglish ? "OPD Enquiry" : "ओपीडी पूछताछ";
        }
    }
}
