// Stand-in for a GIPHY SDK view holder (minified name; the GIPHY SDK is not served here): holds the callback that a click on
// its row hands the row's item to.
package com.giphy.sdk.ui.views;

import com.giphy.sdk.ui.i;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class z {
    /** Called with the row's item on a click. */
    public Function1<? super i, Unit> c;
}
