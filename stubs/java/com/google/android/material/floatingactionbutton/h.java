// Stand-in for ExtendedFloatingActionButton's private state (minified Material internal): A and B = the original start
// and end paddings.
package com.google.android.material.floatingactionbutton;

import android.content.Context;

import com.google.android.material.button.MaterialButton;

public class h extends MaterialButton {
    public int A;
    public int B;

    public h(Context context) {
        super(context);
    }

    /** The width and height of the collapsed (icon only) button. */
    public int getCollapsedSize() {
        return getIconSize() + getCollapsedPadding() * 2;
    }

    public int getCollapsedPadding() {
        return (getMeasuredHeight() - getIconSize()) / 2;
    }
}
