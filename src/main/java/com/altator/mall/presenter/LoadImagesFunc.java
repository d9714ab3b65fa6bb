/*
 * Map step in saveImages that turns a React Native array of image strings into bitmaps, loading
 * each one synchronously through Glide.
 */
package com.altator.mall.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.react.bridge.ReadableArray;
import com.altator.mall.util.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class LoadImagesFunc implements Func1<Boolean, List<Bitmap>> {

    final HomePresenter presenter;
    final ReadableArray images;

    final Context context;

    LoadImagesFunc(HomePresenter presenter, ReadableArray images, Context context) {
        this.presenter = presenter;
        this.images = images;
        this.context = context;
    }

    @Override
    public List<Bitmap> call(Boolean granted) {
        // A false permission flag returns null, which SaveImagesSubscriber shows as a failure.
        if (granted) {

            List<Bitmap> list = new ArrayList<>();

            Logger.log(" ---> call:1");

            for (int i = 0; i < images.size(); i++) {

                Bitmap bitmap = null;

                try {

                    Logger.log(" ---> call:2");

                    // get() blocks until Glide finishes loading, which is why saveImages moves
                    // this step onto a new thread.
                    bitmap = com.bumptech.glide.Glide.with(context)
                            .load(images.getString(i))
                            .asBitmap()
                            .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(" ---> call:3");
                }

                // All-or-nothing: with three strings where the second fails, the loop returns null
                // at i = 1 and the first bitmap is discarded; an empty array returns an empty
                // list.
                if (bitmap == null) return null;

                list.add(bitmap);
            }

            Logger.log(" ---> call:4");

            return list;


        } else {
            return null;
        }
    }
}
