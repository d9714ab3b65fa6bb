/*
 * Handles a permission result. When granted is false it shows the no_permission toast; when it is
 * true it does nothing.
 */
package com.altator.mall.act;

import com.altator.mall.R;
import com.altator.mall.util.ToastHelper;
import rx.functions.Action1;

class OpenZMallResultAction implements Action1<Boolean> {

    final OpenZMallAct openZMall;

    OpenZMallResultAction(OpenZMallAct openZMall) {
        this.openZMall = openZMall;
    }

    @Override
    public void call(Boolean granted) {
        if (!granted) {
            ToastHelper.show(openZMall, R.string.no_permission, true);
        }
    }
}
