/*
 * Maps null to an empty string and returns other values unchanged.
 */
package com.altator.mall.util;

public class StringUtils {

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
