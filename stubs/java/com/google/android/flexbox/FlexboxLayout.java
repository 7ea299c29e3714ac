// Stand-in for Google's FlexboxLayout (flexbox-layout is not served here): a plain horizontal row of its child views.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FlexboxLayout extends LinearLayout {
    public FlexboxLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Flexbox attributes such as flexWrap and justifyContent are ignored here.
     */
    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
