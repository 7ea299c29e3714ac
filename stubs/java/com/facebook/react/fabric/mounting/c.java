// Stand-in for a React Native Fabric mounting callback (minified; React Native is not served here): no method is called.
package com.facebook.react.fabric.mounting;

public interface c {
}
