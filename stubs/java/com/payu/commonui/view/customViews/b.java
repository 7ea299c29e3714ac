// Stand-in for a PayU common-UI option selector (minified name; PayU is not served here): the state the app's shared
// radio-group listener updates: the options (g), the chosen one (h), the "other" option id (j) with its flag (k), the action
// view (b) and the extra input shown for "other" (f).
package com.payu.commonui.view.customViews;

import android.view.View;

import java.util.List;

public class b {
    public View b;
    public View f;
    public List<?> g;
    public String h;
    public int j;
    public boolean k;
}
