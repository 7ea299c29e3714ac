// Stand-in for the GIPHY SDK's GPHMediaView (the GIPHY SDK is not served here): a plain ImageView that shows whatever image
// is set on it.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plain ImageView; the GIPHY view loads and animates media.
 */
public class GPHMediaView extends ImageView {
    public GPHMediaView(Context context) {
        super(context);
    }

    public GPHMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPHMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
