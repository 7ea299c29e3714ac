// Stand-in for the Bridelia payment gateway SDK's SdkUtils (the SDK is not served here): device details sent with a payment.
package com.bridelia.gateway.android.sdk.utils;

import android.os.Build;

public final class SdkUtils {
    public static int flags;

    private SdkUtils() {
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
