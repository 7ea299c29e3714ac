// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (minified internal): a = apply insets with the view's
// initial padding.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface g0 {
    WindowInsetsCompat a(View view, WindowInsetsCompat insets, androidx.recyclerview.widget.d1 initialPadding);
}
