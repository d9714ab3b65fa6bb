package com.altator.mall.api;

import com.altator.mall.model.Address;
import com.altator.mall.model.HttpRes;

import java.util.List;
import java.util.Map;

import okhttp3.as;

import retrofit2.b.f;
import retrofit2.b.n;
import retrofit2.b.t;

import rx.i;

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
    @f(a = "zorder/userAddress/query")
    i<HttpRes<List<Address>>> queryAddresses(@t Map<String, Object> param);

    /**
     * 保存用户收获地址.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "zorder/userAddress/save")
    i<HttpRes> saveAddress(@retrofit2.b.a_2 as requestBody);


    /**
     * 更新用户收获地址.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "zorder/userAddress/update")
    i<HttpRes> updateAddress(@retrofit2.b.a_2 as requestBody);

    /**
     * 删除用户收获地址.
     *
     * @param body 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "zorder/userAddress/delete")
    i<HttpRes> deleteAddress(@retrofit2.b.a_2 as body);
}
