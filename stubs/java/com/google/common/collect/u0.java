// Stand-in for Guava's ImmutableList.copyOf under its minified name (R8 renamed the app's copy): n = a fixed copy.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class u0 {
    private u0() {
    }

    public static List<Object> n(Collection<?> elements) {
        return Collections.unmodifiableList(new ArrayList<Object>(elements));
    }
}
