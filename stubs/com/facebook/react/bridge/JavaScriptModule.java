// Stand-in for React Native's com.facebook.react.bridge.JavaScriptModule (no JS engine here).
package com.facebook.react.bridge;

/**
 * Marks an interface whose calls go to the JS side.
 */
public interface JavaScriptModule {
}
