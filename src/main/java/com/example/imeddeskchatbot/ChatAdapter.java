/*
 * Binds the chat history to rows that all share one layout, where each row's type decides which
 * parts are visible and which handlers are set. The adapter reads the host activity's option list
 * for the welcome row, writes feedback back to it, and reports copy and playback results through
 * clickListener. It owns one MediaPlayer at a time, and playingPosition marks the row whose button
 * shows pause.
 */
package com.example.imeddeskchatbot;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.eVisit.PatientFragment;

import java.util.ArrayList;

/**
 * The chat list. Each history entry is one row, by its type: "1" the user's typed query, "6" an
 * option the user picked, "2" a query waiting for its answer, "3" an answer (value: the address
 * of its audio, "" when none), "4" an error message, "5" the welcome message with the enquiry
 * options, "7" the question whether the answer above helped (sent with the next query).
 */
public final class ChatAdapter extends RecyclerView.Adapter<ChatViewHolder> {
    /**
     * The history entry whose feedback was given last, with selectedPosition as its index; -1 and
     * null mean none yet.
     */
    public Object selectedItem;
    public int selectedPosition = -1;
    public String userName = "";
    public boolean isEnglish = true;
    /**
     * A raw list in which every element must be a SubCategory, because onBindViewHolder casts each
     * one.
     */
    public ArrayList chatHistory = new ArrayList();
    public iMedDeskMainActivity activity;
    public ChatSession chatSession;
    public ChatActionListener clickListener;
    public SelectionListener optionListener;
    public RecyclerView recyclerView;
    public String hospitalCode;
    public String appName;
    /**
     * The index of the row shown as playing, or -1; it decides which play button shows the pause
     * icon.
     */
    public int playingPosition = -1;
    /**
     * The only player; play releases it before creating another, so at most one answer plays at a
     * time.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public int getItemCount() {
        return chatHistory.size();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so every row uses this one layout and any row may be
        // recycled for another type.
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.imeddesk_chat_row, parent, false);
        ChatViewHolder holder = new ChatViewHolder(view);
        holder.senderName = view.findViewById(ViewIds.senderName);
        holder.messageText = view.findViewById(ViewIds.messageText);
        holder.statusText = view.findViewById(ViewIds.statusText);
        holder.timeText = view.findViewById(ViewIds.timeText);
        holder.questionRow = view.findViewById(ViewIds.questionRow);
        holder.answerRow = view.findViewById(ViewIds.answerRow);
        holder.feedbackRow = view.findViewById(ViewIds.feedbackRow);
        holder.footerRow = view.findViewById(ViewIds.footerRow);
        holder.speakerRow = view.findViewById(ViewIds.speakerRow);
        holder.actionRow = view.findViewById(ViewIds.actionRow);
        holder.loadingButton = view.findViewById(ViewIds.loadingButton);
        holder.optionList = view.findViewById(ViewIds.optionList);
        holder.playPauseButton = view.findViewById(ViewIds.playPauseButton);
        holder.copyButton = view.findViewById(ViewIds.copyButton);
        holder.shareButton = view.findViewById(ViewIds.shareButton);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        SubCategory entry = (SubCategory) chatHistory.get(position);
        String type = entry.type;
        boolean fromUser = type.equals("1") || type.equals("6");
        // A recycled row keeps the listener from its last type; clearing it here stops a plain row
        // from playing audio when tapped.
        holder.itemView.setOnClickListener(null);
        // For types 1 and 6 the sender is the user's name, or You when it is null or empty; every
        // other type shows Daksh, in the chat's language.
        holder.senderName.setText(fromUser ? (userName == null || userName.isEmpty() ? (isEnglish ? "You" : "आप") : userName)
                : (isEnglish ? "Daksh" : "दक्ष"));
        holder.senderName.setGravity(fromUser ? Gravity.END : Gravity.START);
        holder.questionRow.setGravity(fromUser ? Gravity.END : Gravity.START);
        // Every visibility is set on each bind because rows are recycled across types. For
        // example, type 2 hides the question row and shows only the answer row with its loading
        // button.
        holder.questionRow.setVisibility(type.equals("2") || type.equals("7") ? View.GONE : View.VISIBLE);
        holder.senderName.setVisibility(type.equals("7") ? View.GONE : View.VISIBLE);
        holder.answerRow.setVisibility(type.equals("2") || type.equals("3") || type.equals("5") ? View.VISIBLE : View.GONE);
        holder.loadingButton.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);
        holder.optionList.setVisibility(type.equals("5") ? View.VISIBLE : View.GONE);
        holder.actionRow.setVisibility(type.equals("3") ? View.VISIBLE : View.GONE);
        holder.speakerRow.setVisibility(type.equals("3") && !entry.value.isEmpty() ? View.VISIBLE : View.GONE);
        holder.feedbackRow.setVisibility(type.equals("7") ? View.VISIBLE : View.GONE);
        holder.footerRow.setVisibility(View.GONE);

        switch (type) {
            case "5": {
                holder.messageText.setText(isEnglish
                        ? "Hello " + (userName == null ? "" : userName) + "! Choose an enquiry below or type your query."
                        : "नमस्ते " + (userName == null ? "" : userName) + "! नीचे से पूछताछ चुनें या अपना प्रश्न लिखें।");
                // The welcome offers the same enquiries as the option chips; a pick clicks that chip.
                ArrayList<SubCategory> options = new ArrayList<>();
                // The options are rebuilt on each bind from the host's current list, tagged type 5
                // and keeping each option's text and value; with no activity or list, the welcome
                // shows no options.
                if (activity != null && activity.messageList != null) {
                    for (Object option : activity.messageList) {
                        options.add(new SubCategory("5", ((SubCategory) option).text, ((SubCategory) option).value));
                    }
                }
                holder.optionList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                holder.optionList.setAdapter(new PatientFragment(options, optionListener));
                break;
            }
            case "3": {
                holder.messageText.setText(entry.text);
                holder.copyButton.setOnClickListener(v -> copy(v.getContext(), entry.text));
                holder.shareButton.setOnClickListener(v -> share(v.getContext(), entry.text));
                // The icon comes from playingPosition, so notifyItemChanged on a row is enough to
                // correct it.
                holder.playPauseButton.setImageResource(playingPosition == position ? ButtonDrawables.baseline_pause_24 : ButtonDrawables.baseline_play_arrow_24);
                // The position is read at tap time, not captured at bind, so a row inserted above
                // does not send the wrong index.
                holder.playPauseButton.setOnClickListener(v -> play(holder, holder.getAdapterPosition(), false));
                if (!entry.value.isEmpty()) {
                    // A row clicked by the player when the row above finished: played, then the next.
                    holder.itemView.setOnClickListener(v -> play(holder, holder.getAdapterPosition(), true));
                }
                break;
            }
            case "7": {
                holder.statusText.setText(isEnglish ? "Was this answer helpful?" : "क्या यह उत्तर उपयोगी था?");
                View yes = holder.itemView.findViewById(ViewIds.feedbackYes);
                View no = holder.itemView.findViewById(ViewIds.feedbackNo);
                yes.setOnClickListener(v -> giveFeedback(holder, "helpful"));
                no.setOnClickListener(v -> giveFeedback(holder, "not helpful"));
                break;
            }
            // Types 1, 2, 4 and 6 only show their text.
            default:
                holder.messageText.setText(entry.text);
        }
    }

    /** The answer's feedback, sent with the next query (or when the screen is left). */
    void giveFeedback(ChatViewHolder holder, String feedback) {
        if (activity != null) {
            // Each choice overwrites feedbackText on the host, so only the last one is kept.
            activity.feedbackText = feedback;
        }
        selectedPosition = holder.getAdapterPosition();
        // A detached holder reports -1, which leaves selectedItem null instead of reading out of
        // range.
        selectedItem = selectedPosition >= 0 && selectedPosition < chatHistory.size() ? chatHistory.get(selectedPosition) : null;
        // The thank-you is set on the view only, so a rebind of this row shows the question again.
        holder.statusText.setText(isEnglish ? "Thank you for your feedback" : "आपकी प्रतिक्रिया के लिए धन्यवाद");
    }

