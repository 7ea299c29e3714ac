/*
 * Carries one chat query to its asynchronous reply: a_3, b_2 and c_2 must be set before either
 * chat callback fires, and both callbacks replace the placeholder entry at index a_3 of the
 * activity's chatHistory. On success a second entry is inserted right after it, so every later
 * index shifts by one, and the adapter is told about exactly those positions.
 */
package androidx.core.content.res;

/**
 * A three-slot holder that R8 moved into this package. The chat fills it for one text query:
 * a_3 the index of the query's answer entry in the chat history, b_2 the query text, c_2 the chat
 * activity. SoLoader's recovery list (a_2.createInitializers) fills it with the APK path count,
 * the context and the path history; as that recovery strategy it recovers nothing here.
 */
public class d implements com.facebook.soloader.recovery.b, com.example.imeddeskchatbot.ChatErrorCallback {
    public int a_3;
    public Object b_2;
    public Object c_2;

    /**
     * The chat's answer to the query: the waiting entry at a_3 becomes the answer ("3", with the
     * address of its audio), followed by the question whether it helped ("7": the answer, for the
     * query b_2), which goes out with the next query.
     */
    @Override
    public void onResponse(org.json.JSONObject response) {
        com.example.imeddeskchatbot.iMedDeskMainActivity activity = (com.example.imeddeskchatbot.iMedDeskMainActivity) c_2;
        String answer = response.optString("answer", response.optString("text"));
        // set replaces rather than inserts, so a_3 must still index the waiting entry when the
        // reply arrives; the answer falls back to "text" when "answer" is absent, and to "" when
        // both are.
        activity.chatHistory.set(a_3, new com.example.imeddeskchatbot.SubCategory("3", answer, response.optString("audio")));
        activity.chatHistory.add(a_3 + 1, new com.example.imeddeskchatbot.SubCategory("7", answer, (String) b_2));
        // Changed then inserted, matching the set then add above, so the RecyclerView redraws
        // position a_3 and animates a new row at a_3 + 1.
        activity.chatAdapter.notifyItemChanged(a_3);
        activity.chatAdapter.notifyItemInserted(a_3 + 1);
        activity.recyclerView.smoothScrollToPosition(a_3 + 1);
    }

    /** The waiting entry at a_3 shows the message instead ("4"). */
    @Override
    public void onError(String message) {
        com.example.imeddeskchatbot.iMedDeskMainActivity activity = (com.example.imeddeskchatbot.iMedDeskMainActivity) c_2;
        // Only the placeholder is replaced; nothing is inserted, so the list length stays the same
        // and no follow-up entry is added.
        activity.chatHistory.set(a_3, new com.example.imeddeskchatbot.SubCategory("4", message, (String) b_2));
        activity.chatAdapter.notifyItemChanged(a_3);
    }

    @Override
    public boolean f(UnsatisfiedLinkError error, com.facebook.soloader.w[] libraries) {
        return false;
    }
}
