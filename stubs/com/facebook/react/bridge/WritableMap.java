// Stand-in for React Native's com.facebook.react.bridge.WritableMap (no JS engine here).
package com.facebook.react.bridge;

/**
 * A map sent to JS.
 */
public interface WritableMap {
    void putString(String key, String value);

    String getString(String key);
}
