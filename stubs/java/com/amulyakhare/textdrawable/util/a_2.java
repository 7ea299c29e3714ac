// Stand-in for TextDrawable's ColorGenerator (minified name; TextDrawable is not served here): picks a colour for an object
// from a fixed palette by the object's hash, so the same object always gets the same colour.
package com.amulyakhare.textdrawable.util;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

public class a_2 {
    /** Generator over a palette of material colours (minified MATERIAL). */
    public static final a_2 b = new a_2(Arrays.asList(
            Color.rgb(229, 115, 115), Color.rgb(240, 98, 146), Color.rgb(186, 104, 200), Color.rgb(149, 117, 205),
            Color.rgb(121, 134, 203), Color.rgb(100, 181, 246), Color.rgb(79, 195, 247), Color.rgb(77, 208, 225),
            Color.rgb(77, 182, 172), Color.rgb(129, 199, 132), Color.rgb(174, 213, 129), Color.rgb(255, 138, 101),
            Color.rgb(161, 136, 127), Color.rgb(144, 164, 174)));

    private final List<Integer> colors;

    public a_2(List<Integer> colors) {
        this.colors = colors;
    }

    /** The colour for this object (minified getColor). */
    public int a(Object key) {
        // A null key gets the first colour here, whereas the library calls key.hashCode() and so
        // throws on null.
        int hash = key == null ? 0 : key.hashCode();
        return colors.get(Math.abs(hash % colors.size()));
    }
}