    void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null, and the user is told instead of the copy going ahead.
        if (clipboard == null) {
            clickListener.onErrorMessage(isEnglish ? "Could not copy" : "कॉपी नहीं हो सका");
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("answer", text));
        // Success is also reported through onErrorMessage, the listener's only method.
        clickListener.onErrorMessage(isEnglish ? "Copied" : "कॉपी हो गया");
    }

    void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, isEnglish ? "Share" : "साझा करें"));
    }

    /**
     * Plays the answer's audio aloud; a second tap on the playing row stops it. PreparedListener
     * starts the player, CompletionListener releases it (and with autoNext clicks the next row).
     */
    void play(ChatViewHolder holder, int position, boolean autoNext) {
        // Rejects -1 from a detached holder and any index past the end of the history.
        if (position < 0 || position >= chatHistory.size()) {
            return;
        }
        // An existing player is always released first. For example, with row 4 playing, a tap on
        // row 4 stops it and returns; a tap on row 7 stops row 4, redraws it with the play icon,
        // then prepares row 7.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            boolean same = playingPosition == position;
            int old = playingPosition;
            // This method only ever resets playingPosition to -1; it does not set it when a new
            // answer starts.
            playingPosition = -1;
            if (old >= 0) {
                notifyItemChanged(old);
            }
            if (same) {
                holder.playPauseButton.setImageResource(ButtonDrawables.baseline_play_arrow_24);
                return;
            }
        }
        SubCategory entry = (SubCategory) chatHistory.get(position);
        try {
            mediaPlayer = new MediaPlayer();
            com.google.firebase.messaging.s playback = new com.google.firebase.messaging.s(holder, autoNext, position, this, 10);
            mediaPlayer.setDataSource(entry.value);
            // The same playback object backs both listeners, carrying the holder, position,
            // autoNext and this adapter.
            mediaPlayer.setOnPreparedListener(new PreparedListener(playback));
            mediaPlayer.setOnCompletionListener(new CompletionListener(playback));
            // Preparation runs in the background, so the call returns at once while the address
            // loads.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // setDataSource can fail after the player exists, so the player is released and the
            // field cleared before the error is shown.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            clickListener.onErrorMessage(isEnglish ? "Could not play the answer" : "उत्तर नहीं चल सका");
        }
    }
}
