/*
 * Sends the bind map filled by WxBindParamsAction to WechatApi.bindMobilePhone as request
 * parameters. It returns the HttpResult<WxInfo> Observable, which WxLoginAction and then
 * WxInfoSubscriber consume in PhonePresenter.bindWechat.
 */
package com.altator.mall.presenter.account2;

import com.altator.mall.api.WechatApi;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.WxInfo;
import com.altator.mall.util.ApiClientCache;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class WxLoginRequestFunc implements Func1<Map<String, Object>, Observable<HttpResult<WxInfo>>> {
    //region field
    final PhonePresenter presenter;
    //endregion

    //region 构造器
    WxLoginRequestFunc(PhonePresenter presenter) {
        this.presenter = presenter;
    }
    //endregion

    @Override
    public Observable<HttpResult<WxInfo>> call(Map<String, Object> params) {
        new ApiClientCache();
        // 微信绑定手机号
        return ApiClientCache
                .create(WechatApi.class).bindMobilePhone(params);
    }
}
