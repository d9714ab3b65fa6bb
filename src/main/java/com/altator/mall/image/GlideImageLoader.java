/*
 * An ImageLoader backed by Glide. Each method loads imageInfo.url with disk cache strategy SOURCE,
 * which keeps the original downloaded data. Only load adds the square placeholder, shown both
 * while loading and on error, plus a bitmap transformation. loadPlain and loadPreview make the
 * same untransformed request into the view, and loadBitmap decodes the image to a Bitmap for a
 * target the caller supplies.
 */
package com.altator.mall.image;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.altator.mall.R;
import com.altator.mall.model.ImageInfo;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void load(ImageInfo imageInfo) {
        Glide.with(imageInfo.context)
                .load(imageInfo.url)
                .placeholder(R.mipmap.square_place_holder)
                .error(R.mipmap.square_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .bitmapTransform(new Transformation[] {new b.a.a.a.a_2(imageInfo.context)})
                .into(imageInfo.imageView);
    }

    @Override
    public void loadPlain(ImageInfo imageInfo) {
        Glide.with(imageInfo.context)
                .load(imageInfo.url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageInfo.imageView);
    }

    @Override
    public void loadPreview(ImageInfo imageInfo) {
        Glide.with(imageInfo.context)
                .load(imageInfo.url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageInfo.imageView);
    }

    @Override
    public void loadBitmap(ImageInfo imageInfo, SimpleTarget<Bitmap> bitmapSubscriber) {
        Glide.with(imageInfo.context)
                .load(imageInfo.url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(bitmapSubscriber);
    }
}
