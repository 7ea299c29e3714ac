/*
 * Maps font-weight keywords and numeric strings to integers in one static table filled at class
 * load; "normal" and "bold" equal "400" and "700".
 */
package com.payu.assetprovider.svgHandler;

import java.util.HashMap;

public abstract class FontWeights {
    public static final HashMap<String, Integer> fontWeights = new HashMap<>(13);

    static {
        fontWeights.put("normal", 400);
        fontWeights.put("bold", 700);
        // Only these two entries fall outside the 100–900 span, holding 1 and -1.
        fontWeights.put("bolder", 1);
        fontWeights.put("lighter", -1);
        fontWeights.put("100", 100);
        fontWeights.put("200", 200);
        fontWeights.put("300", 300);
        fontWeights.put("400", 400);
        fontWeights.put("500", 500);
        fontWeights.put("600", 600);
        fontWeights.put("700", 700);
        fontWeights.put("800", 800);
        fontWeights.put("900", 900);
    }
}
