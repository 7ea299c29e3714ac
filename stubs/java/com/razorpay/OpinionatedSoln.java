// Stand-in for a Razorpay SDK internal class (com.razorpay is not served here) whose list-item click handler was merged
// into the app's shared click listener; the SDK's own lists are not part of this app, so a click there changes nothing.
package com.razorpay;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

public final class OpinionatedSoln {
    private OpinionatedSoln() {
    }

    public static void b(Activity host, AdapterView<?> parent, View view, int position, long id) {
    }
}
