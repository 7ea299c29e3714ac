/*
 * Handles the submit click of a feedback dialog when mode is 0. It gathers the session's answers
 * plus a star rating and a comment. It then either posts them as one JSON body through Volley's
 * shared queue, or, when nothing was filled in, closes the dialog and finishes the activity. The
 * server reply goes to FeedbackResponseListener.
 */
package com.example.imeddeskchatbot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.payu.custombrowser.Bank;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is the feedback submit, and every other value takes the
     * default branch.
     */
    public final int mode;
    /**
     * Loosely typed so one class can carry the arguments of either branch; each branch casts them
     * to the types it needs.
     */
    public final Object owner;
    public final View progressBar;
    public final Object session;
    public final View ratingBar;
    public final TextView commentField;
    public final KeyEvent.Callback dialog;
    public final Object questions;

    public FeedbackClickListener(Object owner, View progressBar, Object session, View ratingBar, TextView commentField, KeyEvent.Callback dialog, Object questions, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.progressBar = progressBar;
        this.session = session;
        this.ratingBar = ratingBar;
        this.commentField = commentField;
        this.dialog = dialog;
        this.questions = questions;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object questions = this.questions;
        KeyEvent.Callback dialogRef = this.dialog;
        View ratingBarView = this.ratingBar;
        Object session = this.session;
        View progressBarView = this.progressBar;
        Object owner = this.owner;
        switch (i) {
            case 0:
                // Submit the chatbot feedback, or just close when nothing was filled in
                iMedDeskMainActivity activity = (iMedDeskMainActivity) owner;
                ProgressBar bar = (ProgressBar) progressBarView;
                FeedbackSession2 feedbackSession = (FeedbackSession2) session;
                RatingBar ratingWidget = (RatingBar) ratingBarView;
                EditText commentField = (EditText) this.commentField;
                Dialog dialog = (AlertDialog) dialogRef;
                List questionList = (List) questions;
                int defaultIndex = iMedDeskMainActivity.DEFAULT_INDEX;
                bar.setVisibility(View.VISIBLE);
                // A copy, so the two answers appended below never touch the session's own list;
                // the question list, by contrast, is the caller's and is appended to directly.
                ArrayList answers = new ArrayList((List) feedbackSession.answers);

                float rating = ratingWidget.getRating();
                String comment = commentField.getText().toString();
                // allBlank ends as 1 only when no answer is non-null with non-space text, which
                // includes an empty answer list.
                Iterator iterator = answers.iterator();
                int allBlank;
                while (true) {
                    if (!iterator.hasNext()) {
                        allBlank = 1;
                        break;
                    }
                    String answer = (String) iterator.next();
                    if (answer != null && !answer.trim().isEmpty()) {
                        allBlank = 0;
                        break;
                    }
                }
                // Sends when any input has content: a rating above zero, a comment with non-space
                // text, or a non-blank answer. Example: rating 0, comment "  " and answers [null,
                // ""] give false, so nothing is posted.
                if ((rating > 0.0F) || (comment != null && !comment.trim().isEmpty()) || ((allBlank != 0) ? 1 : 0) == 0) {
                    int index = 0;
                    // Questions and answers pair up by index. Each list gains exactly two entries
                    // here, so they stay aligned only if their lengths already matched; a longer
                    // question list makes answers.get throw.
                    questionList.add(activity.isEnglish ? "How will you rate the system?" : "आप इस सिस्टम का मूल्यांकन कैसे करेंगे?");
                    // The rating goes out as text; for example, 3.5F becomes "3.5".
                    answers.add(String.valueOf(rating));
                    questionList.add(activity.isEnglish ? "Any additional comment or feedback?" : "कोई अतिरिक्त टिप्पणी या फीडबैक को साझा करें?");
                    // Only a truly empty comment becomes N/A. A comment of spaces, let through
                    // because another input had content, is sent as it is.
                    answers.add(comment.isEmpty() ? "N/A" : comment);

                    JSONArray questionAnswers = new JSONArray();
                    for (index = 0; index < questionList.size(); ++index) {
                        JSONObject object = new JSONObject();
                        // A failed put is printed, and the object is still added, so the array
                        // keeps one entry per question.
                        try {
                            object.put("question", questionList.get(index));
                            object.put("answer", answers.get(index));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        questionAnswers.put(object);
                    }
                    JSONObject object = new JSONObject();
                    try {
                        object.put("question_answer", questionAnswers);
                        object.put("app_name", activity.appName);
                        object.put("sender", activity.crNumber);
                        object.put("hoscode", activity.hospitalCode);
                        object.put("language", activity.isEnglish ? "en" : "hi");
                        object.toString();
                        object.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(com.lanrano.aiimsgeneric.util.AppConstants.url("chatbot_level_feedback_service"), object, new FeedbackResponseListener(activity, bar), new FeedbackResponseListener(activity, bar));
                    com.lanrano.aiimsgeneric.util.ResultDispatcher.getInstance(activity).addToRequestQueue(request);
                    // The progress bar stays visible until the response listener hides it.
                    dialog.dismiss();
                    return;
                }
                bar.setVisibility(View.GONE);
                dialog.dismiss();
                activity.finish();
                return;
            default:
                // Any mode other than 0 casts the stored fields as shown and passes them to
                // Bank.y.
                Bank.y((Bank) owner, (TextView) progressBarView, (TextView) session, (Button) ratingBarView, this.commentField, (TextView) dialogRef, (TextView) questions);
                return;
        }
    }
}
