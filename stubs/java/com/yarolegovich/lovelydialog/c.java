// Stand-in for LovelyDialog's LovelyStandardDialog (minified name; LovelyDialog is not served here): a plain Dialog with a
// coloured top area holding an icon, a title, a message and two buttons, built in code.
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class c {
    /** The dialog (minified field). */
    public final Object a;
    /** The dialog's root view (minified field). */
    public final View b_2;
    /** Icon, in the top colour area; hidden until set (minified field). */
    public final View c;
    /** Title; hidden until set (minified field). */
    public final View e;
    /** Message; hidden until set (minified field). */
    public final View f_2;
    /** Negative button; hidden until set (minified field). */
    public final Button h_2;
    /** Positive button; hidden until set. */
    private final Button positive;

    public c(Context context, b buttonLayout) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout colorArea = new FrameLayout(context);
        colorArea.setId(d.ld_color_area);
        colorArea.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        icon.setVisibility(View.GONE);
        colorArea.addView(icon, new FrameLayout.LayoutParams((int) (48 * density), (int) (48 * density), Gravity.CENTER));
        root.addView(colorArea, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setPadding(pad, pad, pad, 0);
        title.setVisibility(View.GONE);
        root.addView(title);

        TextView message = new TextView(context);
        message.setTextColor(Color.DKGRAY);
        message.setPadding(pad, pad / 2, pad, pad);
        message.setVisibility(View.GONE);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(buttonLayout == b.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        buttons.setGravity(Gravity.END);
        Button negative = new Button(context);
        negative.setVisibility(View.GONE);
        Button positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        buttons.addView(negative);
        buttons.addView(positiveButton);
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // This stub uses a plain Dialog; LovelyDialog wraps its view in an AlertDialog.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(root);

        this.a = dialog;
        this.b_2 = root;
        this.c = icon;
        this.e = title;
        this.f_2 = message;
        this.h_2 = negative;
        this.positive = positiveButton;
    }

    /** Minified no-argument setter the app calls while setting the dialog up: makes it not cancelable. */
    public c k() {
        ((Dialog) a).setCancelable(false);
        return this;
    }

    /** Shows the positive button with this text; a click runs the listener, then closes the dialog. */
    public c l(String text, View.OnClickListener listener) {
        positive.setVisibility(View.VISIBLE);
        positive.setText(text);
        positive.setOnClickListener(new a_2(this, listener));
        return this;
    }
}
