// Stand-in for React Native's PackagerStatusCallback (React Native is not served here).
package com.facebook.react.devsupport.interfaces;

public interface PackagerStatusCallback {
    void onPackagerStatusFetched(boolean packagerIsRunning);
}
