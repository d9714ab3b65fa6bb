/*
 * Two public mutable static strings: a code prefix and a code suffix.
 */
package com.altator.mall.config;

public class CodeConstants {

    //验证码前缀
    public static String codePrefix = "02";

    //验证码后缀
    public static String codeSuffix = "00";
}
