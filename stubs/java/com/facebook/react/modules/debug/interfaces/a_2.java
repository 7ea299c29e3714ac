// Stand-in for React Native's DeveloperSettings listener (minified; React Native is not served here).
package com.facebook.react.modules.debug.interfaces;

public interface a_2 {
}
