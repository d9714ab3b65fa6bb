/*
 * Turns the parameter map from AdParamsFiller into the findActivityPackage call on the AppApi
 * client; flatMap in loadAdvertisement flattens the returned Observable, so its HttpResult flows
 * on to AdSaveAction.
 */
package com.altator.mall.presenter;

import com.altator.mall.api.AppApi;
import com.altator.mall.model.Advertisement;
import com.altator.mall.model.HttpResult;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class AdRequestFunc implements Func1<Map<String, Object>, Observable<HttpResult<Advertisement>>> {

    final HomePresenter presenter;

    AdRequestFunc(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<HttpResult<Advertisement>> call(Map<String, Object> paramMap) {
        return ApiClientCache.create(AppApi.class).findActivityPackage(paramMap);
    }
}
