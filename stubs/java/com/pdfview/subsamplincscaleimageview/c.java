// Stand-in for the PDF view's gesture listener (minified name; com.pdfview is not served here): the listener the app's
// shared callback wraps in a GestureDetector; it consumes the down event so the rest of the gesture reaches it.
package com.pdfview.subsamplincscaleimageview;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class c extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
