package com.altator.mall.api;

import com.altator.mall.model.Advertisement;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.Version;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 应用管理.
 */
public interface AppApi {

    /**
     * 查询APP版本升级信息.
     */
    @POST(value = "usershop/app/update/getAppUpdateListInfo.htm")
    Observable<HttpResult<Version>> getAppUpdateList(@QueryMap Map<String, Object> param);

    /**
     * 查询开屏广告主题接口
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "usershop/common/activity/v1/findZmallActivityPackage.htm")
    Observable<HttpResult<Advertisement>> findActivityPackage(@retrofit2.http.FieldMap Map<String, Object> param);

}
