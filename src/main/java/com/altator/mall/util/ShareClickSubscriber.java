/*
 * For each click that passes the throttle in ViewBindings, opens an option picker over the image
 * list with the given activity and listener. It has no loading state.
 */
package com.altator.mall.util;

import android.app.Activity;

import com.altator.mall.bus.subscriber.ApiSubscriber;
import com.altator.mall.listener.DataListener;

import java.util.List;

final class ShareClickSubscriber extends ApiSubscriber<Void> {

    final Activity activity;
    final DataListener callback;
    final List images;

    ShareClickSubscriber(Activity activity, DataListener callback, List images) {
        this.activity = activity;
        this.callback = callback;
        this.images = images;
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onSuccess(Void aVoid) {
        PickerHelper.createOptionPicker(activity, callback, images, 5);
    }
}
