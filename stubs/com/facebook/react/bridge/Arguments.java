// Stand-in for React Native's com.facebook.react.bridge.Arguments (no JS engine here).
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the maps that native code sends to JS.
 */
public class Arguments {

    public static WritableMap createMap() {
        return new WritableMap() {
            final Map<String, String> values = new HashMap<>();

            @Override
            public void putString(String key, String value) {
                values.put(key, value);
            }

            @Override
            public String getString(String key) {
                return values.get(key);
            }
        };
    }
}
