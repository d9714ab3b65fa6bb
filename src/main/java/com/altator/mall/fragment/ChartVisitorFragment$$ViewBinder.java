package com.altator.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Looks up each view by resource id and casts it to the field's type. A missing view fails with
 * the quoted field name in the message.
 */
public class ChartVisitorFragment$$ViewBinder<T extends com.altator.mall.fragment.ChartVisitorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296388, "field 'webView'");
    target.webView = finder.castView(view, 2131296388, "field 'webView'");
    view = finder.findRequiredView(source, 2131296385, "field 'mVisitorNum'");
    target.mVisitorNum = finder.castView(view, 2131296385, "field 'mVisitorNum'");
    view = finder.findRequiredView(source, 2131296387, "field 'mShareNum'");
    target.mShareNum = finder.castView(view, 2131296387, "field 'mShareNum'");
    view = finder.findRequiredView(source, 2131296383, "field 'mBrowseNum'");
    target.mBrowseNum = finder.castView(view, 2131296383, "field 'mBrowseNum'");
    view = finder.findRequiredView(source, 2131296384, "field 'mLoading'");
    target.mLoading = finder.castView(view, 2131296384, "field 'mLoading'");
    view = finder.findRequiredView(source, 2131296386, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, 2131296386, "field 'mRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.mVisitorNum = null;
    target.mShareNum = null;
    target.mBrowseNum = null;
    target.mLoading = null;
    target.mRecycler = null;
  }
}
