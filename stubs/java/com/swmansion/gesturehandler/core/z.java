// Stand-in for react-native-gesture-handler's tap handler (minified; not served here): m, n = last tap position, o = taps.
package com.swmansion.gesturehandler.core;

public class z {
    public float m;
    public float n;
    public int o;
}
