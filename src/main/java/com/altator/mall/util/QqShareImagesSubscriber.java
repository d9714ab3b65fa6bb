/*
 * Finishes an image share started by ShareHelper.shareImageToQq once the built-in drawable has
 * been saved. The result string joins the image list, the list goes into the bundle under
 * imageUrl, and qqApi.b is called with the activity, bundle and listener.
 */
package com.altator.mall.util;

import android.os.Bundle;

import com.altator.mall.model.ShareInfo;

import java.util.ArrayList;

final class QqShareImagesSubscriber implements ResultCallback<String> {

    final ArrayList imageList;
    final Bundle bundle;
    final com.tencent.tauth.c qqApi;
    final ShareInfo info;

    QqShareImagesSubscriber(ArrayList imageList, Bundle bundle, com.tencent.tauth.c qqApi, ShareInfo info) {
        this.imageList = imageList;
        this.bundle = bundle;
        this.qqApi = qqApi;
        this.info = info;
    }

    @Override
    public void onResult(String shareIcon) {
        imageList.add(shareIcon);
        bundle.putStringArrayList("imageUrl", imageList);
        qqApi.b(info.activity, bundle, info.listener);
    }
}
