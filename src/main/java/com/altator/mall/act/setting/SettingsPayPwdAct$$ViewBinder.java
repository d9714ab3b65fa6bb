/*
 * Binds four views of SettingsPayPwdAct onto its fields and clears them again. bind looks up each
 * view by id from the source and casts it to the field's type; unbind sets the same four fields
 * back to null.
 */
package com.altator.mall.act.setting;

import android.view.View;

import butterknife.ButterKnife;

public class SettingsPayPwdAct$$ViewBinder<T extends SettingsPayPwdAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the view is absent; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, 2131296743, "field 'mPayPwd'");
    target.mPayPwd = finder.castView(view, 2131296743, "field 'mPayPwd'");
    view = finder.findRequiredView(source, 2131296744, "field 'mShowText'");
    target.mShowText = finder.castView(view, 2131296744, "field 'mShowText'");
    view = finder.findRequiredView(source, 2131296745, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, 2131296745, "field 'mSubmit'");
    view = finder.findRequiredView(source, 2131296742, "field 'mLoading'");
    target.mLoading = finder.castView(view, 2131296742, "field 'mLoading'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds no reference to these views, so they must not be used until
    // bind runs again.
    target.mPayPwd = null;
    target.mShowText = null;
    target.mSubmit = null;
    target.mLoading = null;
  }
}
