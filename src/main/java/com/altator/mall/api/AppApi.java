package com.altator.mall.api;

import com.altator.mall.model.Advertisement;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Version;

import java.util.Map;

import retrofit2.b.n;
import retrofit2.b.t;

import rx.i;

/**
 * 应用管理.
 */
public interface AppApi {

    /**
     * 查询APP版本升级信息.
     */
    @n(a = "usershop/app/update/getAppUpdateListInfo.htm")
    i<HttpResult<Version>> getAppUpdateList(@t Map<String, Object> param);

    /**
     * 查询开屏广告主题接口
     */
    @retrofit2.b.e
    @n(a = "usershop/common/activity/v1/findZmallActivityPackage.htm")
    i<HttpResult<Advertisement>> findActivityPackage(@retrofit2.b.d Map<String, Object> param);

}
