package com.altator.mall.api;

import com.altator.mall.model.HttpResult;
import com.altator.mall.model.WxInfo;

import java.util.Map;

import retrofit2.b.f;
import retrofit2.b.s;
import retrofit2.b.t;

import rx.i;

/**
 * 微信.
 *
 */
public interface WechatApi {

    /**
     *  微信登录.
     */
    @f(a = "usershop/user/wechat/login.htm")
    i<HttpResult<WxInfo>> loginWithWechat(@s(a = "code") String code);

    /**
     *  绑定微信.
     */
    @f(a = "usershop/user/wechat/bindWechat.htm")
    i<HttpResult> bindWechat(@s(a = "code") String code);

    /**
     *  绑定手机号码.
     */
    @f(a = "usershop/user/wechat/bindMobilePhone.htm")
    i<HttpResult<WxInfo>> bindMobilePhone(@t Map<String, Object> params);

    /**
     * 微信解绑接口.
     */
    @f(a = "usershop/user/wechat/unbindWechat.htm")
    i<HttpResult> unbindWechat();
}
