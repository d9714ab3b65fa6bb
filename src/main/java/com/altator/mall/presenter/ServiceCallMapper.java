/*
 * Works as a flatMap step for HomePresenter: it turns a parameter map into the
 * UserApi.addPushToken request, whose ErrorCodeResult DeviceTokenSaver can consume.
 */
package com.altator.mall.presenter;

import com.altator.mall.api.UserApi;
import com.altator.mall.model.ErrorCodeResult;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class ServiceCallMapper implements Func1<Map<String, Object>, Observable<ErrorCodeResult>> {
    final HomePresenter manager;

    ServiceCallMapper(HomePresenter manager) {
        this.manager = manager;
    }

    @Override
    public Observable<ErrorCodeResult> call(Map<String, Object> params) {
        // A client is taken from ApiClientCache on each call, and the map goes to addPushToken
        // without changes.
        return ApiClientCache.create(UserApi.class).addPushToken(params);
    }
}
