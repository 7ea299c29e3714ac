// Stand-in for ExtendedFloatingActionButton's Size (minified Material internal): sizes with their defaults.
package com.google.android.material.floatingactionbutton;

import android.view.ViewGroup;

/**
 * Every size reads as zero with wrap-content layout params unless an implementer overrides it.
 */
public interface g {
    default int getWidth() {
        return 0;
    }

    default int getHeight() {
        return 0;
    }

    default int getPaddingStart() {
        return 0;
    }

    default int getPaddingEnd() {
        return 0;
    }

    default ViewGroup.LayoutParams h() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
