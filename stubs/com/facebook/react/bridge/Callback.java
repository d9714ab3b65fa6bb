// Stand-in for React Native's com.facebook.react.bridge.Callback (no JS engine here).
package com.facebook.react.bridge;

/**
 * A JS function handed to a native method; the caller playing the JS side implements it.
 */
public interface Callback {
    void invoke(Object... args);
}
