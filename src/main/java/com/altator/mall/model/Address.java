/*
 * Serializable shipping address whose Gson annotations map the server's snake_case keys, such as
 * recv_user_name and detail_address, onto short field names; isDefault stays an int as the server
 * sends it.
 */
package com.altator.mall.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {

    public int id;
    @SerializedName("recv_user_name")
    public String username;
    @SerializedName("recv_phone_no")
    public String mobile;
    public String city;
    public String district;
    public String province;
    @SerializedName("detail_address")
    public String detail;
    @SerializedName("is_default")
    public int isDefault;// 该地址是否是默认地址
}
