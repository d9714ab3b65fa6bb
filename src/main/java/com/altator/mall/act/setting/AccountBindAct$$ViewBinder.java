/*
 * Connects an AccountBindAct's four rows and its loading view to views found in a source object,
 * and detaches them in unbind. Each lookup goes through findRequiredView, which fails with the
 * quoted field description if no view has that id. castView then checks the view's type before the
 * field is set.
 */
package com.altator.mall.act.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.altator.mall.widget.ImageTextLRView;
import com.altator.mall.widget.LoadingView;

public class AccountBindAct$$ViewBinder<T extends AccountBindAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mMobile = (ImageTextLRView)finder.castView((View)finder.findRequiredView(source, 2131296296, "field 'mMobile'"), 2131296296, "field 'mMobile'");
        target.mWx = (ImageTextLRView)finder.castView((View)finder.findRequiredView(source, 2131296298, "field 'mWx'"), 2131296298, "field 'mWx'");
        target.mUpdatePwd = (ImageTextLRView)finder.castView((View)finder.findRequiredView(source, 2131296295, "field 'mUpdatePwd'"), 2131296295, "field 'mUpdatePwd'");
        target.mWithdrawPwd = (ImageTextLRView)finder.castView((View)finder.findRequiredView(source, 2131296297, "field 'mWithdrawPwd'"), 2131296297, "field 'mWithdrawPwd'");
        target.mLoading = (LoadingView)finder.castView((View)finder.findRequiredView(source, 2131296294, "field 'mLoading'"), 2131296294, "field 'mLoading'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every field is null, which is why AccountBindAct checks mLoading before
        // using it in showLoading.
        target.mMobile = null;
        target.mWx = null;
        target.mUpdatePwd = null;
        target.mWithdrawPwd = null;
        target.mLoading = null;
    }
}
