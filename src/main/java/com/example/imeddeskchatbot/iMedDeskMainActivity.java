/*
 * Runs the chatbot screen: it reads user and hospital details from the launching intent, asks for
 * a language, then sends typed text, tapped options and recorded voice clips through the chat
 * session's Volley request queue. Typed text goes through sendQuery, which validates it, appends
 * rows to chatHistory, notifies chatAdapter and posts a request. A recorded clip is previewed,
 * Base64-encoded and posted by sendAudioQuery. sendPendingSelection posts the latest type "7" row
 * with the stored feedback text and removes it; it runs before each new query and on pause. The
 * back key opens a feedback dialog instead of leaving the screen.
 */
package com.example.imeddeskchatbot;

import android.Manifest.permission;
import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.f2;
import androidx.appcompat.widget.r2;
import androidx.appcompat.widget.u2;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import com.lanrano.aiimsgeneric.ABDMHealthId.ChatServiceRequest;
import com.lanrano.aiimsgeneric.TariffEnquiry.BarcodeResultCallback;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.billing.CallbackDispatcher;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.imeddeskchatbot.BottomSheet.BottomSheetOptions;
import com.example.imeddeskchatbot.BottomSheet.ChatbotHost;
import com.example.imeddeskchatbot.audiorecorder.uikit.RecordButton;
import com.example.imeddeskchatbot.audiorecorder.worker.AudioRecordListener;
import com.example.imeddeskchatbot.audiorecorder.worker.PlaybackListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * Implementing these interfaces lets the record button and the audio helper take this activity
 * directly as their callback, as set up in onCreate.
 */
public class iMedDeskMainActivity extends AppCompatActivity implements ChatActionListener, SelectionListener, ChatEventListener, ChatbotHost, AudioRecordListener, PlaybackListener {
    /**
     * Passed as the last argument of FeedbackClickListener.
     */
    public static final int DEFAULT_INDEX = 0;
    public TextView toolbarTitle;
    public ImageButton backButton;
    public ImageButton queryButton;
    public ImageButton languageButton;
    public RecyclerView recyclerView;
    public RecyclerView optionRecyclerView;
    /**
     * Replaced in showFeedbackDialog; its requestQueue carries the text, voice and
     * pending-selection requests sent from this activity.
     */
    public ChatSession chatService;
    public ChatAdapter chatAdapter;
    public ArrayList messageList;
    public BottomSheetOptions bottomSheet;
    /**
     * Shown name of the option chip picked last; its sheet is built from it.
     */
    public String selectedSubCategory;
    public EditText msgInput;
    public ImageButton sendButton;
    /**
     * Default list only; onCreate replaces it by API level before requesting.
     */
    public String[] permissions = {permission.RECORD_AUDIO, permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE};
    public ImageView clearButton, playStopView, bottomSheetRecordView;
    /**
     * Indices into this list are used for chatAdapter notifications. Type codes used here: "1" and
     * "2" for a sent query, "6" for an echoed selection, "7" for a row that sendPendingSelection
     * posts and removes.
     */
    public ArrayList<SubCategory> chatHistory = new ArrayList<>();
    /**
     * Sent with every text query and passed to the bottom sheet; starts as the OPD enquiry.
     */
    public String queryType = "OPD_Enquiry";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set from the permission result; read only to decide whether to show the warning toast.
     */
    public boolean permissionGranted = false;
    public RecordButton recordButton = null;
    public ProgressBar progressBar = null;
    /**
     * Option index sent with each text query; changed through setSelectedOption.
     */
    public Integer selectedOption = 0;
    /**
     * These four defaults are overwritten by intent extras in onCreate; getStringExtra gives null
     * for a missing extra.
     */
    public String userName = "UserName";
    public String crNumber = "123505545541545";
    public String hospitalCode = "00000";
    public String appName = "CityHospital";
    public boolean canSend = true;

