/*
 * Receives the ad bitmap once Glide has loaded it. If the bitmap is not null, it posts an
 * AdShowRunnable on the advertisement's handler, so the ad appears one second later.
 */
package com.altator.mall.act;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class AdImageTarget extends SimpleTarget<Bitmap> {

    final AdvertisementAct advertisement;

    AdImageTarget(AdvertisementAct advertisement) {
        this.advertisement = advertisement;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        if (resource != null) {
            advertisement.handler.postDelayed(new AdShowRunnable(this, resource), 1000);
        }
    }
}
