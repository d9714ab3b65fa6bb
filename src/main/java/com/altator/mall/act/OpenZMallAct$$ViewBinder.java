/*
 * Copies the popup image, the close icon and the save text from the bound source into
 * OpenZMallAct's fields, and clears them on unbind. findRequiredView throws when an id is absent,
 * so the layout must contain all three.
 */
package com.altator.mall.act;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OpenZMallAct$$ViewBinder<T extends OpenZMallAct> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296846, "field 'mPopup'");
    target.mPopup = finder.castView(view, 2131296846, "field 'mPopup'");
    view = finder.findRequiredView(source, 2131296843, "field 'mClose'");
    target.mClose = finder.castView(view, 2131296843, "field 'mClose'");
    view = finder.findRequiredView(source, 2131296847, "field 'mSave'");
    target.mSave = finder.castView(view, 2131296847, "field 'mSave'");
  }

  /**
   * Nulls every field set in bind, so the activity no longer references those views.
   */
  @Override public void unbind(T target) {
    target.mPopup = null;
    target.mClose = null;
    target.mSave = null;
  }
}
