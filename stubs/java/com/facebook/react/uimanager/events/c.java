// Stand-in for React Native's EventDispatcher listener filter (minified; React Native is not served here): f = whether the
// event of a surface is wanted.
package com.facebook.react.uimanager.events;

public interface c {
    boolean f(int surfaceId, String eventName);
}
