/*
 * Copies three required views from the bound source into the AdvertisementAct target's fields on
 * bind and clears them on unbind. findRequiredView throws when the source has no view with the
 * given id, so a layout lacking one fails at bind time instead of leaving a null field.
 */
package com.altator.mall.act;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AdvertisementAct$$ViewBinder<T extends AdvertisementAct> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296821, "field 'mCon'");
    target.mCon = finder.castView(view, 2131296821, "field 'mCon'");
    view = finder.findRequiredView(source, 2131296822, "field 'mImage'");
    target.mImage = finder.castView(view, 2131296822, "field 'mImage'");
    view = finder.findRequiredView(source, 2131296823, "field 'mText'");
    target.mText = finder.castView(view, 2131296823, "field 'mText'");
  }

  /**
   * Nulls every field set in bind so the target stops holding those views.
   */
  @Override public void unbind(T target) {
    target.mCon = null;
    target.mImage = null;
    target.mText = null;
  }
}
