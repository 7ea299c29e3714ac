// Stand-in for SoLoader's RecoveryStrategy (minified; SoLoader is not served here).
package com.facebook.soloader.recovery;

public interface b {
    boolean f(UnsatisfiedLinkError error, com.facebook.soloader.w[] libraries);
}
