// Stand-in for PayU CheckoutPro's ViewUtils (PayU is not served here): connectivity check, a snackbar message over an
// activity, and progress-bar tinting.
package com.payu.ui.model.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ProgressBar;

import com.google.android.material.snackbar.Snackbar;

public final class ViewUtils {
    private static Snackbar snackbar;

    private ViewUtils() {
    }

    public static boolean isInternetAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Shows the message at the bottom of the activity until dismissed (the icon is not drawn). */
    public static void showSnackBar(String message, int iconRes, Activity activity) {
        if (activity == null || message == null) {
            return;
        }
        dismissSnackBar();
        snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    public static void dismissSnackBar() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    public static void changeProgressBarColor(ProgressBar progressBar, String color) {
        if (progressBar != null && color != null) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
    }
}
