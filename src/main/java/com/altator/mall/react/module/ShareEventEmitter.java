/*
 * Sends a device event to JavaScript through RCTDeviceEventEmitter. The event is named by sender
 * and carries a map with the shareType ShareHelper saved on its last startShare call. With a null
 * context it only logs an error and emits nothing.
 */
package com.altator.mall.react.module;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class ShareEventEmitter {
    public static void emitShareEvent(ReactContext reactContext, String sender) {
        if(reactContext != null){
            WritableMap params = Arguments.createMap();
            params.putString("shareType", ShareHelper.shareType);
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(sender, params);
        }else {
            Log.e("ReactEventModule", "ReactContext IS NULL");
        }
    }
}
