package com.altator.mall.config;

/**
 * Holds the file name and folder name of the MallNative bundle. Both fields are public and
 * non-final, so any code can reassign them at runtime.
 */
public class NativeBundleNames {

    public static String zipFileName = "MallNative.zip";//静态化包文件名称 比如 test.zip
    public static String folderName = "MallNative"; //zip包名字，相当于文件夹，比如 test
}
