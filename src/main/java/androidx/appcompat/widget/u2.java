/*
 * Keeps the newest chat message in view when the chat list is laid out again with a higher bottom
 * edge than before. Nothing happens while the chat history is empty.
 */
package androidx.appcompat.widget;

import android.view.View;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

/**
 * App layout-change listener that R8 moved into this package, built as (owner, kind). Kind 1: when
 * the chat list gets shorter (the keyboard opened), it scrolls to the last message.
 */
public final class u2 implements View.OnLayoutChangeListener {
    public final Object owner;
    public final int kind;

    public u2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        iMedDeskMainActivity activity = (iMedDeskMainActivity) owner;
        int last = activity.chatHistory.size() - 1;
        if (kind == 1 && bottom < oldBottom && last >= 0) {
            // The scroll is posted so it runs after the current layout pass. The index is captured
            // now, so messages added before the post runs are not scrolled to.
            activity.recyclerView.post(() -> activity.recyclerView.scrollToPosition(last));
        }
    }
}
