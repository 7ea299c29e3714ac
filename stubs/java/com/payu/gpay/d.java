// Stand-in for the Google Pay in-app configuration that PayU's GPay module carries (minified name; PayU is not served here):
// the Google Pay app's package, the lowest version the in-app flow accepts, and the expected signing-certificate digest.
// No digest is known on this device, so no installed app is ever taken for Google Pay and payments stay unpaid.
package com.payu.gpay;

public final class d {
    public static final String google_pay_inapp_api_config =
            "{\"packageName\":\"com.google.android.apps.nbu.paisa.user\",\"minVersionCode\":1,\"signatureSha256\":\"\"}";

    private d() {
    }
}
