/*
 * Receives the result of Umeng push registration. On success it logs the device token and stores
 * it in the application's deviceToken field; on failure it only logs the error code and message.
 */
package com.altator.mall.act;

import com.altator.mall.util.Logger;
import com.umeng.message.IUmengRegisterCallback;

class DeviceTokenCallback implements IUmengRegisterCallback {

    final CustomApplication application;

    DeviceTokenCallback(CustomApplication application) {
        this.application = application;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        Logger.log(" ---> " + errorCode + "; " + errorMessage);
    }

    @Override
    public void onSuccess(String deviceToken) {
        Logger.log("deviceToken ---> " + deviceToken);
        application.deviceToken = deviceToken;
    }
}
