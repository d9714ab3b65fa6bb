/*
 * Side action in saveImages that toasts on a denied permission and logs the Boolean either way;
 * doOnNext passes the value on unchanged to LoadImagesFunc, which decides what a false value
 * means.
 */
package com.altator.mall.presenter;

import android.content.Context;

import com.altator.mall.R;
import com.altator.mall.util.Logger;
import com.altator.mall.util.ToastHelper;

import rx.functions.Action1;

class PermissionResultLogger implements Action1<Boolean> {

    final HomePresenter presenter;

    final Context context;

    PermissionResultLogger(HomePresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }


    @Override
    public void call(Boolean granted) {

        if (!granted) ToastHelper.show(context, R.string.permission_deny_promt, true);

        Logger.log(" ---> aBoolean:" + granted);

    }
}
