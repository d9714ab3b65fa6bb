// Stand-in for React Native's com.facebook.react.bridge.ReadableArray (no JS engine here).
package com.facebook.react.bridge;

/**
 * An array passed from JS.
 */
public interface ReadableArray {
    int size();

    String getString(int index);
}
