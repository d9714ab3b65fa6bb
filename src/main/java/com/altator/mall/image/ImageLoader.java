/*
 * Image loading contract taking an ImageInfo with context, url and view; loadBitmap delivers a
 * Bitmap to a Glide target instead.
 */
package com.altator.mall.image;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.altator.mall.model.ImageInfo;

public interface ImageLoader {
    void load(ImageInfo imageInfo);

    void loadPlain(ImageInfo imageInfo);

    void loadPreview(ImageInfo imageInfo);

    void loadBitmap(ImageInfo imageInfo, SimpleTarget<Bitmap> bitmapSubscriber);
}
