package com.altator.mall.model;

public class Header {

    public int rspType;// 应答类型
    public String rspCode;// 应答码
    public String rspDesc;// 应答描述
    public String rspTime;// 服务器系统时间
}
