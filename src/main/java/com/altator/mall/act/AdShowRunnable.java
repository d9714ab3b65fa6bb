/*
 * Shows a loaded ad bitmap. It fades the ad image from transparent to opaque over 500 ms, puts the
 * bitmap in it and makes the ad container visible. It then starts the countdown by sending message
 * 0 to the advertisement's handler.
 */
package com.altator.mall.act;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.View;

class AdShowRunnable implements Runnable {

    final AdImageTarget target;

    final Bitmap bitmap;

    AdShowRunnable(AdImageTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ObjectAnimator.ofFloat(target.advertisement.mImage, "alpha", 0f, 1f).setDuration(500L).start();
        target.advertisement.mImage.setImageBitmap(bitmap);
        target.advertisement.mCon.setVisibility(View.VISIBLE);
        target.advertisement.handler.sendEmptyMessage(0);
    }
}
