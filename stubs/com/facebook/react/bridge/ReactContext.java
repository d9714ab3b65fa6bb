// Stand-in for React Native's com.facebook.react.bridge.ReactContext (no JS engine here).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the registered native modules and the activity that hosts the JS app.
 */
public class ReactContext extends ContextWrapper {

    /**
     * Calls sent to the JS side, each as {method name, arguments...}; no JS runs to take them.
     */
    public final List<Object[]> jsCalls = new ArrayList<>();

    private final Map<Class<?>, NativeModule> nativeModules = new LinkedHashMap<>();

    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onResume(Activity activity) {
        currentActivity = activity;
    }

    public void onDestroy() {
        currentActivity = null;
    }

    public void registerNativeModule(NativeModule module) {
        nativeModules.put(module.getClass(), module);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        return moduleClass.cast(nativeModules.get(moduleClass));
    }

    /**
     * A JS module whose calls are queued in jsCalls.
     */
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        Object[] call = new Object[1 + (args == null ? 0 : args.length)];
                        call[0] = method.getName();
                        if (args != null) {
                            System.arraycopy(args, 0, call, 1, args.length);
                        }
                        jsCalls.add(call);
                        return null;
                    }
                }));
    }
}
