package com.altator.mall.model;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image to load: its url, the view it goes into and the context loading it.
 */
public class ImageInfo {

    public Context context;
    public String url;
    public ImageView imageView;

    public ImageInfo() {
    }

    public ImageInfo(String url, ImageView imageView, Context context) {
        this.url = url;
        this.imageView = imageView;
        this.context = context;
    }
}
