// Stand-in for SoLoader's SoLoaderULError (minified; SoLoader is not served here).
package com.facebook.soloader;

public class q extends UnsatisfiedLinkError {
    public q(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
