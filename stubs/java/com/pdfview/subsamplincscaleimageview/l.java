// Stand-in for the PDF view's page view (minified name; com.pdfview is not served here): a plain View that a single tap
// turns into a click.
package com.pdfview.subsamplincscaleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class l extends View {
    public l(Context context) {
        super(context);
    }

    public l(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
