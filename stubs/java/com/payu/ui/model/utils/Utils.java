// Stand-in for PayU CheckoutPro's Utils (PayU is not served here): reads the vault user token the SDK stored on the device.
package com.payu.ui.model.utils;

import android.content.Context;

public final class Utils {
    private Utils() {
    }

    /** A stored token: when it was saved (a) and the token itself (b, a String or null). */
    public static final class StoredToken {
        public final Object a;
        public final Object b;

        StoredToken(Object a, Object b) {
            this.a = a;
            this.b = b;
        }
    }

    public static StoredToken getGlobalVaultStoredUserToken(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("com.payu.checkoutpro", Context.MODE_PRIVATE);
        return new StoredToken(prefs.getLong("vault_token_time", 0L), prefs.getString("vault_token", null));
    }
}
