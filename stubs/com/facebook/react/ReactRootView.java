// Stand-in for React Native's com.facebook.react.ReactRootView (no JS engine or renderer here).
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The view the JS app would render into; here it stays empty.
 */
public class ReactRootView extends FrameLayout {

    private String jsModuleName;
    private Bundle launchOptions;

    public ReactRootView(Context context) {
        super(context);
    }

    /**
     * Keeps the component name and launch options the JS app would start with.
     */
    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle launchOptions) {
        this.jsModuleName = moduleName;
        this.launchOptions = launchOptions;
        if (manager.getCurrentReactContext() == null) {
            manager.createReactContextInBackground();
        }
    }

    public String getJSModuleName() {
        return jsModuleName;
    }

    public Bundle getLaunchOptions() {
        return launchOptions;
    }
}
