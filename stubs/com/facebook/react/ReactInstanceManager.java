// Stand-in for React Native's com.facebook.react.ReactInstanceManager (no JS engine here).
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the react context with the packages' native modules and follows the host's lifecycle.
 */
public class ReactInstanceManager {

    private final Application application;
    private final List<ReactPackage> packages;
    private ReactApplicationContext currentReactContext;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler backBtnHandler;

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        this.application = application;
        this.packages = packages;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs at once here, as no JS bundle is loaded.
     */
    public void createReactContextInBackground() {
        ReactApplicationContext context = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                context.registerNativeModule(module);
            }
        }
        if (currentActivity != null) {
            context.onResume(currentActivity);
        }
        // A repeat call here swaps in a fresh context, whereas React Native fails an assertion
        // when this is called a second time.
        currentReactContext = context;
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public void onResume(Activity activity, DefaultHardwareBackBtnHandler handler) {
        currentActivity = activity;
        backBtnHandler = handler;
        if (currentReactContext != null) {
            currentReactContext.onResume(activity);
        }
    }

    public void onPause() {
        // Only the back handler is dropped here, whereas React Native's pause also moves the react
        // context into its paused state.
        backBtnHandler = null;
    }

    public void onDestroy() {
        currentActivity = null;
        if (currentReactContext != null) {
            currentReactContext.onDestroy();
        }
    }

    /**
     * No JS listener can take the back press here, so the host's default runs.
     */
    public void onBackPressed() {
        if (backBtnHandler != null) {
            backBtnHandler.invokeDefaultOnBackPressed();
        }
    }

    public static class Builder {
        private Application application;
        private final List<ReactPackage> packages = new ArrayList<>();

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder addPackage(ReactPackage reactPackage) {
            packages.add(reactPackage);
            return this;
        }

        public ReactInstanceManager build() {
            return new ReactInstanceManager(application, packages);
        }
    }
}
