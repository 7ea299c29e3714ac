/*
 * Adapter for the exit survey's choice questions. Each row shows one question, and its options are
 * built as radio buttons each time the row is bound. The user's pick is written back into answers
 * by position. questions, options and answers are parallel lists indexed by adapter position, so
 * options must hold one list per question.
 */
package com.example.imeddeskchatbot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The exit survey's two-choice questions. answers holds the choice picked for each question, ""
 * until one is picked.
 */
public final class FeedbackSession2 extends RecyclerView.Adapter<RadioViewHolder> {
    public final ArrayList<String> questions;
    public final ArrayList<List<String>> options;
    public final boolean isEnglish;
    public final ArrayList<String> answers = new ArrayList<>();

    public FeedbackSession2(ArrayList<String> questions, ArrayList<List<String>> options, boolean isEnglish) {
        this.questions = questions;
        this.options = options;
        this.isEnglish = isEnglish;
        // One slot per question, so answers.get and answers.set by position stay in range for
        // every row counted by getItemCount.
        for (int i = 0; i < questions.size(); i++) {
            answers.add("");
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.imeddesk_feedback_question, parent, false);
        RadioViewHolder holder = new RadioViewHolder(view);
        holder.title = view.findViewById(ViewIds.feedbackQuestion);
        holder.optionGroup = view.findViewById(ViewIds.feedbackOptions);
        return holder;
    }

    @Override
    public void onBindViewHolder(RadioViewHolder holder, int position) {
        holder.title.setText(questions.get(position));
        // Detach the listener left from an earlier binding of this recycled holder first, so
        // removing and pre-checking buttons below cannot trigger it.
        holder.optionGroup.setOnCheckedChangeListener(null);
        holder.optionGroup.removeAllViews();
        for (String option : options.get(position)) {
            RadioButton button = new RadioButton(holder.itemView.getContext());
            // Fresh ids let the RadioGroup tell the new buttons apart and report which one was
            // checked.
            button.setId(View.generateViewId());
            button.setText(option);
            holder.optionGroup.addView(button);
            // Restores the saved pick when the row is rebound, matched by option text.
            if (option.equals(answers.get(position))) {
                button.setChecked(true);
            }
        }
        holder.optionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The position is read at click time rather than captured at bind time, because the
            // holder may have moved since. NO_POSITION (-1) fails the check below and is skipped.
            int index = holder.getAdapterPosition();
            RadioButton checked = group.findViewById(checkedId);
            if (index >= 0 && checked != null) {
                answers.set(index, checked.getText().toString());
            }
        });
    }
}
