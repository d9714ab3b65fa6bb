/*
 * A dialog whose whole content is a LoadingView made from the given context, using the caller's
 * theme. A touch outside does not close it, but cancelable is left unchanged, so the back key can
 * still cancel it.
 */
package com.altator.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import com.altator.mall.widget.LoadingView;

public class LoadingDialog extends Dialog {
    private Context context;

    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        LoadingView view = new LoadingView(context);
        getWindow().setContentView(view);
        setCanceledOnTouchOutside(false);
    }
}
