/*
 * Factory that returns a new GlideImageLoader on every create call.
 */
package com.altator.mall.image;

public class ImageLoaders {
    public static ImageLoader create() {
        return new GlideImageLoader();
    }
}
