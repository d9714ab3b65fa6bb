/*
 * Filter in checkVersion that passes a version response only when data.url is non-null, so
 * VersionSubscriber sees just responses carrying a URL.
 */
package com.altator.mall.presenter;

import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Version;

import rx.functions.Func1;

class HasUpdateFunc implements Func1<HttpResult<Version>, Boolean> {

    final HomePresenter presenter;

    HasUpdateFunc(HomePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public Boolean call(HttpResult<Version> response) {
        return response.data.url == null ? false : true;
    }
}
