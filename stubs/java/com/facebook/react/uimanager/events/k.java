// Stand-in for a React Native event (minified; React Native is not served here): i = its name, c_2 = its surface,
// l = the listeners registered for it.
package com.facebook.react.uimanager.events;

import java.util.HashMap;
import java.util.Map;

public class k {
    public String i;
    public int c_2;
    public final Listeners l = new Listeners();

    /** f = listened events by key, b = the key of this event. */
    public static class Listeners {
        public final Map<Object, Object> f = new HashMap<>();
        public Object b;
    }
}
