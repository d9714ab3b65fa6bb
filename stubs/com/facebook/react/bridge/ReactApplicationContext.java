// Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext (no JS engine here).
package com.facebook.react.bridge;

import android.content.Context;

/**
 * The context the instance manager hands to the native modules it creates.
 */
public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