    /**
     * Sent with the next pending selection, then reset to this same text.
     */
    public String feedbackText = "feedback not given";
    // audio related variables
    public boolean isPlaying = true;
    /**
     * Plays the recorded-clip preview; updateInputState releases its player and swaps in a new
     * helper when the input becomes empty.
     */
    public ApiResponseHandler audioHelper;
    /**
     * Chooses English or Hindi text in the feedback dialog and is passed to the chat session and
     * bottom sheet.
     */
    public boolean isEnglish = true;

    public iMedDeskMainActivity() throws IOException {
    }

    /**
     * Static setter for the option index that sendQuery sends with each request.
     */
    public static void setSelectedOption(iMedDeskMainActivity activity, int option) {
        activity.selectedOption = option;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.imeddesk_activity_main);

        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, Colors.header));

        recyclerView = findViewById(ViewIds.recyclerView);
        // Orientation 1 is vertical and the list is not reversed, so new rows appear at the
        // bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        progressBar = findViewById(ViewIds.custom_edit_text_progress_bar);

        // A missing extra leaves the matching field null, and that null is later sent with
        // requests.
        userName = getIntent().getStringExtra("username");
        crNumber = getIntent().getStringExtra("crno");
        appName = getIntent().getStringExtra("appname");
        hospitalCode = getIntent().getStringExtra("hoscode");

        sendButton = findViewById(ViewIds.sendButton);
        queryButton = findViewById(ViewIds.queryButton);
        msgInput = findViewById(ViewIds.msgInput);

        playStopView = findViewById(ViewIds.playStopButton);
        clearButton = findViewById(ViewIds.clear_msgInput);
        languageButton = findViewById(ViewIds.switchLanguage);
        toolbarTitle = findViewById(ViewIds.toolbar_title);
        backButton = findViewById(ViewIds.BackButton);
        bottomSheetRecordView = findViewById(ViewIds.bottomSheetRecord);

        // Add TextWatcher to EditText
        msgInput.addTextChangedListener(new r2(this, 10));

        recyclerView.addOnLayoutChangeListener(new u2(this, 1));

        recyclerView.setOnTouchListener(new f2(this,4));

        backButton.setOnClickListener(new MainButtonClickListener(this));

        sendButton.setOnClickListener(new SendQueryClickListener(this));

        clearButton.setOnClickListener(new ResetQueryClickListener(this));

        queryButton.setOnClickListener(new PostDelayedClickListener(this));

        bottomSheetRecordView.setOnClickListener(new RecordSheetClickListener(this));

        playStopView.setOnClickListener(new PlayStopClickListener(this));

        recordButton = findViewById(ViewIds.recordButton);
        // The activity is both the record button's callback and its audio-record listener, so a
        // finished recording arrives in onAudioRecorded.
        recordButton.setCallback(this);
        recordButton.setAudioRecordListener(this);
        recordButton.setBeepEnabled(true);

        // From API 30 only the microphone is requested; storage permissions are added only below
        // it.
        if (Build.VERSION.SDK_INT >= 30) {
            permissions = new String[]{permission.RECORD_AUDIO};
        } else {
            permissions = new String[]{permission.RECORD_AUDIO, permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE};
        }

        // Request code 200 is matched in onRequestPermissionsResult. The request is asynchronous,
        // so the check below only sees permissions granted before this call.
        ActivityCompat.requestPermissions(this, permissions, 200);

        boolean hasPermissions;
        if (Build.VERSION.SDK_INT >= 30) {
            hasPermissions = ContextCompat.checkSelfPermission(this, permission.RECORD_AUDIO) == 0;
        } else {
            hasPermissions = ContextCompat.checkSelfPermission(this, permission.RECORD_AUDIO) == 0 && ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == 0 && ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == 0;
        }

        // With permissions already held, the record view gets its touch listener now; otherwise
        // onRequestPermissionsResult attaches it.
        if (hasPermissions) {
            RecordButton button = recordButton;
            View recordView = button.recordView;
            if (recordView != null) {
                recordView.setOnTouchListener(new f2(button, 3));
            }
        }
        // The helper reports playback back through onPlaybackStarted and onPlaybackStopped.
        audioHelper = new com.example.aiims_rx_creation.util.ApiResponseHandler((PlaybackListener) this);
        // Shown on every creation of the activity, including the first, before any chat exists.
        showLanguageDialog();
        languageButton.setOnClickListener(new ClearQueryClickListener(this));
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Key code 4 is the back key; returning true consumes it, so the feedback dialog opens and
        // the activity is not finished here.
        if (paramInt == 4) {
            showFeedbackDialog();
            return true;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts any pending type "7" row when the screen leaves the foreground, so it is not held
        // back until the next query.
        sendPendingSelection();
    }

    public final void showLanguageDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(Layouts.dialog_language_selection);
        // Cancelable only once a chat exists: the first choice builds the chat session and list.
        dialog.setCancelable(chatAdapter != null);

        TextView dialogTitle = dialog.findViewById(ViewIds.dialog_title);
        RadioGroup radioGroup = dialog.findViewById(ViewIds.language_radio_group);
        Button positiveButton = dialog.findViewById(ViewIds.dialog_positive_button);

        positiveButton.setOnClickListener(new LanguageSelectClickListener(this, radioGroup, dialog));
        dialog.show();
    }

    /**
     * While the input has text, send and clear are shown and the record button is hidden; an empty
     * input reverses this and also drops the recorded-clip preview.
     */
    public final void updateInputState() {
        if (msgInput.getText().length() > 0) {
            recordButton.setVisibility(View.INVISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
        } else {
            recordButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.INVISIBLE);
            clearButton.setVisibility(View.GONE);
            playStopView.setVisibility(View.GONE);

            com.example.aiims_rx_creation.util.ApiResponseHandler helper = this.audioHelper;

            if (helper != null) {
                MediaPlayer player = (MediaPlayer) helper.data;
                if (player != null) {
                    // The player is released before its helper is replaced, so the discarded
                    // helper does not keep the player's resources.
                    player.release();
                    helper.data = null;
                }

                this.audioHelper = null;
                this.audioHelper = new com.example.aiims_rx_creation.util.ApiResponseHandler((PlaybackListener) this);
                playStopView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Validates the trimmed text, adds it to the chat and posts it with the option index, query
     * type, CR number, hospital code and app name.
     */
    public final void sendQuery(String userMessage) {
        String patternSpace = ".*\\s";
        String patternTwoSpace = ".*\\s{2}.*";
        String patternSpaceAtBegin = "\\s.*";

        String msgInputBuffer = userMessage;
        String msg = msgInputBuffer.trim();
        // Empty or whitespace-only input only shows a toast, and nothing is added or sent.
        if(msg.equals("")){
            Toast.makeText(this, "Input is required", Toast.LENGTH_SHORT).show();
        }else if(msg.matches(patternSpace)  | msg.matches(patternTwoSpace) | msg.matches(patternSpaceAtBegin)){
            if(msg.matches(patternSpaceAtBegin)) {
                Toast.makeText(this, "Input cannot begin with a space", Toast.LENGTH_SHORT).show();
            }else if(msg.matches(patternTwoSpace)) {
                Toast.makeText(this, "Multiple spaces between texts", Toast.LENGTH_SHORT).show();
            }else if(msg.matches(patternSpace)) {
                Toast.makeText(this, "Blank space at the end of text", Toast.LENGTH_SHORT).show();
            }
        }else {


            // Any pending type "7" row is posted and removed first, so the indices computed below
            // already reflect the removal.
            sendPendingSelection();

            // Two rows with the same text are added, types "1" and "2". With an empty history they
            // land at 0 and 1, and lastItem is 1.
            chatHistory.add(new SubCategory("1",msg, ""));

            chatHistory.add(new SubCategory("2",msg, ""));
            recyclerView.setAdapter(chatAdapter);

            int lastItem = chatHistory.size() - 1;
            chatAdapter.notifyItemChanged(lastItem);
            recyclerView.smoothScrollToPosition(lastItem);
            msgInput.setText("");
            updateInputState();

            Integer num = selectedOption;
            ChatSession chtSrv = this.chatService;


            String crNo = this.crNumber;
            String qtyTyp = this.queryType;
            String hosCd = this.hospitalCode;
            String appNam = this.appName;


            // One callback object holds this activity, the text and the last row index; the
            // request and both response handlers share it.
            androidx.core.content.res.d callback = new androidx.core.content.res.d();
            callback.c_2 = this;
            callback.b_2 = msg;
            callback.a_3 = chatHistory.size() - 1;


            Request req = new ChatServiceRequest(
                    chtSrv,
                    new VolleyResponseHandler(chtSrv, callback, 0),
                    new VolleyResponseHandler(chtSrv, callback, 0),
                    msg, crNo, qtyTyp, num, hosCd, appNam, callback
            );
            // Volley policy: 10 s timeout, one retry, backoff multiplier 1. The timeout grows by
            // itself times 1, so the retry waits up to 20 s.
            req.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
            chtSrv.requestQueue.add(req);
        }
    }

    /**
     * Posts a Base64 clip with hospital code and app name to the URL configured as "asr_service".
     * One CallbackDispatcher is the success callback, and the error handler also wraps it.
     */
    public final void sendAudioQuery(String audioBase64Data) {
        ChatSession chtSrv = this.chatService;
        String baseUrl = AppConstants.url("asr_service");
        String hosCd = this.hospitalCode;
        String appNam = this.appName;

        CallbackDispatcher successCallback = new CallbackDispatcher(this, 15);
        ApiResponseHandler errorCallback = new ApiResponseHandler(18, chtSrv, successCallback);

        Request jsonObjectRequest = new ChatPostRequest(
                chtSrv,
                baseUrl,
                new ResultDispatcher(chtSrv, successCallback, 17),
                errorCallback,
                audioBase64Data,
                hosCd,
                appNam,
                successCallback,
                0
        );

        // Same timeout and single retry as text queries.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        chtSrv.requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onItemSelected(SubCategory item, boolean isUserMessage) {
        if (isUserMessage) {
            chatHistory.add(new SubCategory("6", item.text, item.value));
            int lastPosition = chatHistory.size() - 1;
            chatAdapter.notifyItemInserted(lastPosition);
            recyclerView.smoothScrollToPosition(lastPosition);
        } else if (item.type.equalsIgnoreCase("5")) {
            // Values map to option indices: OPD 0, Tariff 1, Lab 2. The runnable is posted 100 ms
            // later on optionRecyclerView, and a value not listed does nothing.
            switch (item.value) {

                case "OPD_Enquiry":
                    optionRecyclerView.postDelayed(new PerformItemClickRunnable(this, 0, 1), 100L);
                    break;
                case "Lab_Enquiry":
                    optionRecyclerView.postDelayed(new PerformItemClickRunnable(this, 2, 1), 100L);
                    break;

                case "Tariff_Enquiry":
                    optionRecyclerView.postDelayed(new PerformItemClickRunnable(this, 1, 1), 100L);
                    break;

            }
        } else {
            int num = this.selectedOption;
            this.sendQuery(item.text);


        }

    }

    /**
     * Posts the last type "7" row, with its value as the question id and its text as the answers,
     * plus the feedback text and patient details. The row is then removed and the feedback text
     * reset.
     */
    public final void sendPendingSelection() {
        int userDataIndex = 0;
        // The loop keeps overwriting the index, so when several type "7" rows exist only the last
        // one is posted.
        for (int i = 0; i < chatHistory.size(); i++) {
            SubCategory item = (SubCategory) chatHistory.get(i);
            if (item.type.equalsIgnoreCase("7")) {
                userDataIndex = i;
            }
        }
        // userDataIndex stays 0 when no type "7" row exists, and 0 means there is nothing to send.
        if (userDataIndex != 0) {
            ChatSession chtSrv = this.chatService;
            String qid = ((SubCategory) this.chatHistory.get(userDataIndex)).value;
            String s = ((SubCategory) this.chatHistory.get(userDataIndex)).text;
            String t = this.feedbackText;
            String crNo = this.crNumber;
            String hosCd = this.hospitalCode;
            String appNam = this.appName;

            BarcodeResultCallback req = new BarcodeResultCallback(this, 17);
            // The text is split on '|' into a JSON array: "Yes|No" becomes ["Yes","No"], and text
            // without '|' gives one element.
            String[] parts = s.split("\\|");

            JSONArray ansArray = new JSONArray();

            for (String part : parts) {
                ansArray.put(part);
            }
            Request jsonObjectRequest = new ChatServiceRequest(
                    chtSrv,
                    new com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher(chtSrv, 16),
                    new CallbackHandler(chtSrv, 17),
                    qid,
                    ansArray,
                    t,
                    crNo,
                    hosCd,
                    appNam, req
            );

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
            chtSrv.requestQueue.add(jsonObjectRequest);


            // The row is removed as soon as the request is queued, without waiting for the
            // response.
            this.chatHistory.remove(userDataIndex);
            chatAdapter.notifyItemRemoved(userDataIndex);


            // Reset so the next pending row is not sent with this feedback.
            this.feedbackText = "feedback not given";
        }
    }

    @Override
    public void onReady() {
        Toast.makeText(this, "READY", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAudioRecorded(String AudioPath) {
        // An empty path is ignored. Otherwise the clip is previewed, its bytes are read and
        // Base64-encoded, and the result is sent.
        if (!AudioPath.equalsIgnoreCase("")) {

            progressBar.setVisibility(View.VISIBLE);
            audioHelper.playAudioUrl(AudioPath);
            playStopView.setVisibility(View.VISIBLE);

            ByteArrayOutputStream byteArrayOutputStream = null;
            FileInputStream fileInputStream = null;
            try {
                // The buffer is sized to the whole file, so one read normally fills it. A
                // zero-length file gives an empty buffer, read returns 0 and an empty string is
                // sent.
                int size = (int) new File(AudioPath).length();
                byteArrayOutputStream = new ByteArrayOutputStream();
                fileInputStream = new FileInputStream(new File(AudioPath));
                byte[] buffer = new byte[size];
                int len = 0;

                while (0 < (len = fileInputStream.read(buffer))) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }

                // NO_WRAP keeps the Base64 text on one line, with no line breaks.
                String base64audio = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);

                sendAudioQuery(base64audio);

            } catch (Exception e) {
                // Any failure while reading the file puts a prompt in the input and hides the
                // progress bar; nothing is sent.
                e.toString();
                msgInput.setText("Please speak properly");
                progressBar.setVisibility(View.GONE);

            }

        }

    }

    @Override
    public void onPlaybackStarted() {
        // Shows the stop icon while the clip plays; onPlaybackStopped puts the play icon back.
        playStopView.setImageDrawable(getDrawable(ButtonDrawables.baseline_stop_24));
        isPlaying = !isPlaying;
    }

    @Override
    public void onPlaybackStopped() {
        playStopView.setImageDrawable(getDrawable(ButtonDrawables.baseline_play_arrow_24));
        isPlaying = !isPlaying;
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        Toast.makeText(iMedDeskMainActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 200, API 30 and above needs only the first result granted; older versions
        // need the first two, audio and write storage. The record view's touch listener is
        // attached in both cases.
        if (requestCode == 200) {
            if (Build.VERSION.SDK_INT >= 30) {
                permissionGranted = grantResults.length > 0 && grantResults[0] == 0;
            } else {
                permissionGranted = grantResults.length > 1 && grantResults[0] == 0 && grantResults[1] == 0;
            }

            RecordButton button = recordButton;
            View recordView = button.recordView;
            if (recordView != null) {
                recordView.setOnTouchListener(new f2(button, 3));
            }
        }

        // The warning shows whenever permissionGranted is false, also for other request codes.
        if (!permissionGranted) {
            Toast.makeText(this, "You have to accept permissions to send voice", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces chatService and bottomSheet for the current language. It then builds a dialog with
     * three choice questions, a rating bar and a comment box, and hands all of them to
     * FeedbackClickListener.
     */
    public final void showFeedbackDialog() {

        chatService = new ChatSession(this, isEnglish);
        bottomSheet = new BottomSheetOptions(this, queryType, isEnglish);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflate the custom layout
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(Layouts.feedback_alertview, null);
        builder.setView(view);
        // Create the alert dialog
        Dialog dialog = builder.create();
        // To set the rounded border for the dialog
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(ButtonDrawables.alertview_cornor_radius);
        }
        // cast all element type to appropriate datatype
        RecyclerView recyclerViewYesNo = view.findViewById(ViewIds.recyclerViewYesNo);
        AppCompatTextView question_rating = (AppCompatTextView) view.findViewById(ViewIds.question_rating);
        AppCompatTextView feedback_tv = (AppCompatTextView) view.findViewById(ViewIds.feedback_tv);
        RatingBar ratingBar = (RatingBar) view.findViewById(ViewIds.ratingBar);
        Button submit_btn = (Button) view.findViewById(ViewIds.submit_btn);
        ImageView closeButton = (ImageView) view.findViewById(ViewIds.closeButton);
        EditText editTextFeedback = (EditText) view.findViewById(ViewIds.editTextFeedback);
        ProgressBar progressBar = (ProgressBar) view.findViewById(ViewIds.progressBar);

        // The two lists are index-aligned: options.get(i) holds the choices for questions.get(i),
        // for example "Yes"/"No" for the second question.
        ArrayList<String> questions = new ArrayList<>();
        ArrayList<List<String>> options = new ArrayList<>();

        if (isEnglish) {
            // fill all necessary elements needed to display from string array
            questions.addAll(Arrays.asList(
                    "How did you ask your query ",
                    "Did we understand your queries accurately?",
                    "Could you get answer of your query correctly?"
            ));
            options.add(Arrays.asList("By speaking", "By typing"));
            options.add(Arrays.asList("Yes", "No"));
            options.add(Arrays.asList("Yes", "No"));

            question_rating.setText("How will you rate the system?");
            feedback_tv.setText("Any additional comment or feedback.");
        } else {
            // fill all necessary elements needed to display from string array of Hindi Language
            questions.addAll(Arrays.asList(
                    "आपने अपना प्रश्न कैसे पूछा - बोलकर / टाइप करके?",
                    "क्या चैटबॉट ने आपके प्रश्नों को सही ढंग से समझा?",
                    "क्या आपको अपने प्रश्न का उत्तर सही मिला?"
            ));
            options.add(Arrays.asList("बोलकर", "टाइप करके"));
            options.add(Arrays.asList("हाँ", "नहीं"));
            options.add(Arrays.asList("हाँ", "नहीं"));
            question_rating.setText("आप इस सिस्टम का मूल्यांकन कैसे करेंगे?");
            feedback_tv.setText("कोई अतिरिक्त टिप्पणी या फीडबैक को साझा करें।");
            editTextFeedback.setHint("अपना फीडबैक यहां लिखें...");

        }

        // create object for responses given for questions in AlertDialog
        FeedbackSession2 fbs = new FeedbackSession2(questions, options, isEnglish);

        recyclerViewYesNo.setAdapter(fbs);
        recyclerViewYesNo.setLayoutManager(new LinearLayoutManager(this, 1, false));

        submit_btn.setOnClickListener(new FeedbackClickListener(this, progressBar, fbs, ratingBar, editTextFeedback, dialog, questions, DEFAULT_INDEX));
        dialog.show();
        closeButton.setOnClickListener(new com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener(14, this, dialog));
    }


    /**
     * Hides the soft keyboard for the window that holds v.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Redraws the last chat row and scrolls to it. Call it only when chatHistory has at least one
     * row, since lastItem is size minus one.
     */
    public final void refreshLastMessage() {
        int lastItem = chatHistory.size() - 1;
        chatAdapter.notifyItemChanged(lastItem);
        recyclerView.smoothScrollToPosition(lastItem);
    }


}
