// Stand-in for a React Native listened-event entry (minified; React Native is not served here): a = its surface id.
package com.facebook.react.uimanager;

public class u0 {
    public int a;
}
