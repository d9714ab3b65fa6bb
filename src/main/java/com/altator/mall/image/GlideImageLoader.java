package com.altator.mall.image;

import android.graphics.Bitmap;

import com.bumptech.glide.i;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.f;
import com.bumptech.glide.request.b.g;
import com.altator.mall.R;
import com.altator.mall.model.ImageInfo;

/**
 * Every request uses DiskCacheStrategy.SOURCE, so Glide caches the original downloaded data.
 */
public class GlideImageLoader implements ImageLoader {
    /**
     * Shows square_place_holder both while loading and on failure, and applies an extra
     * transformation that the other methods leave out.
     */
    @Override
    public void load(ImageInfo imageInfo) {
        i.b(imageInfo.context)
                .a(imageInfo.url)
                .a(R.mipmap.square_place_holder)
                .b(R.mipmap.square_place_holder)
                .a(DiskCacheStrategy.SOURCE)
                .a(new f[] {new b.a.a.a.a_2(imageInfo.context)})
                .a(imageInfo.imageView);
    }

    /**
     * Has no placeholder and no transformation.
     */
    @Override
    public void loadPlain(ImageInfo imageInfo) {
        i.b(imageInfo.context)
                .a(imageInfo.url)
                .a(DiskCacheStrategy.SOURCE)
                .a(imageInfo.imageView);
    }

    /**
     * Currently the same request as loadPlain.
     */
    @Override
    public void loadPreview(ImageInfo imageInfo) {
        i.b(imageInfo.context)
                .a(imageInfo.url)
                .a(DiskCacheStrategy.SOURCE)
                .a(imageInfo.imageView);
    }

    @Override
    public void loadBitmap(ImageInfo imageInfo, g<Bitmap> bitmapSubscriber) {
        i.b(imageInfo.context)
                .a(imageInfo.url)
                .h()
                .a(DiskCacheStrategy.SOURCE)
                .a(bitmapSubscriber);
    }
}
