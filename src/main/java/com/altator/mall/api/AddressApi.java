package com.altator.mall.api;

import com.altator.mall.model.Address;
import com.altator.mall.model.HttpRes;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 添加/编辑用户收获地址.
 *
 */
public interface AddressApi {


    /**
     * 查询当前用户收获地址列表.
     *
     * @return 地址列表
     */
    @GET(value = "zorder/userAddress/query")
    Observable<HttpRes<List<Address>>> queryAddresses(@QueryMap Map<String, Object> param);

    /**
     * 保存用户收获地址.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "zorder/userAddress/save")
    Observable<HttpRes> saveAddress(@retrofit2.http.Body RequestBody requestBody);


    /**
     * 更新用户收获地址.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "zorder/userAddress/update")
    Observable<HttpRes> updateAddress(@retrofit2.http.Body RequestBody requestBody);

    /**
     * 删除用户收获地址.
     *
     * @param body 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "zorder/userAddress/delete")
    Observable<HttpRes> deleteAddress(@retrofit2.http.Body RequestBody body);
}
