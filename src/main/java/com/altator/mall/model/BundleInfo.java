/*
 * Bundle update info, holding the download URL, the hasCode value and an integer type.
 */
package com.altator.mall.model;

public class BundleInfo {

    public String updateUrl;
    public String hasCode;
    public int type;
}
