// Stand-in for LovelyDialog's R.id (minified name; LovelyDialog is not served here): the id of the dialog's coloured top area.
package com.yarolegovich.lovelydialog;

import android.view.View;

public final class d {
    /** Id given to the top colour area of every dialog built by {@link c}. */
    public static final int ld_color_area = View.generateViewId();

    private d() {
    }
}
