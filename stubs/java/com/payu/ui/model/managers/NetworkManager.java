// Stand-in for PayU CheckoutPro's NetworkManager (PayU is not served here): listens for the connection coming back, then
// dismisses the checkout's "no internet" message.
package com.payu.ui.model.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.payu.ui.model.utils.ViewUtils;

/**
 * Keeps at most one connectivity receiver; when a connection returns, it dismisses the snackbar,
 * unregisters itself and clears the field.
 */
public final class NetworkManager {
    private static BroadcastReceiver receiver;

    private NetworkManager() {
    }

    public static synchronized void registerReceiver(final Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (ViewUtils.isInternetAvailable(c)) {
                    ViewUtils.dismissSnackBar();
                    synchronized (NetworkManager.class) {
                        c.getApplicationContext().unregisterReceiver(this);
                        receiver = null;
                    }
                }
            }
        };
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
