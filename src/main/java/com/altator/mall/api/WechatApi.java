package com.altator.mall.api;

import com.altator.mall.model.HttpResult;
import com.altator.mall.model.WxInfo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 微信.
 *
 */
public interface WechatApi {

    /**
     *  微信登录.
     */
    @GET(value = "usershop/user/wechat/login.htm")
    Observable<HttpResult<WxInfo>> loginWithWechat(@Query(value = "code") String code);

    /**
     *  绑定微信.
     */
    @GET(value = "usershop/user/wechat/bindWechat.htm")
    Observable<HttpResult> bindWechat(@Query(value = "code") String code);

    /**
     *  绑定手机号码.
     */
    @GET(value = "usershop/user/wechat/bindMobilePhone.htm")
    Observable<HttpResult<WxInfo>> bindMobilePhone(@QueryMap Map<String, Object> params);

    /**
     * 微信解绑接口.
     */
    @GET(value = "usershop/user/wechat/unbindWechat.htm")
    Observable<HttpResult> unbindWechat();
}
