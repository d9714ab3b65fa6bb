// Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule (no JS engine here).
package com.facebook.react.bridge;

import android.app.Activity;

/**
 * A native module that keeps the context it was created with.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    protected final Activity getCurrentActivity() {
        return reactContext.getCurrentActivity();
    }
}
