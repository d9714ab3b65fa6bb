/*
 * ButterKnife binder for ChartOrderFragment. bind looks up each of the seven ids in the inflated
 * layout, casts the view to the field's type and assigns it. unbind nulls the same seven fields so
 * the views can be released.
 */
package com.altator.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.altator.mall.R;

public class ChartOrderFragment$$ViewBinder<T extends ChartOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks the id, findRequiredView throws with the quoted field name in its
    // message, so a missing view fails at bind time instead of on first use.
    view = finder.findRequiredView(source, R.id.c_order_webview, "field 'webView'");
    // castView casts the view to the field's declared type, so a view of another type fails here.
    target.webView = finder.castView(view, R.id.c_order_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.c_order_send, "field 'mSend'");
    target.mSend = finder.castView(view, R.id.c_order_send, "field 'mSend'");
    view = finder.findRequiredView(source, R.id.c_order_finish, "field 'mComplete'");
    target.mComplete = finder.castView(view, R.id.c_order_finish, "field 'mComplete'");
    view = finder.findRequiredView(source, R.id.c_order_send_con, "field 'mWaitCon'");
    target.mWaitCon = finder.castView(view, R.id.c_order_send_con, "field 'mWaitCon'");
    view = finder.findRequiredView(source, R.id.c_order_finish_con, "field 'mFinishCon'");
    target.mFinishCon = finder.castView(view, R.id.c_order_finish_con, "field 'mFinishCon'");
    view = finder.findRequiredView(source, R.id.c_order_loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.c_order_loading, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.c_order_recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.c_order_recycler, "field 'mRecycler'");
  }

  /**
   * ButterKnife.unbind, called in BaseFragment.onDestroy, leads here.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.mSend = null;
    target.mComplete = null;
    target.mWaitCon = null;
    target.mFinishCon = null;
    target.mLoading = null;
    target.mRecycler = null;
  }
}
