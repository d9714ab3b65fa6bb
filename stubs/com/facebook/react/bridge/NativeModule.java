// Stand-in for React Native's com.facebook.react.bridge.NativeModule (no JS engine here).
package com.facebook.react.bridge;

/**
 * A native module that JS looks up by its name.
 */
public interface NativeModule {
    String getName();
}
