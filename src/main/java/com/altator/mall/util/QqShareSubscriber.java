/*
 * Finishes ShareHelper.shareToQq once the built-in drawable has been saved. The result string goes
 * into the bundle as imageUrl, then qqApi.a is called with ShareInfo's activity and listener.
 */
package com.altator.mall.util;

import android.os.Bundle;

import com.altator.mall.model.ShareInfo;

final class QqShareSubscriber implements ResultCallback<String> {

    final Bundle bundle;
    final com.tencent.tauth.c qqApi;
    final ShareInfo info;

    QqShareSubscriber(Bundle bundle, com.tencent.tauth.c qqApi, ShareInfo info) {
        this.bundle = bundle;
        this.qqApi = qqApi;
        this.info = info;
    }

    @Override
    public void onResult(String shareIcon) {
        bundle.putString("imageUrl", shareIcon);
        qqApi.a(info.activity, bundle, info.listener);
    }
}
