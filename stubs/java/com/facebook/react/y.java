// Stand-in for React Native's ReactActivity (minified; React Native is not served here): r = its delegate.
package com.facebook.react;

public class y {
    public Delegate r;

    /** The activity delegate: passes Back on. */
    public interface Delegate {
        void invokeDefaultOnBackPressed();
    }
}
