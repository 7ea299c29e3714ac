// Stand-in for PayU common UI's ColorUtils (PayU is not served here): the form a colour string must have (#RGB, #RRGGBB or
// #AARRGGBB).
package com.payu.commonui.utils;

import java.util.regex.Pattern;

public final class ColorUtils {
    public static final Pattern colorPattern = Pattern.compile("^#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");

    private ColorUtils() {
    }
}
