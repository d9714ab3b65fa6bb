/*
 * Copies the pager, the indicator group and the skip text view from the bound source into
 * GuideAct's fields, and nulls them on unbind. findRequiredView throws if any id is absent from
 * the source, so a missing view fails at bind time.
 */
package com.altator.mall.act;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GuideAct$$ViewBinder<T extends GuideAct> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296495, "field 'mVp'");
    target.mVp = finder.castView(view, 2131296495, "field 'mVp'");
    view = finder.findRequiredView(source, 2131296494, "field 'mRg'");
    target.mRg = finder.castView(view, 2131296494, "field 'mRg'");
    view = finder.findRequiredView(source, 2131296493, "field 'mNow'");
    target.mNow = finder.castView(view, 2131296493, "field 'mNow'");
  }

  /**
   * Clears each field that bind set, so the target drops its view references.
   */
  @Override public void unbind(T target) {
    target.mVp = null;
    target.mRg = null;
    target.mNow = null;
  }
}
