/*
 * Bundle of share inputs: icon, link, title, text, a drawable resource id, an Activity and a
 * listener.
 */
package com.altator.mall.model;

import android.app.Activity;

import com.tencent.tauth.b_2;

public class ShareInfo {

    public String shareIcon;
    public String url;
    public String title;
    public String content;
    public int drawable;
    public Activity activity;
    public b_2 listener;
}
