/*
 * flatMap step of checkVersion that sends the map holding deviceType and appVersion to
 * getAppUpdateList; the response then goes through HasUpdateFunc before reaching
 * VersionSubscriber.
 */
package com.altator.mall.presenter;

import com.altator.mall.api.AppApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Version;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class VersionRequestFunc implements Func1<Map<String, Object>, Observable<HttpResult<Version>>> {

    final HomePresenter presenter;

    VersionRequestFunc(HomePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public Observable<HttpResult<Version>> call(Map<String, Object> params) {
        return ApiClientCache.create(AppApi.class).getAppUpdateList(params);
    }
}
