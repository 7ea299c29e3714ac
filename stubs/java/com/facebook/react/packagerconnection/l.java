// Stand-in for React Native's packager-connection Responder (minified; React Native is not served here): d = error, r = result.
package com.facebook.react.packagerconnection;

public interface l {
    void d(Object error);

    void r(Object result);
}
