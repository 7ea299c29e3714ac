/*
 * Builds the ten-question rating form at run time and posts it. onCreate adds a label and a
 * RatingBar per question to questionsLayout. Each bar's listener writes its whole-star value into
 * responses, so responses holds the latest ratings when submit is pressed. submitFeedback disables
 * the button while the post is in flight and enables it again only on error.
 */
package com.lanrano.aiimsgeneric.feedback;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lorrovia.atompaynetzsdk.ActivityRequest;

/**
 * The patient rates ten questions (1 to 5 stars) and submits them with the CR number; the post is
 * ActivityRequest type 12, which reads session and responses from here.
 */
public class FeedbackActivity extends AppCompatActivity {
    public UserPreferences session;
    public FeedbackResponses responses = new FeedbackResponses();
    public LinearLayout questionsLayout;
    public Button submitButton;
    public View progressView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new UserPreferences(this);
        questionsLayout = findViewById(R.id.feedback_questions);
        submitButton = findViewById(R.id.feedback_submit);
        progressView = findViewById(R.id.feedback_progress);
        for (int i = 1; i <= 10; i++) {
            // A final copy of the loop counter lets each listener keep its own question number.
            final int number = i;
            TextView question = new TextView(this);
            // R.string.feedback_question is formatted with the question number, 1 to 10.
            question.setText(getString(R.string.feedback_question, number));
            RatingBar ratingBar = new RatingBar(this, null, android.R.attr.ratingBarStyle);
            ratingBar.setNumStars(5);
            // A step size of 1 keeps ratings to whole stars, so the int cast below loses nothing.
            // Clearing a bar gives "0", the same as an unanswered question.
            ratingBar.setStepSize(1f);
            ratingBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) ->
                    responses.set(number, String.valueOf((int) rating)));
            questionsLayout.addView(question);
            questionsLayout.addView(ratingBar);
        }
        submitButton.setOnClickListener(v -> submitFeedback());
    }

    public final void submitFeedback() {
        progressView.setVisibility(View.VISIBLE);
        // Disabled so a second tap can't queue a second post while one is pending.
        submitButton.setEnabled(false);
        ActivityRequest request = new ActivityRequest(this, 1, AppConstants.url("feedback/saveFeedback"), response -> {
            progressView.setVisibility(View.GONE);
            Toast.makeText(this, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
            finish();
        }, error -> {
            progressView.setVisibility(View.GONE);
            // On failure the button is enabled again so the same ratings can be sent again.
            submitButton.setEnabled(true);
            com.lanrano.aiimsgeneric.util.AppUtils.l(this, error);
        }, 12);
        // A 50-second timeout, one retry, and a backoff multiplier of 1, so the timeout does not
        // grow.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
