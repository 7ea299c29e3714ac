// Stand-in for React Native's DefaultHardwareBackBtnHandler (minified; React Native is not served here).
package com.facebook.react.modules.core;

public interface a_2 {
    void invokeDefaultOnBackPressed();
}
