/*
 * Routes touch events by kind. They are either handed on to a record button, so that another view
 * acts as its touch area, or used to close the keyboard when the chat list is first touched.
 */
package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import com.example.imeddeskchatbot.audiorecorder.uikit.RecordButton;
import com.example.imeddeskchatbot.iMedDeskMainActivity;

/**
 * App touch listeners that R8 moved into this package, built as (owner, kind). 3: touches on the
 * record view drive the record button (hold to record, release to stop); 4: touching the chat
 * list hides the keyboard and lets the list scroll as usual.
 */
public final class f2 implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public f2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 3:
                // Returning the record button's own result tells the framework whether the touch
                // was consumed.
                return ((RecordButton) owner).onTouchEvent(event);
            case 4:
                // Only ACTION_DOWN hides the keyboard, once per gesture. Returning false leaves
                // the event unconsumed, so the list still scrolls.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((iMedDeskMainActivity) owner).hideKeyboard(view);
                }
                return false;
            default:
                return false;
        }
    }
}
