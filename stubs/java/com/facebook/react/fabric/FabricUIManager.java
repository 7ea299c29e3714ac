// Stand-in for React Native's FabricUIManager (React Native is not served here): only its type is used.
package com.facebook.react.fabric;

/**
 * Empty here; React Native's FabricUIManager mounts Fabric views.
 */
public class FabricUIManager {
}
