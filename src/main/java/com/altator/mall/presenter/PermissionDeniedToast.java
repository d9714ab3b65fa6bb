/*
 * Side action in saveAdImage that shows the permission-denied toast for a false Boolean and lets
 * the value pass on unchanged to DownloadAdBitmapFunc.
 */
package com.altator.mall.presenter;

import android.content.Context;

import com.altator.mall.R;
import com.altator.mall.util.ToastHelper;

import rx.functions.Action1;

class PermissionDeniedToast implements Action1<Boolean> {

    final HomePresenter presenter;

    final Context context;

    PermissionDeniedToast(HomePresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void call(Boolean granted) {
        if (!granted) ToastHelper.show(context, R.string.permission_deny_promt, true);
    }
}
