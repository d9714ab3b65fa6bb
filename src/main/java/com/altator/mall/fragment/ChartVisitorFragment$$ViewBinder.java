/*
 * Binds and releases the six ChartVisitorFragment view fields by resource id. bind looks each one
 * up in the source and casts it to the field's type, and unbind sets them all back to null.
 */
package com.altator.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.altator.mall.R;

public class ChartVisitorFragment$$ViewBinder<T extends com.altator.mall.fragment.ChartVisitorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c_visitor_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.c_visitor_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.c_visitor_num, "field 'mVisitorNum'");
    target.mVisitorNum = finder.castView(view, R.id.c_visitor_num, "field 'mVisitorNum'");
    view = finder.findRequiredView(source, R.id.c_visitor_share_num, "field 'mShareNum'");
    target.mShareNum = finder.castView(view, R.id.c_visitor_share_num, "field 'mShareNum'");
    view = finder.findRequiredView(source, R.id.c_visitor_browse_num, "field 'mBrowseNum'");
    target.mBrowseNum = finder.castView(view, R.id.c_visitor_browse_num, "field 'mBrowseNum'");
    view = finder.findRequiredView(source, R.id.c_visitor_loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.c_visitor_loading, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.c_visitor_recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.c_visitor_recycler, "field 'mRecycler'");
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
